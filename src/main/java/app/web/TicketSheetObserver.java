/*
 * Handles value changes for four fragment types, chosen by kind. Kinds 0 and 1 take a Boolean and
 * embed a TicketWebViewFragment into the fragment's bottom_sheet_contents container when the value
 * turns true. Each keeps the last value in a fragment flag, so a second true embeds again only
 * after a false. Kind 2 rebuilds the search dialog's lightPoints and lightItems from a
 * PointLightResultSet, posting SearchResultRunnable kind 2 before the work and kind 3 after it.
 * Any other kind forwards a String mode change to the map dialog's sendMode. The fragment is cast
 * to the class its kind needs, so a mismatched pair throws ClassCastException on the first change.
 */
package app.web;

import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import ticketweb.TicketWebViewFragmentArgs;
import app.webbridge.SearchResultRunnable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import sorting.SearchPointComparator;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointDialogFragment;
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment;
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment;
import jp.elvorio.maasjapan.model.search.Type;
import jp.elvorio.maasjapan.model.search.point.Point;
import jp.elvorio.maasjapan.model.search.point.PointPlace;
import jp.elvorio.maasjapan.model.search.point.PointStation;
import jp.elvorio.maasjapan.model.search.point.PointType;
import jp.elvorio.maasjapan.model.search.point.SearchPointMode;
import jp.elvorio.maasjapan.model.search.point.SearchPointResult;
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet;

import logging.Logger;
import logging.LoggerHolder;

