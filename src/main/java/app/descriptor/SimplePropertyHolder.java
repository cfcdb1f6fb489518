package app.descriptor;

/**
 * Adds no members; joins SimplePropertyDescriptor with PropertyDescriptor.
 */
public interface SimplePropertyHolder<V> extends SimplePropertyDescriptor<V>, PropertyDescriptor<V> {
}
