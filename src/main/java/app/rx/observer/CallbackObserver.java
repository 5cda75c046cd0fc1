/*
 * An RxJava Observer that forwards each item to one Consumer and also serves as its own
 * Disposable. The inherited AtomicReference holds the upstream Disposable after onSubscribe, and
 * DisposableHelper.DISPOSED after dispose, onError or onComplete. onNext, onError and onComplete
 * check for DISPOSED first, so no callback runs after termination. Errors go to
 * Functions.ON_ERROR_MISSING because the constructor takes only the onNext consumer.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    public final Consumer onNextConsumer;
    public final Consumer onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer onSubscribeConsumer;

    public CallbackObserver(Consumer onNext) {
        super();
        this.onNextConsumer = onNext;
        this.onErrorConsumer = Functions.ON_ERROR_MISSING;
        this.onCompleteAction = Functions.EMPTY_ACTION;
        this.onSubscribeConsumer = Functions.emptyConsumer();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        // The terminal state is stored before the callback runs, so a reentrant or later signal
        // sees DISPOSED and is dropped.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce stores the upstream only while the reference is still empty. Otherwise the new
        // Disposable is not kept and the subscribe consumer does not run.
        if (DisposableHelper.setOnce(this, disposable)) {
    		try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // A failing subscribe callback cancels the upstream it was just given, then
                // reports the failure through onError.
                disposable.dispose();
                onError(error);
            }
            
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable error) {
        if (get() == DisposableHelper.DISPOSED) {
            // An error that arrives after termination cannot reach the consumer, so it goes to the
            // global RxJavaPlugins handler instead of being lost.
            RxJavaPlugins.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(error);
        } catch (Throwable callbackError) {
            Exceptions.throwIfFatal(callbackError);
            // The original error and the one thrown by the handler are reported together.
            RxJavaPlugins.onError(new CompositeException(Arrays.asList(error, callbackError)));
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object value) {
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            ((Disposable) get()).dispose();
            onError(error);
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
