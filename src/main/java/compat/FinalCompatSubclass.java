/*
 * Final, empty subclass of MathUtil that adds no members and cannot itself be extended.
 */
package compat;

public final class FinalCompatSubclass extends MathUtil {
}
