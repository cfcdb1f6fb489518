/*
 * Lets a host own an entrance button: set it, return it, and show or hide it with animation,
 * noting whether a gesture caused the change.
 */
package activitydialog;

import com.netease.yanxuan.module.activitydlg.BaseEntranceButton;

/**
 * 弹窗Entrance宿主类
 */

public interface EntranceHost {
    public void initEntrance(BaseEntranceButton view);

    public BaseEntranceButton getEntrance();

    public void showEntranceWithAnimation(boolean show, boolean byGesture);
}
