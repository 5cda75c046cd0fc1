/*
 * Runs one of three actions on the profile-registration fragment, chosen by the code given at
 * construction: 0 shows the not-connection message, 1 starts the token-expiry dialog coroutine,
 * and any other value dismisses the current message. The null check on fragment sits inside each
 * case, so a null fragment fails only when run is called.
 */
package register.profile;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.BaseFragment2;
import app.dialog.ShowTokenExpireDialog;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

final public class DelayedActionRunnable implements Runnable {

    final public RegisterProfileFragment fragment;
    final public int action;


    public DelayedActionRunnable(RegisterProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;

    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.showMessage(fragment.getString(R.string.not_connection));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Launched in the fragment's lifecycle scope with default start, so the coroutine
                // is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTokenExpireDialog(this.fragment, null));
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BaseFragment2.dismissMessage(this.fragment);
        }
    }
}
