/*
 * Plain data holder that pairs a text with two drawable resource ids, one for the normal state and
 * one for the selected state.
 */
package app.home.model;

import androidx.annotation.DrawableRes;

public class IconTextItem {
    @DrawableRes
    public int iconResId;
    @DrawableRes
    public int selectedIconResId;
    public String text;

    public IconTextItem(int iconResId, String text, int selectedIconResId) {
        this.iconResId = iconResId;
        this.text = text;
        this.selectedIconResId = selectedIconResId;
    }
}
