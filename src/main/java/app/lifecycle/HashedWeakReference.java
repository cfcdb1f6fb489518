/*
 * Weak reference that fixes its hash at construction from the referent's hashCode, or 0 for null.
 * Equality compares referents by identity, so a fresh wrapper for the same object finds the stored
 * one in a hash set.
 */
package app.lifecycle;

import java.lang.ref.WeakReference;

public class HashedWeakReference<T> extends WeakReference<T> {
    public int hash;

    public HashedWeakReference(T referent) {
        super(referent);

        hash = referent != null ? referent.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof HashedWeakReference<?>) {
            @SuppressWarnings("unchecked") HashedWeakReference<T> hashedWeakReference = (HashedWeakReference<T>) o;
            T retreivedReference = hashedWeakReference.get();

            // Once either referent is cleared, this returns false, even when a reference is
            // compared with itself.
            return null != retreivedReference
                    && retreivedReference == this.get();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

}
