/*
 * Wraps one non-null exception as an event value. Two events are equal when their exceptions are
 * equal, which for exceptions without their own equals means the same instance.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent {

    public final Exception exception;

    public ErrorEvent(Exception exception) {
        // A null argument fails here with a NullPointerException naming "e".
        Intrinsics.checkNotNullParameter(exception, "e");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((ErrorEvent) obj).exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "onError(e=" + this.exception + ')';
    }
}
