/*
 * Binds DiscountGroupItem entries to an ExpandableListView as discount cards. A group whose
 * hasChild is set expands into the red-paper entries held in
 * PayContext.record.hongbaoInfo.hongbaos. Selection state lives in selectedIndex and each item's
 * isMark. Tapping a usable card resets the fragment's header icon and reports the position through
 * the listener, unless that card is already the selected one. clearSelection unmarks the current
 * group and reports -1. getGroup and getChild return null, so rows read their data straight from
 * groups and PayContext.
 */
package com.netease.epay.sdk.pay.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.netease.epay.sdk.base.model.RedPaper;
import com.netease.epay.sdk.base.util.UiUtil;
import com.netease.epay.sdk.pay.PayContext;
import com.netease.epay.sdk.pay.R;
import com.netease.epay.sdk.pay.model.DiscountGroupItem;

import java.util.List;

public class DiscountListAdapter extends BaseExpandableListAdapter {
    public List<DiscountGroupItem> groups;
    public OnDiscountSelectListener listener;
    /**
     * -1 means no group is selected; the fragment passes the index of the first marked group.
     */
    public int selectedIndex = -1;
    public DiscountDetailFragment fragment;
    public ExpandableListView listView;

    public DiscountListAdapter(DiscountDetailFragment fragment, ExpandableListView listView,
                               List<DiscountGroupItem> groups, int selectedIndex,
                               OnDiscountSelectListener listener) {
        this.fragment = fragment;
        this.listView = listView;
        this.groups = groups;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Static accessor used by the expand/collapse click listener.
     */
    public static ExpandableListView getListView(DiscountListAdapter adapter) {
        return adapter.listView;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the shared PayContext list, not from the item, so every group with
        // hasChild expands into the same entries.
        if (groups.get(groupPosition).hasChild) {
            return PayContext.record.hongbaoInfo.hongbaos.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Always null; the row views read groups directly instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which hasStableIds declares stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        DiscountGroupViewHolder holder;
        // Recycles rows: a new row gets a holder in its tag, and a reused row reads that holder
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epaysdk_view_discount_parent, null, false);
            holder = new DiscountGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DiscountGroupViewHolder) convertView.getTag();
        }

