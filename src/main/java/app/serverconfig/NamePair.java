/*
 * Mutable pair of two strings whose final getters and setters read and write the public fields
 * directly.
 */
package app.serverconfig;

public final class NamePair {
    public String first;
    public String second;

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final void setSecond(String second) {
        this.second = second;
    }

    public final void setFirst(String first) {
        this.first = first;
    }
}
