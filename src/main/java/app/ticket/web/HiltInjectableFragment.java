/*
 * Hilt plumbing for a dialog fragment: on attach it wraps the host context in Hilt's fragment
 * context wrapper, and getContext, the layout inflater and the default view model factory all
 * route through that wrapper or Hilt's factory. The component manager is built lazily and may be
 * reached from several threads. Attach performs a one-time component lookup guarded by the
 * injected flag, and an instance must not be reattached to a different activity.
 */
package app.ticket.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import app.dialog.FragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Dialog fragment base that gives Hilt a component, a wrapped context and a view model factory.
 * TicketWebViewDetailDialogFragment extends it.
 */
public abstract class HiltInjectableFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on first need by injectIfNeeded and reused afterward; getContext and the activity
     * check both read it.
     */
    public ViewComponentManager.FragmentContextWrapper hiltComponentManager;

    /**
     * Holds Hilt's answer to whether its getContext fix is disabled; when true, getContext returns
     * the wrapper even after the base context is gone.
     */
    public boolean injectionRequired;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /**
     * volatile makes the double-checked locking sound: a thread that reads non-null also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // super.onAttach(Context) can call onAttach(Activity) too, so both overloads check this
        // flag and the lookup runs once per instance.
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = hiltComponentManager;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, since injectIfNeeded never replaces an existing wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            component.getClass();
        }
    }

    public final void injectIfNeeded() {
        if (hiltComponentManager == null) {
            // Uses super.getContext because the overridden getContext calls back into this method.
            hiltComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null; unless the flag is set, null is returned instead
        // of the old wrapper.
        if (super.getContext() == null && !injectionRequired) {
            return null;
        }
        injectIfNeeded();
        return hiltComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated by this fragment see the Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
