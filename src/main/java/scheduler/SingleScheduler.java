/*
 * Runs submitted tasks on one thread owned by a single-thread scheduled executor. That executor is
 * built when the scheduler is constructed and handed to every worker it creates. One-shot tasks
 * return a ScheduledRunnable that is given its future. Repeating tasks are scheduled at a fixed
 * rate, and their future is installed into the task's state atomically, racing with disposal. A
 * rejected submission is reported to the RxJava error hook and yields an empty disposable.
 */
package scheduler;

import app.disposables.Disposable;
import internal.EmptyDisposable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import reactive.Scheduler;
import reactive.Worker;

public final class SingleScheduler extends Scheduler {

    static {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(0);
        exec.shutdown();
        // Thread priority comes from the rx3.single-priority system property, default 5, clamped
        // to 1..10: 15 becomes 10 and 0 becomes 1.
        int count = Integer.getInteger("rx3.single-priority", 5).intValue();
        count = Math.max(1, Math.min(10, count));
        threadFactory = new NamedThreadFactory("RxSingleScheduler", count, true);
    }
    public static final NamedThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();
    public SingleScheduler() {
        boolean removeOnCancel = ErrorCallback.removeOnCancel;
        // Core size 1 means all tasks run one at a time on a single thread.
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, threadFactory);
        exec.setRemoveOnCancelPolicy(ErrorCallback.removeOnCancel);
        executor.lazySet(exec);
    }

    @Override
    public Worker createWorker() {
        return new SingleWorkerImpl(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, long initialDelay, TimeUnit unit) {
        ScheduledExecutorService exec;
        Future<?> future;
        ScheduledRunnable r;
        if (run == null) {
            throw new NullPointerException("run is null");
        }
        AtomicReference<ScheduledExecutorService> executorRef = this.executor;
        // The third argument serves as the repeat period. At zero or less the task runs once:
        // immediately when delay is also zero or less, otherwise after delay.
        if (initialDelay <= 0L) {
            exec = executorRef.get();
            r = new ScheduledRunnable(run, exec);
            try {
                future = delay <= 0L ? exec.submit(r) : exec.schedule(r, delay, unit);
                r.setFuture(future);
                return r;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
            }
            return EmptyDisposable.INSTANCE;
        } else {
            PeriodicRunnable p = new PeriodicRunnable(run);
            try {
                Future<?> periodicFuture = executorRef.get().scheduleAtFixedRate(p, delay, initialDelay, unit);
                Future<?> state;
                // Hand the future to the task unless it has already finished or been disposed.
                do {
                    // Retries while the state changes between this read and the compareAndSet
                    // below.
                    state = (Future<?>) p.get();
                    if (state == PeriodicRunnable.DONE) {
                        return p;
                    }
                    if (state == PeriodicRunnable.INTERRUPTING) {
                        // A task disposing itself from its own run is cancelled without interrupt,
                        // so the running thread does not interrupt itself.
                        if (p.runner == Thread.currentThread()) {
                            periodicFuture.cancel(false);
                        } else {
                            periodicFuture.cancel(p.mayInterrupt);
                        }
                        return p;
                    }
                }
                while (!p.compareAndSet(state, periodicFuture));
            } catch (RejectedExecutionException ex2) {
                RxJavaPlugins.onError(ex2);
                return EmptyDisposable.INSTANCE;
            }
            return p;
        }
    }
}
