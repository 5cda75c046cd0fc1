/*
 * Routes LiveData changes for the home top screen into UI updates on HomeTopFragment; each
 * instance is bound to one caseIndex at construction, and onChanged casts the delivered value to
 * the type that case expects. Drawer cases adjust the bottom sheet, the map drop pin and pager
 * paging, while the page-position and swipe cases move the bottom sheet between collapsed,
 * half-expanded and expanded, with follow-ups posted on the main looper. Cases share state through
 * fragment fields: busMode written by case 4 steers case 3, isViewCreated set by case 3 turns off
 * swipe handling in case 7, and isHeaderVisible makes case 11 fire once.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior

import jp.elvorio.emot.R
import jp.elvorio.emot.model.demand.BusMode
import jp.elvorio.emot.model.home.SwipeDirection
import jp.elvorio.emot.model.home.mode.GeoLocationLogsCategoryKey
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.ui.home.HomeTopFragment

import app.demand.util.LatLng
import app.log.Logger

import kotlin.jvm.internal.Ref

// One observer type for the home top screen; caseIndex selects which LiveData it reacts to.
class HomeTopObserver(private val fragment: HomeTopFragment, private val caseIndex: Int ) : Observer<Any?> {

    /**
     * Each branch casts the value with as, so it must be non-null and of the type that branch
     * expects, or the cast throws before any UI change.
     */
    override fun onChanged(any: Any?) {
        when (caseIndex) {
            // home drawer open state
            0 -> {
                val isOpen = any as Boolean
                Logger.d()
                // The observed value only acts while the home drawer flag in filterViewModel is
                // true; otherwise the change is ignored entirely.
                if (fragment.filterViewModel.homeOpenDrawerLiveData.value == true) {
                    if (isOpen) {
                        fragment.expandBottomSheetDetail()
                    } else {
                        // Closing restores the normal peek height before collapsing, so the
                        // collapsed sheet shows the standard strip, then clears the map drop pin.
                        fragment.bottomSheetBehavior.peekHeight = fragment.resources.getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight)
                        fragment.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                        fragment.mapViewModel.setDropPin(null)
                        fragment.binding.setSpeedSelected(false)
                    }
                    fragment.binding.setDrawerOpen(isOpen)
                    // Paging is disabled while the drawer is open and re-enabled when it closes.
                    fragment.binding.speedPager.pagingEnabled = !isOpen
                }
            }
            // view pager paging enabled
            1 -> {
                fragment.binding.speedPager.pagingEnabled = any as Boolean
            }
            // selected mode
            2 -> {
                val mode = any as String
                // Only DEMAND and MY_TICKET map to a radio option; any other mode leaves the
                // current selection unchanged.
                if (mode == Mode.DEMAND.value) {
                    fragment.binding.speedOption3.isChecked = true
                } else if (mode == Mode.MY_TICKET.value) {
                    fragment.binding.speedOption5.isChecked = true
                }
            }
            // demand page position
            3 -> {
                val position = any as Int
                // Page positions are handled only while portName is the DEMAND mode value.
                if (fragment.mapViewModel.portName.value == Mode.DEMAND.value) {
                    fragment.binding.setPlaying(true)
                    // Once this is true, case 7 ignores all swipes.
                    fragment.isViewCreated = true
                    // Mutable holder so the delayed lambda below reads the final value; it starts
                    // false, so positions not matched below count as non-detail pages.
                    val isDetailPage = Ref.BooleanRef()
                    if (position == 0) {
                        fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
                        isDetailPage.element = false
                    }
                    val busMode = fragment.busMode
                    // With a busMode that is neither EBUS nor SHOTL, only position 0 changes the
                    // sheet state.
                    if (busMode == BusMode.EBUS.value) {
                        when (position) {
                            1 -> {
                                fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_HALF_EXPANDED)
                                isDetailPage.element = false
                            }
                            // For EBUS, positions 2 to 5 are detail pages; for example position 3
                            // expands the sheet and marks isDetailPage true.
                            2, 3, 4, 5 -> {
                                fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
                                isDetailPage.element = true
                            }
                        }
                    } else if (busMode == BusMode.SHOTL.value) {
                        when (position) {
                            1 -> {
                                fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_HALF_EXPANDED)
                                isDetailPage.element = false
                            }
                            2, 3 -> {
                                fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
                                isDetailPage.element = true
                            }
                            // Unlike EBUS, SHOTL positions 4 and 5 return to half-expanded and are
                            // not detail pages.
                            4, 5 -> {
                                fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_HALF_EXPANDED)
                                isDetailPage.element = false
                            }
                        }
                    }
                    // One second after the state change, the sheet height is updated without
                    // animation using the detail flag chosen above.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.updateBottomSheetHeight(isDetailPage.element, false) }, 1000L)
                }
            }
            // bus mode
            4 -> {
                // Case 3 reads this field, so the bus mode has to arrive before page positions for
                // them to take the EBUS or SHOTL branch.
                fragment.busMode = any as Int
            }
            // share cycle drawer open state
            5 -> {
                val isOpen = any as Boolean
                Logger.d()
                // Same pattern as case 0, gated by the share cycle drawer flag, but opening also
                // clears speed selection and closing sets it.
                if (fragment.filterViewModel.homeShareCycleOpenDrawerLiveData.value == true) {
                    if (isOpen) {
                        fragment.expandBottomSheetDetail()
                        fragment.binding.setSpeedSelected(false)
                    } else {
                        // Share cycle uses its own peek height dimension when collapsing.
                        fragment.bottomSheetBehavior.peekHeight = fragment.resources.getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight_share_cycle)
                        fragment.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                        fragment.mapViewModel.setDropPin(null)
                        fragment.binding.setSpeedSelected(true)
                    }
                    fragment.binding.setDrawerOpen(isOpen)
                    fragment.binding.speedPager.pagingEnabled = !isOpen
                }
            }
            // share cycle point name
            6 -> {
                val pointName = any as String
                Logger.d()
                fragment.binding.speedText.text = pointName
            }
            // swipe on the bottom sheet
            7 -> {
                val direction = any as SwipeDirection
                // Swipes are handled only until case 3 has marked the view as created.
                if (!fragment.isViewCreated) {
                    when (direction) {
                        SwipeDirection.UP -> {
                            // The height is set to expanded with animation before the state steps
                            // up one level: collapsed to half-expanded, half-expanded to expanded.
                            fragment.updateBottomSheetHeight(expanded = true, animate = true)
                            when (fragment.bottomSheetBehavior.state) {
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    Logger.d()
                                    fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_HALF_EXPANDED)
                                }
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                    Logger.d()
                                    fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
                                }
                                // Already expanded, so it stays expanded.
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    Logger.d()
                                    fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_EXPANDED)
                                }
                            }
                        }
                        SwipeDirection.DOWN -> {
                            when (fragment.bottomSheetBehavior.state) {
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    Logger.d()
                                    // Returning here also skips the delayed runnable posted below,
                                    // so a down swipe on a collapsed sheet does nothing.
                                    return
                                }
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                                    Logger.d()
                                    fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_COLLAPSED)
                                }
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    Logger.d()
                                    fragment.setBottomSheetStateDelayed(BottomSheetBehavior.STATE_HALF_EXPANDED)
                                }
                            }
                            // Reached after a down step, or when the sheet is in any other state
                            // such as dragging or settling, in which case the state is left
                            // unchanged but the runnable is still posted one second later.
                            val handler = Handler(Looper.getMainLooper())

                            handler.postDelayed(
                                HomeTopFragmentRunnable(fragment, 2),
                                1000L
                            )
                        }
                        else -> {}
                    }
                }
            }
            // filter time drawer opened event
            8 -> {
                if (any as Boolean) {
                    fragment.binding.drawerLayout.openDrawer(GravityCompat.START)
                    // Resetting the event to false after opening means the next delivery is false
                    // and passes the check without reopening the drawer.
                    fragment.filterViewModel.isFilterTimeDrawerOpenedEventLiveData.value = false
                }
            }
            // around point name
            9 -> {
                val pointName = any as String
                Logger.d()
                fragment.binding.speedText.text = pointName
            }
            10 -> {
                // The cast only checks the type; the location itself is not used, and any LatLng
                // clears the requesting flag.
                any as LatLng
                Logger.d()
                fragment.filterViewModel.isRequestingLiveData.value = false
            }
            // sends the recommend log once
            11 -> {
                any as LatLng
                // isHeaderVisible works as a once-only flag, so the recommend geolocation log is
                // sent for the first location only, until that field is reset.
                if (!fragment.isHeaderVisible) {
                    fragment.sendGeoLocationLog(GeoLocationLogsCategoryKey.RECOMMEND.value)
                    fragment.isHeaderVisible = true
                }
            }
            // car share drawer open state
            12 -> {
                val isOpen = any as Boolean
                Logger.d()
                // Car share drawer follows case 0 exactly, gated by its own drawer flag in
                // filterViewModel.
                if (fragment.filterViewModel.homeCarShareOpenDrawerLiveData.value == true) {
                    if (isOpen) {
                        fragment.expandBottomSheetDetail()
                    } else {
                        fragment.bottomSheetBehavior.peekHeight = fragment.resources.getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight)
                        fragment.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                        fragment.mapViewModel.setDropPin(null)
                        fragment.binding.setSpeedSelected(false)
                    }
                    fragment.binding.setDrawerOpen(isOpen)
                    fragment.binding.speedPager.pagingEnabled = !isOpen
                }
            }
            // car share point name
            13 -> {
                val pointName = any as String
                Logger.d()
                fragment.binding.speedText.text = pointName
            }
            // rental car drawer open state
            14 -> {
                val isOpen = any as Boolean
                Logger.d()
                // Rental car drawer follows case 0 exactly, gated by its own drawer flag in
                // filterViewModel.
                if (fragment.filterViewModel.homeRentalCarOpenDrawerLiveData.value == true) {
                    if (isOpen) {
                        fragment.expandBottomSheetDetail()
                    } else {
                        fragment.bottomSheetBehavior.peekHeight = fragment.resources.getDimensionPixelSize(R.dimen.view_pager_behavior_peekHeight)
                        fragment.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                        fragment.mapViewModel.setDropPin(null)
                        fragment.binding.setSpeedSelected(false)
                    }
                    fragment.binding.setDrawerOpen(isOpen)
                    fragment.binding.speedPager.pagingEnabled = !isOpen
                }
            }
            // rental car point name
            15 -> {
                val pointName = any as String
                Logger.d()
                fragment.binding.speedText.text = pointName
            }
            16 -> {
                val isVisible = any as Boolean
                Logger.d()
                // GONE rather than INVISIBLE, so the hidden layout also gives up its space.
                fragment.binding.rootLayout.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            else -> {
                val isVisible = any as Boolean
                fragment.binding.speedGroup.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
