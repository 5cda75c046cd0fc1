/*
 * Coroutine body that shows an alert dialog with the token_expire string above the given fragment.
 * create copies the fragment into a fresh instance per start, and invoke runs it straight through
 * without suspending. The dialog targets the fragment with request code 7265 and is shown under
 * the tag TOKEN_EXPIRE on the parent manager, with exceptions from the manager lookup or show
 * swallowed.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import dialogs.AlertDialogFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.elvorio.emot.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowTokenExpireDialog extends SuspendLambda implements Function2<Object, Object, Object> {
  public final androidx.fragment.app.Fragment fragment;

  public ShowTokenExpireDialog(androidx.fragment.app.Fragment fragment, Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return (Continuation)(new app.dialog.ShowTokenExpireDialog(this.fragment, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((app.dialog.ShowTokenExpireDialog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    AlertDialogFragment dialog = new AlertDialogFragment();
    // Local per run; it starts false and is reset only if show throws.
    final AtomicBoolean _guard = new AtomicBoolean(false);
    // getString needs an attached fragment and runs before the try, so a detached fragment throws
    // to the caller instead of being ignored.
    String message = this.fragment.getString(R.string.token_expire);
    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
    dialog.setMessage(message);
    Intrinsics.checkNotNullParameter(this.fragment, "fragment");
    dialog.setTargetFragment((androidx.fragment.app.Fragment)this.fragment, 7265);

    try {
      FragmentManager manager = this.fragment.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      if (!_guard.getAndSet(true)) {
        try {
          dialog.show(manager, "TOKEN_EXPIRE");
        } catch (Exception e) {
          _guard.set(false);
        }
      }
    } catch (Exception e) {
    }

    return Unit.INSTANCE;
  }
}
