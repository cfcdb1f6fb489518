/*
 * Binds one after-sale record into a selectable list card. inflate caches the tag, id, description
 * and goods container views, and refresh fills them from the record. A click anywhere on the card
 * sends that record to the holder's listener under the "AFTER_SALE_ID" event. refresh writes to
 * the cached views, so inflate must run first, and onClick reports whatever record the latest
 * refresh stored.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.model.AfterSaleSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.viewholder.view.ViewFactory;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 售后单选择卡片 <br/>
 */
@ViewHolderLayout(params = AfterSaleViewHolder.Params.class)
public class AfterSaleViewHolder extends TRecycleViewHolder<AfterSaleSelectorVO> implements View.OnClickListener {
    /**
     * Pattern for the description line; createTime is read by Date as epoch milliseconds and
     * printed with a dot-separated date and a 24-hour time.
     */
    private static final String DATA_FORMAT = "yyyy.MM.dd HH:mm:ss";

    private TextView mTag;
    private TextView mApplyId;
    private TextView mApplyDesc;
    private FrameLayout mGoodsInfoFl;

    /**
     * Record from the most recent refresh; onClick wraps this field, so a click always reports the
     * currently bound record.
     */
    private AfterSaleSelectorVO mModel;

    public AfterSaleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTag = view.findViewById(R.id.tv_title_tag);
        mApplyId = view.findViewById(R.id.tv_order_code);
        mApplyDesc = view.findViewById(R.id.tv_desc);
        mGoodsInfoFl = view.findViewById(R.id.container_aftersale);
    }

    @Override
    public void refresh(ItemModel<AfterSaleSelectorVO> recycleItemData) {
        mModel = recycleItemData.getDataModel();
        // With no record, refresh returns before touching any view or the click listener, so they
        // keep what the previous bind set.
        if(mModel == null){return;}

        // The tag is shown only when applyTypeDesc is non-empty; GONE also removes its space from
        // the layout.
        if (!TextUtils.isEmpty(mModel.applyTypeDesc)) {
            mTag.setText(mModel.applyTypeDesc);
            mTag.setVisibility(View.VISIBLE);
        } else {
            mTag.setVisibility(View.GONE);
        }
        // applyId is substituted into the ai_select_exchange_code format string; Locale.CHINA
        // fixes the formatter's locale whatever the device locale is.
        mApplyId.setText(String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_exchange_code), mModel.applyId));
        // The date is formatted in the device's default locale and time zone, with a new formatter
        // on each bind.
        mApplyDesc.setText(new SimpleDateFormat(DATA_FORMAT, Locale.getDefault()).format(new Date(mModel.createTime)));
        // The container is emptied before adding, so a recycled holder does not pile up goods
        // views from earlier binds.
        ViewFactory.getInstance().removeAllChildren(mGoodsInfoFl);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the goods view fills the width and wraps
        // its height.
        mGoodsInfoFl.addView(ViewFactory.getInstance().ofGoodsInfo(context, mModel), -1, -2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AfterSaleSelectModel afterSaleSelectModel = new AfterSaleSelectModel();
        afterSaleSelectModel.vo = mModel;
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder's position is
        // pending or it is detached from the adapter.
        listener.onEventNotify("AFTER_SALE_ID", v, getAdapterPosition(),afterSaleSelectModel);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // This is the layout that the ViewHolderLayout annotation on the class resolves
            // through Params.
            return R.layout.ai_item_select_aftersale;
        }
    }
}
