/*
 * Declares an empty generic class that carries only its type parameter.
 */
package app.activity;

public class TypedHolder<T> {
}
