/*
 * Runs one deferred action on the host fragment, chosen by kind. Kinds 0 to 6 evaluate JavaScript
 * in the fragment's webView, while kind 7 and every other value store the string in the ticket
 * view model. The string is either an argument to wrap or, for kinds 4 and 6, a whole script. An
 * argument is wrapped by quoting it as a JavaScript string, re-serializing it as a JSON object, or
 * passing it through toJsonLiteral. webView is read only when the task runs, so an unassigned
 * webView fails at that point. Any exception, checked or not, leaves run() through sneakyThrow.
 */
package app.map.bridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class JsCallTask implements Runnable {
	/**
	 * Picks the branch in run(): 0 to 7 each have their own case, and any other value takes the
	 * default branch.
	 */
	public final int kind;
	public final MapWebViewFragment host;
	/**
	 * Holds the one string the chosen branch uses: a token, a column type, JSON text, a complete
	 * script, a stop name or coordinate text.
	 */
	public final String method;

	public JsCallTask(MapWebViewFragment host, String method, int kind) {
		this.kind = kind;
		this.host = host;
		this.method = method;
	}

	/**
	 * Stores the same three fields as the other constructor; only the order of host and string is
	 * swapped.
	 */
	public JsCallTask(String method, MapWebViewFragment host, int kind) {
		this.kind = kind;
		this.method = method;
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			int kind = this.kind;
			MapWebViewFragment mapWebViewFragment = this.host;
			String value = this.method;
			switch (kind) {
				case 0: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					// These checks throw NullPointerException for a null string or host before any
					// script is built.
					Intrinsics.checkNotNullParameter(value, "$token");
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					// JSONObject.quote makes a double-quoted JavaScript string literal and escapes
					// quotes and backslashes; for example, a"b becomes "a\"b".
					String script = "window.jcSetBusToken(" + JSONObject.quote(value) + ");";
					Logger logger = LoggerHolder.logger;
					Object[] objArr = new Object[0];
					logger.getClass();
					Logger.log(objArr);
					WebView webView = mapWebViewFragment.webView;
					// This is a Kotlin lateinit check: an unassigned webView throws
					// UninitializedPropertyAccessException, and the throw null below is never
					// reached.
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(script, null);
					return;
				}
				case 1: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(value, "$location");
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					// The text is parsed and re-serialized as an object literal, so text that is
					// not a JSON object throws JSONException before anything is evaluated.
					String script = "window.jcSetPickupDropoff(" + new JSONObject(value) + ");";
					Logger logger = LoggerHolder.logger;
					Object[] objArr = new Object[0];
					logger.getClass();
					Logger.log(objArr);
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(script, null);
					return;
				}
				case 2: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(value, "$type");
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					Logger logger = LoggerHolder.logger;
					Object[] objArr = new Object[0];
					logger.getClass();
					Logger.log(objArr);
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript("window.jcSetSelectColumn(" + JSONObject.quote(value) + ");", null);
					return;
				}
				case 3: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(value, "$name");
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					String script = "window.jcSetBusStop(" + new JSONObject(value) + ");";
					Logger logger = LoggerHolder.logger;
					Object[] objArr = new Object[0];
					logger.getClass();
					Logger.log(objArr);
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(script, null);
					return;
				}
				// Kinds 4 and 6 hand the string to evaluateJavascript unchanged, so it must
				// already be a complete script.
				case 4: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					Intrinsics.checkNotNullParameter(value, "$set");
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(value, null);
					return;
				}
				case 5: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(value, "$data");
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					// toJsonLiteral accepts any JSON value, so arrays, numbers, strings and null
					// can reach the page as well as objects.
					String script = "window.jcSetDemandReservationInfo(" + toJsonLiteral(value) + ");";
					Logger logger = LoggerHolder.logger;
					Object[] objArr = new Object[0];
					logger.getClass();
					Logger.log(objArr);
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(script, null);
					return;
				}
				case 6: {
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					Intrinsics.checkNotNullParameter(value, "$set");
					WebView webView = mapWebViewFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					webView.evaluateJavascript(value, null);
					return;
				}
				// Kind 7 and the default branch only store the string and never touch webView.
				case 7: {
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					Intrinsics.checkNotNullParameter(value, "$name");
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					mapWebViewFragment.getTicketViewModel().busStopName.setValue(value);
					return;
				}
				// Any kind other than 0 to 7 lands here; JsBridge posts kind 8.
				default: {
					Intrinsics.checkNotNullParameter(mapWebViewFragment, "this$0");
					Intrinsics.checkNotNullParameter(value, "$latLng");
					int flags = MapWebViewFragment.DEFAULT_FLAGS;
					mapWebViewFragment.getTicketViewModel().shotlBusStop.setValue(value);
					return;
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
			// original exception leaves run() unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Renders a JSON text as a single JavaScript value literal.
	private static String toJsonLiteral(String value) throws JSONException {
		// nextValue reads one JSON value: {"a":1} yields a JSONObject printed back as {"a":1}, 42
		// yields 42, and "hi" with its quotes yields the plain string hi.
		Object parsed = new JSONTokener(value).nextValue();
		if (parsed instanceof String) {
			// Strings need requoting because String.valueOf would leave bare, unquoted text in the
			// script.
			return JSONObject.quote((String) parsed);
		}
		return String.valueOf(parsed);
	}

	// Rethrows checked exceptions such as JSONException without wrapping them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no cast runs at run time and the JVM throws
		// the original object.
		throw (T) thrown;
	}
}
