package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WarningDialogBaseBinding extends ViewDataBinding {
  /**
   * Argument order is button, then text. Subclasses map their own indices onto it.
   */
  public WarningDialogBaseBinding(View _root,
      android.widget.Button okButton, android.widget.TextView detailText) {
    super(0, _root, null);
    this.okButton = okButton;
    this.detailText = detailText;
  }

  public static final int DEFAULT_VALUE = 0;

  public final android.widget.Button okButton;

  public final android.widget.TextView detailText;
}
