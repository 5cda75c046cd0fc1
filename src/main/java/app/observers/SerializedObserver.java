/*
 * Wraps a downstream observer so that its d, a and c calls arrive one at a time, even when several
 * threads call in at once. A call that finds another delivery in progress queues its notification
 * in the chunked i_2 buffer, and d drains that buffer after its own delivery. Once done is set,
 * further calls are dropped, and late errors go to RxJavaPlugins.onError.
 */
package app.observers;

import app.disposables.b_2;

import androidx.activity.result.i_2;

import ie.f_2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import zd.c_2;

public final class SerializedObserver implements c_2, b_2 {
   public b_2 upstream;

   public volatile boolean done;

   public final c_2 downstream;

   public boolean emitting;
   public i_2 queue;

   public SerializedObserver(c_2 observer) {
      this.downstream = observer;
   }

   @Override
   public void a() {
      // Checked without the lock and again inside it, since another thread can set done between
      // the two checks.
      if (!this.done) {
         synchronized(this) {
            if (this.done) {
               return;
            }

            if (this.emitting) {
               i_2 current = this.queue;
               i_2 pending = current;
               if (current == null) {
                  pending = new i_2(null);
                  this.queue = pending;
               }

               pending.a(f_2.complete());
               return;
            }

            this.done = true;
            // Set and never cleared, so later callers that still reach the lock find done and
            // return.
            this.emitting = true;
         }

         this.downstream.a();
      }
   }

   @Override
   public void c(Throwable error) {
      // Errors after termination never reach downstream; they go to RxJavaPlugins.onError instead.
      if (this.done) {
         RxJavaPlugins.onError(error);
      } else {
         boolean alreadyDone = false;
         synchronized(this) {
            if (this.done) {
               alreadyDone = true;
            } else {
               if (this.emitting) {
                  this.done = true;
                  i_2 current = this.queue;
                  i_2 pending = current;
                  if (current == null) {
                     pending = new i_2(null);
                     this.queue = pending;
                  }

                  Object notification = f_2.error(error);
                  ((Object[])pending.c)[0] = notification;
                  return;
               }

               this.done = true;
               this.emitting = true;
            }
         }

         if (alreadyDone) {
            RxJavaPlugins.onError(error);
         } else {
            this.downstream.c(error);
         }
      }
   }

   @Override
   public void d(Object value) {
      if (!this.done) {
         // A null value disposes upstream and becomes a c call with a generated exception, so the
         // stream ends instead of passing null downstream.
         if (value == null) {
            this.upstream.dispose();
            this.c(ie.b_2.a("onNext called with a null value."));
         } else {
            synchronized(this) {
               if (this.done) {
                  return;
               }

               if (this.emitting) {
                  i_2 current = this.queue;
                  i_2 pending = current;
                  if (current == null) {
                     pending = new i_2(null);
                     this.queue = pending;
                  }

                  pending.a(f_2.next(value));
                  return;
               }

               // From here on this thread owns delivery; other threads queue until the drain below
               // finds an empty queue and clears emitting.
               this.emitting = true;
            }

            this.downstream.d(value);

            // Replay queued notifications until the queue is empty or a terminal one was delivered.
            while(true) {
               i_2 pending;
               synchronized(this) {
                  pending = this.queue;
                  if (pending == null) {
                     this.emitting = false;
                     return;
                  }

                  // Taking the whole queue and clearing it under the lock lets other threads start
                  // a new queue while this batch is delivered outside the lock.
                  this.queue = null;
               }

               c_2 observer = this.downstream;
               Object[] buffer = (Object[])pending.c;
               int capacity = pending.a;

               while (buffer != null) {
                  for (int index = 0; index < capacity; ++index) {
                     Object item = buffer[index];
                     if (item == null) {
                        break;
                     }

                     if (f_2.acceptFull(item, observer)) {
                        return;
                     }
                  }

                  // The slot after the last item links to the next chunk.
                  buffer = (Object[])buffer[capacity];
               }
            }
         }
      }
   }

   @Override
   public void b(b_2 disposable) {
      // Only when de.a_2.validate accepts the disposable is this wrapper, rather than the raw
      // upstream, handed downstream, so disposal from downstream goes through dispose here.
      if (de.a_2.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.b(this);
      }

   }

   @Override
   public void dispose() {
      // Setting done first makes calls already under way drop their notifications.
      done=true;
      this.upstream.dispose();
   }
}
