/*
 * Immutable wrapper around a single int, with an empty Companion instance exposed as DEFAULT.
 */
package app.model2;

public final class IntHolder {
    public final int value;

    public IntHolder(final int value) {
        this.value = value;
    }

    public static final Companion DEFAULT = new Companion();

    /**
     * 伴生对象
     */
    public static final class Companion {

    }
}
