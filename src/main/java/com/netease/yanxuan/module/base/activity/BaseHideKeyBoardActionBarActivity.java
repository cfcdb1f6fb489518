/*
 * Hides the soft keyboard and drops focus when a touch goes down outside the focused EditText. The
 * check runs on each ACTION_DOWN before normal dispatch, so the touch still reaches its target.
 */
package com.netease.yanxuan.module.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.util3.KeyboardUtil;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
public abstract class BaseHideKeyBoardActionBarActivity<T extends BasePresenter> extends BaseActionBarActivity<T> {

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The bounds are window coordinates and the comparisons are strict, so with left 100
            // and width 200 (right 300), a touch at x = 300 counts as outside and hides the
            // keyboard.
            int right = left + v.getWidth();

            // 点击位置不在输入框内时 return true
            return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                KeyboardUtil.hideViewKeyboard(v);
                // Clearing focus leaves getCurrentFocus without this field, so later touches do
                // not repeat the hide.
                v.clearFocus();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
