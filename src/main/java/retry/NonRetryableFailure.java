/*
 * Operation failure for an error reported as non-retryable, built either from a caller's message
 * and cause or from a fixed message with no cause.
 */
package retry;

import kotlin.jvm.internal.Intrinsics;


public final class  NonRetryableFailure extends OperationFailure {

    public NonRetryableFailure(String message, Throwable cause, int attempts, Object payload) {
        super(message, cause, payload);
        Intrinsics.checkNotNullParameter(message, "message");

    }


    public NonRetryableFailure(int i, Object obj) {
        super("The operation resulted in a non-retryable failure", null, obj);
    }


}
