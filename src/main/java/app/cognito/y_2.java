package app.cognito;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Merged library statics under a lost name: h0 is RxJavaPlugins.onError, B is kotlin.enums.enumEntries
public final class y_2 {
    public static void h0(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static <E extends Enum<E>> EnumEntries<E> B(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
