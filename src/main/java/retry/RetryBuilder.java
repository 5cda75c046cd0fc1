/*
 * Mutable settings for a retry configuration, starting at three attempts, with the default backoff
 * and retry condition factories each paired with its strategy's Companion.
 */
package retry;

import defaults.DefaultFactories;

import strategies.DefaultBackoff;
import strategies.DefaultRetryCondition;

/**
 * A builder used to configure a [RetryConfig]
 */
public final class RetryBuilder {

	public final android.support.v4.media.m_2 backoffStrategy =  new android.support.v4.media.m_2(DefaultBackoff.Companion, DefaultFactories.BACKOFF);
	public int maxAttempts= 3;
	public final android.support.v4.media.m_2 retryCondition = new android.support.v4.media.m_2(DefaultRetryCondition.Companion, DefaultFactories.RETRY_CONDITION);

}
