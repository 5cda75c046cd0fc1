/*
 * Coroutine body that shows a location-permission dialog above the given fragment, with no message
 * set. create copies the fragment into a fresh instance per start, and invoke runs it straight
 * through without suspending. The dialog targets the fragment with request code 9175 and is shown
 * under the tag PERMISSION_LOCATION on the parent manager.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import dialogs.LocationPermissionDialogFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowLocationPermissionDialog extends SuspendLambda implements Function2<Object, Object, Object> {
  public final androidx.fragment.app.Fragment value;

  public ShowLocationPermissionDialog(androidx.fragment.app.Fragment fragment, Continuation completion) {
    super(2, completion);
    this.value = fragment;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return (Continuation)(new app.dialog.ShowLocationPermissionDialog(this.value, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((app.dialog.ShowLocationPermissionDialog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    LocationPermissionDialogFragment dialog = new LocationPermissionDialogFragment();
    dialog.isAdded();
    // Local to this run, so it starts false and only a failed show resets it.
    final AtomicBoolean _guard = new AtomicBoolean(false);
    Intrinsics.checkNotNullParameter(this.value, "fragment");
    dialog.setTargetFragment((androidx.fragment.app.Fragment)this.value, 9175);

    try {
      // Throws if the fragment is detached; the outer catch swallows that and nothing is shown.
      FragmentManager manager = this.value.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      if (!_guard.getAndSet(true)) {
        try {
          dialog.show(manager, "PERMISSION_LOCATION");
        } catch (Exception e) {
          _guard.set(false);
        }
      }
    } catch (Exception e) {
    }

    return Unit.INSTANCE;
  }
}
