/*
 * Collects the metadata client settings and fills defaults at construction: a six-hour token
 * lifetime, StrategyOptions.DEFAULT for retries, ClockSource.INSTANCE for backoff and the default
 * tracer. Tracer and endpoint resolver stay writable afterwards; the other fields are final.
 */
package imds;

import app.compose.util.ClockSource;

import app.coroutine.DefaultTracer;
import app.coroutine.InteropUtils;
import app.coroutine.Tracer;

import app.engine.EndpointResolver;

import duration.DurationScale;

import policy.StrategyOptions;

/**
 * The IMDS client configuration
 */
public final class  ImdsClientConfig {

    public Tracer tracer;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public EndpointResolver endpointResolver;
    public final long tokenTtl;
    public final StrategyOptions retryConfig;
    public final ClockSource backoff;

    public ImdsClientConfig() {

        // default six hours (21600 seconds)
        long j = InteropUtils.toDurationFromInt(21600, DurationScale.SECONDS);
        this.tokenTtl = j;
        this.retryConfig = StrategyOptions.DEFAULT;
        this.backoff = ClockSource.INSTANCE;
        Tracer defaultTracer = DefaultTracer.INSTANCE;
        this.tracer = defaultTracer;
    }



}
