/*
 * A full-screen filter panel that slides in from the right over the activity content and fades in
 * a background mask. The view model drives it: while the panel is attached, a listener turns each
 * filter list the model publishes into adapter item models and refreshes the RecyclerView. A
 * snapshot is taken at construction. Confirming or tapping the mask calls confirm and keeps the
 * edits. Back restores the snapshot and drops the edits. Reset clears the filters through the view
 * model and leaves the panel open. Dismissal runs the slide-out, tells the callback, then removes
 * the panel from its parent.
 */
package com.netease.yanxuan.module.selector.view;

import common.adapter.ItemModel;

import events.EventNotifier;

import app.track.TrackEvents;

import selection.SelectionFilterModel;
import selection.SelectionFilterSecondModel;
import selection.SelectionSimpleModel;

import app.util.KeyboardUtil;
import util.ScreenUtils2;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import com.netease.talnolor.module.selector.view.FiltersViewModel;
import com.netease.talnolor.module.selector.view.RangeFilterViewModel;
import com.netease.talnolor.module.selector.view.SingleSelectionFilter;

@SuppressLint("ViewConstructor")
public class FiltersView extends FrameLayout implements View.OnClickListener {

    /**
     * Panel width is 600/750 of the screen width, computed once when the class loads. Multiplying
     * before dividing keeps integer truncation to one step, for example 1080 px gives 1080 * 600 /
     * 750 = 864 px.
     */
    public static final int contentWidth = ScreenUtils2.getScreenWidth() * 600 / 750;

    public interface FilterActionCallback {
        void onFilterDismiss();
    }

    public final FiltersViewModel viewModel;
    public View rootView;
    public ViewGroup contentView;
    public TRecycleViewAdapter adapter;
    /**
     * State captured once at construction; dismissWithAnimation(false) restores the view model to
     * this snapshot, undoing edits made while the panel was open.
     */
    public final FiltersViewModel.FiltersSnapshot filterObserver;

