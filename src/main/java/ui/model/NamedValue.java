/*
 * A plain mutable pair of a name and a value plus a checked flag, which the two-argument
 * constructor sets to false.
 */
package ui.model;

public class NamedValue {
    public String name;
    public String value;
    public boolean checked;

    public NamedValue(String name, String value) {
        this(name, value, false);
    }

    public NamedValue(String name, String value, boolean checked) {
        this.name = name;
        this.value = value;
        this.checked = checked;
    }
}
