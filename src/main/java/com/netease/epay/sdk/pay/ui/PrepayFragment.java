/*
 * Shows the prepaid-card deduction screen during payment. It binds the prepay cards from the
 * shared pay context to a list, and the header shows whether the deduction is chosen and how much
 * it takes off. Tapping the choose row flips a static flag on PrepayInfo, then refreshPrepay
 * redraws the icon, the discount text and the list together. The back button dismisses the
 * fragment and hands control to the paying activity, while a scroll listener toggles a divider
 * under the header.
 */
package com.netease.epay.sdk.pay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.util.UiUtil;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.model.PrepayInfo;

public class PrepayFragment extends SdkFragment {

    public BaseAdapter prepayAdapter;
    public ListView prepayListView;
    public FragmentTitleBar titleBar;
    public View chooseFlagView;
    public TextView discountText;
    public View dividerView;

    public int scrollThreshold = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records entry to this screen once per fragment creation, before any view exists.
        DATrackUtil.trackEvent("enter", "pay", "payEpayCard", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.epaysdk_frag_prepay, null);
        prepayListView = v.findViewById(R.id.lv_prepay);
        titleBar = v.findViewById(R.id.ftb);
        chooseFlagView = v.findViewById(R.id.v_prepay_flag);
        discountText = v.findViewById(R.id.tv_prepay_discount);
        dividerView = v.findViewById(R.id.v_divier);

        // Replaces the default of 20 with 8dp converted to pixels, before the scroll listener that
        // reads it is attached.
        scrollThreshold = UiUtil.dp2px(getActivity(), 8);
        // Starting icon only; refreshPrepay below replaces it from the current selection.
        chooseFlagView.setBackgroundResource(R.drawable.epaysdk_icon_not_choose);

        // Without usable prepay info no click listener is set, so the selection cannot be changed
        // here.
        if (PayContext.prepayInfo != null && PayContext.prepayInfo.isUseable) {
            v.findViewById(R.id.ll_prepay_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is static on PrepayInfo, so the choice is shared with other code
                    // and outlives this fragment.
                    PrepayInfo.selected = !PrepayInfo.selected;
                    refreshPrepay(PayContext.prepayInfo);
                    DATrackUtil.trackEvent(PrepayInfo.selected ? "useCardClicked" : "notUseCardClicked",
                            "pay", "payEpayCard", null);
                }
            });
        }

        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies the host; only a PayingActivity host is told.
                dismissAllowingStateLoss();

                if (getActivity() instanceof PayingActivity) {
                    ((PayingActivity) getActivity()).onPrepayBack();
                }

                DATrackUtil.trackEvent("backButtonClicked", "pay", "payEpayCard", null);
            }
        });

        prepayAdapter = new PrepayAdapter(getActivity(), PayContext.prepayInfo.precardList);
        prepayListView.setAdapter(prepayAdapter);
        // Runs after the adapter is set because refreshPrepay ends by notifying that adapter.
        refreshPrepay(PayContext.prepayInfo);
        prepayListView.setOnScrollListener(scrollListener);

        return v;
    }

    /**
     * Returns without touching views on null; e.g. selected with deductionAmount 5.00 shows 5.00,
     * unselected shows 0.00.
     */
    private void refreshPrepay(PrepayInfo prepayInfo) {
        if (prepayInfo == null) {
            return;
        }

        chooseFlagView.setBackgroundResource(PrepayInfo.selected ? R.drawable.epaysdk_icon_choose : R.drawable.epaysdk_icon_not_choose);
        if (PrepayInfo.selected) {
            discountText.setText(getString(R.string.epaysdk_momey_discount, prepayInfo.deductionAmount));
        } else {
            discountText.setText(getString(R.string.epaysdk_momey_discount, "0.00"));
        }
        prepayAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the current visibility first so repeated scroll callbacks skip redundant updates.
     */
    private void setDividerVisible(boolean visible) {
        if (visible) {
            if (dividerView.getVisibility() != View.VISIBLE) {
                dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (dividerView.getVisibility() != View.GONE) {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    // Shows the divider once the first row has scrolled up past the threshold
    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only the first row's offset is tested; once it scrolls out of view the divider keeps
            // its last state.
            if (firstVisibleItem == 0) {
                View firstChildView = listView.getChildAt(0);
                if (firstChildView != null) {
                    int top = firstChildView.getTop();
                    // Example: with a 16 px threshold, a top of -16 shows the divider and -10
                    // hides it.
                    int threshold = -scrollThreshold;
                    if (top <= threshold) {
                        setDividerVisible(true);
                    } else {
                        setDividerVisible(false);
                    }
                }
            }
        }
    };
}
