package app.interop;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.util.concurrent.CancellationException;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

// Merged library statics under a lost name: W is NavHostFragment.findNavController (FragmentNavigation's),
// u is kotlin.math roundToInt, f is kotlinx.coroutines' CancellationException(message, cause), e is Compose's AndroidView
public final class q_2 {
    public static NavController W(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static int u(float value) {
        return MathKt.roundToInt(value);
    }

    public static CancellationException f(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }

    /** AndroidView(factory, modifier, onReset, onRelease, update) in its lowered form. */
    public static void e(Function1 factory, Modifier modifier, Function1 onReset, Function1 onRelease, Function1 update,
                         Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults);
    }
}
