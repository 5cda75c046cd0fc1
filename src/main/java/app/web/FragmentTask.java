/*
 * Runs one main-thread step for AroundWebFragment, picked by the action number. Action 0 checks
 * the binding and, when no progress is shown, posts action 1, which sends nameResult to the page
 * as jcSetRecommendInfo. Action 2 sets detailResult, 3 and any unknown number show the system
 * error message, and 4 reloads the page.
 */
package app.web;

import android.webkit.WebView;

import jp.elvorio.emot.R;
import app.logging.Logger;
import app.logging.LoggerHolder;
import app.ui.binding.LinearWebViewBaseBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/** Main-thread action for {@link AroundWebFragment}, selected by {@link #action}. */
public final class FragmentTask implements Runnable {

	public final int action;
	public final AroundWebFragment fragment;

	public FragmentTask(AroundWebFragment aroundWebFragment, int action) {
		this.action = action;
		this.fragment = aroundWebFragment;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int action = this.action;
		AroundWebFragment aroundWebFragment = this.fragment;
		switch (action) {
			case 0: {
				int none = AroundWebFragment.NONE;
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				LinearWebViewBaseBinding linearWebViewBaseBinding = aroundWebFragment.binding;
				if (linearWebViewBaseBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// While showProgress is true the step ends silently, with no retry. Otherwise the
				// page update is deferred one handler turn by posting action 1.
				if (!linearWebViewBaseBinding.showProgress) {
					Objects.toString(aroundWebFragment.getWebViewModel().nameResult.getValue());
					LoggerHolder.logger.getClass();
					Logger.d(new Object[0]);
					aroundWebFragment.mainHandler.post(new FragmentTask(aroundWebFragment, 1));
					return;
				}
				return;
			}
			case 1: {
				int none = AroundWebFragment.NONE;
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				WebView webView = aroundWebFragment.webView;
				if (webView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
				// Concatenated as text, so an unset value reaches the page as
				// jcSetRecommendInfo(null).
				Object recommendInfo = aroundWebFragment.getWebViewModel().nameResult.getValue();
				webView.evaluateJavascript("window.jcSetRecommendInfo(" + recommendInfo + ");", null);
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				int none = AroundWebFragment.NONE;
				// Runs on the main thread because HomeJsBridge.ncPageReady posts this step rather
				// than setting the value on the bridge thread.
				aroundWebFragment.getWebViewModel().detailResult.setValue(Boolean.TRUE);
				return;
			}
			case 3:
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				aroundWebFragment.showMessage(aroundWebFragment.getString(R.string.system_error_message));
				return;
			case 4:
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				aroundWebFragment.reloadPage();
				return;
			default:
				Intrinsics.checkNotNullParameter(aroundWebFragment, "this$0");
				aroundWebFragment.showMessage(aroundWebFragment.getString(R.string.system_error_message));
				return;
		}
	}
}
