/*
 * Presents a lifecycle held by another object as a LifecycleOwner, fetching it from source and
 * casting it on every getLifecycle call.
 */
package app.search.result;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import j.i.b.a_2;

public final class LifecycleOwnerAdapter implements LifecycleOwner {
    public final a_2 source;

    public LifecycleOwnerAdapter(a_2 source) {
        this.source = source;
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return (Lifecycle) source.b();
    }
}
