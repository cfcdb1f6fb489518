package app.mainpage.tabicon;

import androidx.annotation.DrawableRes;

/**
 * 首页Tab Icon对象
 */
public class TabIconItem {

    /**
     * 正常状态的Icon
     */
    @DrawableRes
    public int normalIconRes;

    /**
     * 标签内容
     */
    public String label;

    /**
     * 选中状态的Icon
     */
    @DrawableRes
    public int selectedIconRes;

    /**
     * @param normalIconRes   Icon
     * @param label           标签
     * @param selectedIconRes 选中状态的Icon
     */
    public TabIconItem(@DrawableRes int normalIconRes, String label, @DrawableRes int selectedIconRes) {
        // Both icon fields are drawable resource ids. The constructor stores all three values as
        // given, without any null or zero checks.
        this.normalIconRes = normalIconRes;
        this.label = label;
        this.selectedIconRes = selectedIconRes;
    }
}
