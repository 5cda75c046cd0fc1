/*
 * Relays LiveData changes from the home map's view models to the fragment's WebView page or to
 * fragment methods, with the behaviour chosen by the action number fixed at construction. Many
 * cases cast the new value to the type their action expects and then post a JsCallTask,
 * ScriptCallRunnable, IndexScriptRunnable or MapScriptRunnable to the owner's mainHandler, so the
 * script call runs later rather than inside onChanged. Some cases first check the owner's offline,
 * ticket-mode or ready state, and a few call owner methods directly instead of posting.
 */
package app.map.bridge;

import androidx.lifecycle.Observer;

import app.demand.util.LatLng;

import jp.elvorio.emot.model.home.CallResultWebNativeKey;

import org.json.JSONObject;

import app.logging.Logger;
import app.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int action;
    public final MapWebViewFragment owner;

    public LiveDataObserver(int action, MapWebViewFragment owner) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            int action = this.action;
            MapWebViewFragment owner = this.owner;
            // Each case casts obj to the type its action expects. A null Boolean or Integer fails
            // on unboxing, and a null String fails its not-null check, in both cases before
            // anything is posted.
            switch (action) {
                case 0: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);

                    // Nothing happens in ticket mode or while offline, and a false value is
                    // ignored. Resetting currentLocationRequested to false below therefore sends
                    // nothing from this case.
                    if (!(owner.isTicketMode() || owner.isOffline)) {
                        if (booleanValue) {
                            // The map view model's current location is sent as a JSON object with
                            // the LAT and LNG keys, and ScriptCallRunnable action 2 passes it to
                            // window.jcSetPlaceInfoNoMarker.
                            LatLng latLng = (LatLng) owner.getMapViewModel().currentLocation.getValue();
                            if (latLng != null) {
                                JSONObject json = new JSONObject();
                                json.put(CallResultWebNativeKey.LAT.getValue(), (double) latLng.lat);
                                json.put(CallResultWebNativeKey.LNG.getValue(), (double) latLng.lng);
                                StringBuilder sb = new StringBuilder();
                                sb.append(json);
                                Logger.d();
                                owner.mainHandler.post(new ScriptCallRunnable(owner, json, 2));
                            }
                            // The request flag is cleared whether or not a location was available,
                            // so each true value leads to at most one send.
                            owner.getMapViewModel().currentLocationRequested.setValue(Boolean.FALSE);
                        }
                    }
                    return;
                }
                case 1: {
                    String data = (String) obj;

                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The script's argument is the ticket view model's port value, not the
                    // observed string, which is only checked for null. A null port appends the
                    // text null. JsCallTask action 4 receives the finished script.
                    StringBuilder sb = new StringBuilder("window.jcSetPlaceInfoNoMarker(");
                    sb.append((String) owner.getTicketViewModel().port.getValue());
                    sb.append(");");
                    String script = sb.toString();
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);
                    owner.mainHandler.post(new JsCallTask(owner, script, 4));
                    return;
                }
                case 2: {
                    String name = (String) obj;
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The name itself goes to JsCallTask with action 3, and case 8 does the same.
                    owner.mainHandler.post(new JsCallTask(name, owner, 3));
                    return;
                }
                case 3: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Cases 3 to 6 ignore the Boolean and only rerun the owner's page-ready
                    // script.
                    owner.runPageReadyScript();
                    return;
                }
                case 4: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");

                    owner.runPageReadyScript();
                    return;
                }
                case 5: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");

                    owner.runPageReadyScript();
                    return;
                }
                case 6: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");

                    owner.runPageReadyScript();
                    return;
                }
                case 7: {
                    int intValue = ((Integer) obj).intValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Action 1 makes IndexScriptRunnable call window.jcSetBusMode with this
                    // integer.
                    owner.mainHandler.post(new IndexScriptRunnable(intValue, owner, 1));
                    return;
                }
                case 8: {
                    String name = (String) obj;

                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(name, "name");
                    owner.mainHandler.post(new JsCallTask(name, owner, 3));
                    return;
                }
                case 9: {
                    String location = (String) obj;

                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(location, "location");
                    // The location string is forwarded unchanged as JsCallTask action 1.
                    owner.mainHandler.post(new JsCallTask(location, owner, 1));
                    return;
                }
                case 10: {
                    int intValue = ((Integer) obj).intValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);
                    // The integer port choice goes straight to the owner, without a script being
                    // posted here.
                    owner.onPortSelected(intValue);
                    return;
                }
                case 11: {
                    String mode = (String) obj;

                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    StringBuilder sb = new StringBuilder("mapViewModel mode : ");
                    sb.append(mode);
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);
                    // While online, the demand flag follows ticket mode (true in ticket mode,
                    // false otherwise) and is set before the ticket page opens. While offline, the
                    // mode change is only logged.
                    if (!owner.isOffline) {
                        if (owner.isTicketMode()) {
                            owner.getMapViewModel().setDemandOn(true);
                        } else {
                            owner.getMapViewModel().setDemandOn(false);
                        }
                        owner.openTicketPage();
                        return;
                    }
                    return;
                }
                case 12: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);
                    // The map-center request is sent only after the owner is ready and only for a
                    // true value. MapScriptRunnable action 4 runs window.jcRequestMapCenter.
                    if (owner.isReady && booleanValue) {
                        Logger.d();
                        owner.mainHandler.post(new MapScriptRunnable(4, owner));
                        return;
                    }
                    return;
                }
                case 13: {
                    JSONObject json = (JSONObject) obj;


                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Logger logger = LoggerHolder.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append(json);
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.d(args);
                    // The observed JSON only feeds the log. Unless the owner is offline, the
                    // change makes the owner load its pending map.
                    if (!owner.isOffline) {
                        owner.loadPendingMap();
                        return;
                    }
                    return;
                }
                case 14: {
                    int intValue = ((Integer) obj).intValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Action 0 makes IndexScriptRunnable call window.jcSetDemandIndex with this
                    // integer.
                    owner.mainHandler.post(new IndexScriptRunnable(intValue, owner, 0));
                    return;
                }
                case 15: {

                    String type = (String) obj;
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(type, "type");
                    // The type string is forwarded unchanged as JsCallTask action 2.
                    owner.mainHandler.post(new JsCallTask(type, owner, 2));
                    return;
                }
                case 16: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Any value, true or false, posts MapScriptRunnable action 5, which runs
                    // window.jcDemandClose.
                    owner.mainHandler.post(new MapScriptRunnable(5, owner));
                    return;

                }
                case 17: {
                    String token = (String) obj;
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(token, "token");
                    // The token string is forwarded unchanged as JsCallTask action 0.
                    owner.mainHandler.post(new JsCallTask(token, owner, 0));
                    return;
                }
                // Every action above 17, and any negative one, falls here and forwards the string
                // as JsCallTask action 5.
                default: {
                    String data = (String) obj;
                    int i = MapWebViewFragment.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(data, "data");
                    owner.mainHandler.post(new JsCallTask(data, owner, 5));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrows checked JSON errors unchanged without declaring them
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given Throwable itself. The cast to T is unchecked and erased, so a checked
     * JSONException leaves onChanged unwrapped even though Observer.onChanged declares none. The
     * RuntimeException return type only lets the caller write throw, because the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
