/*
 * Holds one code string that cannot change after construction; a null argument throws at once.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class CodeHolder {

    public final String code;

    public CodeHolder(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        this.code = str;
    }
}
