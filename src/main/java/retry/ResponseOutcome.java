/*
 * Result of an operation that produced a response, recording the attempt count and the response,
 * which may be null.
 */
package retry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Issued attempt successfully returned [response]
 *
 * @property attempts attempts made
 * @property response resolved output
 */
public final class ResponseOutcome extends RetryOutcome {


    public final int attempts;
    public final Object response;


    public ResponseOutcome(int i, Object obj) {
        this.attempts = i;
        this.response = obj;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseOutcome)) {
            return false;
        }
        ResponseOutcome other = (ResponseOutcome) obj;
        // The attempt count is compared first, so equal responses reached after different attempt
        // counts do not match.
        if (this.attempts != other.attempts) {
            return false;
        }
        return Intrinsics.areEqual(this.response, other.response);
    }


    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode( this.attempts  )* 31;
        Object obj = this.response;

        // A null response adds 0; e.g. attempts 1 with no response hashes to 31.
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Response(attempts=");
        sb.append(this.attempts);
        sb.append(", response=");
        sb.append(this.response);
        sb.append(')');
        return sb.toString();
    }


}
