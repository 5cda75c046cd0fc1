package app.cognito;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

// Merged library statics under a lost name: q is LifecycleOwner.lifecycleScope, g makes a kotlinx Mutex
public final class s2_2 {
    public static LifecycleCoroutineScope q(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static Mutex g() {
        return MutexKt.Mutex(false);
    }
}
