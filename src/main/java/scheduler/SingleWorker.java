package scheduler;

import reactive.Worker;

/**
 * Abstract worker base with no members of its own.
 */
public abstract class SingleWorker extends Worker {
}
