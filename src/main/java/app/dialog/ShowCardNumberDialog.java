/*
 * Coroutine body that shows a not-credit dialog carrying the given message above the given
 * fragment. create copies the captured values into a fresh instance for each start, and invoke
 * runs that copy straight through without ever suspending. The dialog targets the fragment with
 * request code 2345 and is shown on the fragment's parent manager under the tag NOT_SET_CARD. Any
 * exception from getting the manager or showing is swallowed.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import dialogs.NotCreditDialogFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowCardNumberDialog extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int code;
  public final String $message;
  public final androidx.fragment.app.Fragment fragment;

  public ShowCardNumberDialog(int code, String message, androidx.fragment.app.Fragment fragment, Continuation completion) {
    // Arity 2 matches the scope and continuation taken by invoke.
    super(2, completion);
    this.code = code;
    this.$message = message;
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return (Continuation)(new app.dialog.ShowCardNumberDialog(this.code, this.$message, this.fragment, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((app.dialog.ShowCardNumberDialog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    NotCreditDialogFragment dialog = new NotCreditDialogFragment();
    dialog.isAdded();
    // Created fresh on each run, so the first check always passes; only a failed show resets it.
    final AtomicBoolean _guard = new AtomicBoolean(false);
    Intrinsics.checkNotNullParameter(this.$message, "value");
    dialog.setMessage(this.$message);
    Intrinsics.checkNotNullParameter(this.fragment, "fragment");
    dialog.setTargetFragment((androidx.fragment.app.Fragment)this.fragment, 2345);

    try {
      // Throws when the fragment is not attached; the outer catch then drops the dialog silently.
      FragmentManager manager = this.fragment.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      if (!_guard.getAndSet(true)) {
        try {
          dialog.show(manager, "NOT_SET_CARD");
        } catch (Exception e) {
          _guard.set(false);
        }
      }
    } catch (Exception e) {
    }

    return Unit.INSTANCE;
  }
}
