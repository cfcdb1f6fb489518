/*
 * Collects Disposable items so they can be disposed together, using double-checked locking: the
 * volatile flag is read first without a lock, then read again inside synchronized(this) before the
 * set is touched. Once dispose has run the flag stays true, so any later add disposes its argument
 * at once instead of storing it. Both dispose and clear detach the set under the lock and then
 * hand it to e, which disposes every item outside the lock and rethrows failures only after all
 * items were tried.
 */
package disposables;

import ft.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import mt.d_2;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily by the first add and set back to null by dispose and clear, so null simply
     * means no items are held.
     */
    public d_2<Disposable> disposables;

    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /**
     * Disposes the item only when c reports that it was taken out of this container, so an item
     * that was never added is left untouched.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (c(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        gt.b_2.c(d, "d is null");
        // The unlocked read is only a fast path; the check is repeated under the lock because
        // dispose may run on another thread between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    d_2<Disposable> set = disposables;
                    if (set == null) {
                        set = new d_2<Disposable>();
                        disposables = set;
                    }
                    set.a(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the item is disposed instead of
        // stored, and false tells the caller it was not added.
        d.dispose();
        return false;
    }

    @Override
    public boolean c(Disposable disposable) {
        gt.b_2.c(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            d_2<Disposable> set = disposables;
            return set != null && set.e(disposable);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        d_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            // Detaching the set under the lock lets e run the item dispose calls after the lock is
            // released, so no monitor is held while they execute.
            disposables = null;
        }

        e(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes every item of the given set; errors are collected and rethrown after all items were tried.
     */
    public void e(d_2<Disposable> set) {
        if (set == null) {
            return;
        }

        // Entries that are not Disposable, null included, fail the instanceof check and are
        // skipped.
        Object[] array = set.b();

        List<Throwable> errors = null;

        for (Object o : array) {
            if (o instanceof Disposable) {
                // A throwing item does not stop the loop; for example, if the second of three
                // items throws, the third is still disposed and that one error is rethrown
                // afterwards.
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    dt.a_2.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper.c; two or more are wrapped
            // together in one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.c(errors.get(0));
            }

            throw new CompositeException(errors);
        }
    }

    /**
     * Disposes the current items without marking this container as disposed.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        d_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            // Unlike dispose, the flag stays false here, so a later add still succeeds and builds
            // a fresh set.
            disposables = null;
        }

        e(set);
    }
}
