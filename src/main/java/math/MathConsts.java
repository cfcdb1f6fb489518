/*
 * Holds TAU, one full turn in radians (2π), as a float.
 */
package math;

public class MathConsts {
    public static float TAU = (float) (Math.PI * 2);
}
