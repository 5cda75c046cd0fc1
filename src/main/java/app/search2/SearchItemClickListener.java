/*
 * Handles taps on five lists with one listener class, where clickType picks the list: 0 for search
 * point results, 1 for searched tickets, 2 for point history, 3 for ticket history, and any other
 * value for a past news list. Each branch casts the held fragment to the type it expects and reads
 * the tapped entry by position. Branches 0 to 2 also log analytics events. Each branch then either
 * navigates through the fragment's NavController or calls a BookingRequest method whose callback
 * is built with the fragment. Types 0 to 3 need a SearchPointDialogFragment and the rest need a
 * PastNewsTopFragment; a mismatch fails with ClassCastException on the first tap.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;

import app.api.callback.BookingRequest;
import app.logging.Logger;
import app.logging.LoggerHolder;
import app.pastnews.PastNewsTopDirections;
import app.token.RegisterToken;

import app.demand.util.LatLng;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.account.PastNewsModel;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.home.mode.SearchHistoryKey;
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment;
import jp.elvorio.emot.ui.pastNews.PastNewsTopFragment;
import jp.elvorio.maasjapan.model.search.point.PointType;
import jp.elvorio.maasjapan.model.search.point.SearchPointMode;
import jp.elvorio.maasjapan.model.search.point.SearchPointResult;
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed for the listener's lifetime, so one instance serves exactly one of the five lists.
     */
    public final int clickType;
    public final Fragment fragment;

    public SearchItemClickListener(Fragment fragment, int type) {
        this.clickType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch ( this.clickType) {
            case 0:
                SearchPointDialogFragment pointDialogFragment = (SearchPointDialogFragment) this.fragment;
                int defaultValue = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pointDialogFragment, "this$0");
                ArrayList<SearchPointResult> searchPoints = pointDialogFragment.searchPoints;
                // An empty result list makes the tap do nothing. Otherwise position is used as an
                // index into this same list, so it must be below its size or get throws
                // IndexOutOfBoundsException.
                if (searchPoints.size() >= 1) {
                    Bundle bundle = new Bundle();
                    // A SEARCH event with an empty bundle is logged first, before the details
                    // event below.
                    pointDialogFragment.logEvent(bundle, Event.SEARCH.getValue());
                    Logger logger = LoggerHolder.logger;
                    Objects.toString(searchPoints.get(position));
                    Object[] logArgs = new Object[0];
                    logger.getClass();
                    Logger.log(logArgs);
                    SearchPointResult searchPointResult = searchPoints.get(position);
                    Intrinsics.checkNotNullExpressionValue(searchPointResult, "get(...)");
                    SearchPointResult searchPointResult2 = searchPointResult;
                    Bundle bundle2 = new Bundle();
                    // The place label uses the detail name for PLACE results and the plain point
                    // name for every other mode.
                    StringBuilder sb = new StringBuilder(searchPointResult2.getType() == SearchPointMode.PLACE ? searchPointResult2.getPointNameDetail() : searchPointResult2.getPointName());
                    // The suffix 駅 is added only when the switch map gives 1 for the point type's
                    // ordinal; a null point type maps to -1 and adds nothing. For example, a
                    // result named X whose type maps to 1 is logged as X駅.
                    sb.append((searchPointResult2.getPointType() == null ? -1 : PointTypeOrdinalMap.$SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType[searchPointResult2.getPointType().ordinal()]) != 1 ? "" : "駅");
                    bundle2.putString(Event.PLACE.getValue(), sb.toString());
                    pointDialogFragment.logEvent(bundle2, Event.SEARCH_DETAILS.getValue());
                    // WORD results open the map at once, while every other mode first looks the
                    // point up through BookingRequest.searchPoint below.
                    if (pointDialogFragment.searchPoints.get(position).getType() == SearchPointMode.WORD) {
                        try {
                            // Any exception in this block is swallowed, including the
                            // NullPointerException from a missing name, point type or current
                            // location, so the tap then simply does nothing.
                            NavController findNavController = NavHostFragment.findNavController(pointDialogFragment);
                            String pointName = searchPointResult2.getPointName();
                            Intrinsics.checkNotNull(pointName);
                            PointType pointType = searchPointResult2.getPointType();
                            Intrinsics.checkNotNull(pointType);
                            Object latLngValue = pointDialogFragment.getPointViewModel().placeInfo.getValue();
                            Intrinsics.checkNotNull(latLngValue);
                            // The current location's latitude and longitude become the first and
                            // second floats of the map action, in that order.
                            float floatValue = ((LatLng) latLngValue).lat;
                            float floatValue2 = ((LatLng) latLngValue).lng;
                            // A word result has no unique id or detail name here, so both are
                            // passed as empty strings. The coordinates come from the view model's
                            // placeInfo rather than from the result.
                            ActionSearchPointToMap actionSearchPointToMap = new ActionSearchPointToMap("", pointName, "", pointType, new float[]{floatValue, floatValue2});
                            pointDialogFragment.navigate(findNavController, R.id.searchPointDialogFragment, actionSearchPointToMap);
                            break;
                        } catch (Exception e) {
                        }
                    } else {
                        // Non-WORD results need the fragment to be attached, since requireActivity
                        // throws IllegalStateException otherwise.
                        FragmentActivity requireActivity = pointDialogFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        BookingRequest bookingRequest = BookingRequest.getInstance(requireActivity);
                        String idCode = searchPointResult2.getIdCode();
                        SearchPointMode type = searchPointResult2.getType();
                        String str = pointDialogFragment.uuid;
                        // The fragment's uuid must be set by now; a null uuid throws here, outside
                        // any catch.
                        Intrinsics.checkNotNull(str);
                        // The callback is built with the fragment, the selector 23 and the tapped
                        // result. onItemClick returns without waiting for it.
                        bookingRequest.searchPoint(idCode, type, str, new SearchPointCallback(pointDialogFragment, 23, searchPointResult2));
                        break;
                    }
                }
                break;
            case 1:
                SearchPointDialogFragment ticketDialogFragment = (SearchPointDialogFragment) this.fragment;
                int defaultValue2 = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ticketDialogFragment, "this$0");
                ArrayList<SearchWordMasterBook> searchTickets = ticketDialogFragment.searchTickets;
                // Same empty-list rule as the points branch, with position indexing searchTickets.
                if (searchTickets.size() >= 1) {
                    Bundle bundle3 = new Bundle();
                    ticketDialogFragment.logEvent(bundle3, Event.SEARCH.getValue());
                    Logger logger2 = LoggerHolder.logger;
                    Objects.toString(searchTickets.get(position));
                    Object[] logArgs2 = new Object[0];
                    logger2.getClass();
                    Logger.log(logArgs2);
                    SearchWordMasterBook searchWordMasterBook = searchTickets.get(position);
                    Intrinsics.checkNotNullExpressionValue(searchWordMasterBook, "get(...)");
                    SearchWordMasterBook searchWordMasterBook2 = searchWordMasterBook;
                    RegisterToken registerToken = new RegisterToken();
                    // The history key joins the MASTER_BOOK mode value, a colon and the ticket id;
                    // for example, id 42 gives the mode value followed by :42.
                    registerToken.put(SearchHistoryKey.UNIQUE_ID.getValue(), SearchPointMode.MASTER_BOOK.getValue() + ':' + searchWordMasterBook2.getId());
                    FragmentActivity requireActivity2 = ticketDialogFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    // The save reply is ignored and navigation follows at once, so the ticket page
                    // opens whether or not the history write succeeds.
                    BookingRequest.getInstance(requireActivity2).saveHistory(registerToken, answer -> Unit.INSTANCE);
                    NavController findNavController2 = NavHostFragment.findNavController(ticketDialogFragment);
                    String str2 = searchWordMasterBook2.get_url();
                    // A ticket without a URL throws here and its page is not opened, even though
                    // its history save was already requested.
                    Intrinsics.checkNotNull(str2);
                    ActionToTicketWebViewDetailDirections actionToTicketWebViewDetailDirections = new ActionToTicketWebViewDetailDirections(str2, false);
                    ticketDialogFragment.navigate(findNavController2, R.id.searchPointDialogFragment, actionToTicketWebViewDetailDirections);
                    break;
                }
                break;
            case 2:
                SearchPointDialogFragment historySearchDialogFragment = (SearchPointDialogFragment) this.fragment;
                int defaultValue3 = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(historySearchDialogFragment, "this$0");
                ArrayList<SearchPointResult> historyPoints = historySearchDialogFragment.historyPoints;
                // History points skip the tap on an empty list. Otherwise both analytics events
                // below are logged, even when the tap ends up removing the entry.
                if (historyPoints.size() >= 1) {
                    Logger logger3 = LoggerHolder.logger;
                    Objects.toString(historyPoints.get(position));
                    Object[] logArgs3 = new Object[0];
                    logger3.getClass();
                    Logger.log(logArgs3);
                    historySearchDialogFragment.logEvent(new Bundle(), Event.SEARCH.getValue());
                    Bundle bundle4 = new Bundle();
                    // Same label rule as the search branch: the detail name for PLACE, the point
                    // name otherwise, then the optional 駅 suffix.
                    StringBuilder sb2 = new StringBuilder(historyPoints.get(position).getType() == SearchPointMode.PLACE ? historyPoints.get(position).getPointNameDetail() : historyPoints.get(position).getPointName());
                    sb2.append((historyPoints.get(position).getPointType() == null ? -1 : PointTypeOrdinalMap.$SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType[historyPoints.get(position).getPointType().ordinal()]) != 1 ? "" : "駅");
                    bundle4.putString(Event.PLACE.getValue(), sb2.toString());
                    historySearchDialogFragment.logEvent(bundle4, Event.SEARCH_DETAILS.getValue());
                    // A tap whose view carries the close button's id removes the entry instead of
                    // opening it.
                    if (view.getId() == R.id.image_button_close) {
                        Objects.toString(historyPoints.get(position));
                        Logger.log();
                        FragmentActivity requireActivity3 = historySearchDialogFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                        BookingRequest bookingRequest2 = BookingRequest.getInstance(requireActivity3);
                        String uniqueId = historyPoints.get(position).getUniqueId();
                        Intrinsics.checkNotNull(uniqueId);
                        // Removal is keyed by the entry's unique id, which must be non-null, and
                        // the error callback is built with selector 3.
                        bookingRequest2.removeHistory(uniqueId, new SearchPointErrorCallback(historySearchDialogFragment, 3));
                    } else {
                        SearchPointResult searchPointResult3 = historyPoints.get(position);
                        Intrinsics.checkNotNullExpressionValue(searchPointResult3, "get(...)");
                        SearchPointResult searchPointResult4 = searchPointResult3;
                        NavController findNavController3 = NavHostFragment.findNavController(historySearchDialogFragment);
                        // String.valueOf turns a null unique id into the text null instead of
                        // failing. The name, detail, type and coordinates below, by contrast, must
                        // all be non-null or the tap throws.
                        String valueOf = String.valueOf(searchPointResult4.getUniqueId());
                        String pointName2 = searchPointResult4.getPointName();
                        Intrinsics.checkNotNull(pointName2);
                        String pointNameDetail = searchPointResult4.getPointNameDetail();
                        Intrinsics.checkNotNull(pointNameDetail);
                        PointType pointType2 = searchPointResult4.getPointType();
                        Intrinsics.checkNotNull(pointType2);
                        Float lat = searchPointResult4.getLat();
                        Intrinsics.checkNotNull(lat);
                        float floatValue3 = lat.floatValue();
                        Float lng = searchPointResult4.getLng();
                        Intrinsics.checkNotNull(lng);
                        // Unlike the word branch, this uses the history entry's own stored
                        // latitude and longitude, in that order.
                        ActionSearchPointToMap actionSearchPointToMap2 = new ActionSearchPointToMap(valueOf, pointName2, pointNameDetail, pointType2, new float[]{floatValue3, lng.floatValue()});
                        historySearchDialogFragment.navigate(findNavController3, R.id.searchPointDialogFragment, actionSearchPointToMap2);
                        break;
                    }
                }
                break;
            case 3:
                SearchPointDialogFragment historyTicketDialogFragment = (SearchPointDialogFragment) this.fragment;
                int defaultValue4 = SearchPointDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(historyTicketDialogFragment, "this$0");
                ArrayList<SearchWordMasterBook> historyTickets = historyTicketDialogFragment.historyTickets;
                // No analytics events are logged for ticket history; only the close check decides
                // between removal and opening.
                if (historyTickets.size() >= 1) {
                    Logger logger5 = LoggerHolder.logger;
                    Objects.toString(historyTickets.get(position));
                    Object[] logArgs4 = new Object[0];
                    logger5.getClass();
                    Logger.log(logArgs4);
                    if (view.getId() == R.id.image_button_close) {
                        Objects.toString(historyTickets.get(position));
                        Logger.log();
                        FragmentActivity requireActivity4 = historyTicketDialogFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        BookingRequest bookingRequest3 = BookingRequest.getInstance(requireActivity4);
                        String uniqueId2 = historyTickets.get(position).getUniqueId();
                        Intrinsics.checkNotNull(uniqueId2);
                        // Same removal path as point history, but the error callback is built with
                        // selector 4.
                        bookingRequest3.removeHistory(uniqueId2, new SearchPointErrorCallback(historyTicketDialogFragment, 4));
                    } else {
                        SearchWordMasterBook searchWordMasterBook2 = historyTickets.get(position);
                        Intrinsics.checkNotNullExpressionValue(searchWordMasterBook2, "get(...)");
                        SearchWordMasterBook searchWordMasterBook3 = searchWordMasterBook2;
                        NavController findNavController4 = NavHostFragment.findNavController(historyTicketDialogFragment);
                        String str3 = searchWordMasterBook3.get_url();
                        Intrinsics.checkNotNull(str3);
                        // Reopens the stored ticket URL with the same false flag as a fresh ticket
                        // search uses.
                        ActionToTicketWebViewDetailDirections actionToTicketWebViewDetailDirections2 = new ActionToTicketWebViewDetailDirections(str3, false);
                        historyTicketDialogFragment.navigate(findNavController4, R.id.searchPointDialogFragment, actionToTicketWebViewDetailDirections2);
                        break;
                    }
                }
                break;
            default:
                // Every clickType other than 0 to 3 lands here, so the fragment must be a
                // PastNewsTopFragment.
                PastNewsTopFragment pastNewsTopFragment = (PastNewsTopFragment) this.fragment;
                int REQUEST_CODE = PastNewsTopFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(pastNewsTopFragment, "this$0");
                NavController findNavController5 = NavHostFragment.findNavController(pastNewsTopFragment);
                // This branch has no empty-list guard, so position indexes the news list directly.
                ArrayList<PastNewsModel> arrayList = pastNewsTopFragment.getPastNewsList();
                String title = arrayList.get(position).getTitle();
                String url = arrayList.get(position).getUrl();
                // Title and URL must both be non-null, and the URL's check reports the name
                // loadPath.
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(url, "loadPath");
                PastNewsTopDirections pastNewsTopDirections = new PastNewsTopDirections(title, url);
                // The past news screen's own destination id is passed with the directions, just as
                // the dialog branches pass theirs.
                pastNewsTopFragment.navigate(findNavController5, R.id.PastNewsTopFragment, pastNewsTopDirections);
                break;
        }
    }
}
