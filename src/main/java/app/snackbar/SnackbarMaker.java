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

import com.google.android.material.snackbar.SnackbarContentLayout;

import ga.m_2;
import ga.p_2;

import jp.elvorio.emot.R;

import n2.d_2;
import n2.f_2;

import app.coroutine.l0_2;

/**
 * Builds styled snackbars. Colors are resolved with the context passed in here, but inflation uses
 * the context of the parent chosen from the view tree.
 */
public final class SnackbarMaker {
    public final Context context;

    public SnackbarMaker(Context context) {
        l0_2.i(context, "context");
        this.context = context;
    }

    /**
     * The returned snackbar is not shown. Throws IllegalArgumentException when neither the view
     * nor any ancestor is a CoordinatorLayout or FrameLayout.
     */
    public final p_2 make(View view, SnackbarStyle type, String msg) {
        l0_2.i(type, "type");
        l0_2.i(msg, "msg");
        int _bg = type.getBackground();
        Object _checker = f_2.a;
        Context context = this.context;
        int bg = d_2.a(context, _bg);
        int txt = d_2.a(context, type.getLabelTextColor());
        int[] snackbarLayoutId = p_2.r;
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
                // This is only a fallback. The walk continues, so a higher CoordinatorLayout or
                // content frame replaces it.
                group = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                // A parent that is not a View, such as the view root, ends the walk.
                view = null;
            }
        } while (view != null);
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context groupContext = group.getContext();
        LayoutInflater inflater = LayoutInflater.from(groupContext);
        // Indices 0 and 1 follow the order of p_2.r. A value of -1 means the theme does not set
        // that attribute.
        TypedArray array = groupContext.obtainStyledAttributes(p_2.r);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // Recycle only after both reads; the array must not be used afterwards.
        array.recycle();
        // Both theme attributes set: use the mtrl layout
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, group, false);
        p_2 snackbar = new p_2(groupContext, group, layout, layout);
        m_2 actionLabel = snackbar.c;
        ((SnackbarContentLayout) actionLabel.getChildAt(0)).getMessageView().setText(msg);
        snackbar.e = 0;
        ((TextView) actionLabel.findViewById(R.id.snackbar_text)).setTextColor(txt);
        actionLabel.setBackgroundColor(bg);
        int actionColor = d_2.a(context, type.getActionLabelTextColor());
        ((SnackbarContentLayout) actionLabel.getChildAt(0)).getActionView().setTextColor(actionColor);
        return snackbar;
    }

    public final void show(View view, SnackbarStyle type, String msg) {
        l0_2.i(type, "type");
        l0_2.i(msg, "msg");
        // Builds and shows in one call, and throws the same exception as make when no parent is
        // found.
        make(view, type, msg).f();
    }
}
