/*
 * Keeps a fragment's drawer swipe-openable only on its navigation graph's start destination and
 * locked closed on every other destination. One class serves eight fragment types: the case number
 * decides which type the held target is cast to and which binding class holds its DrawerLayout.
 * follow creates the listener and ties its registration with the fragment's NavController to the
 * fragment's view lifecycle. Every branch needs the fragment's binding set, or it throws
 * UninitializedPropertyAccessException.
 */
package app.account;

import android.os.Bundle;

import app.dialog.BaseFragment2;

import app.ui.binding.DrawerContentBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.DrawerListBaseBinding;
import app.ui.binding.MainDrawerBaseBinding;
import app.ui.binding.NavigationDrawerBaseBinding;
import app.ui.binding.MainDrawerBaseBinding2;
import app.ui.binding.SpeedControlBaseBinding;
import app.ui.binding.WebDrawerBaseBinding;

import jp.elvorio.emot.ui.account.AccountTopFragment;
import jp.elvorio.emot.ui.chatbot.ChatBotWebViewFragment;
import jp.elvorio.emot.ui.contact.ContactTopFragment;
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment;
import jp.elvorio.emot.ui.home.HomeTopFragment;
import jp.elvorio.emot.ui.info.InfoTopFragment;
import jp.elvorio.emot.ui.pastMyTicket.PastMyTicketTopFragment;
import jp.elvorio.emot.ui.pastNews.PastNewsTopFragment;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerLockListener implements NavController.OnDestinationChangedListener {
    /**
     * 0 to 6 each name a fragment type below; any other value is treated as the past-news
     * fragment.
     */
    public final int case_id;
    /**
     * Cast in onDestinationChanged to the type the case number expects; a mismatch throws
     * ClassCastException there, on the first destination change.
     */
    public final BaseFragment2 target;

    public DrawerLockListener(BaseFragment2 baseFragment, int i) {
        this.case_id = i;
        this.target = baseFragment;
    }

    /**
     * Locks fragment's drawer by its navigation's destinations for as long as its view lives. The
     * listener goes on once the view's saved state is back (the view lifecycle's ON_CREATE), so the
     * drawer's saved lock mode doesn't outlast the destination's, and comes off with the view.
     */
    public static void follow(BaseFragment2 fragment, int caseId) {
        // The same instance is both added and removed, and removal matches it by identity, so a
        // fresh instance would not come off.
        DrawerLockListener listener = new DrawerLockListener(fragment, caseId);
        // getViewLifecycleOwner throws while the fragment has no view, so follow must be called
        // between view creation and destruction. An observer added later still gets ON_CREATE,
        // since new lifecycle observers are brought up to the owner's current state.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Adding makes the controller call the listener at once with its current
                // destination, if it has one, so the lock mode is set without waiting for a
                // change.
                NavHostFragment.findNavController(fragment).addOnDestinationChangedListener(listener);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // After the view is gone, later destination changes no longer reach this
                // fragment's drawer.
                NavHostFragment.findNavController(fragment).removeOnDestinationChangedListener(listener);
            }
        });
    }

    @Override
    public final void onDestinationChanged(NavController nc, NavDestination nd, Bundle bundle) {
        switch (case_id) {
            case 0: {
                // Case 0: the account top fragment, whose MainDrawerBaseBinding holds the drawer.
                AccountTopFragment this$0 = (AccountTopFragment) target;
                int i = AccountTopFragment.DEFAULT_VALUE;
                // These three checks reject a null fragment, controller or destination with a
                // NullPointerException naming the parameter.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                // Only the id of the controller's graph start destination counts; getGraph throws
                // if the controller has no graph set yet.
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    MainDrawerBaseBinding mainDrawerBinding = this$0.binding;
                    if (mainDrawerBinding != null) {
                        // Unlocked: the drawer can be swiped open and closed again.
                        mainDrawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        // Binding still null when a destination arrives; the call always throws,
                        // so the throw after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    MainDrawerBaseBinding mainDrawerBinding2 = this$0.binding;
                    if (mainDrawerBinding2 != null) {
                        // Locked closed: the drawer can't be swiped open.
                        mainDrawerBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                // Case 1: the chat bot web view fragment, whose drawer sits in a
                // MainDrawerBaseBinding2.
                ChatBotWebViewFragment this$02 = (ChatBotWebViewFragment) target;
                int i2 = ChatBotWebViewFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                // Same start-destination test as case 0, with the same outcome.
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    MainDrawerBaseBinding2 mainDrawerBinding3 = this$02.binding;
                    if (mainDrawerBinding3 != null) {
                        mainDrawerBinding3.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    MainDrawerBaseBinding2 mainDrawerBinding4 = this$02.binding;
                    if (mainDrawerBinding4 != null) {
                        mainDrawerBinding4.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                // Case 2: the contact top fragment, whose drawer sits in a DrawerContentBinding.
                ContactTopFragment this$03 = (ContactTopFragment) target;
                int i3 = ContactTopFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    DrawerContentBinding drawerContentBinding = this$03.binding;
                    if (drawerContentBinding != null) {
                        drawerContentBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DrawerContentBinding drawerContentBinding2 = this$03.binding;
                    if (drawerContentBinding2 != null) {
                        // Any destination other than the start keeps the contact drawer from being
                        // swiped open.
                        drawerContentBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                // Case 3: the coupon web view fragment, whose drawer sits in a
                // WebDrawerBaseBinding.
                CouponWebViewFragment this$04 = (CouponWebViewFragment) target;
                int i4 = CouponWebViewFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    WebDrawerBaseBinding webDrawerBinding = this$04.binding;
                    if (webDrawerBinding != null) {
                        webDrawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    WebDrawerBaseBinding webDrawerBinding2 = this$04.binding;
                    if (webDrawerBinding2 != null) {
                        webDrawerBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                // Case 4: the home top fragment, whose drawer sits in a SpeedControlBaseBinding.
                HomeTopFragment this$05 = (HomeTopFragment) target;
                boolean isQOrLater = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                // Start destination unlocks the home drawer and any other destination locks it
                // closed, as in the other cases.
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    SpeedControlBaseBinding speedControlBaseBinding = this$05.binding;
                    if (speedControlBaseBinding != null) {
                        speedControlBaseBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SpeedControlBaseBinding speedControlBaseBinding2 = this$05.binding;
                    if (speedControlBaseBinding2 != null) {
                        speedControlBaseBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                // Case 5: the info top fragment, whose drawer sits in a
                // NavigationDrawerBaseBinding.
                InfoTopFragment this$06 = (InfoTopFragment) target;
                int i5 = InfoTopFragment.initialIndex;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    NavigationDrawerBaseBinding navigationDrawerBinding = this$06.binding;
                    if (navigationDrawerBinding != null) {
                        navigationDrawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    NavigationDrawerBaseBinding navigationDrawerBinding2 = this$06.binding;
                    if (navigationDrawerBinding2 != null) {
                        navigationDrawerBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 6: {
                // Case 6: the past my ticket fragment, whose drawer sits in a MainBinding.
                PastMyTicketTopFragment this$07 = (PastMyTicketTopFragment) target;
                int i6 = PastMyTicketTopFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    MainBinding mainBinding = this$07.binding;
                    if (mainBinding != null) {
                        mainBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    MainBinding mainBinding2 = this$07.binding;
                    if (mainBinding2 != null) {
                        mainBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // Any case_id outside 0 to 6 lands here and casts to PastNewsTopFragment, which
                // has a DrawerListBaseBinding; a target of another type throws ClassCastException.
                PastNewsTopFragment this$08 = (PastNewsTopFragment) target;
                int i7 = PastNewsTopFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(nc, "nc");
                Intrinsics.checkNotNullParameter(nd, "nd");
                if (nd.getId() == nc.getGraph().getStartDestinationId()) {
                    DrawerListBaseBinding drawerListBaseBinding = this$08.binding;
                    if (drawerListBaseBinding != null) {
                        drawerListBaseBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DrawerListBaseBinding drawerListBaseBinding2 = this$08.binding;
                    if (drawerListBaseBinding2 != null) {
                        drawerListBaseBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        // As in every branch, a null binding ends the call with
                        // UninitializedPropertyAccessException for "binding".
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
