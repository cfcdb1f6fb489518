/*
 * Renders one filter as a titled row of FilterUnitView chips. It keeps the chosen chip positions,
 * as item indexes in pick order, in the bound FilterSelection's selectedIds set. refresh rebuilds
 * the chips and the summary text from that state. Chip clicks enforce the selection limit and then
 * either toggle a position locally or, for one filter id, report the tap to the listener instead.
 * The arrow runs a rotation whose end flips the expanded flag kept in selected and notifies the
 * listener; subclasses supply the column count.
 */
package com.netease.yanxuan.module.selectorview.holder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterSelection;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.yanxuan.module.selectorview.view.FilterUnitView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

@ViewHolderParams(params = BaseLineViewHolder.Params.class)
public abstract class BaseLineViewHolder extends TRecycleViewHolder<FilterSelection> implements View.OnClickListener, FilterUnitView.OnClickUnitListener, Animator.AnimatorListener {
    public static final int AUTO_REPLACE_SELECT_NUM = 1;
    /**
     * Collapsed rows show at most this many lines of getColumnsMax chips each.
     */
    public static final int MAX_DEFALUT_SHORT_LINE = 2;

    public static final String EVENT_CATEGORY_SELECT = "category_change";

    protected TextView mTitle;
    protected FilterSelection mData;
    protected ImageView mIvArrowIcon;
    protected TextView mTvDesc;
    protected AverageFlowLayout mAverageFlowLayout;
    protected ObjectAnimator mRotateUpAnimator;
    protected ObjectAnimator mRotateDownAnimator;
    protected boolean mIsArrowUp;