        final DiscountGroupItem item = groups.get(groupPosition);
        holder.contentLayout.setBackgroundResource(item.isUseable ? R.drawable.epaysdk_icon_redpaper : R.drawable.epaysdk_icon_redpaper_disable);
        if (holder.contentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            // The first card gets no top margin and every later card gets 10dp; this only happens
            // when the card sits in a FrameLayout.
            lp.topMargin = (groupPosition == 0 ? 0 : UiUtil.dp2px(parent.getContext(), 10));
            holder.contentLayout.setLayoutParams(lp);
        }
        // Rebound on every bind because groupPosition is captured; a recycled row would otherwise
        // select the wrong group.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGroup(DiscountListAdapter.this, groupPosition);
            }
        });

        holder.divider.setBackgroundColor(item.isUseable ? 0xFFF3CFCF : 0xFFCCCCCC);
        holder.nameView.setText(item.name);
        holder.nameView.setAlpha(item.isUseable ? 1.0f : 0.8f);
        holder.timeView.setVisibility(TextUtils.isEmpty(item.tag) ? View.GONE : View.VISIBLE);
        holder.timeView.setText(item.tag);
        holder.expandView.setVisibility(item.isNeedExpand ? View.VISIBLE : View.GONE);
        // The label uses the isExpanded value from this bind; expanding or collapsing rebinds the
        // row, which refreshes both the label and the listener below.
        holder.expandView.setText(isExpanded ? parent.getContext().getResources().getString(R.string.epaysdk_collapse) :
                parent.getContext().getResources().getString(R.string.epaysdk_expand));
        holder.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a null list before toggling the group.
                if (getListView(DiscountListAdapter.this) == null) {
                    return;
                }
                if (isExpanded) {
                    getListView(DiscountListAdapter.this).collapseGroup(groupPosition);
                } else {
                    getListView(DiscountListAdapter.this).expandGroup(groupPosition);
                }
            }
        });
        // The icon follows the item's isMark, not selectedIndex.
        holder.chooseView.setBackgroundResource(item.isMark ? R.drawable.epaysdk_icon_choose : R.drawable.epaysdk_icon_not_choose);

        // An amount starting with ¥ gets a small symbol and a larger number; for example, "¥12.5"
        // puts 10dp on index 0 and 18dp on indexes 1 to 5, and any other amount is 16dp
        // throughout.
        SpannableString ss = new SpannableString(item.amount);
        if (item.amount.startsWith("¥")) {
            ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(18, true), 1, item.amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, item.amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.amountView.setText(ss);
        holder.amountView.setEnabled(item.isUseable);
        holder.descView.setAlpha(item.isUseable ? 1.0f : 0.8f);
        holder.descView.setText(item.msg);
        if (TextUtils.isEmpty(item.deadline)) {
            holder.deadlineView.setVisibility(View.GONE);
        } else {
            holder.deadlineView.setVisibility(View.VISIBLE);
            holder.deadlineView.setAlpha(item.isUseable ? 1.0f : 0.8f);
            holder.deadlineView.setText(item.deadline);
        }
        return convertView;
    }

    /**
     * Static bridge so the card's anonymous listener can reach the private selectGroup.
     */
    public static void selectGroup(DiscountListAdapter adapter, int groupPosition) {
        adapter.selectGroup(groupPosition);
    }

    /**
     * Does nothing when no group is selected; otherwise it unmarks the group, resets the index and
     * reports -1 without refreshing the list itself.
     */
    public void clearSelection() {
        if (selectedIndex != -1) {
            groups.get(selectedIndex).isMark = false;
            selectedIndex = -1;
            if (listener != null) {
                listener.onSelected(-1);
            }
        }
    }

    /**
     * Tapping an unusable group only refreshes the list. Tapping a usable one also resets the
     * header icon and reports the position if it differs from selectedIndex; selectedIndex and
     * isMark are not changed here.
     */
    private void selectGroup(int groupPosition) {
        if (groups.get(groupPosition).isUseable) {
            fragment.resetChooseIcon();
            if (selectedIndex != groupPosition) {
                if (listener != null) {
                    listener.onSelected(groupPosition);
                }
            }
        }
        // Runs in every case, so the rows are redrawn from the current item state.
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        RedPaperViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epaysdk_item_redpaper, null);
            holder = new RedPaperViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RedPaperViewHolder) convertView.getTag();
        }

        // The entry is picked by childPosition alone from the shared list; groupPosition plays no
        // part.
        RedPaper heb = PayContext.record.hongbaoInfo.hongbaos.get(childPosition);
        convertView.setBackgroundColor(heb.isMark ? 0xFFFFFCFC : 0xFFF3F3F3);
        // A separator shows only above an unmarked entry that follows a marked one; for example,
        // marks [true, false, false] show it on child 1 only, and child 0 never has one.
        if (childPosition == 0 || heb.isMark) {
            holder.separatorView.setVisibility(View.GONE);
        } else {
            if (PayContext.record.hongbaoInfo.hongbaos.get(childPosition - 1).isMark) {
                holder.separatorView.setVisibility(View.VISIBLE);
                holder.separatorView.setBackgroundColor(0xFFCCCCCC);
            } else {
                holder.separatorView.setVisibility(View.GONE);
            }
        }
        // Only the last child draws the bottom border, which closes the expanded block.
        holder.bottomLineView.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        holder.bottomLineView.setBackgroundColor(heb.isMark ? 0xFFF3CFCF : 0xFFCCCCCC);
        holder.leftLineView.setBackgroundColor(heb.isMark ? 0xFFF3CFCF : 0xFFCCCCCC);
        holder.rightLineView.setBackgroundColor(heb.isMark ? 0xFFF3CFCF : 0xFFCCCCCC);
        holder.topLineView.setBackgroundColor(heb.isMark ? 0xFFF3CFCF : 0xFFCCCCCC);

        // For example, amount 5 becomes "¥5", with 10dp on "¥" and 15dp on "5".
        SpannableString ssAmount = new SpannableString("¥" + heb.hongbaoAmount);
        ssAmount.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssAmount.setSpan(new AbsoluteSizeSpan(15, true), 1, ssAmount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.amountView.setText(ssAmount);
        holder.amountView.setAlpha(heb.isMark ? 1.0f : 0.8f);
        holder.deadlineView.setText(heb.deadline);
        holder.deadlineView.setAlpha(heb.isMark ? 1.0f : 0.8f);
        holder.msgView.setText(heb.msg);
        holder.msgView.setAlpha(heb.isMark ? 1.0f : 0.8f);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; only tapping a group card changes the choice.
        return false;
    }

    /**
     * Receives a group index, or -1 when the selection is cleared.
     */
    public interface OnDiscountSelectListener {
        void onSelected(int position);
    }
}
