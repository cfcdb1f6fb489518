/*
 * Static helpers for double arrays used as vectors: scaling, Euclidean length, unit-length
 * normalization and a weighted element-wise sum.
 */
package app.cache.vector;

public class VectorMath {
    static public double[] scale(double[] values, double scale) {
        // Null, empty input and a zero factor return the input array itself. A factor of 0
        // therefore leaves the values unchanged rather than zeroing them.
        if (values == null || values.length == 0 || scale == 0) {
            return values;
        }
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] * scale;
        }
        return result;
    }

    static public double[] normalize(double[] values) {
        if (values == null || values.length == 0) {
            return values;
        }
        double[] result = new double[values.length];
        double nor = 0;
        for (int i = 0; i < values.length; i++) {
            nor = nor + (Math.pow(values[i], 2));
        }
        nor = Math.sqrt(nor);
        // [3, 4] has length 5 and becomes a new array [0.6, 0.8]. An all-zero input is returned as
        // the same array, because dividing by a zero length would give NaN.
        if (nor == 0) {
            return values;
        }
        result = scale(values, Math.pow(nor, -1));
        return result;
    }

    static public double norm(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double[] result = new double[values.length];
        double nor = 0;
        for (int i = 0; i < values.length; i++) {
            nor = nor + (Math.pow(values[i], 2));
        }
        nor = Math.sqrt(nor);
        return nor;
    }

    /**
     * Computes c1*d1 + c2*d2, treating the shorter array as zero-padded: d1=[1,2,3], c1=2, d2=[1],
     * c2=1 gives [3,4,6]. An empty side returns the other array unscaled.
     */
    static public double[] linearCombine(double[] d1, double c1, double[] d2, double c2) {
        if (d1 == null || d1.length == 0) {
            return d2;
        }
        if (d2 == null || d2.length == 0) {
            return d1;
        }
        int bigger = d1.length > d2.length ? d1.length : d2.length;
        int j = 0;
        double[] result = new double[bigger];
        for (int i = 0; i < d1.length || j < d2.length; i++, j++) {
            if (i >= d1.length) {
                result[j] = (d2[j] * c2);
                continue;
            }
            if (j >= d2.length) {
                result[i] = (d1[i] * c1);
                continue;
            }
            result[i] = (d1[i] * c1) + (d2[j] * c2);
        }
        return result;
    }
}
