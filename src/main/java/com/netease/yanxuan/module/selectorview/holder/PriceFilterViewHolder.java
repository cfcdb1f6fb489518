/*
 * Binds a price-range filter row: a title plus a minimum and a maximum edit box whose text is
 * written straight into the bound FilterRange. inflate looks up the views and attaches one watcher
 * per box. refresh later stores the model in mData and fills the boxes. Integer.MIN_VALUE and
 * Integer.MAX_VALUE act as "no bound" values and are shown as empty text. Both watchers write into
 * mData, so refresh must bind a model before any text changes.
 */
package com.netease.yanxuan.module.selectorview.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.filter.FilterRange;
import text.StringUtils2;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

/**
 * The nested Params class names the layout this holder is inflated from.
 */
@ViewHolderParams(params = PriceFilterViewHolder.Params.class)
public final class PriceFilterViewHolder extends TRecycleViewHolder<FilterRange> {

    private TextView mTvTitle;
    private EditText mEdtMinPrice, mEdtMaxPrice;
    private FilterRange mData;

    public PriceFilterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_filter_title_name);
        mEdtMinPrice = (EditText) view.findViewById(R.id.edt_selector_price_min);
        mEdtMaxPrice = (EditText) view.findViewById(R.id.edt_selector_price_max);
        mEdtMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = mEdtMinPrice.getText().toString().trim();
                // an empty or invalid input means no lower bound
                int min = Integer.MIN_VALUE;
                // Example: "12" sets min to 12. Text rejected by isNumeric is cleared. So is
                // numeric text too large for an int, such as "99999999999", which makes
                // Integer.valueOf throw. Clearing calls this watcher again with empty text, so the
                // bound falls back to Integer.MIN_VALUE.
                if (!TextUtils.isEmpty(txt)) {
                    if (StringUtils2.isNumeric(txt)) {
                        try {
                            min = Integer.valueOf(txt);
                        } catch (NumberFormatException e) {
                            mEdtMinPrice.setText("");
                        }
                    } else {
                        mEdtMinPrice.setText("");
                    }
                }
                mData.min = min;
            }
        });
        mEdtMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = mEdtMaxPrice.getText().toString().trim();
                // an empty or invalid input means no upper bound
                int max = Integer.MAX_VALUE;
                // Same rules as the minimum box, with Integer.MAX_VALUE as the fallback when the
                // text is empty, not numeric, or too large.
                if (!TextUtils.isEmpty(txt)) {
                    if (StringUtils2.isNumeric(txt)) {
                        try {
                            max = Integer.valueOf(txt);
                        } catch (NumberFormatException e) {
                            mEdtMaxPrice.setText("");
                        }
                    } else {
                        mEdtMaxPrice.setText("");
                    }
                }
                mData.max = max;
            }
        });
    }

    @Override
    public void refresh(ItemModel<FilterRange> modelData) {
        if (modelData == null || modelData.getDataModel() == null) {
            return;
        }
        // mData is assigned before the setText calls below, because each setText fires a watcher
        // that writes back into mData.
        mData = modelData.getDataModel();
        CommonFilterItemVO item = mData.item;
        // When item is null, the model is still bound but the title and boxes keep their previous
        // contents.
        if (item == null) {
            return;
        }

        mTvTitle.setText(item.title);
        // A sentinel bound shows as an empty box. The watcher then maps that empty text back to
        // the same sentinel.
        mEdtMinPrice.setText(mData.min != Integer.MIN_VALUE ? String.valueOf(mData.min) : null);
        mEdtMaxPrice.setText(mData.max != Integer.MAX_VALUE ? String.valueOf(mData.max) : null);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_price_filter;
        }
    }
}
