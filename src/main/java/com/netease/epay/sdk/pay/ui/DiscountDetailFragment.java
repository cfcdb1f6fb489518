/*
 * Shows the discount choices for a payment as an expandable list, with a separate "none" header
 * row for choosing no discount. onCreateView takes the groups from DiscountGroupItem.getGroupList
 * and finds the first marked one. It gives them to a DiscountListAdapter and wires the header
 * through setupNoneOption. A pick from the adapter, or a clear from the header, reaches the
 * listener, which stores it with DiscountGroupItem.setDiscountData, dismisses and asks a
 * PayingActivity host to refresh. The header's chooseIcon is shared state: the adapter calls
 * resetChooseIcon when a usable group is tapped, so at most one of header and group looks chosen.
 */
package com.netease.epay.sdk.pay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.netease.epay.sdk.base.ui.SdkFragment;
import com.netease.epay.sdk.base.view.FragmentTitleBar;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.model.DiscountGroupItem;

import java.util.List;

public class DiscountDetailFragment extends SdkFragment {

    /**
     * Header row for the "no discount" option; it stays null until onCreateView inflates it.
     */
    public View noneView;
    /**
     * Selection indicator inside noneView; its selected flag records whether "no discount" is
     * chosen, and it is only set once setupNoneOption runs.
     */
    public ImageView chooseIcon;

    /**
     * Static accessor used by the header's anonymous click listener.
     */
    public static ImageView getChooseIcon(DiscountDetailFragment discountDetailFragment) {
        return discountDetailFragment.chooseIcon;
    }

    /**
     * Called by the adapter when a usable group is tapped, so the header stops showing as chosen;
     * it needs onCreateView to have run first.
     */
    public void resetChooseIcon() {
        chooseIcon.setImageResource(R.drawable.epaysdk_icon_not_choose);
        chooseIcon.setSelected(false);
    }

    public static DiscountDetailFragment newInstance() {
        return new DiscountDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the "enter" event once for each fragment creation.
        trackEvent("enter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the layout's root element are not applied.
        View view = inflater.inflate(R.layout.epaysdk_frag_discount_detail, null);
        FragmentTitleBar titleBar = view.findViewById(R.id.ftb);
        ExpandableListView listView = view.findViewById(R.id.lvDiscount);

        // Inflated on its own so it can be added to the list as a header row.
        noneView = inflater.inflate(R.layout.epaysdk_view_discount_none, null);
        // 构建优惠项列表数据
        final List<DiscountGroupItem> groups = DiscountGroupItem.getGroupList();
        // Gives -1 when no group is marked, which makes the header start out selected.
        int selectedIndex = findPreselectedIndex(groups);

        final DiscountListAdapter adapter = new DiscountListAdapter(this, listView, groups, selectedIndex,
                new DiscountListAdapter.OnDiscountSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        // The choice is stored before dismissing, so refreshDiscountInfo reads the
                        // new data; position is -1 when the adapter clears its selection.
                        DiscountGroupItem.setDiscountData(position);
                        dismissAllowingStateLoss();
                        if (getActivity() instanceof PayingActivity) {
                            ((PayingActivity) getActivity()).refreshDiscountInfo();
                        }
                    }
                });
        // Needs the adapter for the header's click listener, so it runs after the adapter is
        // built.
        setupNoneOption(selectedIndex, adapter);
        // The header is added before setAdapter, the order older ListView versions require.
        listView.addHeaderView(noneView, null, true);
        // Removes the default group arrow; each group row shows its own expand/collapse text.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Collapses group positions 0 and 1.
        for (int i = 0; i < 2; i++) {
            listView.collapseGroup(i);
        }

        // Back dismisses and refreshes the host the same way as a pick, without storing any
        // discount.
        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAction(DiscountDetailFragment.this, "backButtonClicked");
                dismissAllowingStateLoss();
                if (getActivity() instanceof PayingActivity) {
                    ((PayingActivity) getActivity()).refreshDiscountInfo();
                }
            }
        });
        return view;
    }

    /**
     * The header starts chosen only when no group is preselected; for example, selectedIdx -1
     * shows the choose icon with selected true.
     */
    private void setupNoneOption(int selectedIdx, final DiscountListAdapter adapter) {
        chooseIcon = noneView.findViewById(R.id.ivChoose);
        int resId = (selectedIdx == -1 ? R.drawable.epaysdk_icon_choose : R.drawable.epaysdk_icon_not_choose);
        chooseIcon.setImageResource(resId);
        chooseIcon.setSelected(selectedIdx == -1);

        noneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header again while it is chosen does nothing; otherwise it marks the
                // header and clears the adapter, which reports -1 only if a group was selected.
                if (!getChooseIcon(DiscountDetailFragment.this).isSelected()) {
                    getChooseIcon(DiscountDetailFragment.this).setImageResource(R.drawable.epaysdk_icon_choose);
                    getChooseIcon(DiscountDetailFragment.this).setSelected(true);
                    adapter.clearSelection();
                }
            }
        });
    }

    /**
     * Returns the index of the first marked group; for example, marks [false, true, true] give 1,
     * and no marks give -1.
     */
    private int findPreselectedIndex(@NonNull List<DiscountGroupItem> groups) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isMark) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every event goes out with the same fixed two strings and a null last argument; only the
     * action varies.
     */
    private void trackEvent(String action) {
        DATrackUtil.trackEvent(action, "pay",
                "preferentialDetail", null);
    }

    /**
     * Static bridge so anonymous listeners can log through a given fragment.
     */
    public static void trackAction(DiscountDetailFragment fragment, String action) {
        fragment.trackEvent(action);
    }
}
