/*
 * Pairs raw token bytes with an expiry instant and compares instances by byte content and expiry.
 */
package imds;

import java.util.Arrays;

import aws.smithy.kotlin.runtime.time.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Token for IMDS
 */
public final class  Token2 {

    public final byte[] value;
    public final Instant expires;

    public Token2(byte[] bArr, Instant j7) {
        this.value = bArr;
        this.expires = j7;
    }

    @Override
    public final boolean equals(Object obj ) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subclass, before comparing fields.
        if (obj == null || !Intrinsics.areEqual(Token2.class,obj.getClass())) {
            return false;
        }
        Token2 token2 = (Token2) obj;
        // Arrays.equals compares byte contents; plain equals on arrays would match only the same
        // array object.
        if (!Arrays.equals(this.value, token2.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.expires , token2.expires );
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.value);

        // expires must be non-null here, or hashCode throws.
        return this.expires .hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Token(value=" + Arrays.toString(this.value) +
                ", expires=" + this.expires + ')';
    }


}
