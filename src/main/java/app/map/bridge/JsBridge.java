/*
 * Receives the map page's JavaScript callbacks through the WebView bridge, each method annotated
 * with @JavascriptInterface and acting on the single MapWebViewFragment held in host. Bridge calls
 * arrive on a WebView background thread. Most methods therefore parse their arguments there and
 * post a JsCallTask, ScriptCallRunnable, MapScriptRunnable or lambda to the host's mainHandler,
 * which updates view models or sends a script back to the page. A few steps run directly on the
 * bridge thread: setting isPageLoaded and isReady, the token request, and the openTicketPage and
 * loadPendingMap calls. Depending on the method, malformed JSON text is silently dropped, logged,
 * or thrown back to the caller.
 */
package app.map.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.ViewModelLazy;

import api.UserManager2;

import app.demand.util.LatLng;

import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.home.mode.Mode;
import jp.elvorio.emot.model.home.mode.PortMode;
import jp.elvorio.emot.model.home.mode.ShareCyclePortMode;

import logging.Logger;
import logging.LoggerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.web.MapViewModel;

public final class JsBridge {
	/**
	 * The fragment every bridge call acts on; its mainHandler, view models, flags and userManager
	 * are all reached through this one reference.
	 */
	public final MapWebViewFragment host;

	public JsBridge(MapWebViewFragment mapWebViewFragment) {
		this.host = mapWebViewFragment;
	}

	/**
	 * Takes no argument from the page; it only logs and posts MapScriptRunnable kind 6 for the
	 * host.
	 */
	@JavascriptInterface
	public final void ncAppVersion() {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(new MapScriptRunnable(6, mapWebViewFragment));
	}

	/**
	 * The page's boolean is written into the map view model's demandOn, but only once the handler
	 * runs the posted lambda.
	 */
	@JavascriptInterface
	public final void ncIsInArea(boolean inArea) {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(() -> mapWebViewFragment.getMapViewModel().demandOn.setValue(inArea));
	}

