/*
 * Plain data holder for a label, a drawable resource id and an integer index, all public and
 * mutable.
 */
package app.home.model;

import androidx.annotation.DrawableRes;

public class LabelIconItem {
    @DrawableRes
    public int iconResId;
    public String label;
    public int index;

    public LabelIconItem(String label, int iconResId, int index) {
        this.label = label;
        this.iconResId = iconResId;
        this.index = index;
    }
}
