/*
 * Coroutine body that shows a device-time dialog above the given fragment, with its message read
 * from the device_time string resource. create copies the fragment into a fresh instance per
 * start, and invoke runs it straight through without suspending. The dialog targets the fragment
 * with request code 8724 and is shown under the tag DEVICE_TIME on the parent manager.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import dialogs.DeviceTimeDialogFragment;

import jp.elvorio.emot.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDeviceTimeDialog extends SuspendLambda implements Function2<Object, Object, Object> {
  public final androidx.fragment.app.Fragment value;

  public ShowDeviceTimeDialog(androidx.fragment.app.Fragment fragment, Continuation completion) {
    super(2, completion);
    this.value = fragment;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    return (Continuation)(new app.dialog.ShowDeviceTimeDialog(this.value, completion));
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((app.dialog.ShowDeviceTimeDialog)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    DeviceTimeDialogFragment dialog = new DeviceTimeDialogFragment();
    boolean added = dialog.isAdded();
    // Reading the string needs an attached fragment and sits outside the try, so a detached
    // fragment throws to the caller.
    String message = this.value.getString(R.string.device_time);
    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
    dialog.setMessage(message);
    Intrinsics.checkNotNullParameter(this.value, "fragment");
    dialog.setTargetFragment((androidx.fragment.app.Fragment)this.value, 8724);

    try {
      FragmentManager manager = this.value.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
      if (!added) {
        dialog.show(manager, "DEVICE_TIME");
      }
    } catch (Exception e) {
    }

    return Unit.INSTANCE;
  }
}
