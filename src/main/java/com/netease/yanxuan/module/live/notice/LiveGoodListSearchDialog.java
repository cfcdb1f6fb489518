/*
 * A full-screen dialog that searches the goods of one live session and lists the results.
 * Submitting text in the search bar sends a LiveItemSearchRequest for the stored liveId, with the
 * dialog as its callback. The response goes through renderGoods into the items list, which the
 * adapter shares. onEventNotify reads the same list when a row is tapped, then opens that good's
 * link and reports the click. Callers build the dialog with newInstance, may call setBusinessFrom,
 * then call showSafely. Clearing the search text hides both the result list and the no-goods view.
 */
package com.netease.yanxuan.module.live.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchView;
import com.netease.yanxuan.common.talnolor.view.searchview.YXAbstractSearchViewBar;
import com.netease.yanxuan.databinding.DialogLiveSearchItemsBinding;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;
import com.netease.yanxuan.module.live.notice.holder.EmptyPlaceholderData;
import com.netease.yanxuan.module.live.notice.holder.LiveItemInfoData;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeFooterViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveOnGoingGoodItemViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveOnGoingHeadViewHolder;

import common.adapter.ItemModel;
import events.EventNotifier;

import app.util.HandlerUtil;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import app.live.request.ClickItemRequest;
import app.live.request.LiveItemSearchRequest;
import app.live.tracking.LiveTracker;
import router.SchemeRouter;
import ui.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodListSearchDialog extends FullScreenDialogWithoutDowngrade implements HttpCallback, EventNotifier, ViewProvider {

    /**
     * Copied onto every result item by renderGoods, so each item carries its source into its view
     * holder.
     */
    public String businessFrom;
    public long liveId;
    /**
     * renderGoods compares each result's itemId with this value, and a match records that row in
     * scrollPosition.
     */
    public long selectedItemId;

    public YXAbstractSearchView searchView;

    public DialogLiveSearchItemsBinding binding;

    public TRecycleViewAdapter adapter;

    /**
     * Set to -1 when no scroll is pending. renderGoods sets it, and onHttpSuccessResponse uses it
     * once and resets it. For example, if the selected good is the third result, it becomes 2 and
     * the list scrolls to row 2 with zero offset.
     */
    public int scrollPosition = -1;

    /**
     * View type to holder class. Type 1 is the only type onEventNotify treats as a tappable good.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, LiveOnGoingGoodItemViewHolder.class);
            put(2, LiveOnGoingHeadViewHolder.class);
            put(4, LiveNoticeFooterViewHolder.class);
        }
    };

    /**
     * The adapter is built on this same list, so every edit must be followed by a notify call to
     * show up.
     */
    public final List<ItemModel> items = new ArrayList<>();

    /**
     * Shows the dialog only if it is not already added. An IllegalStateException from the fragment
     * manager is swallowed, so in that case the dialog simply does not appear.
     */
    public void showSafely(FragmentActivity fragmentActivity) {
        try {
            if (!isAdded()) {
                show(fragmentActivity.getSupportFragmentManager(), "");
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // liveId stays at -1 when the live_id argument is missing. newInstance always sets it.
        if (getArguments() != null) {
            liveId = getArguments().getLong("live_id", -1L);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup con, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the DialogFragment puts the returned view in its own
        // window.
        View view = inflater.inflate(R.layout.dialog_live_search_items, con, false);
        binding = DialogLiveSearchItemsBinding.bind(view);

        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        adapter.setEventListener(this);
        binding.recList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recList.setAdapter(adapter);

        binding.getRoot().setOnClickListener((v) -> {
            //拦截掉这个点击事件，不然会透传到下面的页面
        });
        // Cancel and return both close the dialog. They allow state loss, so a close that happens
        // after the host's state is saved does not throw.
        binding.searchBar.setOnButtonClickListener(new YXAbstractSearchViewBar.ButtonClickListener() {
            @Override
            public void onCancelClick() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onReturnClick() {
                dismissAllowingStateLoss();
            }
        });
        binding.searchBar.updateReturnView(false);
        binding.searchBar.setStatus(YXAbstractSearchViewBar.SearchViewStatus.WITH_CANCEL);
        searchView = binding.searchBar.getYXSearchView();
        // Hiding the keyboard is delayed 200 ms so it runs after the dialog and the search view
        // are on screen.
        HandlerUtil.postDelayedOnMain(searchView::hideKeyboard, 200L);
        searchView.setOnSearchClickListener(this::onSearchSubmit);
        searchView.setOnTextChangeListener(this::onSearchTextChanged);
        return view;
    }

    private void onSearchSubmit(String query, boolean isSubmit) {
        // The loading view stays up until one of the two HTTP callbacks hides it.
        binding.goodsLoading.setVisibility(View.VISIBLE);
        binding.goodsLoading.startAnimation();
        new LiveItemSearchRequest(liveId, query).query(this);
    }

    private void onSearchTextChanged(Editable editable, boolean isClear) {
        // Only an empty field is handled here. Non-empty edits wait for a submit before searching.
        if (TextUtils.isEmpty(editable)) {
            resetSearchState();
        }
    }

    /**
     * @param businessFrom 业务来源
     */
    public void setBusinessFrom(String businessFrom) {
        this.businessFrom = businessFrom;
    }

    public static LiveGoodListSearchDialog newInstance(long liveId) {
        LiveGoodListSearchDialog dialog = new LiveGoodListSearchDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("live_id", liveId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Dims the content behind the dialog to half. This runs in onStart, when the dialog
            // window exists.
            getDialog().getWindow().setDimAmount(0.5f);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        // Ignores positions outside items and every row whose type is not 1, such as the trailing
        // placeholder.
        if (position >= 0 && items.size() > position && items.get(position).getViewType() == 1) {
            LiveItemInfoVO data = (LiveItemInfoVO) items.get(position).getDataModel();

            SchemeRouter.open(getContext(), data.schemeUrl);
            // Sent with a null callback, so its response never reaches the HTTP methods of this
            // dialog.
            new ClickItemRequest(liveId, data.itemId).query(null);
            // Hot items are tracked with 0, and all others with 1.
            LiveTracker.clickLiveItem(data.itemId, liveId, data.hot ? 0L : 1L);
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Every failed request with this dialog as callback stops the loader and shows the error.
        binding.goodsLoading.setVisibility(View.GONE);
        binding.goodsLoading.stopAnimation();
        ErrorHandler.showErrorCode(errorCode, errorMsg);
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        binding.goodsLoading.setVisibility(View.GONE);
        binding.goodsLoading.stopAnimation();
        if (result instanceof LiveShoppingBagListVO) {
            renderGoods((LiveShoppingBagListVO) result);
            // Runs after renderGoods, which is where scrollPosition is set from the new results.
            if (scrollPosition != -1) {
                ((LinearLayoutManager) binding.recList.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
                scrollPosition = -1;
            }
        }
    }

    public final void renderGoods(@NonNull LiveShoppingBagListVO data) {
        // When the response has no goods, the list is hidden but items is left as is, so earlier
        // results stay in the adapter.
        if (data != null && !CollectionUtils.isEmpty(data.itemList)) {
            binding.lvNoGood.getRoot().setVisibility(View.INVISIBLE);
            binding.recList.setVisibility(View.VISIBLE);
            items.clear();
            int size = data.itemList.size();
            LiveItemInfoVO item = null;
            for (int idx = 0; idx < size; idx++) {
                item = data.itemList.get(idx);
                // If several results share the selected id, the last one wins.
                if (item.itemId == selectedItemId) {
                    scrollPosition = idx;
                }

                // Each item is stamped with the live id and source before it is wrapped for the
                // adapter.
                item.localLiveId = liveId;
                item.businessFrom = businessFrom;

                LiveItemInfoData itemInfoData = new LiveItemInfoData(item);
                items.add(itemInfoData);
            }
            // item holds the last element of the loop here. It marks the end of the goods, which
            // are followed by the placeholder row.
            if (item != null) {
                item.localLastItem = true;
            }
            items.add(new EmptyPlaceholderData());
            adapter.notifyDataSetChanged();
        } else {
            binding.lvNoGood.getRoot().setVisibility(View.VISIBLE);
            binding.recList.setVisibility(View.INVISIBLE);
        }
    }

    public final void resetSearchState() {
        // Hides both the result list and the empty state without clearing items. The next
        // successful search rebuilds the list.
        binding.lvNoGood.getRoot().setVisibility(View.INVISIBLE);
        binding.recList.setVisibility(View.INVISIBLE);
        HandlerUtil.postDelayedOnMain(searchView::hideKeyboard, 200L);
    }

    @NonNull
    @Override
    public View getAnchorView() {
        // Gives the ViewProvider interface the anchor view from the dialog layout.
        return binding.specWindowAnchor;
    }
}
