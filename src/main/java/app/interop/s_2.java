package app.interop;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Compose runtime statics under a lost name: H is updateChangedFlags, the changed bits a restarted group passes on
public final class s_2 {
    public static int H(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
