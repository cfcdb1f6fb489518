/*
 * Placeholder Tangram view that binds no data. Its only effect is a left padding of one third of
 * the card width, computed at construction. All three lifecycle callbacks are empty.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * 不显示数据
 */
public class TangramHomeSceneHomeBoardTopNonHolder extends FrameLayout implements ITangramViewLifeCycle {
    public TangramHomeSceneHomeBoardTopNonHolder(Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTopNonHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTopNonHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int margin = ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left);
        // The screen width minus two side margins and two one-pixel gaps, divided by three: (1080
        // − 60 − 2) / 3 = 339 with integer division.
        int len = (ScreenUtils2.getScreenWidth() - 2 * margin - ResourceUtil.getDimenPx(R.dimen.one_px) * 2) / 3;
        int paddingLeft = len;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell baseCell) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }
}
