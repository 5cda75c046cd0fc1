/*
 * Handles a failed location-settings check for the home fragment. When the failure can be resolved
 * and resolving was requested, it opens the system resolution dialog through the hosting activity.
 * In every other case it reports the failure back to the fragment.
 */
package app.home;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.logging.Logger;
import app.logging.LoggerHolder;

import jp.elvorio.emot.ui.home.HomeTopFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsFailureListener implements OnFailureListener {

    /**
     * When false, even resolvable failures skip the dialog and go straight to the fragment's
     * failure handler.
     */
    public final boolean shouldResolve;

    public final HomeTopFragment fragment;

    public LocationSettingsFailureListener(HomeTopFragment homeTopFragment, boolean z) {
        this.fragment = homeTopFragment;
        this.shouldResolve = z;
    }

    @Override
    public final void onFailure(Exception exc) {
        boolean z = HomeTopFragment.isQOrLater;
        HomeTopFragment homeTopFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "exception");
        boolean z2 = exc instanceof ResolvableApiException;
        // A failure that cannot be resolved, or resolving that was not requested, goes to the
        // fragment with true and shows no system dialog.
        if (!z2 || !this.shouldResolve) {
            homeTopFragment.handleLocationSettingsFailure(true);
            return;
        }
        // Let the user resolve the location settings through the provided intent
        try {
            ResolvableApiException failure = (ResolvableApiException) exc;
            ComponentActivity requireActivity = homeTopFragment.requireActivity();
            PendingIntent pendingIntent = failure.getResolution();
            // A missing resolution intent ends the method quietly without calling the fragment's
            // failure handler.
            if (!(pendingIntent != null)) {
                return;
            }
            // The request code 29 is how the result of this dialog is identified when it comes
            // back to the activity. No fill-in intent and no flag changes are passed.
            requireActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 29, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException unused) {
            // If the intent can no longer be sent, the failure is only logged under the
            // HomeTopFragment tag and the fragment is not notified.
            LoggerHolder.logger.tag("HomeTopFragment");
            Logger.error();
        }
    }
}
