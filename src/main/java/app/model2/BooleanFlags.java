/*
 * Immutable pair of enabled and checked flags, with a second constructor whose mask forces chosen
 * flags to false.
 */
package app.model2;

public final class BooleanFlags {
    public final boolean enabled;
    public final boolean checked;

    public BooleanFlags(final boolean enabled, final boolean checked) {
        this.enabled = enabled;
        this.checked = checked;
    }

    public BooleanFlags(
            final boolean enabled,
            final boolean checked,
            final int mask
    ) {
        // Mask bit 1 forces enabled false and bit 2 forces checked false. Mask 3 gives (false,
        // false), and mask 0 keeps both arguments.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? false : checked);
    }

    // 伴生对象
    public static final class Companion {

    }

    public final static Companion DEFAULT = new Companion();
}
