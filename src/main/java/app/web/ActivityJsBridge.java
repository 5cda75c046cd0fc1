/*
 * Receives calls from the share-cycle web page through a WebView JavaScript bridge and turns each
 * one into work on the fragment it holds. Bridge calls arrive off the main thread, so most methods
 * post a numbered ActivityTask or PostMessageRunnable to the fragment's mainHandler.
 * ncDbsOfficialApp, ncRequestTokens and ncSetPlaceInfo act on the calling thread instead.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import api.UserManager2;
import app.logging.Logger;
import app.logging.LoggerHolder;
import app.ticket.ui.ErrorHandler;
import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityJsBridge {

	public final ShareCycleWebViewFragment activity;

	public ActivityJsBridge(ShareCycleWebViewFragment shareCycleWebViewFragment) {
		this.activity = shareCycleWebViewFragment;
	}

	/**
	 * Takes two main-thread hops: task 3 posts task 0, and only task 0 calls window.jcAppVersion
	 * on the page.
	 */
	@JavascriptInterface
	public final void ncAppVersion() {
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 3));
	}

	/**
	 * A null url throws NullPointerException before anything is posted; otherwise the text goes
	 * unchanged to PostMessageRunnable action 2.
	 */
	@JavascriptInterface
	public final void ncDbsNowUseURL(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.mainHandler.post(new PostMessageRunnable(shareCycleWebViewFragment, url, 2));
	}

	/**
	 * Logs the official-app event with an empty bundle, then opens a VIEW intent for a fixed
	 * port-detail address with the argument concatenated into its path, all on the bridge thread.
	 */
	@JavascriptInterface
	public final void ncDbsOfficialApp(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		Bundle bundle = new Bundle();
		String value = Event.SHARE_CYCLE_OFFICIALAPP.getValue();
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.logEvent(bundle, value);
		shareCycleWebViewFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.hellocycling.jp/app/port/detail/" + url + "?referrer=emot")));
	}

	/**
	 * Same route as ncDbsNowUseURL, but with PostMessageRunnable action 3.
	 */
	@JavascriptInterface
	public final void ncDbsOpenWebview(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.mainHandler.post(new PostMessageRunnable(shareCycleWebViewFragment, url, 3));
	}

	/**
	 * E00000001 and E00009999 show the system error, E00000003, E00000013 and E00000023 show their
	 * own messages (tasks 5, 6 and 7), E00000005 reloads, and E00000002 requests tokens; any other
	 * text does nothing.
	 */
	@JavascriptInterface
	public final void ncErrorWeb(String errorMessage) {
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
		"ncErrorWeb : ".concat(errorMessage);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		int hashCode = errorMessage.hashCode();
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		// A hash match is confirmed with equals, so another string sharing the hash falls through
		// to return.
		switch (hashCode) {
			case -1334246586:
				if (!errorMessage.equals("E00000001")) {
					return;
				} else {
					shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 4));
					return;
				}

			case -1334246585:
				if (!errorMessage.equals("E00000002")) {
					return;
				} else {
					// Runs on the bridge thread and passes true as ErrorHandler's first argument,
					// where ncRequestTokens passes false; a shareRepository that was never set
					// throws UninitializedPropertyAccessException.
					UserManager2 userManager = shareCycleWebViewFragment.shareRepository;
					if (userManager != null) {
						userManager.requestTokens(new ErrorHandler(true, shareCycleWebViewFragment, 8));
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("userManager");
						throw null;
					}
				}

			case -1334246584:
				if (!errorMessage.equals("E00000003")) {
					return;
				} else {
					shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 5));
					return;
				}

			case -1334246582:
				if (!errorMessage.equals("E00000005")) {
					return;
				} else {
					shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 8));
					return;
				}

			case -1334246553:
				if (!errorMessage.equals("E00000013")) {
					return;
				} else {
					shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 6));
					return;
				}

			case -1334246522:
				if (!errorMessage.equals("E00000023")) {
					return;
				} else {
					shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 7));
					return;
				}

			case -1333969531:
				if (!errorMessage.equals("E00009999")) {
					return;
				} else {
					// Uses the fragment's own showMessage, not BaseFragment2.showMessage as task 4
					// does; both show the system error string.
					shareCycleWebViewFragment.mainHandler.post(() -> shareCycleWebViewFragment.showMessage(shareCycleWebViewFragment.getString(R.string.system_error_message)));
					return;
				}

			default:
				return;
		}
	}

	/**
	 * The page's text is passed unchanged to PostMessageRunnable action 1.
	 */
	@JavascriptInterface
	public final void ncGotoPlace(String obj) {
		Intrinsics.checkNotNullParameter(obj, "obj");
		"ncGotoPlace : ".concat(obj);
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.mainHandler.post(new PostMessageRunnable(shareCycleWebViewFragment, obj, 1));
	}

	@JavascriptInterface
	public final void ncOpenDbsApp(String info) {
		Intrinsics.checkNotNullParameter(info, "info");
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		// Uses PostMessageRunnable's two-argument constructor. Any exception while building or
		// posting it is logged and swallowed, so the page's call still returns normally.
		try {
			ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
			shareCycleWebViewFragment.mainHandler.post(new PostMessageRunnable(info, shareCycleWebViewFragment));
		} catch (Exception e) {
			LoggerHolder.logger.getClass();
			Logger.e(new Object[0]);
		}
	}

	/**
	 * Ends in ActivityTask 2, which sets tokenReady to true on the main thread, as setValue
	 * requires.
	 */
	@JavascriptInterface
	public final void ncPageReady() {
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		shareCycleWebViewFragment.mainHandler.post(new ActivityTask(shareCycleWebViewFragment, 2));
	}

	@JavascriptInterface
	public final void ncRequestTokens() {
		LoggerHolder.logger.getClass();
		Logger.d(new Object[0]);
		ShareCycleWebViewFragment shareCycleWebViewFragment = this.activity;
		UserManager2 userManager = shareCycleWebViewFragment.shareRepository;
		if (userManager != null) {
			userManager.requestTokens(new ErrorHandler(false, shareCycleWebViewFragment, 8));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("userManager");
			throw null;
		}
	}

	/**
	 * applyPlaceInfo runs on the bridge thread itself, with no handler hop.
	 */
	@JavascriptInterface
	public final void ncSetPlaceInfo(String obj) {
		Intrinsics.checkNotNullParameter(obj, "obj");
		int defaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
		this.activity.applyPlaceInfo(obj);
	}
}
