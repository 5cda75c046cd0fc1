/*
 * Runs one main-thread step for the share-cycle fragment, chosen by the action number passed to
 * the constructor. Actions 0 and 1 push data into the page with evaluateJavascript, 2 marks tokens
 * ready in the web view model, 3 reposts action 0, 4 to 7 show messages and 8 reloads the page.
 * Any other number falls back to the system error message.
 */
package app.web;

import android.webkit.WebView;

import app.dialog.BaseFragment2;
import app.logging.Logger;
import app.logging.LoggerHolder;
import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

/** Main-thread action for {@link ShareCycleWebViewFragment}, selected by {@link #action}. */
public final class ActivityTask implements Runnable {

	public final int action;
	public final ShareCycleWebViewFragment fragment;

	public ActivityTask(ShareCycleWebViewFragment shareCycleWebViewFragment, int action) {
		this.action = action;
		this.fragment = shareCycleWebViewFragment;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int action = this.action;
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.fragment;
		switch (action) {
			case 0: {
				int defaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				LoggerHolder.logger.getClass();
				Logger.d(new Object[0]);
				// A webView that was never set throws UninitializedPropertyAccessException rather
				// than dropping the call. The null callback discards the script's result.
				WebView webView = shareCycleWebViewFragment.webView;
				if (webView != null) {
					webView.evaluateJavascript("window.jcAppVersion('2.8.10');", null);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
			}
			case 1: {
				int defaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				WebView webView = shareCycleWebViewFragment.webView;
				if (webView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("webView");
					throw null;
				}
				// The value is concatenated as text, so the page receives its toString. An unset
				// value becomes the literal null, as in window.jcSetDbsShareInfo(null);
				Object shareInfo = shareCycleWebViewFragment.getWebViewModel().shareInfoResult.getValue();
				webView.evaluateJavascript("window.jcSetDbsShareInfo(" + shareInfo + ");", null);
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				int defaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
				// setValue needs the main thread, which is why ActivityJsBridge.ncPageReady posts
				// this step instead of running it on the bridge thread.
				shareCycleWebViewFragment.getWebViewModel().tokenReady.setValue(Boolean.TRUE);
				return;
			}
			case 3:
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				// Queues action 0 behind whatever is already on the handler, so the version
				// reaches the page one loop turn later.
				shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 0));
				return;
			case 4:
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				// Action 4 and the default branch show the same system error string. Actions 5 to
				// 7 instead check that getString returned non-null before showing it.
				BaseFragment2.showMessage(shareCycleWebViewFragment, shareCycleWebViewFragment.getString(R.string.system_error_message));
				return;
			case 5: {
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				String message = shareCycleWebViewFragment.getString(R.string.need_set_credit_to_buy_tickets);
				Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				BaseFragment2.showMessage(shareCycleWebViewFragment, message);
				return;
			}
			case 6: {
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				String message = shareCycleWebViewFragment.getString(R.string.need_set_credit_error_unknown);
				Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				BaseFragment2.showMessage(shareCycleWebViewFragment, message);
				return;
			}
			case 7: {
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				String message = shareCycleWebViewFragment.getString(R.string.need_set_credit_error_suspended);
				Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
				BaseFragment2.showMessage(shareCycleWebViewFragment, message);
				return;
			}
			case 8:
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				shareCycleWebViewFragment.reloadPage();
				return;
			default:
				Intrinsics.checkNotNullParameter(shareCycleWebViewFragment, "this$0");
				BaseFragment2.showMessage(shareCycleWebViewFragment, shareCycleWebViewFragment.getString(R.string.system_error_message));
				return;
		}
	}
}
