/*
 * Sets the sheet flag on the fragment's binding, marks the binding dirty and requests a rebind, so
 * the layout takes the new value on the next binding pass.
 */
package tasks;

import app.ui.binding.WebLayoutBindingImpl;
import app.web.CarShareWebFragment;

/** Shows or hides the car-share page's bottom sheet (sheetShown) on the UI thread. */
public final class VisibilityRunnable implements Runnable {
    public final CarShareWebFragment fragment;
    public final boolean shown;
    public final int kind;

    public VisibilityRunnable(CarShareWebFragment fragment, boolean shown, int kind) {
        this.fragment = fragment;
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebLayoutBindingImpl binding = (WebLayoutBindingImpl) fragment.binding;
        binding.sheetShown = shown;
        // The dirty bit is changed under the binding's lock, so threads that also lock it cannot
        // interleave with this update.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.requestRebind();
    }
}
