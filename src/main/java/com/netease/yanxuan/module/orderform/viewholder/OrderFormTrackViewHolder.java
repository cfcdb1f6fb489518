/*
 * Draws one entry of a delivery tracking timeline: the time, the operation text, a marker and a
 * connector line below. The first entry gets red text and a disabled marker, and later entries get
 * the common text color and an enabled marker. The last entry hides its bottom line so the
 * timeline ends there. The raw ItemModel must hold an OrderFormTrackModel.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.model.OrderFormTrackModel;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import color.ColorResources;
import text.StringUtils2;

/**
 * 订单详情页，物流轨迹
 */
@ViewHolderParams(params = OrderFormTrackViewHolder.Params.class)
public class OrderFormTrackViewHolder extends TRecycleViewHolder {

    private TextView tvTime;
    private TextView tvOperation;
    private View imgMark;
    private View viewBottomLine;

    public OrderFormTrackViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_from_track;
        }
    }

    @Override
    public void inflate() {
        viewBottomLine = view.findViewById(R.id.view_line_bottom);
        tvTime = (TextView) view.findViewById(R.id.tv_commodity_track_time);
        tvOperation = (TextView) view.findViewById(R.id.tv_commodity_track_operation);
        imgMark = view.findViewById(R.id.img_mark);
    }

    @Override
    public void refresh(ItemModel item) {
        // Unchecked cast; any other data model type throws ClassCastException here.
        OrderFormTrackModel info = (OrderFormTrackModel) item.getDataModel();
        // The model is stored as the row view's tag, so code holding the view can recover the
        // entry.
        view.setTag(info);
        tvTime.setText(info.getTime());
        String ops = info.getOperation();
        // An empty operation keeps the text from the previous bind.
        if (!TextUtils.isEmpty(ops)) {
            // The text is set as a Spannable, so getText() below hands that spannable to
            // StringUtils2.processText.
            Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable(ops);
            tvOperation.setText(wordtoSpan);
            // Long clicks on the operation text are turned off after setting it.
            tvOperation.setLongClickable(false);
            if (tvOperation != null) {
                StringUtils2.processText(tvOperation.getText());
            }
        }
        // The marker's enabled state is flipped with the position, so its drawable can style by
        // state.
        if (info.isFirst()) {
            tvOperation.setTextColor(ColorResources.yxRed);
            imgMark.setEnabled(false);
        } else {
            tvOperation.setTextColor(ColorResources.textCommon);
            imgMark.setEnabled(true);
        }
        // INVISIBLE keeps the line's space, so the last row keeps its height while the timeline
        // ends there.
        viewBottomLine.setVisibility(info.isLast() ? View.INVISIBLE : View.VISIBLE);
    }

}
