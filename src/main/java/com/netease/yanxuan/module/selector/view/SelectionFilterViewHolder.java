/*
 * Binds a filter view model to a titled row of option chips inside a flow layout, with an arrow
 * that folds and unfolds the row. refresh swaps the bound model and moves the row observer onto
 * it. When the model invokes that observer, it rebuilds the chips through resetContentView. The
 * arrow's rotations flip the model's stretch flag once they end. Each chip toggles its own
 * selectable item on click and listens for selection changes only while attached, updating its
 * look and the summary text beside the title.
 */
package com.netease.yanxuan.module.selector.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TrackEvents;
import kotlin.Unit;
import app.util.ResourceUtil;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.AverageFlowLayout;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;

import kotlin.jvm.functions.Function1;

import selectable.SelectableItem;

import java.util.Iterator;
import java.util.List;
import com.netease.talnolor.module.selector.view.MultiSelectionFilter;
import com.netease.talnolor.module.selector.view.SingleSelectionFilter;
import com.netease.talnolor.module.selector.view.SingleSelectionFilterViewModel;
import com.netease.talnolor.module.selector.view.SelectorItem;

@ViewHolderParams(params = SelectionFilterViewHolder.Params.class)
public abstract class SelectionFilterViewHolder extends TRecycleViewHolder<SelectionFilterViewModel<?>> implements Animator.AnimatorListener, View.OnAttachStateChangeListener {
    /**
     * Options from a single-selection filter are capped at this count, and the last kept slot
     * becomes the more-categories entry.
     */
    private static final int MORE_THRESHOLD_CATEGORY_OPTION_COUNT = 15;
    protected SelectionFilterViewModel<?> mData;
    private ImageView mIvArrowIcon;
    private TextView mTvDesc;
    private TextView mTitle;
    private static final int FOLD_THRESHOLD_LINE_COUNT = 1;
    /**
     * Columns per row given to the flow layout; resetContentView also uses it to decide how many
     * chips fit before a row counts as multi-line.
     */
    private final int spanCount;
    private boolean mIsArrowUp;
    private AverageFlowLayout mAverageFlowLayout;
    private ObjectAnimator mRotateUpAnimator;
    private ObjectAnimator mRotateDownAnimator;
    private final LayoutInflater layoutInflater;

