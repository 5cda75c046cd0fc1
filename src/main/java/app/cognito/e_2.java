package app.cognito;

import kotlin.ResultKt;

// Kotlin's ResultKt under a lost name: G rethrows the failure a resumed coroutine was given
public final class e_2 {
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
