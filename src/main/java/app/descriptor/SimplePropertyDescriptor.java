/*
 * Describes a property read without a receiver, usable as a zero-argument function returning its
 * value, with a matching getter descriptor.
 */
package app.descriptor;

import functions.Function0;

public interface SimplePropertyDescriptor<V> extends PropertyDescriptor<V>, Function0<V> {

    V get();

    SimpleGetterDescriptor<V> getGetter();

    interface SimpleGetterDescriptor<V> extends AccessorDescriptor<V>, Function0<V> {
    }
}
