/*
 * Base binding for the point and ticket search screen, holding its input, history and result views
 * as final fields. Three public flags describe what should be visible. The subclass's setters
 * store a flag, mark a dirty bit and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elvorio.emot.ui.customView.ClearableEditText;
import jp.elvorio.emot.ui.customView.NonScrollListView;

public abstract class PointSearchBaseBinding extends ViewDataBinding {
    /**
     * The subclass's binding pass reads these three flags; each has its setter.
     */
    public boolean resultShown;
    /**
     * When false, the subclass's binding pass sets pointTitle to GONE; when true it makes it
     * visible.
     */
    public boolean pointVisible;
    /**
     * Same rule as pointVisible, applied to ticketTitle.
     */
    public boolean ticketVisible;
    public final ClearableEditText editText;
    public final ImageButton clearButton;
    public final NonScrollListView historyPointList;
    public final NonScrollListView historyTicketList;
    public final NonScrollListView resultPointList;
    public final NonScrollListView resultTicketList;
    /**
     * Shown only while resultShown is false; resultScrollView follows the opposite rule.
     */
    public final NestedScrollView historyScrollView;
    public final NestedScrollView resultScrollView;
    public final TextView ticketTitle;
    public final TextView pointTitle;

    public PointSearchBaseBinding(View root, ClearableEditText editText,
            ImageButton clearButton, NonScrollListView historyPointList,
            NonScrollListView historyTicketList, NonScrollListView resultPointList,
            NonScrollListView resultTicketList, NestedScrollView historyScrollView,
            NestedScrollView resultScrollView, TextView ticketTitle,
            TextView pointTitle) {
        super(0, root, null);
        this.editText = editText;
        this.clearButton = clearButton;
        this.historyPointList = historyPointList;
        this.historyTicketList = historyTicketList;
        this.resultPointList = resultPointList;
        this.resultTicketList = resultTicketList;
        this.historyScrollView = historyScrollView;
        this.resultScrollView = resultScrollView;
        this.ticketTitle = ticketTitle;
        this.pointTitle = pointTitle;
    }

    /**
     * The setters write the field directly, so the views change on the next binding pass, not
     * during the call.
     */
    public abstract void setTicketVisible(boolean ticketVisible);

    public abstract void setPointVisible(boolean pointVisible);

    public abstract void setResultShown(boolean resultShown);
}
