/*
 * Describes a property read through a receiver of type T, usable as a one-argument function from
 * receiver to value, with a delegate and getter descriptor for each receiver.
 */
package app.descriptor;

import functions.Function1;

public interface MemberExtensionPropertyDescriptor<T,V> extends PropertyDescriptor<V>, Function1<T, V> {

    V get(T receiver);

    Object getDelegate(T receiver);

    MemberExtensionGetterDescriptor<T, V> getGetter();

    interface MemberExtensionGetterDescriptor<T,V> extends AccessorDescriptor<V>,Function1<T,V > {
    }
}