    public BaseLineViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Joins the names of the chosen items in pick order with a comma and a space. selectedIds hold
     * indexes into itemList, so {2, 0} gives the name at index 2, then the name at index 0.
     */
    private String getSelectedNames() {
        if (CollectionUtils.isEmpty(mData.selectedIds)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Iterator<Integer> iterator = mData.selectedIds.iterator(); iterator.hasNext(); ) {
            final int id = iterator.next();
            builder.append(mData.item.itemList.get(id).name);
            if (iterator.hasNext()) {
                builder.append(",");
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    public void clearViews() {
        mAverageFlowLayout.removeAllViews();
        mIvArrowIcon.setVisibility(View.GONE);
    }

    @Override
    public void inflate() {
        mTitle = view.findViewById(R.id.tv_filter_title_name);
        mIvArrowIcon = view.findViewById(R.id.iv_filter_arrow);
        mTvDesc = view.findViewById(R.id.tv_filter_desc);
        mAverageFlowLayout = view.findViewById(R.id.fl_unit_container);
        // Column count comes from the subclass, the same value resetContentView multiplies to find
        // the fold point.
        mAverageFlowLayout.setMaxFixedColumns(getColumnsMax());

        mIvArrowIcon.setOnClickListener(this);
        mRotateUpAnimator = ObjectAnimator.ofFloat(mIvArrowIcon, "rotation", 180, 0);
        mRotateDownAnimator = ObjectAnimator.ofFloat(mIvArrowIcon, "rotation", 0, 180);
        mRotateDownAnimator.setDuration(200);
        mRotateUpAnimator.setDuration(200);
        mRotateDownAnimator.addListener(this);
        mRotateUpAnimator.addListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs once a rotation completes: toggles the expanded flag and reports its new value to
        // the listener along with the adapter position.
        mIsArrowUp = !mIsArrowUp;
        if (mData != null) {
            mData.selected = !mData.selected;
            listener.onEventNotify("onClick", mIvArrowIcon, getAdapterPosition(), mData.selected);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public abstract int getColumnsMax();

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.iv_filter_arrow) {
            TrackEvents.clickFilterDropdown();
            if (mData != null) {
                // Here selected means expanded. An expanded row rotates the arrow from 180 back to
                // 0, a collapsed one from 0 to 180, and a click during a running rotation of that
                // direction is ignored.
                if (mData.selected) {
                    if (!mRotateUpAnimator.isRunning()) {
                        mRotateUpAnimator.start();
                    }
                } else {
                    if (!mRotateDownAnimator.isRunning()) {
                        mRotateDownAnimator.start();
                    }
                }
            }
        }
    }

    @Override
    public void onClickUnit(FilterUnitView view, int pos, final CategorySimpleVO vo) {
        if (mData == null || mData.item == null || mData.selectedIds == null) {
            return;
        }
        // A limit of 0 or less means no limit. Above 1, a new position is refused with a toast
        // once the set is full, but a position already chosen can still be toggled off. With a
        // limit of exactly 1, a new position first drops the old one and resets its chip, looked
        // up at the child index equal to its item index.
        if (mData.item.maxSelectedCnt > 0) {
            if (mData.item.maxSelectedCnt > 1) {
                if (mData.selectedIds.size() >= mData.item.maxSelectedCnt && !mData.selectedIds.contains(pos)) {
                    ToastUtils.showToast(ResourceUtil.getFormattedString(R.string.rga_selector_out_of_range, mData.item.maxSelectedCnt));
                    return;
                }
            } else {
                if (mData.selectedIds.size() > 0) {
                    int existVal = mData.selectedIds.iterator().next();
                    if (existVal != pos) {
                        mData.selectedIds.remove(existVal);
                        View oldView = mAverageFlowLayout.getChildAt(existVal);
                        if (oldView instanceof FilterUnitView) {
                            ((FilterUnitView) oldView).setNormal();
                        }
                    }
                }
            }
        }

        // For every filter id except the literal checked here, the tap toggles locally and updates
        // the summary. For that id nothing changes locally. Instead the listener gets the tapped
        // item's id, whether its position is already chosen, and the ids of all chosen items.
        if (!TextUtils.equals(mData.item.filterId, "2")) {
            if (mData.selectedIds.contains(pos)) {
                view.setNormal();
                mData.selectedIds.remove(pos);
            } else {
                view.setActive();
                mData.selectedIds.add(pos);
            }
            mTvDesc.setText(getSelectedNames());
        } else {
            if (listener != null) {
                final HashSet<Long> cIds = new HashSet<>();
                for (int it : mData.selectedIds) {
                    cIds.add(mData.item.itemList.get(it).id);
                }
                listener.onEventNotify(EVENT_CATEGORY_SELECT, view, getAdapterPosition(), vo.id, mData.selectedIds.contains(pos), cIds);
            }
        }
    }

    @Override
    public void refresh(ItemModel<FilterSelection> itemModel) {
        // A null model or payload leaves the holder showing whatever it displayed before.
        if (itemModel == null || itemModel.getDataModel() == null) {
            return;
        }
        mData = itemModel.getDataModel();
        // The stored expanded flag doubles as preInflate, so an expanded row is rebuilt with every
        // chip and its arrow restored to 180 degrees.
        resetContentView(mData.item, mData.selected, mData.selectedIds);
        mIvArrowIcon.setRotation(mData.selected ? 180 : 0);
        mTvDesc.setText(getSelectedNames());
    }

    /**
     * Missing data or an empty item list hides the chips and the arrow. Example with 3 columns: 7
     * items exceed 3 times 2, so the arrow shows and, unless preInflate is set, only 6 chips are
     * built. With exactly 6 items, all 6 show and there is no arrow.
     */
    public void resetContentView(CommonFilterItemVO dataModel, boolean preInflate, LinkedHashSet<Integer> selectedIds) {
        if (dataModel == null) {
            this.clearViews();
            return;
        }
        mTitle.setText(dataModel.title);
        if (CollectionUtils.isEmpty(dataModel.itemList)) {
            this.clearViews();
            return;
        }
        mAverageFlowLayout.removeAllViews();
        boolean isMultiLine = dataModel.itemList.size() > (getColumnsMax() * MAX_DEFALUT_SHORT_LINE);
        mIvArrowIcon.setVisibility(isMultiLine ? View.VISIBLE : View.GONE);
        int showMax = isMultiLine && !preInflate ? (getColumnsMax() * MAX_DEFALUT_SHORT_LINE) : dataModel.itemList.size();

        // A null set is treated as no selection; the replacement is local and never stored in the
        // model.
        if (selectedIds == null) {
            selectedIds = new LinkedHashSet<>();
        }
        for (int i = 0; i < showMax; i++) {
            final FilterUnitView element = new FilterUnitView(context);
            element.setValue(i, dataModel.itemList.get(i));
            element.setOnClickFilterUnit(this);
            if (selectedIds.contains(i)) {
                element.setActive();
            }
            mAverageFlowLayout.addView(element, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtil.getDimensionPixelSize2(R.dimen.selector_filter_unit_height)));
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }
}
