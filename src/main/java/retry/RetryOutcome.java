package retry;

/**
 * Describes outcome of the issued request
 */
public abstract class  RetryOutcome {


}
