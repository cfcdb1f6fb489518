/*
 * Mutable holder with public fields for a last shown time, shown and enabled flags, and dialog
 * texts.
 */
package app.model;

public class PraiseState {
    public long lastShownTime;
    public boolean shown;
    public boolean enabled;
    public String title;
    public String buttonText;
    public String content;
}
