/*
 * Binds a two-product promotional card: a title, a subtitle or countdown, and for each of two
 * goods an image, an actual price, a struck-through original price and a tag. bindView must run
 * first to find and cache the child views, and each bindData overload returns early while mRoot is
 * still null. The three bindData overloads take different models and use each model's type to
 * choose whether the countdown, the subtitle or the tags show. Each overload fills the goods slots
 * only when its item list holds at least two entries, and uses only the first two.
 */
package com.netease.yanxuan.tangram.templates.customviews.commonviewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.activitydlg.getcoupon.UngetCouponsTimeEntranceButton;
import com.netease.yanxuan.module.home.newrecommend.view.NewTimeCountDownView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;

import app.util3.CollectionUtils;

import app.tangram.support.TangramStyles;

import app.util.ResourceUtil;

/**
 * 单组合布局
 */

public class MergedCoreGuidViewHolder {
    public View mRoot;
    public TextView mTitle;
    public TextView mSubTitle;
    public NewTimeCountDownView mCountDownView;
    public SimpleDraweeView mGoods1;
    public SimpleDraweeView mGoods2;
    public TextView mActualPrice1;
    public TextView mActualPrice2;
    public TextView mOriginPrice1;
    public TextView mOriginPrice2;
    public TextView mTag1;
    public TextView mTag2;
    public TextView mNewLabel;

    /**
     * Shows the view with the text, or hides it with GONE when the text is null or empty, so an
     * absent field takes no layout space.
     */
    private static void setUpText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A null view leaves every field as it was. The origin-price lines below use their views
     * directly, so the layout must contain tv_origin_price_1 and tv_origin_price_2.
     */
    public void bindView(View view) {
        if (view == null) {
            return;
        }
        mRoot = view;
        mRoot.setBackgroundColor(Color.WHITE);
        mTitle = (TextView) view.findViewById(R.id.suggest_sale_title);
        mSubTitle = (TextView) view.findViewById(R.id.suggest_sale_desc);
        mCountDownView = (NewTimeCountDownView) view.findViewById(R.id.suggest_sale_count_down);
        mGoods1 = (SimpleDraweeView) view.findViewById(R.id.suggest_sale_goods1);
        mGoods2 = (SimpleDraweeView) view.findViewById(R.id.suggest_sale_goods2);
        mActualPrice1 = (TextView) view.findViewById(R.id.tv_actual_price_1);
        mActualPrice2 = (TextView) view.findViewById(R.id.tv_actual_price_2);
        mOriginPrice1 = (TextView) view.findViewById(R.id.tv_origin_price_1);
        // ORing in STRIKE_THRU_TEXT_FLAG keeps whatever flags the paint already has while crossing
        // out the original price.
        mOriginPrice1.getPaint().setFlags(mOriginPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginPrice2 = (TextView) view.findViewById(R.id.tv_origin_price_2);
        mOriginPrice2.getPaint().setFlags(mOriginPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTag1 = (TextView) view.findViewById(R.id.tv_tag1);
        mTag2 = (TextView) view.findViewById(R.id.tv_tag2);
        mNewLabel = (TextView) view.findViewById(R.id.tv_new_label);
    }

    /**
     * activityPrice goes to the actual-price view and originPrice to the struck-through view, each
     * hidden when empty.
     */
    public void refreshLeft(SimpleItemVO item) {
        setUpText(mActualPrice1, item.activityPrice);
        setUpText(mOriginPrice1, item.originPrice);
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods1, item.picUrl);
    }

    /**
     * Shows a name instead of prices: the item title takes the actual-price view in the common
     * text color, and passing null hides the original price.
     */
    public void refreshLeftWithTitle(SimpleItemVO item) {
        setUpText(mActualPrice1, item.title);
        mActualPrice1.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
        setUpText(mOriginPrice1, null);
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods1, item.picUrl);
    }

