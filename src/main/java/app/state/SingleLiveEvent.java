package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.h0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.navigation.ObserverCallback;

import app.ticket.ui.BusModeTask;

import logging.Logger;

import logging.LoggerHolder;

/**
 * Event holder whose pending flag is raised on every g call.
 */
public final class SingleLiveEvent extends h0_2 {
   public final AtomicBoolean pending = new AtomicBoolean(false);

   @Override
   public final void e(LifecycleOwner owner, Observer observer) {
      app.coroutine.Intrinsics.checkNotNullParameter(owner, "owner");
      // This only logs a warning. The observer is still registered afterwards.
      if (this.c > 0) {
         Logger logger = LoggerHolder.logger;
         Object[] args = {"Multiple observers registered but only one will be notified of changes."};
         logger.getClass();
         Logger.warn(args);
      }

      // The observer is wrapped together with this event, so the wrapper can reach pending.
      BusModeTask task = new BusModeTask(this, 27, observer);
      super.e(owner, new ObserverCallback(20, task));
   }

   @Override
   public final void g(Object value) {
      // pending is set before super.g, so it is already true when the value is passed on.
      this.pending.set(true);
      super.g(value);
   }
}
