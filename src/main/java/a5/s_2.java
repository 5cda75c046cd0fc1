package a5;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Lost name of the Compose runtime's helpers: H is updateChangedFlags (a restart's change mask). */
public final class s_2 {
    public static int H(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
