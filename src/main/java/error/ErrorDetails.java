/*
 * Immutable value holding an error's code, message and request identifier, any of which may be
 * null. Equality, hashing and text form are all built from these three fields in the same order,
 * so two instances match exactly when each field matches.
 */
package error;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetails {

    public final String code;
    public final String message;
    public final String requestId;


    public ErrorDetails(String str, String str2, String str3) {
        this.code = str;
        this.message = str2;
        this.requestId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDetails)) {
            return false;
        }
        ErrorDetails errorDetails = (ErrorDetails) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.code, errorDetails.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorDetails.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestId, errorDetails.requestId);
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        int i = 0;
        // Each null field contributes 0; e.g. with only requestId set to "a" the result is
        // (0*31+0)*31+97 = 97.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.requestId;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorDetails(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", requestId=");

        return sb.append(this.requestId).append(')').toString();
    }


}
