/*
 * Abstract RxJava scheduler base that adds only a NONE constant of zero.
 */
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerBase extends Scheduler {
    public static final int NONE = 0;

}
