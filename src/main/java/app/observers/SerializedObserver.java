package app.observers;

import app.cognito.y_2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Serializes calls that may arrive from several threads into one downstream. Whichever thread sets
 * emitting delivers, and other threads queue their notification for it to replay. Once done is
 * set, every later call is dropped.
 */
public final class SerializedObserver implements Observer, Disposable {
   public Disposable upstream;

   public volatile boolean done;

   public final Observer downstream;

   public boolean emitting;
   public AppendOnlyLinkedArrayList queue;

   public SerializedObserver(Observer observer) {
      this.downstream = observer;
   }

   @Override
   public void onComplete() {
      // Unlocked read of the volatile flag is a fast path; it is checked again under the lock.
      if (!this.done) {
         synchronized(this) {
            if (this.done) {
               return;
            }

            // Another thread is delivering, so completion is queued and that thread replays it.
            if (this.emitting) {
               AppendOnlyLinkedArrayList current = this.queue;
               AppendOnlyLinkedArrayList pending = current;
               if (current == null) {
                  pending = new AppendOnlyLinkedArrayList(4);
                  this.queue = pending;
               }

               pending.add(NotificationLite.complete());
               return;
            }

            // Both flags are set before delivering outside the lock, so no later call can reach
            // downstream.
            this.done = true;
            this.emitting = true;
         }

         this.downstream.onComplete();
      }
   }

   @Override
   public void onError(Throwable error) {
      // Errors after termination never reach downstream; they go to y_2.h0 instead.
      if (this.done) {
         y_2.h0(error);
      } else {
         boolean alreadyDone = false;
         synchronized(this) {
            if (this.done) {
               alreadyDone = true;
            } else {
               if (this.emitting) {
                  // Set done now so calls arriving before the replay are dropped.
                  this.done = true;
                  AppendOnlyLinkedArrayList current = this.queue;
                  AppendOnlyLinkedArrayList pending = current;
                  if (current == null) {
                     pending = new AppendOnlyLinkedArrayList(4);
                     this.queue = pending;
                  }

                  // Writing into the first slot puts the error ahead of anything already queued,
                  // so the replay loop reaches it first.
                  Object notification = NotificationLite.error(error);
                  pending.setFirst(notification);
                  return;
               }

               this.done = true;
               this.emitting = true;
            }
         }

         if (alreadyDone) {
            y_2.h0(error);
         } else {
            this.downstream.onError(error);
         }
      }
   }

   @Override
   public void onNext(Object value) {
      if (!this.done) {
         // A null value ends the stream: upstream is disposed and downstream gets an error.
         if (value == null) {
            this.upstream.dispose();
            this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
         } else {
            synchronized(this) {
               if (this.done) {
                  return;
               }

               if (this.emitting) {
                  AppendOnlyLinkedArrayList current = this.queue;
                  AppendOnlyLinkedArrayList pending = current;
                  if (current == null) {
                     pending = new AppendOnlyLinkedArrayList(4);
                     this.queue = pending;
                  }

                  pending.add(NotificationLite.next(value));
                  return;
               }

               this.emitting = true;
            }

            this.downstream.onNext(value);

            // Replay queued notifications until the queue is empty or a terminal one was delivered.
            while(true) {
               AppendOnlyLinkedArrayList pending;
               // emitting is cleared only under the lock and only when the queue is empty, so a
               // notification queued by another thread always has a thread to deliver it.
               synchronized(this) {
                  pending = this.queue;
                  if (pending == null) {
                     this.emitting = false;
                     return;
                  }

                  this.queue = null;
               }

               // accept replays the queued notifications and reports whether a terminal one was delivered.
               if (pending.accept(this.downstream)) {
                  return;
               }
            }
         }
      }
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      if (DisposableHelper.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         // Downstream receives this wrapper, so its dispose() also marks this observer done.
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public void dispose() {
      done=true;
      this.upstream.dispose();
   }

   @Override
   public boolean isDisposed() {
      return this.upstream.isDisposed();
   }
}
