/*
 * Binds one item to a row with an image, name, styled price, support progress and count, and
 * routes to the item's scheme URL when the row or its support label is tapped. refresh stores the
 * value object and its URL in fields that onClick reads later, and it reports a show event to the
 * listener on every bind. Divider visibility follows the item's position and last flag, so the
 * first row gets the top spacing and the last row drops its bottom line.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newitem.ZhongChouVO;

import app.util.ResourceUtil;

import router.SchemeRouter;

import app.scm.ExhibitTracker;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ZhongChouNewViewHolder.Params.class)
public class ZhongChouNewViewHolder extends TRecycleViewHolder<ZhongChouVO> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_zhong_chou_new;
        }
    }

    private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.new_goods_zhong_chou_left_main_image_size);

    private View mTopSpaceWithLine;//有白色间距与分割线
    private View mBottomLine;
    private SimpleDraweeView mImg;
    private ProgressBar mPbSupportProgress;
    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvSupportProgressNum;
    private TextView mTvSupportCount;
    private TextView mTvSupportClick;
    private String mSchemeUrl;
    private ZhongChouVO mZhongChouVO;

    public ZhongChouNewViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTopSpaceWithLine = itemView.findViewById(R.id.top_divider_line);
        mBottomLine = itemView.findViewById(R.id.bottom_divider_line);
        mImg = itemView.findViewById(R.id.zhong_chou_main_image);
        mTvName = itemView.findViewById(R.id.zhong_chou_item_name);
        mTvPrice = itemView.findViewById(R.id.zhong_chou_item_price);
        mPbSupportProgress = itemView.findViewById(R.id.zhong_chou_progress_bar);
        // Progress is treated as a percentage, and refresh clamps anything above 100 to this
        // maximum.
        mPbSupportProgress.setMax(100);
        mTvSupportProgressNum = itemView.findViewById(R.id.zhong_chou_support_num);
        mTvSupportCount = itemView.findViewById(R.id.zhong_chou_support_count);
        mTvSupportClick = itemView.findViewById(R.id.zhong_chou_support_tv);

        // The whole row and the support label share one handler, so either one opens the same URL.
        itemView.setOnClickListener(this);
        mTvSupportClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routing and click tracking run only when a scheme URL is set and a listener is attached.
        // The tracker gets the item's own position field, not the adapter position.
        if (!TextUtils.isEmpty(mSchemeUrl) && listener != null) {
            SchemeRouter.route(context, mSchemeUrl);
            ExhibitTracker.clickCrowdfunding(mZhongChouVO.position, mZhongChouVO);
        }
    }

    @Override
    public void refresh(ItemModel<ZhongChouVO> model) {
        ZhongChouVO vo = model.getDataModel();
        this.mZhongChouVO = vo;
        mSchemeUrl = vo.schemeUrl;
        // Only the item whose position field is 0 shows the top spacing with its line.
        if (vo.position == 0) {//第1个
            mTopSpaceWithLine.setVisibility(View.VISIBLE);
        } else {
            mTopSpaceWithLine.setVisibility(View.GONE);
        }
        mBottomLine.setVisibility(vo.isLast ? View.GONE : View.VISIBLE);
        ImageLoadHelper.loadWithDefaultQuality(mImg, vo.picUrl, IMG_SIZE, IMG_SIZE);
        mTvName.setText(vo.name);

        // Builds the price in three sizes. For retailPrice "99" and postfix "/kg", "¥" at 0–1 gets
        // 12dp, "99" at 1–3 gets 16dp, and "/kg" at 3–6 gets 12dp; the true argument makes the
        // sizes device-independent pixels. retailPrice must be non-null because its length sets
        // the span ends.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("¥");
        ssb.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(vo.retailPrice);
        ssb.setSpan(new AbsoluteSizeSpan(16, true), 1, vo.retailPrice.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(vo.retailPricePostfix)) {
            ssb.append(vo.retailPricePostfix);
            ssb.setSpan(new AbsoluteSizeSpan(12, true), vo.retailPrice.length() + 1, vo.retailPrice.length() + 1 + vo.retailPricePostfix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvPrice.setText(ssb);

        // A value of 130 fills the bar at 100 while the label still reads "130%".
        if (vo.progress >= 100) {
            mPbSupportProgress.setProgress(100);
        } else {
            mPbSupportProgress.setProgress(vo.progress);
        }
        mTvSupportProgressNum.setText(vo.progress + "%");
        mTvSupportCount.setText(vo.supportNum);

        // Fires on every refresh, so a row bound again after scrolling reports its show event
        // again.
        if (listener != null) {
            listener.onEventNotify("event_show_zhong_chou", view, getAdapterPosition(), mZhongChouVO.position, mZhongChouVO);
        }
    }
}