public final class TicketSheetObserver implements Observer<Object> {
    /**
     * Chooses both the branch and the fragment class it casts to: 0 MfittWebFragment, 1
     * TicketStoreFragment, 2 SearchDepArrPointDialogFragment, and any other value
     * SearchDepArrPointMapDialogFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public TicketSheetObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MfittWebFragment mfittWebFragment = (MfittWebFragment) this.fragment;
                // Unboxing a null value throws NullPointerException, so the observed LiveData must
                // hold a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int mfittNone = MfittWebFragment.NONE;
                Intrinsics.checkNotNullParameter(mfittWebFragment, "this$0");
                // Embeds only when the flag is false and the value is true. The sequence true,
                // true embeds once, while true, false, true embeds twice, and the second replace
                // swaps out the first child.
                if (!mfittWebFragment.loaded && booleanValue) {
                    // The page address gets a query appended: the language key set to ja, and the
                    // platform key set to the android string, with all three keys and values read
                    // from string resources.
                    String builder = Uri.parse("https://app.sample-host.example/index.html#/mfitt/index").buildUpon().toString() + "?" + mfittWebFragment.getString(R.string.language) + "=ja&" + mfittWebFragment.getString(R.string.platform) + "=" + mfittWebFragment.getString(R.string.android);
                    TicketWebViewFragmentArgs arguments = new TicketWebViewFragmentArgs(builder, true);
                    TicketWebViewFragment ticketWebViewFragment = new TicketWebViewFragment();
                    ticketWebViewFragment.setArguments(arguments.toBundle());
                    FragmentManager childFragmentManager = mfittWebFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // replace removes whatever fragment already sits in the container, so repeated
                    // embeds leave one child there.
                    transaction.replace(R.id.bottom_sheet_contents, ticketWebViewFragment, null);
                    transaction.setReorderingAllowed(true);
                    // commit is asynchronous and throws IllegalStateException if the fragment's
                    // state has already been saved.
                    transaction.commit();
                }
                // Every value is recorded, including false, and a false re-arms the embed for the
                // next true.
                mfittWebFragment.loaded = booleanValue;
                return;
            case 1:
                TicketStoreFragment ticketStoreFragment = (TicketStoreFragment) this.fragment;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int ticketStoreKey = TicketStoreFragment.DEFAULT_KEY;
                Intrinsics.checkNotNullParameter(ticketStoreFragment, "this$0");
                if (!ticketStoreFragment.initialized && booleanValue2) {
                    String builder2 = Uri.parse("https://app.sample-host.example/index.html#/ticket-store/ticketing/index").buildUpon().toString() + "?" + ticketStoreFragment.getString(R.string.language) + "=ja&" + ticketStoreFragment.getString(R.string.platform) + "=" + ticketStoreFragment.getString(R.string.android);
                    // Same embedding as kind 0. Only the second argument to the args differs
                    // (false here, true there), along with the flag field that gates it.
                    TicketWebViewFragmentArgs arguments2 = new TicketWebViewFragmentArgs(builder2, false);
                    TicketWebViewFragment ticketWebViewFragment2 = new TicketWebViewFragment();
                    ticketWebViewFragment2.setArguments(arguments2.toBundle());
                    FragmentManager childFragmentManager2 = ticketStoreFragment.getChildFragmentManager();
                    childFragmentManager2.getClass();
                    androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                    transaction2.replace(R.id.bottom_sheet_contents, ticketWebViewFragment2, null);
                    transaction2.setReorderingAllowed(true);
                    transaction2.commit();
                }
                // As in kind 0, each value overwrites the flag, so a later false allows another
                // embed.
                ticketStoreFragment.initialized = booleanValue2;
                return;
            case 2:
                SearchDepArrPointDialogFragment searchDepArrPointDialogFragment = (SearchDepArrPointDialogFragment) this.fragment;
                // The set must be non-null, because the check below throws on null.
                PointLightResultSet pointLightResultSet = (PointLightResultSet) obj;
                int pointInitialValue = SearchDepArrPointDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(searchDepArrPointDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(pointLightResultSet, "it");
                pointLightResultSet.toString();
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                // Collects every point that does not take the top slot; it is sorted below and
                // appended after that slot.
                ArrayList arrayList = new ArrayList();
                ArrayList<SearchPointResult> lightPoints = searchDepArrPointDialogFragment.lightPoints;
                // Both fragment lists are cleared before rebuilding, so results from an earlier
                // value never mix with this one.
                lightPoints.clear();
                ArrayList<SearchPointResult> lightItems = searchDepArrPointDialogFragment.lightItems;
                lightItems.clear();
                Handler mainHandler = searchDepArrPointDialogFragment.mainHandler;
                // The observer runs on the main thread, so this kind 2 task runs after this method
                // returns, ahead of any kind 3 task posted at the end.
                mainHandler.post(new SearchResultRunnable(searchDepArrPointDialogFragment, 2));
                List<Point> point = pointLightResultSet.getPoint();
                // A null point list leaves both lists empty, and no kind 3 task is then posted.
                if (point != null) {
                    // Only the first train or plane station goes to the top of the list.
                    boolean stationAdded = false;
                    for (Point point2 : point) {
                        PointStation station = point2.getStation();
                        // find() matches anywhere in the type text, so any text containing train
                        // or plane qualifies. A missing station or type becomes the text null,
                        // which matches neither.
                        Pattern compile = Pattern.compile("train");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                        Pattern compile2 = Pattern.compile("plane");
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                        Type stationType = station != null ? station.getType() : null;
                        String text = stationType != null ? stationType.getText() : null;
                        // For example, points [station A typed train, station B typed train, place
                        // P] put A straight into lightPoints, while B and P go to arrayList for
                        // sorting.
                        if ((compile.matcher(String.valueOf(text)).find() || compile2.matcher(String.valueOf(text)).find()) && !stationAdded) {
                            PointType[] types = PointType.values();
                            PointType pointType = null;
                            String typeName = null;
                            // The loop never breaks, so if several PointType entries share a type
                            // string the last match wins. With no match, typeName and pointType
                            // stay null.
                            for (PointType pointType2 : types) {
                                PointStation station2 = point2.getStation();
                                Intrinsics.checkNotNull(station2);
                                Type type = station2.getType();
                                if (Intrinsics.areEqual(type != null ? type.getText() : null, searchDepArrPointDialogFragment.getString(pointType2.getType()))) {
                                    typeName = searchDepArrPointDialogFragment.getString(pointType2.getTypeName());
                                    pointType = pointType2;
                                }
                            }
                            PointStation station3 = point2.getStation();
                            // The key joins the MIXWAY mode value and the station code with a
                            // colon, as in <mode>:<code>. A null code gives <mode>:null.
                            SearchPointResult searchPointResult = new SearchPointResult(station3 != null ? station3.getCode() : null, SearchPointMode.MIXWAY.getValue() + ':' + (station3 != null ? station3.getCode() : null), station3 != null ? station3.getName() : null, typeName, SearchPointMode.MIXWAY, pointType, null, null, null, false, null);
                            lightPoints.add(searchPointResult);
                            stationAdded = true;
                        } else if (point2.getStation() != null) {
                            PointType[] types = PointType.values();
                            PointType pointType = null;
                            String typeName = null;
                            for (PointType pointType2 : types) {
                                PointStation station2 = point2.getStation();
                                Intrinsics.checkNotNull(station2);
                                Type type = station2.getType();
                                if (Intrinsics.areEqual(type != null ? type.getText() : null, searchDepArrPointDialogFragment.getString(pointType2.getType()))) {
                                    typeName = searchDepArrPointDialogFragment.getString(pointType2.getTypeName());
                                    pointType = pointType2;
                                }
                            }
                            PointStation station3 = point2.getStation();
                            SearchPointResult searchPointResult = new SearchPointResult(station3 != null ? station3.getCode() : null, SearchPointMode.MIXWAY.getValue() + ':' + (station3 != null ? station3.getCode() : null), station3 != null ? station3.getName() : null, typeName, SearchPointMode.MIXWAY, pointType, null, null, null, false, null);
                            arrayList.add(searchPointResult);
                        } else {
                            // A point with neither station nor place still yields an entry, with
                            // null id, name and description and a key ending in :null.
                            PointPlace place = point2.getPlace();
                            SearchPointResult searchPointResult = new SearchPointResult(place != null ? place.getId() : null, SearchPointMode.PLACE.getValue() + ':' + (place != null ? place.getId() : null), place != null ? place.getName() : null, place != null ? place.getDescription() : null, SearchPointMode.PLACE, PointType.PLACE, null, null, null, false, null);
                            arrayList.add(searchPointResult);
                        }
                    }
                }
                arrayList.toString();
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                // sortedWith returns a new sorted list. Appending it after the top station keeps
                // that station first.
                Iterator it = CollectionsKt.sortedWith(arrayList, new SearchPointComparator(17)).iterator();
                while (it.hasNext()) {
                    lightPoints.add((SearchPointResult) it.next());
                }
                lightPoints.toString();
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                // lightItems gets a copy of lightPoints and the kind 3 task is posted only when
                // there is at least one result. Otherwise lightItems stays empty.
                if (lightPoints.size() > 0) {
                    lightItems.addAll(lightPoints);
                    mainHandler.post(new SearchResultRunnable(searchDepArrPointDialogFragment, 3));
                    return;
                }
                return;
            default:
                SearchDepArrPointMapDialogFragment searchDepArrPointMapDialogFragment = (SearchDepArrPointMapDialogFragment) this.fragment;
                // The value must be a non-null String. Every change of mode is logged and sent
                // to the page.
                String mode = (String) obj;
                int mapInitialValue = SearchDepArrPointMapDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(searchDepArrPointMapDialogFragment, "this$0");
                // A null mode throws here, so the observed LiveData must hold non-null Strings.
                Intrinsics.checkNotNullParameter(mode, "mode");
                "mapViewModel mode : ".concat(mode);
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                // sendMode takes no argument, so the mode value itself is not passed in.
                searchDepArrPointMapDialogFragment.sendMode();
                return;
        }
    }
}
