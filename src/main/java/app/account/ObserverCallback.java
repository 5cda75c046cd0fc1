/*
 * Adapts a Kotlin one-argument function to a Play Services OnSuccessListener, passing each
 * successful task result straight to it. The kind value picks a branch, but every branch, unknown
 * kinds included, invokes the function with the same result and returns nothing.
 */
package app.account;

import jp.elvorio.emot.ui.account.UnsubscribeFragment;
import jp.elvorio.emot.ui.login.LoginNowAccountFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public ObserverCallback(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Cases 0 and 1 return early; any other kind falls to the call after the switch.
        switch (kind) {
            case 0:
                Function1 resTmp = this.function;
                int valFlag = UnsubscribeFragment.DEFAULT_VALUE;
                resTmp.invoke(obj);
                return;

            case 1:
                Function1 param = this.function;
                param.invoke(obj);
                return;
            default:
        }

        Function1 callback = this.function;
        int value = LoginNowAccountFragment.DEFAULT_VALUE;
        callback.invoke(obj);
    }
}
