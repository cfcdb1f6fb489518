/*
 * Single test that decides which elements CollectionUtils2.filter keeps.
 */
package util.collection;

public interface Predicate2<T> {
    boolean test(T t);
}
