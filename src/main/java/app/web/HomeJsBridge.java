/*
 * Receives calls from the home web page through a WebView JavaScript bridge and maps each one to
 * work on an AroundWebFragment. Navigation and place calls are posted to the fragment's
 * mainHandler as HomeUrlTask or FragmentTask steps. Dialing and opening links start activities
 * directly. Token requests go through returnTokens, whose callback hands the tokens back to the
 * page with a JsonResultTask.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import api.UserManager2;
import app.logging.Logger;
import app.logging.LoggerHolder;

import org.json.JSONObject;
import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeJsBridge {

	public final AroundWebFragment fragment;

	public HomeJsBridge(AroundWebFragment aroundWebFragment) {
		this.fragment = aroundWebFragment;
	}

	/**
	 * ACTION_DIAL only fills in the dialer with the number, and the user still places the call.
	 * The text is appended to tel: as given.
	 */
	@JavascriptInterface
	public final void ncCallPlace(String phoneNumber) {
		Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
		"ncCallPlace : ".concat(phoneNumber);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		Uri uri = Uri.parse("tel:".concat(phoneNumber));
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		this.fragment.startActivity(intent);
	}

	@JavascriptInterface
	public final void ncErrorWeb(String errorMessage) {
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
		"ncErrorWeb : ".concat(errorMessage);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		int hashCode = errorMessage.hashCode();
		AroundWebFragment aroundWebFragment = this.fragment;
		// Only four codes are acted on here, and E00000003, E00000013 and E00000023 fall to
		// default and do nothing. Each hash match is confirmed with equals.
		switch (hashCode) {
			case -1334246586:
				if (!errorMessage.equals("E00000001")) {
					return;
				} else {
					aroundWebFragment.mainHandler.post(new FragmentTask(aroundWebFragment, 3));
					return;
				}

			case -1334246585:
				if (!errorMessage.equals("E00000002")) {
					return;
				} else {
					UserManager2 userManager = aroundWebFragment.userManager;
					if (userManager != null) {
						// Passes stopOnError as true, so a failed refresh shows the system error
						// message instead of sending tokens.
						returnTokens(userManager, true);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("userManager");
						throw null;
					}
				}

			case -1334246582:
				if (!errorMessage.equals("E00000005")) {
					return;
				} else {
					aroundWebFragment.mainHandler.post(new FragmentTask(aroundWebFragment, 4));
					return;
				}

			case -1333969531:
				if (!errorMessage.equals("E00009999")) {
					return;
				} else {
					aroundWebFragment.mainHandler.post(() -> aroundWebFragment.showMessage(aroundWebFragment.getString(R.string.system_error_message)));
					return;
				}

			default:
				return;
		}
	}

	/**
	 * Refreshes the session, then hands the page its tokens (jcReturnTokens). With stopOnError a
	 * failed refresh shows the error message instead.
	 */
	private void returnTokens(UserManager2 userManager, boolean stopOnError) {
		AroundWebFragment aroundWebFragment = this.fragment;
		// The callback gets a null error on success. Without stopOnError, as from ncRequestTokens,
		// tokens are read and sent even after a failed refresh.
		userManager.requestTokens(error -> {
			if (error != null && stopOnError) {
				aroundWebFragment.mainHandler.post(new FragmentTask(aroundWebFragment, 3));
				return null;
			}
			// tokensJson is read inside the callback, after requestTokens reports back. Only the
			// evaluateJavascript step is posted to the main thread.
			JSONObject tokens = aroundWebFragment.bookingRequest.tokensJson();
			aroundWebFragment.mainHandler.post(new JsonResultTask(aroundWebFragment, tokens, 1));
			return null;
		});
	}

	@JavascriptInterface
	public final void ncGotoPlace(String obj) {
		Intrinsics.checkNotNullParameter(obj, "obj");
		"ncGotoPlace : ".concat(obj);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		AroundWebFragment aroundWebFragment = this.fragment;
		// Action 2 is HomeUrlTask's default branch, which parses the text as JSON and opens a
		// route search. Bad JSON throws on the main thread.
		aroundWebFragment.mainHandler.post(new HomeUrlTask(aroundWebFragment, obj, 2));
	}

	@JavascriptInterface
	public final void ncOpenTicket(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		AroundWebFragment aroundWebFragment = this.fragment;
		// Action 0 navigates to the ticket detail screen with this URL; unlike ncOpenURL, no
		// scheme check is applied.
		aroundWebFragment.mainHandler.post(new HomeUrlTask(aroundWebFragment, url, 0));
	}

	@JavascriptInterface
	public final void ncOpenURL(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		"ncOpenURL : ".concat(url);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		// Only http and https, in any letter case, pass. A missing scheme, as in a bare path, or
		// tel:, intent: and any other scheme is ignored without feedback.
		if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
			return;
		}
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		this.fragment.startActivity(intent);
	}

	@JavascriptInterface
	public final void ncPageReady() {
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		AroundWebFragment aroundWebFragment = this.fragment;
		aroundWebFragment.mainHandler.post(new FragmentTask(aroundWebFragment, 2));
	}

	@JavascriptInterface
	public final void ncRequestTokens() {
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		AroundWebFragment aroundWebFragment = this.fragment;
		UserManager2 userManager = aroundWebFragment.userManager;
		if (userManager != null) {
			returnTokens(userManager, false);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("userManager");
			throw null;
		}
	}

	@JavascriptInterface
	public final void ncSetPlaceInfo(String obj) {
		Intrinsics.checkNotNullParameter(obj, "obj");
		"ncSetPlaceInfo : ".concat(obj);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		AroundWebFragment aroundWebFragment = this.fragment;
		// Action 1 parses name, lat and lng on the main thread and updates the route and header
		// view models.
		aroundWebFragment.mainHandler.post(new HomeUrlTask(aroundWebFragment, obj, 1));
	}
}
