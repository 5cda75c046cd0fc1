/*
 * Marker interface declaring no methods; implementing it adds no behavior.
 */
package retry;

public interface RetryPolicy {

}
