/*
 * Runs one main-thread step for AroundWebFragment with a JSONObject. Action 0 copies the object's
 * name into the route view model unless the binding shows progress. Any other action sends the
 * object to the page as jcReturnTokens, and HomeJsBridge.returnTokens posts that with action 1.
 */
package app.web;

import android.webkit.WebView;

import app.ui.binding.LinearWebViewBaseBinding;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonResultTask implements Runnable {

	public final int action;
	public final AroundWebFragment fragment;
	public final JSONObject json;

	public JsonResultTask(AroundWebFragment aroundWebFragment, JSONObject jsonObject, int action) {
		this.action = action;
		this.fragment = aroundWebFragment;
		this.json = jsonObject;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			switch (this.action) {
				case 0: {
					int none = AroundWebFragment.NONE;
					AroundWebFragment aroundWebFragment = this.fragment;
					Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
					JSONObject jsonObject = this.json;
					// A null object throws NullPointerException here, before the binding is read.
					Intrinsics.checkNotNullParameter(jsonObject, "$obj");
					LinearWebViewBaseBinding binding = aroundWebFragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// While progress is shown, the name is dropped, not queued.
					if (!binding.showProgress) {
						RouteViewModel routeViewModel = aroundWebFragment.getRouteViewModel();
						String string = jsonObject.getString(CallResultWebNativeKey.NAME.getValue());
						Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
						routeViewModel.stationName.setValue(string);
					}
					return;
				}
				default: {
					AroundWebFragment aroundWebFragment = this.fragment;
					Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
					JSONObject tokenObj = this.json;
					Intrinsics.checkNotNullParameter(tokenObj, "$tokenObj");
					WebView webView = aroundWebFragment.webView;
					if (webView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("webView");
						throw null;
					}
					// JSONObject's toString gives JSON text, so the page receives an object
					// literal, as in window.jcReturnTokens({"a":1}); an empty object arrives as
					// {}.
					webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null);
					return;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
