/*
 * Empty interface with two type parameters and no methods.
 */
package generic;

public interface TypeArgPair<T1, T2> {
}
