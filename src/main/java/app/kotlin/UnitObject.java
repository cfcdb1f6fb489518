/*
 * Singleton Unit value whose toString matches Kotlin's Unit text.
 */
package app.kotlin;

public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
