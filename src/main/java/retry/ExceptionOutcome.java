/*
 * Result of an operation whose attempts ended in failure, recording how many attempts ran and the
 * throwable that ended them.
 */
package retry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Issued attempt resulted with failure.
 *
 * @property attempts attempts made
 * @property exception failed attempts reason
 */
public final class ExceptionOutcome extends RetryOutcome {


    public final int attempts;
    public final Throwable exception;


    public ExceptionOutcome(int i, Throwable th) {
        this.attempts = i;
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionOutcome)) {
            return false;
        }
        ExceptionOutcome other = (ExceptionOutcome) obj;
        if (this.attempts != other.attempts) {
            return false;
        }
        // Throwable does not override equals, so unless the exception class does, two outcomes
        // match only when they share the same exception object.
        return Intrinsics.areEqual(this.exception, other.exception);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null exception; e.g. attempts 2 adds 62 to the exception's hash.
        return this.exception.hashCode() + (Integer.hashCode( this.attempts )* 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception(attempts=");
        sb.append(this.attempts);
        sb.append(", exception=");
        sb.append(this.exception);
        sb.append(')');
        return sb.toString();
    }


}
