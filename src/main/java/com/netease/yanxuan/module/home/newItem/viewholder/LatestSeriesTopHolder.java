/*
 * Renders the full-width header of a goods series: an icon, a title, a description and a "more"
 * text whose leading digits are bold. A tap anywhere on the header is reported to the click
 * tracking aspect. When the bound model has a more-text entry, the tap also notifies the adapter
 * listener and routes to that entry's scheme URL. onClick reads the model that refresh stores, so
 * taps before the first bind go only to the tracker.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.widget.RoundRectDrawable;
import app.track.ClickHookAspect;
import app.util.ResourceUtil;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newItem.model.LatestSeriesTopModel;

@ViewHolderParams(params = LatestSeriesTopHolder.Params.class)
public class LatestSeriesTopHolder extends TRecycleViewHolder<LatestSeriesTopModel> implements View.OnClickListener {

    /**
     * Radius for the top two corners of the header background.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    private TextView mTvMore;
    private View mBtnMore;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private SimpleDraweeView mSdvIcon;

    private LatestSeriesTopModel mModel;

    public LatestSeriesTopHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * 把最前面的数字加粗
     */
    private SpannableString getMoreText(String text) {
        // Null or empty text yields null, which clears the label it is set on.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spanString = new SpannableString(text);
        int num = 0;
        // Counts the run of ASCII digits at the start: "12 new" gives num = 2, so characters 0 and
        // 1 are bold.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                num++;
            } else {
                break;
            }
        }
        // Text that does not start with a digit is returned unstyled.
        if (num > 0) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(styleSpan, 0, num, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    @Override
    public void adjustLayoutParams(View itemView) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        // Only the top corners are rounded; the goods rows below use backgrounds with rounded
        // bottom corners.
        view.setBackground(new RoundRectDrawable(RADIUS, RADIUS, 0, 0));
        mTvMore = view.findViewById(R.id.tv_latest_count);
        mBtnMore = view.findViewById(R.id.btn_detail);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mSdvIcon = view.findViewById(R.id.sdv_avatar);

        // The whole header is the click target, not just the more button.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<LatestSeriesTopModel> model) {
        mModel = model.getDataModel();
        // The icon is requested at the avatar dimension for both width and height.
        int iconSize = ResourceUtil.getDimensionPixelSize(R.dimen.latest_series_avatar_size);
        ImageLoadHelper.loadWithDefaultQuality(mSdvIcon,
                mModel.data.icon, iconSize, iconSize);
        mTvTitle.setText(mModel.data.title);
        mTvDesc.setText(mModel.data.desc);
        // A missing more-text entry sets null, which clears the label.
        mTvMore.setText(mModel.data.moreText != null ? getMoreText(mModel.data.moreText.title) : null);
    }

    /**
     * Built once in the static initializer below and shared by every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory =
                new Factory("LatestSeriesTopHolder.java", LatestSeriesTopHolder.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.viewholder.LatestSeriesTopHolder", "android.view.View", "v", "", "void"), 104);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect clickHookAspect = ClickHookAspect.getInstance();
        clickHookAspect.onClick(joinPoint);
        // Without a bound model or a more-text entry, a tap does nothing beyond tracking.
        if (null != mModel && mModel.data.moreText != null) {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 108, mModel);
            }
            // Routing happens after the listener has been notified.
            SchemeRouter.route(context, mModel.data.moreText.schemeUrl);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_series_title;
        }
    }
}
