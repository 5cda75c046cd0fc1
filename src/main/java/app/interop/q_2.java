package app.interop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;

// Compose's AndroidView under a lost name: e is AndroidView with its composer and flags, which Kotlin code
// compiled without the Compose plugin cannot call
public final class q_2 {
    /** AndroidView(factory, modifier, onReset, onRelease, update) in its lowered form. */
    public static void e(Function1 factory, Modifier modifier, Function1 onReset, Function1 onRelease, Function1 update,
                         Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults);
    }
}
