/*
 * Empty abstract base for RxJava scheduler workers, adding no members.
 */
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SingleWorker extends Scheduler.Worker {
}
