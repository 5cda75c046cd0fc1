/*
 * Holds one resource in an atomic reference and releases it at most once. The kind field picks the
 * mode: kind 0 runs a held Runnable, and any other kind hands the reference to RxJava's
 * DisposableHelper, which swaps in a disposed sentinel and disposes the previous value. Both
 * constructors set kind to 1.
 */
package app.disposables;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference implements Disposable {

    /** 0 holds a Runnable that is run on dispose, any other value a Disposable. */
    public final int kind;

    public AtomicDisposable() {
        this.kind = 1;
    }

    public AtomicDisposable(AtomicDisposable disposable) {
        this.kind = 1;
        // lazySet stores the initial value without a full memory fence; this is the value a later
        // dispose releases.
        lazySet(disposable);
    }

    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() == null;
            default: {
                return DisposableHelper.isDisposed((io.reactivex.rxjava3.disposables.Disposable) get());
            }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) lets only one racing caller take the Runnable, so it runs at
                    // most once; the get() check before it skips the write once the slot is
                    // cleared.
                    Runnable r = (Runnable) getAndSet(null);
                    if (r != null) {
                        r.run();
                    }
                }
                return;
            default: {
                DisposableHelper.dispose(this);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("RunnableDisposable(disposed=");
                sb.append(isDisposed());
                sb.append(", ");
                sb.append(get());
                sb.append(")");
                return sb.toString();
            default: {
                return super.toString();
            }
        }
    }
}
