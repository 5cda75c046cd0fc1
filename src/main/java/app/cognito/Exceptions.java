package app.cognito;

// RxJava's io.reactivex.rxjava3.exceptions.Exceptions under a lost name: fatal errors are thrown on
public final class Exceptions {
    public static void throwIfFatal(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    }

    public static void checkFatal(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
    }
}
