/*
 * Builds a vertical list of payment-method rows from an EpayCashierVO and keeps exactly one row
 * selected, like a radio group. renderViews clears the old rows, inflates one row per method, and
 * records each method's CheckBox in a map local to that call. Each row's click handler writes the
 * checked flags back into the shared method list, then syncs every CheckBox from the map, so the
 * data model and the views change together.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.PayMethodSimpleVO;

import java.util.HashMap;
import java.util.Map;

public class EpayCashierPayList extends LinearLayout {
    public EpayCashierPayList(Context context) {
        this(context, null, 0);
    }

    public EpayCashierPayList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpayCashierPayList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * A null VO or null method list returns early without removing rows, so whatever was rendered
     * before stays on screen.
     */
    public void renderViews(PayMethodSimpleVO.EpayCashierVO epayCashierVO) {
        if (epayCashierVO == null ||
                epayCashierVO.payMethodList == null) {
            return;
        }
        removeAllViews();
        // Captured by every row's click listener, so one map exists per renderViews call and lives
        // as long as those rows.
        final Map<PayMethodSimpleVO.EpayCashierVOMethod, CheckBox> cashierMethodMap = new HashMap<>();
        for (int i = 0; i < epayCashierVO.payMethodList.size(); i++) {
            final PayMethodSimpleVO.EpayCashierVOMethod method = epayCashierVO.payMethodList.get(i);
            final View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_order_commodities_neteasepay_method_item, this, false);
            addView(view);
            TextView pmTitle = view.findViewById(R.id.pm_name);
            pmTitle.setText(method.title);
            TextView pmDesc = view.findViewById(R.id.pm_desc);
            pmDesc.setText(method.optimalCouponDesc);
            // INVISIBLE rather than GONE keeps the description's space, so rows keep the same
            // layout whether or not a coupon text exists.
            pmDesc.setVisibility(TextUtils.isEmpty(method.optimalCouponDesc) ? View.INVISIBLE : View.VISIBLE);
            CheckBox pmChosen = view.findViewById(R.id.pm_chosen);
            cashierMethodMap.put(method, pmChosen);
            // If several methods arrive with checked set, each of their boxes starts checked; the
            // first click brings it down to one.
            if (method.checked) {
                pmChosen.setChecked(true);
            }
            view.setOnClickListener(v -> {
                for (int j = 0; j < epayCashierVO.payMethodList.size(); j++) {
                    // Identity comparison: with methods A, B, C and a click on B, B becomes
                    // checked and A and C unchecked.
                    if (method == epayCashierVO.payMethodList.get(j)) {
                        epayCashierVO.payMethodList.get(j).checked = true;
                    } else {
                        epayCashierVO.payMethodList.get(j).checked = false;
                    }
                }
                for (Map.Entry<PayMethodSimpleVO.EpayCashierVOMethod, CheckBox> entry : cashierMethodMap.entrySet()) {
                    entry.getValue().setChecked(entry.getKey() == method);
                }
            });
        }
    }
}
