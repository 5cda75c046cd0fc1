/*
 * Collects disposables so they can be released together, in a LinearProbingSet when kind is 0 or a
 * LinkedList otherwise. Each of add, remove and dispose checks the volatile disposed flag without
 * locking, then checks it again inside synchronized(this), since another thread may dispose in
 * between. Once disposed, the container stays disposed: later adds dispose their argument at once
 * and return false, and removes return false. dispose detaches the store under the lock, then
 * disposes the items outside it and collects non-fatal failures so that each item is still tried.
 */
package app.disposables;

import io.reactivex.rxjava3.exceptions.Exceptions;
import exceptions.CompositeException;
import util.LinearProbingSet;
import util.ThrowableHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other disposables.
 * <p>
 * Adding and removing is synchronized on the container.
 */
public final class CompositeDisposable implements Disposable, DisposableMarker {

    /** 0 keeps the disposables in a hash set, any other value in a linked list. */
    public final int kind;

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; the flag
     * only ever goes from false to true.
     */
    public volatile boolean disposed;

    /**
     * Null until the first add and set back to null by dispose; its type follows kind.
     */
    public Object resources;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    public final boolean remove(Disposable disposable) {
        switch (kind) {
            case 0: {
                Objects.requireNonNull(disposable, "disposable is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    LinearProbingSet set = (LinearProbingSet) resources;
                    if (set == null) {
                        return false;
                    }
                    // Linear probing lookup starting at the scrambled hash of the disposable
                    Object[] keys = set.keys;
                    int mask = set.mask;
                    // The hash is multiplied and its upper 16 bits are folded into the lower ones
                    // before masking, so hash codes that differ only in high bits still spread
                    // over the table.
                    int hash = disposable.hashCode() * -1640531527;
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    if (current == null) {
                        return false;
                    }
                    while (!current.equals(disposable)) {
                        // Probe forward one slot at a time, wrapping with the mask: with mask 15,
                        // slot 15 is followed by slot 0. Reaching an empty slot ends the search as
                        // not found.
                        pos = pos + 1 & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    set.removeEntry(pos, mask, keys);
                }

                return true;
            }
            default: {
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    List<Disposable> set = (List<Disposable>) resources;
                    // List.remove matches by equals and removes only the first match, so a
                    // disposable added twice is still held once.
                    if ((set == null) || (!set.remove(disposable))) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final boolean add(Disposable disposable) {
        switch (kind) {
            case 0: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            LinearProbingSet set = (LinearProbingSet) resources;
                            if (set == null) {
                                set = new LinearProbingSet();
                                resources = set;
                            }
                            set.add(disposable);

                            return true;
                        }
                    }
                }
                // Reached when the container is already disposed, including when it was disposed
                // between the two checks; disposing the argument keeps the caller's resource from
                // staying live with no owner.
                disposable.dispose();

                return false;
            }
            default: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (List<Disposable>) resources;
                            if (set == null) {
                                // A list keeps duplicates, so adding the same disposable twice
                                // stores it twice and dispose calls it twice.
                                set = new LinkedList<>();
                                resources = set;
                            }
                            set.add(disposable);

                            return true;
                        }
                    }
                }

                disposable.dispose();
                return false;
            }
        }
    }

    public final boolean removeAndDispose(Disposable disposable) {
        switch (kind) {
            case 0: {
                boolean final1;
                // The item is disposed only if removal succeeded; an item that is not held, or any
                // item once the container is disposed, is left alone.
                if (remove(disposable)) {
                    disposable.dispose();
                    final1 = true;
                } else {
                    final1 = false;
                }

                return final1;
            }
            default: {
                boolean final2;
                if (remove(disposable)) {
                    disposable.dispose();
                    final2 = true;
                } else {
                    final2 = false;
                }

                return final2;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                if (disposed) {
                    return;
                }
                LinearProbingSet set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    // Setting the flag and detaching resources in one locked step means no add can
                    // slip an item in after the snapshot is taken.
                    disposed = true;
                    set = (LinearProbingSet) resources;
                    resources = null;
                }

                List<Throwable> errors = null;
                if (set != null) {
                    Object[] array = set.keys;
                    // The raw key array includes empty slots, which the instanceof test skips.
                    for (Object o : array) {
                        if (o instanceof Disposable) {
                            try {
                                ((Disposable) o).dispose();
                            } catch (Throwable ex) {
                                // Fatal errors are rethrown at once and stop the loop; other
                                // failures are collected so the remaining items still get
                                // disposed.
                                Exceptions.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                    }
                    // A single failure goes through ThrowableHelper.wrapOrThrow; two or more are
                    // bundled into one CompositeException.
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ThrowableHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }

                return;
            }
            default: {
                if (disposed) {
                    return;
                }
                List<Disposable> set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;
                    set = (List<Disposable>) resources;
                    resources = null;
                }

                List<Throwable> errors = null;
                if (set != null) {
                    // Items are disposed in insertion order, with the same error collection as
                    // kind 0.
                    for (Disposable o : set) {
                        try {
                            o.dispose();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ThrowableHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                return;
            }
        }
    }
}
