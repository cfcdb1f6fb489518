/*
 * A horizontal, single-choice price-range picker. The view inflates its binding and sets up a
 * RecyclerView whose adapter binds each AggregationPriceRangeModel to a checkbox. The adapter, the
 * item decoration and the check handler all read the shared rangeList, which setRangeList refills.
 * Checking a box marks only that model as checked, and unchecking clears it. Either way the whole
 * list is rebound and the listener, if one is set, receives the model and the checkbox.
 */
package com.netease.yanxuan.module.coupon.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.AggregationPriceSelectorViewBinding;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectorPriceRangeView extends FrameLayout {

    /**
     * 价格变化监听器
     */
    public interface PriceRangeChangeListener {
        void onPriceRangeChanged(AggregationPriceRangeModel priceRange, View view);
    }

    public final LayoutInflater inflater;
    public final AggregationPriceSelectorViewBinding binding;
    public final PriceRangeAdapter adapter = new PriceRangeAdapter();
    /**
     * The same list instance is kept for the view's lifetime. setRangeList clears and refills it,
     * so the adapter and decoration always read current contents.
     */
    public List<AggregationPriceRangeModel> rangeList = new ArrayList<>();

    public SelectorPriceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        binding = AggregationPriceSelectorViewBinding.inflate(inflater);
        addView(binding.getRoot());

        // 初始化价格列表
        RecyclerView rvPrice = binding.rvPrice;
        rvPrice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvPrice.setAdapter(adapter);
        rvPrice.setHasFixedSize(true);
        rvPrice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets left padding and only the last gets right padding.
                // Because of the else-if, a one-item list (position 0 equals size − 1, which is 0)
                // gets the left padding only.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = getResources().getDimensionPixelSize(R.dimen.size_9dp);
                } else if (parent.getChildAdapterPosition(view) == rangeList.size() - 1) {
                    outRect.right = getResources().getDimensionPixelSize(R.dimen.size_9dp);
                }
            }
        });
    }

    /**
     * May stay null; the check handler tests it before calling.
     */
    public PriceRangeChangeListener priceRangeChangeListener;

    public final PriceRangeChangeListener getPriceRangeChangeListener() {
        return priceRangeChangeListener;
    }

    public final void setPriceRangeChangeListener(PriceRangeChangeListener priceRangeChangeListener) {
        this.priceRangeChangeListener = priceRangeChangeListener;
    }

    /**
     * Null input leaves the list empty. addAll stores the caller's model references, so the
     * checked flags changed later are set on those same objects.
     */
    public final void setRangeList(List<AggregationPriceRangeModel> rangeList) {
        this.rangeList.clear();
        if (rangeList != null) {
            this.rangeList.addAll(rangeList);
        }
        this.adapter.notifyDataSetChanged();
    }

    public final class PriceRangeAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.item_aggregation_selector_price, parent, false);
            return new VH(view);
        }

        @Override
        public int getItemCount() {
            return rangeList.size();
        }

        @Override
        public void onBindViewHolder(VH viewHolder, final int position) {
            // 先清空之前的listener，避免onBindViewHolder的时候触发listener
            viewHolder.getCheckBox().setOnCheckedChangeListener(null);
            // Captured so the handler below knows which model its own checkbox stands for.
            final AggregationPriceRangeModel rangeModel = rangeList.get(position);
            viewHolder.getCheckBox().setText(rangeModel.priceText);
            viewHolder.getCheckBox().setChecked(rangeModel.checked);
            // 重新设置listener
            viewHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // 设置只有当前item的checked=true，其他都=false
                        for (AggregationPriceRangeModel model : rangeList) {
                            // Intrinsics.areEqual is a null-safe equals(), so which items stay
                            // checked depends on the model's equals.
                            model.checked = Intrinsics.areEqual(model, rangeModel);
                        }
                    } else {
                        rangeModel.checked = false;
                    }

                    // Rebinds every row so the other checkboxes show their cleared state. The
                    // listener is detached during each bind, so the refresh does not re-enter this
                    // handler.
                    adapter.notifyDataSetChanged();
                    PriceRangeChangeListener listener = getPriceRangeChangeListener();
                    if (listener != null) {
                        // The listener is also called on uncheck. It gets the same model, now with
                        // checked false.
                        listener.onPriceRangeChanged(rangeModel, compoundButton);
                    }
                }
            });
        }
    }

    public static final class VH extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        /**
         * Caches the cb_price view of the item layout. The cast fails if that view is not a
         * CheckBox.
         */
        public VH(View itemView) {
            super(itemView);
            View viewById = itemView.findViewById(R.id.cb_price);
            this.checkBox = (CheckBox) viewById;
        }
    }
}
