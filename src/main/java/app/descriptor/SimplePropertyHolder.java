package app.descriptor;

/**
 * Adds no members; joins SimplePropertyDescriptor with raw PropertyDescriptor.
 */
public interface SimplePropertyHolder<V> extends SimplePropertyDescriptor<V>, PropertyDescriptor {
}