    /**
     * 创建选项的视图
     */
    private View createView(SelectableItem<SelectorItem> item) {
        // Inflated with the flow layout as parent but not attached, so its layout params resolve;
        // resetContentView adds it with its own params.
        final View view = layoutInflater.inflate(R.layout.view_selector_filter_option, mAverageFlowLayout, false);
        final FilterOptionView optionView = view.findViewById(R.id.filter_option_view);
        optionView.setViewModel(item);
        // A click only flips the item's selection; the chip's look and the summary text follow
        // through the observer below, not here.
        view.setOnClickListener(it -> {
            item.toggle();
        });
        // Keeps the chip's selected state and the summary text in step with the item each time the
        // item reports a change.
        var selectedObserver = (Function1<Boolean, Unit>) aBoolean -> {
            view.setSelected(aBoolean);
            mTvDesc.setText(getSelectedNames());
            return Unit.INSTANCE;
        };
        // The observer lives only while the chip is attached, so chips dropped by removeAllViews
        // stop receiving updates once they detach.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                item.registerSelectedObserver(true, selectedObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                item.removeObserver(selectedObserver);
            }
        });
        return view;
    }

    /**
     * Builds the summary text. A single-selection model gives the chosen option's name, or empty
     * text when none is chosen. An attribute model joins the names from getOptions with a comma
     * and a space, for example A, B, C. Any other model gives empty text.
     */
    private String getSelectedNames() {
        if (mData instanceof SingleSelectionFilterViewModel) {
            final var selection = ((SingleSelectionFilterViewModel) mData).getSelection();

            final SingleSelectionFilter singleSelection = (SingleSelectionFilter) selection;
            final SelectableItem<SelectorItem> selectedOption = singleSelection.getSelectedOption();
            if (selectedOption != null) {
                return selectedOption.getItem().getName();
            } else {
                return "";
            }
        }
        if (mData instanceof AttrFilterViewModel) {
            StringBuilder builder = new StringBuilder();
            final var selection = ((AttrFilterViewModel) mData).getSelection();
            final MultiSelectionFilter multiSelection = (MultiSelectionFilter) selection;
            final var options = multiSelection.getOptions();

            for (Iterator<SelectableItem<SelectorItem>> iterator = options.iterator(); iterator.hasNext(); ) {
                builder.append(iterator.next().getItem().getName());
                if (iterator.hasNext()) {
                    builder.append(",");
                    builder.append(" ");
                }
            }
            return builder.toString();
        }
        return "";
    }

    public SelectionFilterViewHolder(int spanCount,
                                       View view,
                                       Context context,
                                       RecyclerView recyclerView) {
        super(view, context, recyclerView);
        this.spanCount = spanCount;
        layoutInflater = LayoutInflater.from(context);
    }

    private void resetContentView(final SelectionFilterViewModel<?> dataModel, boolean preInflate) {
        mTitle.setText(dataModel.getVo().title);
        mAverageFlowLayout.removeAllViews();
        List<SelectableItem<SelectorItem>> source = dataModel.getSelection().getAll();
        // Single-selection rows fit twice as many chips before folding: with spanCount 3, a
        // single-selection row folds after 6 chips and any other row after 3.
        int columnsCount = dataModel instanceof SingleSelectionFilterViewModel ? 2 * spanCount :  1 * spanCount;
        CommonFilterItemVO filterItemVO = dataModel.getVo();

        // Rows for which isMoreCategorySelector holds always count as multi-line, are always fully
        // inflated, and never show the arrow.
        final boolean isMoreCategorySelector = "11".equals(filterItemVO.filterId);
        boolean isMultiLine = isMoreCategorySelector || source.size() > columnsCount;
        if (isMoreCategorySelector) {
            preInflate = true;
            mIvArrowIcon.setVisibility(View.GONE);
        } else {
            mIvArrowIcon.setVisibility(isMultiLine ? View.VISIBLE : View.GONE);
        }
        // Only SingleSelectionFilter sources are truncated; others get Integer.MAX_VALUE, so the
        // size check below never passes. Example: 20 options become the first 15, with the 15th
        // replaced by the more entry.
        int moreThresholdCategoryOptionCount = dataModel.getSelection() instanceof SingleSelectionFilter ? MORE_THRESHOLD_CATEGORY_OPTION_COUNT : Integer.MAX_VALUE;
        if (source.size() > moreThresholdCategoryOptionCount) {
            source = source.subList(0, moreThresholdCategoryOptionCount);
            // The entry's callback hands the whole selection to the holder's listener, if one is
            // set, and returns true.
            final SelectableItem<SelectorItem> moreItem = new SelectableItem<>(0,
                    new SelectorItem(
                            -1L,
                            context.getString(R.string.selectors_more_category_filter_entry)
                    ),
                    (item, selected) -> {
                        if (listener != null) {
                            listener.onEventNotify(
                                    "",
                                    null,
                                    0,
                                    dataModel.getSelection()
                            );
                        }
                        return true;
                    }
            );
            // 最后一项替换为“更多分类”入口
            source.set(moreThresholdCategoryOptionCount - 1, moreItem);
        }
        // Collapsed multi-line rows build only the first columnsCount chips; otherwise every
        // source item is built. With columnsCount 6, 15 items and preInflate false, 6 chips are
        // built.
        int showMax = isMultiLine && !preInflate ? columnsCount : source.size();
        for (int i = 0; i < showMax; i++) {
            View child = createView(source.get(i));
            mAverageFlowLayout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtil.getDimensionPixelSize2(R.dimen.selector_filter_unit_height)));
        }
    }

    @Override
    public void inflate() {
        mTitle = itemView.findViewById(R.id.tv_filter_title_name);
        mIvArrowIcon = itemView.findViewById(R.id.iv_filter_arrow);
        mTvDesc = itemView.findViewById(R.id.tv_filter_desc);
        mAverageFlowLayout = itemView.findViewById(R.id.fl_unit_container);
        mAverageFlowLayout.setMaxFixedColumns(spanCount);

        // The click only starts a rotation, chosen by the current stretch state, and skips it
        // while that rotation runs; the stretch flag itself flips in onAnimationEnd.
        mIvArrowIcon.setOnClickListener(view -> {
            TrackEvents.clickFilterDropdown();
            if (mData != null) {
                if (mData.isStretch()) {
                    if (!mRotateUpAnimator.isRunning()) {
                        mRotateUpAnimator.start();
                    }
                } else if (!mRotateDownAnimator.isRunning()) {
                    mRotateDownAnimator.start();
                }
            }
        });
        // Both rotations take 200 ms and report to this holder, so whichever one finishes reaches
        // onAnimationEnd.
        mRotateUpAnimator = ObjectAnimator.ofFloat(mIvArrowIcon, "rotation", 180, 0);
        mRotateDownAnimator = ObjectAnimator.ofFloat(mIvArrowIcon, "rotation", 0, 180);
        mRotateDownAnimator.setDuration(200);
        mRotateUpAnimator.setDuration(200);
        mRotateDownAnimator.addListener(this);
        mRotateUpAnimator.addListener(this);

        // Item view attach and detach events drive when the row observer is added to and removed
        // from the bound model.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void refresh(final ItemModel<SelectionFilterViewModel<?>> itemModel) {
        // Takes the observer off the previously bound model, so a recycled holder stops reacting
        // to its old row.
        if (mData != null) {
            mData.removeObserver(observer);
        }
        mData = itemModel.getDataModel();
        // Registers now only if the view is already attached; otherwise onViewAttachedToWindow
        // adds it once the view attaches.
        if (itemView.isAttachedToWindow()) {
            mData.addObserver(observer);
        }
        mTvDesc.setText(getSelectedNames());
    }

    /**
     * Rebuilds the row from the bound model, passing the stretch flag as preInflate so a stretched
     * row shows every chip. Snaps the arrow to 180 degrees when stretched, 0 otherwise.
     */
    private final Function1<Boolean, Unit> observer = new Function1<>() {
        @Override
        public Unit invoke(Boolean aBoolean) {
            resetContentView(mData, mData.isStretch());
            mIvArrowIcon.setRotation(mData.isStretch() ? 180 : 0);
            return Unit.INSTANCE;
        }
    };

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mIsArrowUp = !mIsArrowUp;
        if (mData != null) {
            // Flips the model's stretch flag after the rotation finishes; the chips themselves
            // change only when the row observer is invoked.
            mData.setStretch(!mData.isStretch());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (mData != null) {
            mData.addObserver(observer);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (mData != null) {
            mData.removeObserver(observer);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }
}
