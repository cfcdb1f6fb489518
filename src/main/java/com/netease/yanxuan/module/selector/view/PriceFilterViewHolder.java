/*
 * Shows a range filter as a title with two price inputs and keeps them in step with a
 * RangeFilterViewModel in both directions. Text watchers parse each input into an Integer or null
 * and push it into the model. An observer writes model values back into the inputs. The observer
 * is tied to the bound model: refresh moves it from the old model to the new one, and attach and
 * detach add and remove it, so only an on-screen holder listens.
 */
package com.netease.yanxuan.module.selector.view;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.StringUtils2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.selector.view.RangeFilterViewModel;

/**
 * The Params class supplies the layout resource this holder is inflated from.
 */
@ViewHolderParams(params = PriceFilterViewHolder.Params.class)
public final class PriceFilterViewHolder extends TRecycleViewHolder<RangeFilterViewModel> implements View.OnAttachStateChangeListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_price_filter;
        }
    }

    private RangeFilterViewModel mData;
    private TextView mTvTitle;

    private EditText mEdtMinPrice;
    private EditText mEdtMaxPrice;

    public PriceFilterViewHolder(View convertView, Context context, RecyclerView recycleView) {
        super(convertView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_filter_title_name);
        mEdtMinPrice = (EditText) view.findViewById(R.id.edt_selector_price_min);
        mEdtMaxPrice = (EditText) view.findViewById(R.id.edt_selector_price_max);
        // mData is used without a null check in both watchers, so refresh must bind a model before
        // any text change reaches them.
        mEdtMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or blank input stays null, so the model gets "no minimum" instead of zero.
                String currentInput = mEdtMinPrice.getText().toString().trim();
                Integer value = null;
                if (!TextUtils.isEmpty(currentInput)) {
                    if (StringUtils2.isNumeric(currentInput)) {
                        try {
                            value = Integer.valueOf(currentInput);
                        } catch (NumberFormatException e) {
                            value = null;
                        }
                    } else {
                        //如果非数字，则直接清空输入框
                        mEdtMinPrice.setText("");
                    }
                }
                // For non-numeric input such as "12a", clearing the field fires this watcher again
                // with empty text, which sets null; then this outer call also sets null.
                mData.setMinValue(value);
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
                String currentInput = mEdtMaxPrice.getText().toString().trim();
                Integer value = null;
                if (!TextUtils.isEmpty(currentInput)) {
                    if (StringUtils2.isNumeric(currentInput)) {
                        try {
                            value = Integer.valueOf(currentInput);
                        } catch (NumberFormatException e) {
                            value = null;
                        }
                    } else {
                        // Same clearing as for the minimum: the nested watcher call and this call
                        // both end with a null maximum.
                        mEdtMaxPrice.setText("");
                    }
                }
                mData.setMaxValue(value);
            }
        });

        // Registered once at inflate, so observer registration follows attach and detach for every
        // model later bound to this holder.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mData != null) {
            mData.addObserver(observer);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mData != null) {
            mData.removeObserver(observer);
        }
    }

    @Override
    public void refresh(ItemModel<RangeFilterViewModel> d) {
        // Detaching the observer from the previous model first stops a recycled holder from
        // receiving updates for a row it no longer shows.
        if (mData != null) {
            mData.removeObserver(observer);
        }
        mData = d.getDataModel();
        // When not attached, registration waits for onViewAttachedToWindow, which adds the
        // observer to the model bound at that time.
        if (itemView.isAttachedToWindow()) {
            mData.addObserver(observer);
        }
        mTvTitle.setText(mData.getTitle());
    }

    /**
     * Writes model values into the inputs: a number is shown and the cursor moved to its end, and
     * null clears the field.
     */
    private Function2<Integer, Integer, Unit> observer = new Function2<Integer, Integer, Unit>() {
        @Override
        public Unit invoke(Integer min, Integer max) {
            if (min != null) {
                mEdtMinPrice.setText(String.valueOf(min));
                // Moving the cursor to the end keeps typing at the end of the number after the
                // text is replaced.
                mEdtMinPrice.setSelection(mEdtMinPrice.getText().length());
            } else {
                mEdtMinPrice.setText(null);
            }
            if (max != null) {
                mEdtMaxPrice.setText(String.valueOf(max));
                mEdtMaxPrice.setSelection(mEdtMaxPrice.getText().length());
            } else {
                mEdtMaxPrice.setText(null);
            }
            return Unit.INSTANCE;
        }
    };
}
