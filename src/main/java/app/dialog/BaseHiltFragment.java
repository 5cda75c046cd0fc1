/*
 * Fragment base that connects a fragment to Hilt: attaching wraps the host context in a fragment
 * context wrapper, then builds the fragment component and runs injection once. Both onAttach
 * overloads take the same path, context setup first and injection second, so the wrapper exists
 * before injection runs. getContext and the layout inflater hand out the wrapper rather than the
 * raw host context, and the view model factory goes through Hilt's defaults.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Null until the first attach or getContext call; created once per instance and kept
    * afterwards.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   /**
    * When true, getContext keeps returning the wrapper even after the host context is gone.
    */
   public boolean hasBaseContext;
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Guards injectIfNeeded so that both attach overloads together inject only once.
    */
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
      // A wrapper from an earlier attach must wrap this same activity; otherwise checkState
      // throws.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   private void initContextIfNeeded() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         // super.getContext supplies the raw host context, since this class's own override would
         // return the wrapper.
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      } else {
         this.initContextIfNeeded();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // Set before the component is requested, so a repeated call cannot inject twice.
         this.injected = true;
         FragmentInjector injector = (FragmentInjector)this.generatedComponent();
         // Subclasses must be BaseFragment2, or this cast throws on first attach.
         BaseFragment2 fragment = (BaseFragment2)this;
         injector.getClass();
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with the wrapper makes views inflated here see the fragment's Hilt context.
      ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(contextWrapper);
   }
}
