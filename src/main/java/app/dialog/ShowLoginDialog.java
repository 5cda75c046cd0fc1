/*
 * Coroutine body that shows a not-login dialog above the given fragment. create copies the code
 * and fragment into a fresh instance per start, and invoke runs it straight through without
 * suspending. The dialog targets the fragment with request code 5836 and is shown under the tag
 * NOT_LOGIN on the fragment's parent manager.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import dialogs.NotLoginDialogFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowLoginDialog extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int code;
  public final androidx.fragment.app.Fragment fragment;

  public ShowLoginDialog(int code, androidx.fragment.app.Fragment fragment, Continuation completion) {
    super(2, completion);
    this.code = code;
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return (Continuation)(new app.dialog.ShowLoginDialog(this.code, this.fragment, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((app.dialog.ShowLoginDialog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    NotLoginDialogFragment dialog = new NotLoginDialogFragment();
    dialog.isAdded();
    // Local to this run: it starts false and is reset only when show throws.
    final AtomicBoolean _guard = new AtomicBoolean(false);
    Intrinsics.checkNotNullParameter(this.fragment, "fragment");
    dialog.setTargetFragment((androidx.fragment.app.Fragment)this.fragment, 5836);

    try {
      // Throws if the fragment is detached; the outer catch swallows it and no dialog appears.
      FragmentManager manager = this.fragment.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      if (!_guard.getAndSet(true)) {
        try {
          dialog.show(manager, "NOT_LOGIN");
        } catch (Exception e) {
          _guard.set(false);
        }
      }
    } catch (Exception e) {
    }

    // Always returns Unit, so callers never see a suspension.
    return Unit.INSTANCE;
  }
}
