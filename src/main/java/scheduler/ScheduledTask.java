/*
 * Empty abstract base whose subclasses must supply compareTo for ordering.
 */
package scheduler;

public abstract class ScheduledTask implements Comparable {
}
