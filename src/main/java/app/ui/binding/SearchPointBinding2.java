/*
 * Holds a search result row's views as final fields, together with three inputs: the point result
 * and the selected and expanded flags. Only expanded has an abstract setter, which the subclass
 * implements to mark its dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import jp.elvorio.maasjapan.model.search.point.SearchPointResult;

public abstract class
SearchPointBinding2
  extends e_2 {

  public static final int DEFAULT_VALUE;
  /**
   * May be null, in which case the subclass passes null for both name texts; it is assigned
   * directly, with no setter that marks a dirty bit.
   */
  public SearchPointResult mPointResult;
  /**
   * Drives the detail button's visibility in the subclass; like mPointResult, it is written
   * directly.
   */
  public boolean mSelected;
  public boolean mExpanded;
  @androidx.annotation.NonNull
  public final ImageButton detailButton;
  @androidx.annotation.NonNull
  public final ImageView iconView;
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;
  @androidx.annotation.NonNull
  public final TextView nameDetailView;
  @androidx.annotation.NonNull
  public final TextView nameView;

  static {
    DEFAULT_VALUE = 0;
  }

  public
  SearchPointBinding2(         View root, @androidx.annotation.NonNull ImageButton detailButton, @androidx.annotation.NonNull ImageView iconView, @androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull TextView nameDetailView
, @androidx.annotation.NonNull TextView nameView ) {
    super(  0, root, null);
    this.detailButton = detailButton;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.nameDetailView = nameDetailView;
    this.nameView = nameView;
  }
  public abstract void setExpanded(boolean expanded);
}
