/*
 * Binds a list of activity descriptions into a RecyclerView, one row per entry, each with an
 * optional tip text and a formatted price. Callers assign the list directly to the public field,
 * and the adapter never notifies itself, so the caller has to call a notify method after replacing
 * or changing it. getItemCount and onBindViewHolder both treat a null list as empty.
 */
package com.netease.yanxuan.module.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;

import app.util.ResourceUtil;

import java.util.List;

public class ActivityTipAdapter extends RecyclerView.Adapter<ActivityTipAdapter.ActivityViewHolder> {
    public List<ActivityDescVO> activityDescs;

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // The bounds check keeps get() from throwing if the list changed between layout and
        // binding without a notify.
        if (activityDescs == null
                || position < 0 || position >= activityDescs.size()) {
            return;
        }
        ActivityDescVO activityDescVO = activityDescs.get(position);
        // A null entry leaves the row's views untouched.
        if (activityDescVO != null) {
            if (!TextUtils.isEmpty(activityDescVO.getTip())) {
                holder.tipContent.setVisibility(View.VISIBLE);
                holder.tipContent.setText(activityDescVO.getTip());
            } else {
                holder.tipContent.setVisibility(View.GONE);
            }
            // The price is passed unchanged into a formatted string resource; the tip visibility
            // does not affect it.
            holder.tipPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter_with_minus, activityDescVO.getPrice()));
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still supplies its layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_commodities_activity_tip, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return activityDescs == null ? 0 : activityDescs.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView tipContent;
        public TextView tipPrice;

        public ActivityViewHolder(View convertView) {
            super(convertView);
            // Both views are looked up once per holder, so binding does not repeat findViewById.
            tipContent = (TextView) convertView.findViewById(R.id.tip_content);
            tipPrice = (TextView) convertView.findViewById(R.id.tip_price);
        }
    }
}
