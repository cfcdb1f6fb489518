/*
 * Shows one preemption entry: thumbnail, name, description, price and validity period, and opens
 * the goods scheme URL when tapped. refresh stores the model, gets goods info through
 * getGoodsInfo, fills the views and picks text colours by status. onClick gets the goods info
 * again from the stored model, so a tap always acts on the item bound last.
 */
package com.netease.yanxuan.module.userpage.preemption.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.preemption.ItemSimpleVO;
import com.netease.talnolor.httptask.preemption.PreemptionSimpleVO;
import com.netease.yanxuan.module.userpage.preemption.model.PreemptionItemModel;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

/**
 * 抢购页列表item(信息)
 */
@ViewHolderParams(params = PreemptionInfoViewHolder.Params.class)
public class PreemptionInfoViewHolder extends TRecycleViewHolder<PreemptionItemModel> implements View.OnClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_preemption_info;
        }
    }


    /**
     * These view fields are assigned in inflate, which has to run before refresh or onClick use
     * them.
     */
    private SimpleDraweeView mIvPic;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvPrice;
    private TextView mTvTime;
    private PreemptionItemModel mModel;

    public PreemptionInfoViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mIvPic = (SimpleDraweeView) view.findViewById(R.id.img_preemption);
        mTvName = (TextView) view.findViewById(R.id.tv_preemption_name);
        mTvDesc = (TextView) view.findViewById(R.id.tv_preemption_desc);
        mTvPrice = (TextView) view.findViewById(R.id.tv_preemption_price);
        mTvTime = (TextView) view.findViewById(R.id.tv_preemption_time);
    }

    @Override
    public void refresh(ItemModel<PreemptionItemModel> aData) {
        // Stored so onClick uses the item bound last. Without goods info the views are cleared
        // before returning, so nothing from an earlier bind stays visible.
        mModel = aData.getDataModel();
        // Null when the model, its preemption or its item info is null.
        ItemSimpleVO info = getGoodsInfo(mModel);
        if (info == null) {
            mIvPic.setImageURI((String) null);
            mTvName.setText("");
            mTvDesc.setText("");
            mTvPrice.setText("");
            mTvTime.setText("");
            return;
        }
        PreemptionSimpleVO preemption = mModel.getPreemption();
        // The same size is used for both thumbnail dimensions, so the requested image is square
        // and matches the icon dimension.
        int width = ResourceUtil.getDimensionPixelSize2(R.dimen.preemption_viewholder_icon_size);
        // 图片加载
        String url = UrlGenerator.legacyThumbnailUrl(info.getPicUrl(), width, width, 30);
        ImageLoadHelper.loadRoundedUniformDefault(mIvPic, url, 0.0f);
        mTvName.setText(info.getName());
        mTvDesc.setText(info.getSimpleDesc());
        // Retail price put into the preemption_price_format string resource.
        mTvPrice.setText(ResourceUtil.getFormattedString(R.string.preemption_price_format, info.getRetailPrice()));
        mTvTime.setText(getDate(preemption.getValidStartTime(), preemption.getValidEndTime()));
        // The listener is set only on the full bind path. After an early return an older listener
        // may remain, but onClick checks the goods info again.
        view.setOnClickListener(this);
        // Only status 1 gets the darker colours; any other status turns all four texts the light
        // gray.
        boolean isActive = mModel.getStatus() == 1;
        // 文字颜色
        int colorHigh = ResourceUtil.getColor2(R.color.gray_33);
        int colorMid = ResourceUtil.getColor2(R.color.gray_7f);
        int colorLow = ResourceUtil.getColor2(R.color.gray_cc);
        // When active, name and price use the darkest gray and description and time the middle
        // gray.
        mTvName.setTextColor(isActive ? colorHigh : colorLow);
        mTvDesc.setTextColor(isActive ? colorMid : colorLow);
        mTvPrice.setTextColor(isActive ? colorHigh : colorLow);
        mTvTime.setTextColor(isActive ? colorMid : colorLow);
    }

    @Override
    public void onClick(View v) {
        // A holder that has never been bound has a null mModel, which gives null here, so a tap
        // does nothing.
        ItemSimpleVO info = getGoodsInfo(mModel);
        if (info != null) {
            // 处理商品详情跳转
            SchemeRouter.open(v.getContext(), info.getSchemeUrl());
        }
    }

    private ItemSimpleVO getGoodsInfo(PreemptionItemModel aData) {
        if (aData == null || aData.getPreemption() == null) {
            return null;
        }
        PreemptionSimpleVO preemption = aData.getPreemption();
        return preemption.getItemSimple();
    }

    /**
     * Start and end times are formatted separately and joined with "-", giving "start-end".
     */
    private String getDate(long timeStart, long timeEnd) {
        return StringUtils2.formatDate(timeStart) + "-" + StringUtils2.formatDate(timeEnd);
    }

}
