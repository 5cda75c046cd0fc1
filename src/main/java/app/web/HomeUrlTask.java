/*
 * Runs one main-thread step for AroundWebFragment that carries a string from the home page bridge.
 * Action 0 navigates to the ticket detail screen with the string as its URL. Action 1 reads a
 * place name and coordinates from the string as JSON and feeds the route and header view models.
 * Any other action does the same parsing to fill departure and arrival points, then opens the
 * search list. JSON errors are rethrown unchanged from run.
 */
package app.web;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import app.demand.util.LatLng;
import app.home.HomeToTicketWebViewDetailAction;
import app.interop.FragmentNavigation;
import app.logging.Logger;
import app.logging.LoggerHolder;
import app.map.bridge.FavoriteViewModel;
import app.home.HomeToSearchListAction;
import app.search.SearchViewModel;
import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.maasjapan.model.search.point.PointType;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUrlTask implements Runnable {

	public final int action;
	public final AroundWebFragment fragment;
	/**
	 * Raw text from the page: a URL for action 0, and otherwise a JSON object with the
	 * CallResultWebNativeKey name, lat and lng keys.
	 */
	public final String argument;

	public HomeUrlTask(AroundWebFragment aroundWebFragment, String argument, int action) {
		this.action = action;
		this.fragment = aroundWebFragment;
		this.argument = argument;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			switch (this.action) {
				case 0: {
					AroundWebFragment aroundWebFragment = this.fragment;
					Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
					String url = this.argument;
					Intrinsics.checkNotNullParameter(url, "$url");
					aroundWebFragment.navigate(FragmentNavigation.findNavController(aroundWebFragment), R.id.homeTopFragment, new HomeToTicketWebViewDetailAction(url, false));
					return;
				}
				case 1: {
					AroundWebFragment aroundWebFragment = this.fragment;
					Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
					String obj = this.argument;
					Intrinsics.checkNotNullParameter(obj, "$obj");
					aroundWebFragment.logEvent(new Bundle(), Event.RECOMMEND_DETAIL.getValue());
					JSONObject json = new JSONObject(obj);
					// loading is set before the keys are read, so a missing name throws after
					// loading is already true.
					aroundWebFragment.getRouteViewModel().loading.setValue(Boolean.TRUE);
					RouteViewModel routeViewModel = aroundWebFragment.getRouteViewModel();
					String string = json.getString(CallResultWebNativeKey.NAME.getValue());
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					routeViewModel.stationName.setValue(string);
					// Only lat and lng are copied into a fresh object for setPlaceInfo; the name
					// goes to stationName instead.
					JSONObject location = new JSONObject();
					CallResultWebNativeKey latKey = CallResultWebNativeKey.LAT;
					location.put(latKey.getValue(), json.getDouble(latKey.getValue()));
					CallResultWebNativeKey lngKey = CallResultWebNativeKey.LNG;
					location.put(lngKey.getValue(), json.getDouble(lngKey.getValue()));
					location.toString();
					LoggerHolder.logger.getClass();
					Logger.d(new Object[0]);
					((FavoriteViewModel) aroundWebFragment.headerViewModel.getValue()).setPlaceInfo(location);
					return;
				}
				default: {
					AroundWebFragment aroundWebFragment = this.fragment;
					Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
					String obj = this.argument;
					Intrinsics.checkNotNullParameter(obj, "$obj");
					aroundWebFragment.logEvent(new Bundle(), Event.RECOMMEND_GO.getValue());
					JSONObject json = new JSONObject(obj);
					String name = json.getString(CallResultWebNativeKey.NAME.getValue());
					// Coordinates are narrowed to float. Near a longitude such as 139.7671234 the
					// float step is about 0.000015, so the trailing digits are rounded off.
					LatLng destination = new LatLng((float) json.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) json.getDouble(CallResultWebNativeKey.LNG.getValue()));
					ViewModelLazy viewModelLazy = aroundWebFragment.headerViewModel;
					((FavoriteViewModel) viewModelLazy.getValue()).setCurrentLocation(destination);
					// placeInfo is read after setCurrentLocation, and only a non-null LatLng there
					// creates a departure point. When it is empty, only the arrival is set.
					LatLng currentLocation = (LatLng) ((FavoriteViewModel) viewModelLazy.getValue()).placeInfo.getValue();
					MutableLiveData<DepArrPoint> departure = new MutableLiveData<>();
					if (currentLocation != null) {
						// The departure is labelled with the generic select-location string, not
						// with a place name.
						String selectLabel = aroundWebFragment.getString(R.string.select_location);
						String placeType = aroundWebFragment.getString(PointType.PLACE.getType());
						departure.setValue(new DepArrPoint(selectLabel, placeType, currentLocation, null));
						SearchViewModel searchListViewModel = aroundWebFragment.searchListViewModel;
						if (searchListViewModel != null) {
							searchListViewModel.setPointResults(departure);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("searchListViewModel");
							throw null;
						}
					}
					// The arrival is always set, using the page's name and the float coordinates.
					MutableLiveData<DepArrPoint> arrival = new MutableLiveData<>();
					String placeType = aroundWebFragment.getString(PointType.PLACE.getType());
					arrival.setValue(new DepArrPoint(name, placeType, destination, null));
					SearchViewModel searchListViewModel = aroundWebFragment.searchListViewModel;
					if (searchListViewModel != null) {
						searchListViewModel.setTicketResults(arrival);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("searchListViewModel");
						throw null;
					}
					// Navigation comes last, so the search list opens with both points already
					// handed to searchListViewModel.
					aroundWebFragment.navigate(FragmentNavigation.findNavController(aroundWebFragment), R.id.homeTopFragment, new HomeToSearchListAction(false));
					return;
				}
			}
		} catch (Throwable thrown) {
			// The leading throw lets run end here under the language's flow rules. rethrow always
			// throws, so nothing is ever returned.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
