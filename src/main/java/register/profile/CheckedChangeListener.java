/*
 * Routes radio-group selection changes to one of two fragment behaviours, chosen by the kind fixed
 * at construction. With kind 0 the target is used as the profile-registration fragment, and the
 * checked button (m, f, x or d) is turned into a string resource that is passed to setName. Any
 * other kind uses the target as the home top fragment. There the checked id is matched against the
 * speed options, and the matching branch updates the speed pager page, the forward button, the
 * bottom sheet, the map mode and that mode's filter, then sends an event. Ids that match no case
 * change nothing.
 */
package register.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding.SpeedControlBaseBinding;

import app.dialog.BaseFragment2;

import app.home.HomeTopFragmentRunnable;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.home.mode.GeoLocationLogsCategoryKey;
import jp.elvorio.emot.model.home.mode.Mode;
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment;
import jp.elvorio.emot.ui.home.HomeTopFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one group. The casts in onCheckedChanged need target to be a
 * RegisterProfileFragment when kind is 0 and a HomeTopFragment otherwise, so a mismatched pair
 * fails with ClassCastException on the first change.
 */
final public class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Held as the common base type so one class can serve both fragments; the concrete type is
     * recovered by a cast chosen by kind.
     */
    final public BaseFragment2 target;
    /**
     * 0 selects the profile form; every other value, negative or larger, selects the home speed
     * options. No range check is made.
     */
    final public int kind;

    /**
     * Both values are stored unchecked, so a null fragment is only caught when the first change
     * arrives.
     */
    public CheckedChangeListener(BaseFragment2 baseFragment2, int i) {
        this.kind = i;
        this.target = baseFragment2;
    }

    /**
     * Called with the id of the newly checked button. The group argument is never read, so only id
     * and kind decide what happens.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Receives the resolved resource string in the profile branch; the home branch leaves it
        // unused.
        String str;
        // kind never changes after construction, so a given listener always takes the same branch
        // and only id varies between calls.
        switch (this.kind) {
            case 0:
                RegisterProfileFragment profileFragment = (RegisterProfileFragment) target;
                // The cast of a null target succeeds, so this check is what makes a null target
                // fail, before any resource lookup.
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");

                // Each of the four buttons maps to its own string resource and all run the same
                // steps, so adding a button means adding a case with its resource. Any other id
                // leaves the name untouched.
                switch (id) {
                    case R.id.radio_button_m:
                        str = profileFragment.getString(R.string.param_profile_m);
                        // Turns a null from getString into an immediate exception instead of
                        // passing null on to setName.
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        ((RegisterProfileFragment) profileFragment).setName(str);

                        break;
                    case R.id.radio_button_f:
                        str = profileFragment.getString(R.string.param_profile_f);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        ((RegisterProfileFragment) profileFragment).setName(str);

                        break;
                    case R.id.radio_button_x:
                        str = profileFragment.getString(R.string.param_profile_x);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        ((RegisterProfileFragment) profileFragment).setName(str);

                        break;
                    case R.id.radio_button_d:
                        str = profileFragment.getString(R.string.param_profile_d);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        ((RegisterProfileFragment) profileFragment).setName(str);

                        break;
                }
                break;
            // Reached for every kind except 0.
            default:
                HomeTopFragment homeTopFragment = (HomeTopFragment) target;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // binding is read from the fragment again before every use instead of being kept
                // in one local, so each access repeats the null check. A null binding raises
                // UninitializedPropertyAccessException naming binding.
                SpeedControlBaseBinding speedControlBaseBinding = homeTopFragment.binding;
                if (speedControlBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached because the call above always throws; it only ends the block
                    // so the local can be treated as non-null after it.
                    throw null;
                }

                // Options are tested in a fixed order (5, 9, 4, 7, 1, 8, 2, 6, 3), each against
                // the id of its view in the binding. The first match wins and the options after it
                // are not checked.
                if (id == speedControlBaseBinding.speedOption5.getId()) {
                    SpeedControlBaseBinding speedControlBaseBinding2 = homeTopFragment.binding;
                    if (speedControlBaseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Options 5, 9 and 4 share one pattern: the speed selection is cleared, the
                    // forward button is hidden, and the sheet is resized through
                    // updateBottomSheetHeight plus a delayed state change instead of a fixed peek
                    // height.
                    speedControlBaseBinding2.setSpeedSelected(false);
                    SpeedControlBaseBinding speedControlBaseBinding3 = homeTopFragment.binding;
                    if (speedControlBaseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // GONE also removes the button from the layout. Options 7, 1, 8, 2, 6 and 3
                    // make it visible again, so its visibility follows the most recently chosen
                    // option.
                    speedControlBaseBinding3.forwardButton.setVisibility(View.GONE);
                    SpeedControlBaseBinding speedControlBaseBinding4 = homeTopFragment.binding;
                    if (speedControlBaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Mode mode = Mode.MY_TICKET;

                    // false makes the pager jump to the page without a smooth-scroll animation.
                    // The page comes from Mode.getIndex, so the pager's page order must match the
                    // enum's indexes.
                    speedControlBaseBinding4.speedPager.setCurrentItem(mode.getIndex(), false);
                    // The map gets the mode's value while the pager gets its index; both come from
                    // the same constant, so the two stay in step.
                    homeTopFragment.getMapViewModel().setMode(mode.getValue());
                    // Only this option's filter flag is set to true here; the other filter flags
                    // keep whatever values they already had.
                    homeTopFragment.getFilterViewModel().myTicketFilter.setValue(true);
                    // The page of the filter set true reloads itself.
                    homeTopFragment.sendEvent(new Bundle(), Event.MYTICKET.getValue());
                    // Options 5, 9 and 4 all pass true for both flags.
                    homeTopFragment.updateBottomSheetHeight(true, true);
                    // 3 is the value of BottomSheetBehavior.STATE_EXPANDED, the constant that
                    // option 3 passes by name. Here the change is deferred, while options 7, 1, 8,
                    // 2 and 6 call setBottomSheetState directly with 4.
                    homeTopFragment.setBottomSheetStateDelayed(3);

                } else {
                    SpeedControlBaseBinding speedControlBaseBinding5 = homeTopFragment.binding;
                    if (speedControlBaseBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Reached only when id is not option 5. Each else level reads binding again
                    // before making its own comparison.
                    if (id == speedControlBaseBinding5.speedOption9.getId()) {
                        SpeedControlBaseBinding speedControlBaseBinding6 = homeTopFragment.binding;
                        if (speedControlBaseBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        speedControlBaseBinding6.setSpeedSelected(false);
                        SpeedControlBaseBinding speedControlBaseBinding7 = homeTopFragment.binding;
                        if (speedControlBaseBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        speedControlBaseBinding7.forwardButton.setVisibility(View.GONE);
                        SpeedControlBaseBinding speedControlBaseBinding8 = homeTopFragment.binding;
                        if (speedControlBaseBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same steps as the option 5 branch, but with the ticket store filter and
                        // event.
                        Mode mode = Mode.TICKET_STORE;
                        speedControlBaseBinding8.speedPager.setCurrentItem(mode.getIndex(), false);
                        homeTopFragment.getMapViewModel().setMode(mode.getValue());
                        homeTopFragment.getFilterViewModel().ticketStoreFilter.setValue(true);
                        homeTopFragment.sendEvent(new Bundle(), Event.TICKETSTORE.getValue());
                        homeTopFragment.updateBottomSheetHeight(true, true);
                        homeTopFragment.setBottomSheetStateDelayed(3);
                    } else {
                        SpeedControlBaseBinding speedControlBaseBinding9 = homeTopFragment.binding;
                        if (speedControlBaseBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Option 4 selects MFITT mode and the MFITT filter but sends
                        // Event.EXPRESS, so the event name differs from the mode and filter names.
                        if (id == speedControlBaseBinding9.speedOption4.getId()) {
                            SpeedControlBaseBinding speedControlBaseBinding10 = homeTopFragment.binding;
                            if (speedControlBaseBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            speedControlBaseBinding10.setSpeedSelected(false);
                            SpeedControlBaseBinding speedControlBaseBinding11 = homeTopFragment.binding;
                            if (speedControlBaseBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            speedControlBaseBinding11.forwardButton.setVisibility(View.GONE);
                            SpeedControlBaseBinding speedControlBaseBinding12 = homeTopFragment.binding;
                            if (speedControlBaseBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Mode mode = Mode.MFITT;
                            int m = mode.getIndex();

                            speedControlBaseBinding12.speedPager.setCurrentItem(m, false);
                            homeTopFragment.getMapViewModel().setMode(mode.getValue());
                            homeTopFragment.getFilterViewModel().mfittFilter.setValue(true);
                            homeTopFragment.sendEvent(new Bundle(), Event.EXPRESS.getValue());
                            homeTopFragment.updateBottomSheetHeight(true, true);
                            homeTopFragment.setBottomSheetStateDelayed(3);
                        } else {
                            SpeedControlBaseBinding speedControlBaseBinding13 = homeTopFragment.binding;
                            if (speedControlBaseBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Option 7 opens the group that shows the forward button and collapses
                            // the sheet to a fixed peek height.
                            if (id == speedControlBaseBinding13.speedOption7.getId()) {
                                SpeedControlBaseBinding speedControlBaseBinding14 = homeTopFragment.binding;
                                if (speedControlBaseBinding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                speedControlBaseBinding14.setSpeedSelected(false);
                                SpeedControlBaseBinding speedControlBaseBinding15 = homeTopFragment.binding;
                                if (speedControlBaseBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                speedControlBaseBinding15.forwardButton.setVisibility(View.VISIBLE);
                                SpeedControlBaseBinding speedControlBaseBinding16 = homeTopFragment.binding;
                                if (speedControlBaseBinding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // ROUTE is the only mode in this group that sets no filter flag
                                // and sends no geo location log.
                                Mode mode = Mode.ROUTE;

                                int m = mode.getIndex();
                                speedControlBaseBinding16.speedPager.setCurrentItem(m, false);
                                // bottomSheetBehavior is read and checked like binding: a null
                                // value throws UninitializedPropertyAccessException naming
                                // bottomSheetBehavior.
                                BottomSheetBehavior bottomSheetBehavior = homeTopFragment.bottomSheetBehavior;
                                if (bottomSheetBehavior == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                    throw null;
                                }
                                // The peek height comes from a dimension resource converted to
                                // whole pixels. It is set before the state change, so the
                                // collapsed sheet rests at the new height.
                                bottomSheetBehavior.setPeekHeight(homeTopFragment.getResources().getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight));
                                // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet settles
                                // at the peek height set just above.
                                homeTopFragment.setBottomSheetState(4);
                                // In this group the map mode is set after the sheet changes, the
                                // reverse of the order used by options 5, 9 and 4.
                                homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                homeTopFragment.sendEvent(new Bundle(), Event.ROUTE.getValue());
                            } else {
                                SpeedControlBaseBinding speedControlBaseBinding17 = homeTopFragment.binding;
                                if (speedControlBaseBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Option 1 repeats option 7's steps and also sets the around
                                // filter and sends a geo location log.
                                if (id == speedControlBaseBinding17.speedOption1.getId()) {
                                    SpeedControlBaseBinding speedControlBaseBinding18 = homeTopFragment.binding;
                                    if (speedControlBaseBinding18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    speedControlBaseBinding18.setSpeedSelected(false);
                                    SpeedControlBaseBinding speedControlBaseBinding19 = homeTopFragment.binding;
                                    if (speedControlBaseBinding19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    speedControlBaseBinding19.forwardButton.setVisibility(View.VISIBLE);
                                    SpeedControlBaseBinding speedControlBaseBinding20 = homeTopFragment.binding;
                                    if (speedControlBaseBinding20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Mode mode = Mode.AROUND;
                                    int m = mode.getIndex();
                                    speedControlBaseBinding20.speedPager.setCurrentItem(m, false);
                                    BottomSheetBehavior bottomSheetBehavior2 = homeTopFragment.bottomSheetBehavior;
                                    if (bottomSheetBehavior2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                        throw null;
                                    }
                                    bottomSheetBehavior2.setPeekHeight(homeTopFragment.getResources().getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight));
                                    homeTopFragment.setBottomSheetState(4);
                                    homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                    homeTopFragment.getFilterViewModel().aroundFilter.setValue(true);
                                    // The geo location log goes out before the event. Options 2
                                    // and 6 keep the same order with their own category keys.
                                    homeTopFragment.sendGeoLocationLog(GeoLocationLogsCategoryKey.RECOMMEND.getValue());
                                    homeTopFragment.sendEvent(new Bundle(), Event.RECOMMEND.getValue());
                                } else {
                                    SpeedControlBaseBinding speedControlBaseBinding21 = homeTopFragment.binding;
                                    if (speedControlBaseBinding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Option 8 is the only branch that takes its peek height from
                                    // view_pager_behavior_peekHeight_share_cycle, so its collapsed
                                    // sheet height can differ from the other options.
                                    if (id == speedControlBaseBinding21.speedOption8.getId()) {

                                        SpeedControlBaseBinding speedControlBaseBinding22 = homeTopFragment.binding;
                                        if (speedControlBaseBinding22 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Option 8 is the only choice that sets speed selected to
                                        // true.
                                        speedControlBaseBinding22.setSpeedSelected(true);
                                        SpeedControlBaseBinding speedControlBaseBinding23 = homeTopFragment.binding;
                                        if (speedControlBaseBinding23 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        speedControlBaseBinding23.forwardButton.setVisibility(View.VISIBLE);
                                        SpeedControlBaseBinding speedControlBaseBinding24 = homeTopFragment.binding;
                                        if (speedControlBaseBinding24 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        Mode mode = Mode.SHARE_CYCLE;

                                        int m = mode.getIndex();
                                        speedControlBaseBinding24.speedPager.setCurrentItem(m, false);
                                        BottomSheetBehavior bottomSheetBehavior3 = homeTopFragment.bottomSheetBehavior;
                                        if (bottomSheetBehavior3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                            throw null;
                                        }

                                        bottomSheetBehavior3.setPeekHeight(homeTopFragment.getResources().getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight_share_cycle));
                                        homeTopFragment.setBottomSheetState(4);
                                        homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                        homeTopFragment.getFilterViewModel().shareCycleFilter.setValue(true);
                                        homeTopFragment.sendEvent(new Bundle(), Event.SHARE_CYCLE.getValue());
                                    } else {
                                        SpeedControlBaseBinding speedControlBaseBinding25 = homeTopFragment.binding;
                                        if (speedControlBaseBinding25 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        // Options 2 and 6 repeat option 1's steps with their own
                                        // modes, filters, log keys and events.
                                        if (id == speedControlBaseBinding25.speedOption2.getId()) {
                                            SpeedControlBaseBinding speedControlBaseBinding26 = homeTopFragment.binding;
                                            if (speedControlBaseBinding26 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            speedControlBaseBinding26.setSpeedSelected(false);
                                            SpeedControlBaseBinding speedControlBaseBinding27 = homeTopFragment.binding;
                                            if (speedControlBaseBinding27 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            speedControlBaseBinding27.forwardButton.setVisibility(View.VISIBLE);
                                            SpeedControlBaseBinding speedControlBaseBinding28 = homeTopFragment.binding;
                                            if (speedControlBaseBinding28 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            Mode mode = Mode.CAR_SHARE;

                                            int m = mode.getIndex();
                                            speedControlBaseBinding28.speedPager.setCurrentItem(m, false);
                                            BottomSheetBehavior bottomSheetBehavior4 = homeTopFragment.bottomSheetBehavior;
                                            if (bottomSheetBehavior4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                                throw null;
                                            }

                                            bottomSheetBehavior4.setPeekHeight(homeTopFragment.getResources().getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight));
                                            homeTopFragment.setBottomSheetState(4);
                                            homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                            homeTopFragment.getFilterViewModel().carShareFilter.setValue(true);
                                            homeTopFragment.sendGeoLocationLog(GeoLocationLogsCategoryKey.CARSHARE.getValue());
                                            homeTopFragment.sendEvent(new Bundle(), Event.CARSHARE.getValue());
                                        } else {
                                            SpeedControlBaseBinding speedControlBaseBinding29 = homeTopFragment.binding;
                                            if (speedControlBaseBinding29 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            if (id == speedControlBaseBinding29.speedOption6.getId()) {
                                                SpeedControlBaseBinding speedControlBaseBinding30 = homeTopFragment.binding;
                                                if (speedControlBaseBinding30 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                speedControlBaseBinding30.setSpeedSelected(false);
                                                SpeedControlBaseBinding speedControlBaseBinding31 = homeTopFragment.binding;
                                                if (speedControlBaseBinding31 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                speedControlBaseBinding31.forwardButton.setVisibility(View.VISIBLE);
                                                SpeedControlBaseBinding speedControlBaseBinding32 = homeTopFragment.binding;
                                                if (speedControlBaseBinding32 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Mode mode = Mode.RENTAL_CAR;

                                                int m = mode.getIndex();
                                                speedControlBaseBinding32.speedPager.setCurrentItem(m, false);
                                                BottomSheetBehavior bottomSheetBehavior5 = homeTopFragment.bottomSheetBehavior;
                                                if (bottomSheetBehavior5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                                                    throw null;
                                                }
                                                bottomSheetBehavior5.setPeekHeight(homeTopFragment.getResources().getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight));
                                                homeTopFragment.setBottomSheetState(4);
                                                homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                                homeTopFragment.getFilterViewModel().rentalCarFilter.setValue(true);
                                                homeTopFragment.sendGeoLocationLog(GeoLocationLogsCategoryKey.RENTALCAR.getValue());
                                                homeTopFragment.sendEvent(new Bundle(), Event.RENTALCAR.getValue());
                                            } else {
                                                SpeedControlBaseBinding speedControlBaseBinding33 = homeTopFragment.binding;
                                                if (speedControlBaseBinding33 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Option 3 is the last test. If it also fails, no
                                                // branch runs and the change has no effect beyond
                                                // the binding checks.
                                                if (id == speedControlBaseBinding33.speedOption3.getId()) {
                                                    SpeedControlBaseBinding speedControlBaseBinding34 = homeTopFragment.binding;
                                                    if (speedControlBaseBinding34 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    speedControlBaseBinding34.setSpeedSelected(false);
                                                    SpeedControlBaseBinding speedControlBaseBinding35 = homeTopFragment.binding;
                                                    if (speedControlBaseBinding35 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    speedControlBaseBinding35.forwardButton.setVisibility(View.VISIBLE);
                                                    SpeedControlBaseBinding speedControlBaseBinding36 = homeTopFragment.binding;
                                                    if (speedControlBaseBinding36 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    // DEMAND differs from every other option: the peek
                                                    // height is left unchanged, the sheet is expanded at
                                                    // once using the named constant, and a follow-up
                                                    // task is scheduled.
                                                    Mode mode = Mode.DEMAND;

                                                    int m = mode.getIndex();
                                                    speedControlBaseBinding36.speedPager.setCurrentItem(m, false);

                                                    homeTopFragment.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                                                    homeTopFragment.getMapViewModel().setMode(mode.getValue());
                                                    homeTopFragment.getFilterViewModel().demandFilter.setValue(true);
                                                    // Once the event is sent, HomeTopFragmentRunnable
                                                    // with code 1 is posted to a Handler on the main
                                                    // looper. It runs on the UI thread about 1000 ms
                                                    // after this call and holds the fragment reference
                                                    // until then.
                                                    homeTopFragment.sendEvent(new Bundle(), Event.AIBUS.getValue());
                                                    (new Handler(Looper.getMainLooper())).postDelayed(new HomeTopFragmentRunnable(homeTopFragment, 1), 1000);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Closes the home branch, which every kind except 0 reaches whether or not an
                // option matched.
                break;
        }
    }
}
