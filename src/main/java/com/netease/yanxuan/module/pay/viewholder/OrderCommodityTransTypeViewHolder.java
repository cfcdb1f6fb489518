/*
 * Renders a list of transport types as a vertical stack of rows, rebuilt from scratch on each
 * refresh. Each row shows a name and a checkbox that mirrors the VO's checked flag. The checkbox
 * cannot be clicked itself; taps on the row's container send that row's VO to the listener.
 * Because the rows are added by hand, refresh also works out the container's total height from the
 * row count and sets it on the container. For n rows, that height is n row heights plus n−1 gaps.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.TransportationTypeVO;
import app.util.ResourceUtil;

import java.util.List;

/**
 * 描述：产品需求描述，该viewHolder 用于显示商品属性的集合，行的高度根据需要显示的view 的个数动态控制
 */

@ViewHolderParams(params = OrderCommodityTransTypeViewHolder.Params.class)
public class OrderCommodityTransTypeViewHolder extends TRecycleViewHolder<List<TransportationTypeVO>> {

    /**
     * Holds only the rows added in the latest refresh.
     */
    private LinearLayout container;

    public OrderCommodityTransTypeViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
        container = view.findViewById(R.id.trans_type_container);
    }

    @Override
    public void refresh(ItemModel<List<TransportationTypeVO>> data) {
        // A null list returns early and leaves the previous rows in place.
        if (data.getDataModel() == null) {
            return;
        }
        // height is the fixed height of one row; margin is the 5dp gap between rows.
        int height = ResourceUtil.getDimensionPixelSize2(R.dimen.oca_yx_single_text_line_height);
        int margin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
        // Cleared first so that rebinding does not add a second set of rows.
        container.removeAllViews();
        List<TransportationTypeVO> transportationTypeVOList = data.getDataModel();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < transportationTypeVOList.size(); i++) {
            // This local view shadows the holder's view field until the loop ends; attachToRoot is
            // false because addView attaches it below.
            final View view = inflater.inflate(R.layout.item_order_commodities_trans_type, container, false);
            View transParent = view.findViewById(R.id.cb_trans_type_container);
            CheckBox checkBox = view.findViewById(R.id.cb_trans_type);
            TextView textView = view.findViewById(R.id.tv_trans_type_name);
            TransportationTypeVO transportationTypeVO = transportationTypeVOList.get(i);
            // The VO is stored as a tag so the click handler reads it from the clicked view.
            transParent.setTag(transportationTypeVO);
            checkBox.setChecked(transportationTypeVO.checked);
            // With the checkbox not clickable, taps reach the container; the box changes only when
            // refresh binds a new checked value.
            checkBox.setClickable(false);
            textView.setText(transportationTypeVO.name);

            //物流信息点击监听
            transParent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TransportationTypeVO transportationTypeVO = (TransportationTypeVO) v.getTag();
                    if (listener != null) {
                        // Reports the absolute adapter position along with the tapped VO.
                        listener.onEventNotify("onClick", v, getAbsoluteAdapterPosition(), transportationTypeVO);
                    }
                }
            });

            // Every row but the last gets the fixed height plus a bottom margin; the last keeps
            // the layout params from its inflated XML.
            if (i != transportationTypeVOList.size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                params.bottomMargin = margin;
                view.setLayoutParams(params);
            }
            container.addView(view);
        }
        int containerHeight;
        // Example: 3 rows with height 40px and margin 10px give 3*40 + 2*10 = 140px. An empty list
        // also falls to the else branch, so the container keeps one row's height.
        if (transportationTypeVOList.size() > 1) {
            // 只有最后一项之前的各项带有底部间距
            containerHeight = height * transportationTypeVOList.size() + margin * (transportationTypeVOList.size() - 1);
        } else {
            containerHeight = height;
        }

        //根据需要显示的布局设置容器高度
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        layoutParams.height = containerHeight;
        container.setLayoutParams(layoutParams);
        // Outside the loop, view is the holder's item view again, not the last inflated row.
        view.requestLayout();
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_trans_type_container;
        }
    }

}
