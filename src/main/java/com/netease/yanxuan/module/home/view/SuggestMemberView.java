/*
 * Member-welfare variant of the suggest card. All its margins are dimension values read once when
 * the view is constructed, and the description margins are zero. It adds a status text laid out to
 * the right of the title. bindWelfareModule fills the title and the two goods slots.
 * updateFlashCountDown switches between the status text and the countdown depending on the time
 * values passed in.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareModuleVO;

public class SuggestMemberView extends BaseSuggestSaleView {

    private TextView mTvStatus;

    /**
     * Initialised when the constructor runs. This happens before onFinishInflate, whose size
     * calculations read these values through the getters.
     */
    private int mTitleMarginTop = getDimenPx(R.dimen.suggest_super_title_margin_top);
    private int titleMarginLeft = getDimenPx(R.dimen.suggest_super_title_margin_left);
    private int titleMarginRight = getDimenPx(R.dimen.suggest_super_title_margin_right);
    private int goodsMarginLeft = getDimenPx(R.dimen.suggest_super_goods_margin_left);
    private int goodsMargin = getDimenPx(R.dimen.suggest_super_goods_margin);
    private int goodsMarginTop = getDimenPx(R.dimen.suggest_super_goods_margin_top);
    private int goodsMarginBottom = getDimenPx(R.dimen.suggest_super_goods_margin_bottom);
    private int tagMarginTop = getDimenPx(R.dimen.suggest_super_member_tag_margin_top);
    private int countDownMarginTop = getDimenPx(R.dimen.suggest_super_count_down_margin_top);

    private int statusMarginTop = getDimenPx(R.dimen.size_10dp);
    private int statusGap = getDimenPx(R.dimen.size_4dp);

    public SuggestMemberView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getTitleMarginTop() {
        return mTitleMarginTop;
    }

    /**
     * Both description margins are zero, so any description view sits at the card's top-left
     * corner.
     */
    @Override
    protected int getDescMarginLeft() {
        return 0;
    }

    @Override
    protected int getDescMarginTop() {
        return 0;
    }

    @Override
    protected int getTitleMarginLeft() {
        return titleMarginLeft;
    }

    @Override
    protected int getTitleMarginRight() {
        return titleMarginRight;
    }

    @Override
    protected int getGoodsMarginLeft() {
        return goodsMarginLeft;
    }

    @Override
    protected int getGoodsMargin() {
        return goodsMargin;
    }

    @Override
    protected int getGoodsMarginTop() {
        return goodsMarginTop;
    }

    @Override
    protected int getGoodsMarginBottom() {
        return goodsMarginBottom;
    }

    @Override
    protected int getTagMarginTop() {
        return tagMarginTop;
    }

    @Override
    protected int getCountViewMarginTop() {
        return countDownMarginTop;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up after the base views. It may be absent, which onLayout checks for.
        mTvStatus = (TextView) findViewById(R.id.tv_status);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The status text sits one gap to the right of the title's measured width, at a fixed top
        // offset, independent of the countdown's position.
        if (mTvStatus != null && mTvStatus.getVisibility() == VISIBLE) {
            int statusLeft = getTitleMarginLeft() + mTvTitle.getMeasuredWidth() + statusGap;
            int statusTop = statusMarginTop;
            mTvStatus.layout(statusLeft, statusTop, statusLeft + mTvStatus.getMeasuredWidth(), statusTop + mTvStatus.getMeasuredHeight());
        }
    }


    /**
     * 显示超级会员福利，目前只有两个坑位
     */
    public void bindWelfareModule(@NonNull SuperMemWelfareModuleVO module) {
        mTvTitle.setText(module.title);
        SimpleDraweeView[] goodsViews = new SimpleDraweeView[]{goodsLeftView, goodsRightView};
        View[] tagViews = new View[]{tagLeftView, tagRightView};

        // With fewer than two items only the title changes, and both goods slots keep their
        // previous images and tags.
        if (CollectionUtils.size(module.items) < 2) {
            return;
        }
        int size = CollectionUtils.size(module.items);
        for (int i = 0; i < 2; i++) {
            if (i >= size) {
                goodsViews[i].setVisibility(View.INVISIBLE);
                continue;
            }
            SuperMemWelfareItemVO itemVO = module.items.get(i);
            goodsViews[i].setVisibility(VISIBLE);
            // Loads at the cached goods size, so the decoded image matches the square view.
            ImageLoader.loadImage(goodsViews[i], itemVO.picUrl, getGoodsSize(), getGoodsSize());
            if (tagBinder != null) {
                tagBinder.bind(tagViews[i], itemVO);
            }
        }
    }

    /**
     * 更新超级会员限时惠倒计时：startTime > 0 显示未开始，endTimeDiff <= 0 显示已结束，否则显示endTimeDiff倒计时
     */
    public void updateFlashCountDown(long startTime, long endTimeDiff) {
        // For example, startTime 5 shows the not-started text, startTime 0 with endTimeDiff 0
        // shows the finished text, and startTime 0 with endTimeDiff 3000 shows the countdown.
        // Exactly one of the status text and the countdown is visible afterwards.
        if (startTime > 0 || endTimeDiff <= 0) {
            mTvStatus.setVisibility(VISIBLE);
            mTvStatus.setText(startTime > 0 ? R.string.suggest_member_flash_not_started : R.string.suggest_member_flash_finished);
            countDownView.setVisibility(GONE);
        } else {
            countDownView.setVisibility(VISIBLE);
            mTvStatus.setVisibility(GONE);
            countDownView.updateTime(endTimeDiff);
        }
    }

}
