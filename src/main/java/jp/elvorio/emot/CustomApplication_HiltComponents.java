package jp.elvorio.emot;

import androidx.fragment.app.Fragment;

import app.dialog.FragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the components Hilt's processor generates (kapt does not run under Maven).
 * The app binds nothing of its own: the application component answers the Fragment getContext flag,
 * the activity component builds fragment components, and a fragment component gives the view-model
 * factory (no @HiltViewModel keys, so every view model comes from the fragment's default factory).
 */
public final class CustomApplication_HiltComponents {

    private CustomApplication_HiltComponents() {
    }

    public static final class SingletonC implements GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    public static final class ActivityC implements GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder();
        }
    }

    static final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentC(fragment);
        }
    }

    public static final class FragmentC implements GeneratedComponent, FragmentComponent, FragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
        public final Fragment fragment;

        FragmentC(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }
    }
}