	/**
	 * Answers the page's location request by sending the map view model's current location back as
	 * LAT/LNG JSON through ScriptCallRunnable kind 0.
	 */
	@JavascriptInterface
	public final void ncRequestGeoLocation() throws JSONException {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		// Set on the bridge thread just before the check below, so that check only skips the reply
		// when there is no current location.
		mapWebViewFragment.isPageLoaded = true;
		LatLng latLng = (LatLng) mapWebViewFragment.getMapViewModel().currentLocation.getValue();
		if (mapWebViewFragment.isPageLoaded && latLng != null) {
			// Float coordinates are widened to double, so a stored 35.68f is written as about
			// 35.68000030517578, the float's exact value.
			JSONObject json = new JSONObject();
			json.put(CallResultWebNativeKey.LAT.getValue(), (double) latLng.lat);
			json.put(CallResultWebNativeKey.LNG.getValue(), (double) latLng.lng);
			json.toString();
			Logger.log(new Object[0]);
			mapWebViewFragment.mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, json, 0));
		}
	}

	@JavascriptInterface
	public final void ncRequestTokens() {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		// Tokens are requested only outside ticket mode; the request starts on the bridge thread,
		// and a MapEventHandler of kind 0 bound to the host receives the result.
		if (!mapWebViewFragment.isTicketMode()) {
			((UserManager2) mapWebViewFragment.userManager.getValue()).requestTokens(new MapEventHandler(0, mapWebViewFragment));
		}
	}

	/**
	 * Missing LAT or LNG fields, or text that is not a JSON object, throw JSONException back to
	 * the JavaScript caller before anything is posted.
	 */
	@JavascriptInterface
	public final void ncReturnMapCenter(String latLng) throws JSONException {
		Intrinsics.checkNotNullParameter(latLng, "latLng");
		JSONObject jSONObject = new JSONObject(latLng);
		// Narrowing to float keeps about seven significant digits, so 139.76712345 is stored as
		// roughly 139.7671.
		LatLng center = new LatLng((float) jSONObject.getDouble(CallResultWebNativeKey.LAT.getValue()), (float) jSONObject.getDouble(CallResultWebNativeKey.LNG.getValue()));
		Logger logger = LoggerHolder.logger;
		center.toString();
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(() -> mapWebViewFragment.getMapViewModel().selectLatLng(center));
	}

	/**
	 * JsCallTask kind 7 later sets the ticket view model's busStopName to this name.
	 */
	@JavascriptInterface
	public final void ncSetBusStop(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		Logger logger = LoggerHolder.logger;
		"ncSetBusStop ".concat(name);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(new JsCallTask(mapWebViewFragment, name, 7));
	}

	/**
	 * Only text that parses as a JSON object is posted, as ScriptCallRunnable kind 5; any other
	 * text is caught here and nothing reaches the page.
	 */
	@JavascriptInterface
	public final void ncSetCarShareInfo(String carShareInfoJsonObj) {
		Intrinsics.checkNotNullParameter(carShareInfoJsonObj, "carShareInfoJsonObj");
		Logger logger = LoggerHolder.logger;
		"ncSetCarShareInfo : ".concat(carShareInfoJsonObj);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		try {
			JSONObject jSONObject = new JSONObject(carShareInfoJsonObj);
			MapWebViewFragment mapWebViewFragment = this.host;
			mapWebViewFragment.mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, jSONObject, 5));
		} catch (JSONException unused) {
		}
	}

	/**
	 * Here the parse error is not caught: the JSONException goes back through the bridge, and
	 * ScriptCallRunnable kind 4 is not posted.
	 */
	@JavascriptInterface
	public final void ncSetDbsShareInfo(String obj) throws JSONException {
		Intrinsics.checkNotNullParameter(obj, "obj");
		Logger logger = LoggerHolder.logger;
		"ncSetDbsShareInfo : ".concat(obj);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		JSONObject json = new JSONObject(obj);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, json, 4));
	}

	/**
	 * Opens the ticket page and loads the pending map in every mode. In share-cycle mode it also
	 * replays a token-dependent script, picks a port from the ticket result and resends the
	 * selected location.
	 */
	@JavascriptInterface
	public final void ncSetMapReady() throws JSONException {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		// Set on the bridge thread before anything else, so it is already true when openTicketPage
		// and loadPendingMap run below.
		mapWebViewFragment.isReady = true;
		Object currentMode = mapWebViewFragment.getMapViewModel().portName.getValue();
		Mode mode = Mode.SHARE_CYCLE;
		// portName holds a mode value, compared here with Mode.SHARE_CYCLE's value; a null value
		// compares unequal.
		boolean equals = Intrinsics.areEqual(currentMode, mode.getValue());
		Handler mainHandler = mapWebViewFragment.mainHandler;
		ViewModelLazy detailViewModel = mapWebViewFragment.detailViewModel;
		// Only an exact Boolean.TRUE token result posts MapScriptRunnable kind 1; a null or false
		// result skips it.
		if (equals && Intrinsics.areEqual(((MapViewModel) detailViewModel.getValue()).tokenResult.getValue(), Boolean.TRUE)) {
			Logger.log();
			mainHandler.post(new MapScriptRunnable(1, mapWebViewFragment));
		}
		// Called directly on the bridge thread rather than posted to mainHandler.
		mapWebViewFragment.openTicketPage();
		mapWebViewFragment.loadPendingMap();
		// portName is read again rather than reusing the earlier comparison, so the port choice
		// uses its value at this point.
		if (Intrinsics.areEqual(mapWebViewFragment.getMapViewModel().portName.getValue(), mode.getValue())) {
			String selectedPortId = (String) ((MapViewModel) detailViewModel.getValue()).ticketResult.getValue();
			Logger.log();
			CharSequence portId = (CharSequence) ((MapViewModel) detailViewModel.getValue()).ticketResult.getValue();
			// A null or blank ticket result, or one equal to ShareCyclePortMode.DOCOMO's value,
			// selects PortMode.DOCOMO; any other text selects PortMode.HELLO.
			if (portId == null || StringsKt.isBlank(portId)) {
				mapWebViewFragment.onPortSelected(PortMode.DOCOMO.getId());
			} else if (Intrinsics.areEqual(((MapViewModel) detailViewModel.getValue()).ticketResult.getValue(), ShareCyclePortMode.DOCOMO.getValue())) {
				mapWebViewFragment.onPortSelected(PortMode.DOCOMO.getId());
			} else {
				mapWebViewFragment.onPortSelected(PortMode.HELLO.getId());
			}
			// With a true token result and a non-null selected location, that location goes to the
			// page as LAT/LNG JSON through ScriptCallRunnable kind 1.
			if (Intrinsics.areEqual(((MapViewModel) detailViewModel.getValue()).tokenResult.getValue(), Boolean.TRUE)) {
				LatLng latLng = (LatLng) mapWebViewFragment.getMapViewModel().selectedLatLng.getValue();
				if (latLng != null) {
					JSONObject json = new JSONObject();
					json.put(CallResultWebNativeKey.LAT.getValue(), (double) latLng.lat);
					json.put(CallResultWebNativeKey.LNG.getValue(), (double) latLng.lng);
					json.toString();
					Logger.log(new Object[0]);
					mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, json, 1));
				}
			}
		}
	}

	/**
	 * Only logs the call; the text is neither parsed nor forwarded.
	 */
	@JavascriptInterface
	public final void ncSetPlaceInfo(String post) {
		Intrinsics.checkNotNullParameter(post, "post");
		Logger logger = LoggerHolder.logger;
		"Map ncSetPlaceInfo ".concat(post);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
	}

	/**
	 * A parse failure is logged as an error, and nothing is posted.
	 */
	@JavascriptInterface
	public final void ncSetRecommendInfo(String recommendInfoJsonObj) {
		Intrinsics.checkNotNullParameter(recommendInfoJsonObj, "recommendInfoJsonObj");
		Logger logger = LoggerHolder.logger;
		"ncSetRecommendInfo : ".concat(recommendInfoJsonObj);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		try {
			JSONObject jSONObject = new JSONObject(recommendInfoJsonObj);
			MapWebViewFragment mapWebViewFragment = this.host;
			mapWebViewFragment.mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, jSONObject, 3));
		} catch (JSONException e) {
			Logger errorLogger = LoggerHolder.logger;
			e.toString();
			Object[] errorArgs = new Object[0];
			errorLogger.getClass();
			Logger.logError(errorArgs);
		}
	}

	/**
	 * Follows the same flow as ncSetRecommendInfo but posts ScriptCallRunnable kind 6.
	 */
	@JavascriptInterface
	public final void ncSetRentalCarInfo(String json) {
		Logger logger = LoggerHolder.logger;
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		try {
			JSONObject jSONObject = new JSONObject(json);
			MapWebViewFragment mapWebViewFragment = this.host;
			mapWebViewFragment.mainHandler.post(new ScriptCallRunnable(mapWebViewFragment, jSONObject, 6));
		} catch (JSONException e) {
			Logger errorLogger = LoggerHolder.logger;
			e.toString();
			Object[] errorArgs = new Object[0];
			errorLogger.getClass();
			Logger.logError(errorArgs);
		}
	}

	/**
	 * The text is passed on unparsed; JsCallTask kind 8 falls into the default branch, which sets
	 * the ticket view model's shotlBusStop.
	 */
	@JavascriptInterface
	public final void ncSetShotlBusStop(String latLng) {
		Intrinsics.checkNotNullParameter(latLng, "latLng");
		Logger logger = LoggerHolder.logger;
		"ncSetShotlBusStop : ".concat(latLng);
		Object[] objArr = new Object[0];
		logger.getClass();
		Logger.log(objArr);
		MapWebViewFragment mapWebViewFragment = this.host;
		mapWebViewFragment.mainHandler.post(new JsCallTask(mapWebViewFragment, latLng, 8));
	}
}
