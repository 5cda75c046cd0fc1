package register.profile;

import androidx.lifecycle.LifecycleOwnerKt;

import app.cognito.TextBindingAdapter;

import app.dialog.BaseFragment2;
import app.dialog.ShowTokenExpireDialog;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * action chooses the job. 0 shows the no-connection message, 1 opens the token-expiry dialog, and
 * any other value hides loading.
 */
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
                // The dialog is given the fragment and a null second argument.
                TextBindingAdapter.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new ShowTokenExpireDialog(this.fragment, null), 3);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BaseFragment2.dismissMessage(this.fragment);
        }
    }
}