    public FiltersView(Context context, FiltersViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.filterObserver = viewModel.snapshots();
        // The panel must be able to take focus in touch mode so that requestFocus in show works
        // and the key listener below receives the back key.
        setFocusableInTouchMode(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View rootView = inflater.inflate(R.layout.view_selector_combine_filter, this, false);
        // Registering the root means clicks on it reach onClick, where the switch on the view id
        // decides what happens.
        rootView.setOnClickListener(this);
        addView(rootView);
        this.rootView = rootView;

        contentView = findViewById(R.id.content_view);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.width = contentWidth;
        contentView.setLayoutParams(lp);
        // Top padding of the status bar height keeps the content below the status bar, since the
        // panel is added over the whole content area.
        contentView.setPadding(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);

        final ViewGroup moreFilterOptionsContainer = contentView.findViewById(R.id.more_filter_options_container);

        RecyclerView rvContent = contentView.findViewById(R.id.rv_combine_filter_list);
        rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // filterItems is an instance field initializer, so it already exists here even though it
        // is declared further down.
        adapter = new TRecycleViewAdapter(context, viewHolderClasses, filterItems);
        adapter.setEventListener(new EventNotifier() {
            @Override
            public boolean onEventNotify(String eId, View v, int position, Object... params) {
                // Any event from the list opens a new more-options view in the side container. It
                // expects params[0] to be a SingleSelectionFilter, and the cast fails otherwise.
                // Returning false reports the event as not consumed.
                FiltersMoreOptionsView filtersMoreOptionsView = (FiltersMoreOptionsView) inflater.inflate(R.layout.view_selector_filters_more_options, moreFilterOptionsContainer, false);
                filtersMoreOptionsView.showIn(moreFilterOptionsContainer, (SingleSelectionFilter) params[0]);
                return false;
            }
        });
        rvContent.setAdapter(adapter);
        contentView.findViewById(R.id.rv_combine_filter_reset).setOnClickListener(this);
        contentView.findViewById(R.id.rv_combine_filter_confirm).setOnClickListener(this);

        final Function1<List<? extends SnapshotSelection>, Unit> filtersListener = new Function1<List<? extends SnapshotSelection>, Unit>() {
            @Override
            public Unit invoke(List<? extends SnapshotSelection> filterItems) {
                updateFilterItems(filterItems);
                return Unit.INSTANCE;
            }
        };

        // The filters listener is only registered while the panel is in a window, so the view
        // model stops calling it once the panel is removed.
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewModel.addFiltersObserver(filtersListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.removeFiltersObserver(filtersListener);
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismissWithAnimation(false);
                }
                // Returns true for every key, so key events stop here while the panel has focus.
                // Only the back key on ACTION_UP dismisses, restoring the snapshot.
                return true;
            }
        });
    }

    /**
     * Rebuilds the adapter list in place from the view model's filters. Range filters become
     * simple models. Selection filters become three-span or two-span models by type, and any other
     * type or item class is dropped.
     */
    public final void updateFilterItems(List<? extends SnapshotSelection> filterItemList) {
        filterItems.clear();
        for (FilterItem item : filterItemList) {
            if (item instanceof RangeFilterViewModel) {
                filterItems.add(new SelectionSimpleModel((RangeFilterViewModel) item));
            } else if (item instanceof SelectionFilterViewModel) {
                SelectionFilterViewModel selectionItem = (SelectionFilterViewModel) item;
                if (selectionItem.getType() == SelectionFilterViewModel.Type.THREE_SPANS) {
                    filterItems.add(new SelectionFilterModel(selectionItem));
                } else if (selectionItem.getType() == SelectionFilterViewModel.Type.TWO_SPANS) {
                    filterItems.add(new SelectionFilterSecondModel(selectionItem));
                }
            }
        }
        // A full refresh, because the list is cleared and refilled rather than changed item by
        // item.
        adapter.notifyDataSetChanged();
    }

    public FilterActionCallback filterActionCallback;

    public void setFilterActionCallback(FilterActionCallback callback) {
        this.filterActionCallback = callback;
    }

    public void show(@NonNull View attachTo) {
        // The panel is attached to android.R.id.content under the root of attachTo, so it covers
        // the activity content and not just attachTo's own parent.
        ViewGroup decorView = (ViewGroup) attachTo.getRootView().findViewById(android.R.id.content);
        decorView.addView(FiltersView.this);

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.activity_slide_right_in);
        contentView.startAnimation(anim);

        // mutate gives this view its own drawable state, so changing the alpha does not touch
        // other views that share the same background resource.
        final Drawable background = rootView.getBackground().mutate();
        final ValueAnimator va = ValueAnimator.ofFloat(0.0f, 1.0f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                background.setAlpha((int) (alpha * 255));
            }
        });
        // The mask alpha goes from 0 to 255 over 300 ms while the content slides in;
        // dismissWithAnimation runs the same fade in reverse.
        va.setDuration(300);
        va.start();

        // Taking focus is what lets the key listener receive the back key.
        this.requestFocus();
    }

    public final void dismissWithAnimation(boolean resetFilterIfClicked) {
        // The context is cast to Activity, so this panel must be built with an Activity context or
        // dismissal throws.
        KeyboardUtil.hideKeyboard((Activity) getContext());
        // false means dismissal without confirming, such as the back key, so the view model goes
        // back to the snapshot from construction.
        if (!resetFilterIfClicked) {
            viewModel.restoreState(filterObserver);
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.activity_slide_right_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback runs before the panel leaves its parent, and only after the
                // slide-out has finished.
                if (filterActionCallback != null) {
                    filterActionCallback.onFilterDismiss();
                }
                // A null parent means the panel was already detached, so removal is skipped.
                ViewGroup decorView = (ViewGroup) getParent();
                if (decorView != null) {
                    decorView.removeView(FiltersView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(anim);

        final Drawable background = rootView.getBackground().mutate();
        final ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.0f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                background.setAlpha((int) (alpha * 255));
            }
        });
        va.setDuration(300);
        va.start();
    }

    public final void resetFilters() {
        viewModel.resetFilters();
    }

    /**
     * 列表各条目类型对应的ViewHolder
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder<? extends FilterItem>>> viewHolderClasses =
            new SparseArray<Class<? extends TRecycleViewHolder<? extends FilterItem>>>() {
                {
                    // Holder classes keyed by view types 0, 1 and 2. Each item model must report
                    // one of these keys for the adapter to find its holder.
                    put(0, SelectionFilterThreeSpansViewHolder.class);
                    put(1, PriceFilterViewHolder.class);
                    put(2, SelectionFilterTwoSpansViewHolder.class);
                }
            };

    /**
     * updateFilterItems clears and refills this same list rather than reassigning it, then
     * notifies the adapter.
     */
    public List<ItemModel<? extends FilterItem>> filterItems = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the mask counts as confirming: the selection is committed and tracked, and
            // the panel closes without restoring the snapshot.
            case R.id.fl_mask:
                viewModel.confirm();
                TrackEvents.clickFilterOuter(viewModel.getSelectedParams());
                dismissWithAnimation(true);
                break;
            case R.id.rv_combine_filter_reset:
                // Reset leaves the panel open; the view model publishes the cleared filters
                // through the attached listener.
                resetFilters();
                TrackEvents.clickFilterReset();
                break;
            case R.id.rv_combine_filter_confirm:
                viewModel.confirm();
                TrackEvents.clickFilterConfirm(viewModel.getSelectedParams());
                // Confirm commits before tracking, so the tracked params are the confirmed
                // selection, then closes without restoring the snapshot.
                dismissWithAnimation(true);
                break;
            default:
                break;
        }
    }
}
