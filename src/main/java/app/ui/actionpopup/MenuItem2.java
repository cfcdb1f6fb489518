/*
 * Holds an immutable menu entry with an id, a label and a Runnable action, with value equality
 * over all three fields.
 */
package app.ui.actionpopup;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {

    public final int menuId;
    public final String menuText;
    public final Runnable menuAction;

    public MenuItem2(int id, String text, Runnable action) {
        // Null text or action is rejected here, so the getters never return null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(action, "action");
        this.menuId = id;
        this.menuText = text;
        this.menuAction = action;
    }



    public final Runnable getAction() {
        return this.menuAction;
    }

    public final int getId() {
        return this.menuId;
    }

    public final String getText() {
        return this.menuText;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MenuItem2) {
                MenuItem2 other = (MenuItem2)o;
                // The action is compared with its own equals, so two items with the same id and
                // text but separate Runnable instances are unequal.
                if (this.menuId == other.menuId && Intrinsics.areEqual(this.menuText, other.menuText) && Intrinsics.areEqual(this.menuAction, other.menuAction)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        int result = this.menuId;
        String text = this.menuText;
        // With id 1, text hash h and action hash a, the result is (31 + h) * 31 + a, consistent
        // with equals.
        result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
        Runnable action = this.menuAction;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Menu(id=" + this.menuId + ", text=" + this.menuText + ", action=" + this.menuAction + ")";
    }
}
