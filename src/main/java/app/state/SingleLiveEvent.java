package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event holder whose pending flag is raised on every g call.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
   public final AtomicBoolean pending = new AtomicBoolean(false);

   @Override
   public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      // This only logs a warning. The observer is still registered afterwards.
      if (hasActiveObservers()) {
         Logger logger = LoggerHolder.logger;
         Object[] args = {"Multiple observers registered but only one will be notified of changes."};
         logger.getClass();
         Logger.warn(args);
      }

      // The observer is wrapped together with this event, so the wrapper can reach pending: only
      // the first observer to see a pending value gets it.
      super.observe(owner, value -> {
         if (pending.compareAndSet(true, false)) {
            observer.onChanged(value);
         }
      });
   }

   @Override
   public final void setValue(T value) {
      // pending is set before super.g, so it is already true when the value is passed on.
      this.pending.set(true);
      super.setValue(value);
   }
}
