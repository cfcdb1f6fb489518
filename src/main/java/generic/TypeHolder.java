/*
 * Empty interface with one type parameter and no methods.
 */
package generic;

public interface TypeHolder<T> {
}
