/*
 * An RxJava Consumer whose behaviour is fixed by the kind given at construction. Kind 0 drops
 * every value. Any other kind casts the value to Throwable, wraps it in
 * OnErrorNotImplementedException and passes it to the global RxJava error hook.
 */
package app.consumers;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// Kind 0 ignores the value; any other kind reports it as an unhandled error.
public final class ErrorOrEmptyConsumer implements Consumer {
    public final int kind;

    public ErrorOrEmptyConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                return;
            default:
                // The cast requires that a non-zero kind only receives Throwables; any other value
                // throws ClassCastException here.
                RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) t));
                return;
        }
    }

    public final String toString() {
        switch (kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
