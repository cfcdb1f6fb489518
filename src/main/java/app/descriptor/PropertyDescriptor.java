/*
 * Adds lateinit and const flags to a callable descriptor, plus an accessor type that is a function
 * descriptor.
 */
package app.descriptor;

public interface PropertyDescriptor<V> extends CallableDescriptor<V>{

    boolean isLateinit();

    boolean isConst();

    interface AccessorDescriptor<V> extends FunctionDescriptor<V> {

    }
}
