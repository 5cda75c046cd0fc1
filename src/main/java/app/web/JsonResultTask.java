package app.web;

import android.webkit.WebView;

import app.ui.binding.LinearWebViewBaseBinding;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import app.coroutine.l0_2;

import org.json.JSONObject;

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
					l0_2.i(aroundWebFragment, "this$0");
					JSONObject jsonObject = this.json;
					l0_2.i(jsonObject, "$obj");
					LinearWebViewBaseBinding binding = aroundWebFragment.binding;
					if (binding == null) {
						l0_2.N("binding");
						throw null;
					}
					if (!binding.showProgress) {
						RouteViewModel routeViewModel = aroundWebFragment.getRouteViewModel();
						String string = jsonObject.getString(CallResultWebNativeKey.NAME.getValue());
						l0_2.h(string, "getString(...)");
						routeViewModel.stationName.setValue(string);
					}
					return;
				}
				default: {
					AroundWebFragment aroundWebFragment = this.fragment;
					l0_2.i(aroundWebFragment, "this$0");
					JSONObject tokenObj = this.json;
					l0_2.i(tokenObj, "$tokenObj");
					WebView webView = aroundWebFragment.webView;
					if (webView == null) {
						l0_2.N("webView");
						throw null;
					}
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
