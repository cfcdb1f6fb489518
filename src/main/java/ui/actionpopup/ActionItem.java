package ui.actionpopup;

/**
 * One entry of the actions popup: its id, the title shown and what choosing it runs.
 */
public class ActionItem {
    public final int id;
    public final String title;
    public final Runnable action;

    public ActionItem(int id, String title, Runnable action) {
        this.id = id;
        this.title = title;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }
}