    /**
     * Right-slot counterpart of refreshLeft, writing to the second price views and image.
     */
    public void refreshRight(SimpleItemVO item) {
        setUpText(mActualPrice2, item.activityPrice);
        setUpText(mOriginPrice2, item.originPrice);
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods2, item.picUrl);
    }

    /**
     * Right-slot counterpart of refreshLeftWithTitle.
     */
    public void refreshRightWithTitle(SimpleItemVO item) {
        setUpText(mActualPrice2, item.title);
        mActualPrice2.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
        setUpText(mOriginPrice2, null);
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods2, item.picUrl);
    }

    /**
     * Picks the subtitle text from two remaining times and keeps the countdown view hidden. Start
     * 0 and end 5000 shows the formatted end countdown. Start 300 shows the not-started string,
     * whatever the end. Start 0 and end 0 shows the finished string.
     */
    public void updateSubTitleTime(long startRemainTime, long endRemainTime) {
        mCountDownView.setVisibility(View.GONE);
        if (startRemainTime <= 0 && endRemainTime > 0) {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(UngetCouponsTimeEntranceButton.formatCountdown(endRemainTime));
        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(startRemainTime > 0 ? R.string.suggest_member_flash_not_started : R.string.suggest_member_flash_finished);
        }
    }


    /**
     * Tag mode (true) shows both tags and hides all four price views; false does the reverse. This
     * overrides the visibility setUpText gave these views, so a tag shows here even when its text
     * is empty.
     */
    private void showTag(boolean isFlag) {
        if (isFlag) {
            mTag1.setVisibility(View.VISIBLE);
            mTag2.setVisibility(View.VISIBLE);
            mOriginPrice2.setVisibility(View.GONE);
            mOriginPrice1.setVisibility(View.GONE);
            mActualPrice1.setVisibility(View.GONE);
            mActualPrice2.setVisibility(View.GONE);
        } else {
            mTag1.setVisibility(View.GONE);
            mTag2.setVisibility(View.GONE);
            mOriginPrice2.setVisibility(View.VISIBLE);
            mOriginPrice1.setVisibility(View.VISIBLE);
            mActualPrice1.setVisibility(View.VISIBLE);
            mActualPrice2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tags and subtitle are reset first so state from an earlier bind of a reused view does not
     * linger.
     */
    public void bindData(TangramHomeSaleModel bean) {
        if (mRoot == null || bean == null) {
            return;
        }

        mTag1.setVisibility(View.GONE);
        mTag2.setVisibility(View.GONE);
        mSubTitle.setVisibility(View.GONE);

        setUpText(mTitle, bean.title);

        // With fewer than two items both slots are left untouched.
        if (CollectionUtils.sizeOf(bean.itemList) > 1) {
            refreshLeft(bean.itemList.get(0));
            refreshRight(bean.itemList.get(1));
        }

        // Type 2 shows the countdown seeded with remainTime. Any other type shows the subtitle,
        // whose text this method does not set.
        if (bean.type == 2) {
            mCountDownView.setVisibility(View.VISIBLE);
            mSubTitle.setVisibility(View.GONE);
            mCountDownView.updateCountDown(bean.remainTime);
        } else {
            mCountDownView.setVisibility(View.GONE);
            mSubTitle.setVisibility(View.VISIBLE);
        }

        // An empty title also hides the countdown.
        if (mTitle.getVisibility() != View.VISIBLE) {
            mCountDownView.setVisibility(View.GONE);
        }
    }


    /**
     * Pushes a new remaining time to the countdown between full binds. Does nothing before
     * bindView has set mRoot.
     */
    public void updateTime(long reaminTime) {
        if (mRoot == null) {
            return;
        }
        mCountDownView.updateCountDown(reaminTime);
    }

    /**
     * Same flow as the sale-model overload, but type is a string here. "7" shows item titles
     * instead of prices, "2" shows the countdown from leftTime, and other types show the subtitle
     * and the optional tag label.
     */
    public void bindData(IndexCommonEntranceVO bean) {
        if (mRoot == null || bean == null) {
            return;
        }

        mTag1.setVisibility(View.GONE);
        mTag2.setVisibility(View.GONE);
        mSubTitle.setVisibility(View.GONE);

        setUpText(mTitle, bean.title);
        mTitle.getPaint().setFakeBoldText(true);

        if (CollectionUtils.sizeOf(bean.itemList) > 1) {
            final SimpleItemVO itemVO1 = bean.itemList.get(0);
            if ("7".equals(bean.type)) {
                refreshLeftWithTitle(itemVO1);
            } else {
                refreshLeft(itemVO1);
            }
            final SimpleItemVO itemVO2 = bean.itemList.get(1);
            if ("7".equals(bean.type)) {
                refreshRightWithTitle(itemVO2);
            } else {
                refreshRight(itemVO2);
            }
        }

        if ("2".equals(bean.type)) {//倒计时
            mCountDownView.setVisibility(View.VISIBLE);
            mSubTitle.setVisibility(View.GONE);
            mCountDownView.updateCountDown(bean.leftTime);
        } else {
            mCountDownView.setVisibility(View.GONE);
            mSubTitle.setVisibility(View.VISIBLE);
            // mNewLabel is null when the layout has no tv_new_label view, so the label is only set
            // when present.
            if (mNewLabel != null) {
                if (!TextUtils.isEmpty(bean.tag)) {
                    mNewLabel.setText(bean.tag);
                    mNewLabel.setVisibility(View.VISIBLE);
                } else {
                    mNewLabel.setVisibility(View.GONE);
                }
            }
        }

        if (mTitle.getVisibility() != View.VISIBLE) {
            mCountDownView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills prices, tags (from bottomDesc) and images first. Then the type decides what shows, and
     * showTag runs last, so its visibility wins over the one set while filling.
     */
    public void bindData(TangramSuperMemWelfareModuleVO bean) {
        if (mRoot == null || bean == null) {
            return;
        }
        setUpText(mTitle, bean.title);

        if (CollectionUtils.sizeOf(bean.items) > 1) {
            final SuperMemWelfareItemVO itemVO1 = bean.items.get(0);
            setUpText(mActualPrice1, itemVO1.showRetailPrice);
            setUpText(mOriginPrice1, itemVO1.showOriginalPrice);
            setUpText(mTag1, itemVO1.bottomDesc);
            TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods1, itemVO1.picUrl);

            final SuperMemWelfareItemVO itemVO2 = bean.items.get(1);
            setUpText(mActualPrice2, itemVO2.showRetailPrice);
            setUpText(mOriginPrice2, itemVO2.showOriginalPrice);
            setUpText(mTag2, itemVO2.bottomDesc);
            TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods2, itemVO2.picUrl);
        }

        // Type 1 shows the start/end subtitle and the tags. Type 2 shows only actual prices,
        // hiding tags and original prices. Any other type shows the tags and leaves the subtitle
        // alone.
        switch (bean.type) {
            case 1:
                updateSubTitleTime(bean.startRemainTime, bean.endRemainTime);
                showTag(true);
                break;
            case 2:
                showTag(false);
                mOriginPrice2.setVisibility(View.GONE);
                mOriginPrice1.setVisibility(View.GONE);

                break;
            default:
                showTag(true);
                break;
        }
        // The countdown view is hidden for this model whatever the type.
        mCountDownView.setVisibility(View.GONE);
    }
}
