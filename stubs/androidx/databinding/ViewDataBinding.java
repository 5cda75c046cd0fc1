// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served on Maven Central).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated binding: holds the layout's root, maps its views into the binding's
 * fields and runs the binding's executeBindings on the main thread after a change. Some bindings
 * use the lost member names (E mapBindings, A executeBindings, B hasPendingBindings, F the rebind
 * request); both names reach the same behaviour.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the inflated layout. */
    private final View mRoot;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Runs the bindings now if any value changed since the last pass. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Applies the bound values to the views; bindings override this or A(). */
    public void executeBindings() {
        A();
    }

    /** executeBindings under its lost name. */
    public void A() {
    }

    /** Whether a bound value changed since the last pass; bindings override this or B(). */
    public boolean hasPendingBindings() {
        return B();
    }

    /** hasPendingBindings under its lost name. */
    public boolean B() {
        return false;
    }

    /** Schedules one pass of executePendingBindings on the main thread. */
    public void requestRebind() {
        synchronized (rebindRunnable) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /** The rebind request the generated constructors and setters make after marking fields dirty. */
    public void F() {
        requestRebind();
    }

    /**
     * Tells property observers that the binding's values changed. Nothing in the app observes a
     * binding's properties, so there is no one to tell.
     */
    public void notifyChange() {
    }

    /**
     * mapBindings: walks the view tree under root and puts each view at its index: the root's
     * "layout/..._N" tag, a "binding_N" tag, or its id's entry in viewsWithIds.
     */
    public static Object[] E(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
