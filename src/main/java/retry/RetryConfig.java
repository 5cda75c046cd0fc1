package retry;

import functions.Function0;

import strategies.BackoffStrategy;
import strategies.RetryCondition;

/**
 * Retry configuration combining a backoff strategy with a retry condition
 *
 * @property backoffStrategy Backoff strategy
 * @property maxAttempts Maximum retry attempts
 * @property retryCondition Condition for retrying a failed action
 */
public final class RetryConfig {

	public final BackoffStrategy backoffStrategy;

	public final RetryCondition retryCondition;

	public final int maxAttempts;

	public RetryConfig(RetryBuilder builder) {


		// Each factory is invoked once, when this config is constructed, not on every retry.
		this.backoffStrategy = (BackoffStrategy) ((Function0) builder.backoffStrategy.h).invoke();
		// Copied unchecked, so zero or negative values pass through to the retrier.
		this.maxAttempts = builder.maxAttempts;
		this.retryCondition = (RetryCondition) ((Function0) builder.retryCondition.h).invoke();
	}






}
