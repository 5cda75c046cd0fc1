/*
 * Builds Material Snackbars colored by a SnackbarStyle. make resolves the style's three color
 * resources through the stored Context, then walks up from the given view to pick a parent
 * ViewGroup. It creates a long snackbar there and recolors its background, message text and action
 * text. show is make followed by Snackbar.show. The Context is fixed at construction and used only
 * for these color lookups.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarMaker {
    public final Context context;

    /**
     * A null context fails at once in the Kotlin parameter check.
     */
    public SnackbarMaker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * view is not null-checked; a null view makes the first getParent call throw.
     */
    public final Snackbar make(View view, SnackbarStyle type, String msg) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int _bg = type.getBackground();
        Context context = this.context;
        int bg = ContextCompat.getColor(context, _bg);
        int txt = ContextCompat.getColor(context, type.getLabelTextColor());
        // Walk up to the nearest CoordinatorLayout or the content FrameLayout; otherwise the outermost FrameLayout found
        ViewGroup group = null;
        do {
            if (view instanceof CoordinatorLayout) {
                group = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    group = (ViewGroup) view;
                    break;
                }
                // For example, a view inside FrameLayout A inside FrameLayout B, with no content
                // id and no CoordinatorLayout above, ends with group B.
                group = (ViewGroup) view;
            }
            // A parent that is not a View, the top of the hierarchy, ends the walk.
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        } while (view != null);
        // Reached when no CoordinatorLayout or FrameLayout lies on the path from the view to the
        // top.
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Snackbar picks the mtrl or the design content layout from the parent's theme; 0 is LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(group, msg, Snackbar.LENGTH_LONG);
        // The root view is cast to SnackbarLayout and its first child to SnackbarContentLayout; a
        // different library layout would make these casts throw ClassCastException.
        Snackbar.SnackbarLayout actionLabel = (Snackbar.SnackbarLayout) snackbar.getView();
        ((SnackbarContentLayout) actionLabel.getChildAt(0)).getMessageView().setText(msg);
        ((SnackbarContentLayout) actionLabel.getChildAt(0)).getMessageView().setTextColor(txt);
        actionLabel.setBackgroundColor(bg);
        // The action view is recolored even though make sets no action, so the color shows only
        // after a caller adds one with setAction.
        int actionColor = ContextCompat.getColor(context, type.getActionLabelTextColor());
        ((SnackbarContentLayout) actionLabel.getChildAt(0)).getActionView().setTextColor(actionColor);
        return snackbar;
    }

    /**
     * Shows at once, so no action or callback can be added first; call make for that.
     */
    public final void show(View view, SnackbarStyle type, String msg) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(msg, "msg");
        make(view, type, msg).show();
    }
}
