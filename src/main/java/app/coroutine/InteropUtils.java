package app.coroutine;

import dagger.hilt.internal.Preconditions;

// Hilt's dagger.hilt.internal.Preconditions under a lost name
public final class InteropUtils {
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
