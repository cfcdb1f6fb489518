/*
 * An abstract class with a type parameter T and no members.
 */
package app.generic;

public abstract class GenericBase <T> {
}
