/*
 * Shows a bottom-sliding dialog listing the products of one live session, loaded from a
 * shopping-bag request. showBagList or showBagListAt shows the dialog and sends the request, and
 * onActivityCreated starts a loading view that either HTTP callback hides. On success,
 * bindShoppingBag rebuilds goodItems, the list the adapter was built on, and may scroll to a
 * requested item. insertGoodItem can add single items later, and both paths refresh the header
 * count through updateCountText, which also decides whether the search button appears. Item taps
 * arrive through onEventNotify, which opens the item's scheme URL and reports the click.
 */
package com.netease.yanxuan.module.live.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.databinding.DialogLiveOngoingItemsBinding;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.talnolor.module.live.model.LiveShoppingBagListVO;
import com.netease.yanxuan.module.live.notice.holder.EmptyPlaceholderData;
import com.netease.yanxuan.module.live.notice.holder.LiveItemInfoData;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeFooterViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveOnGoingGoodItemViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveOnGoingHeadViewHolder;

import common.adapter.ItemModel;
import analytics.EventTracker;
import app.util3.CollectionUtils;
import events.EventNotifier;
import app.network.ErrorHandler;
import app.live.request.ClickItemRequest;
import app.live.request.LiveShoppingBagRequest;
import router.SchemeRouter;
import text.StringUtils2;
import app.live.tracking.LiveTracker;
import ui.ViewProvider;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class OnGoingLiveGoodListDialog extends FullScreenDialogWithoutDowngrade
        implements HttpCallback, EventNotifier, ViewProvider {

    /**
     * Maps adapter view types to holders: 1 is a product row, 2 a head row and 4 the footer;
     * onEventNotify reacts only to type 1.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, LiveOnGoingGoodItemViewHolder.class);
            put(2, LiveOnGoingHeadViewHolder.class);
            put(4, LiveNoticeFooterViewHolder.class);
        }
    };

    /**
     * Stamped onto every bound item and sent with the bag, click and search requests.
     */
    public long localLiveId;

    /**
     * Item to scroll to after the next bag response; matched by id in bindShoppingBag.
     */
    public long targetItemId;
    /**
     * -1 means no pending scroll; onHttpSuccessResponse resets it to -1 after scrolling.
     */
    public int targetPosition = -1;
    public String businessFrom;
    /**
     * Stays null until onCreateView runs, so the bind and count methods need the view to exist
     * first.
     */
    public DialogLiveOngoingItemsBinding binding;
    public LiveGoodListSearchDialog searchDialog;
    public final BagCountListener listener;
    public TRecycleViewAdapter adapter;
    /**
     * The adapter holds this same list, so each change here must be followed by an adapter notify
     * call.
     */
    public final List<ItemModel> goodItems = new ArrayList<>();
    /**
     * Keeps the search-button exposure event to once per dialog instance.
     */
    public boolean searchTracked = false;

    public OnGoingLiveGoodListDialog(BagCountListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the search dialog for the same live session and keeps a reference so getAnchorView can
     * defer to it while it is showing.
     */
    private void onSearchClick(View view) {
        searchDialog = LiveGoodListSearchDialog.newInstance(localLiveId);
        searchDialog.setBusinessFrom(businessFrom);
        searchDialog.showSafely(getActivity());
        EventTracker.getInstance().trackSimple("click_live_search", "live");
    }

    /**
     * With no items, only the empty view is shown and the existing list and count are left as they
     * were. Otherwise the list is rebuilt from scratch, a trailing placeholder is added and the
     * header count is set from vo.count.
     */
    public final void bindShoppingBag(@NonNull LiveShoppingBagListVO vo) {
        if (vo == null || CollectionUtils.isEmpty(vo.itemList)) {
            binding.lvNoGood.getRoot().setVisibility(View.VISIBLE);
            binding.lvNoGood.lvNoHead.tvTip.setText(R.string.all_products);
            return;
        }
        binding.lvHead.tvTip.setText(R.string.all_products);
        binding.lvHead.tvCount.setText(String.valueOf(vo.count));
        binding.lvHead.tvCount.setVisibility(View.VISIBLE);
        binding.lvNoGood.getRoot().setVisibility(View.GONE);

        // Clearing first keeps list indexes equal to itemList indexes, which is what lets
        // targetPosition be used as an adapter position.
        goodItems.clear();
        int size = vo.itemList.size();
        LiveItemInfoVO infoVO = null;
        for (int i = 0; i < size; i++) {
            infoVO = vo.itemList.get(i);
            // If the id occurs more than once, the last match wins.
            if (infoVO.itemId == targetItemId) {
                targetPosition = i;
            }
            infoVO.localLiveId = localLiveId;
            infoVO.businessFrom = businessFrom;
            goodItems.add(new LiveItemInfoData(infoVO));
        }
        // After the loop infoVO is the final real item, which gets flagged as last; the
        // placeholder added next is not an item.
        if (infoVO != null) {
            infoVO.localLastItem = true;
        }
        goodItems.add(new EmptyPlaceholderData());
        adapter.notifyDataSetChanged();
        updateCountText(vo.count);
    }

    /**
     * Reads index 0 unconditionally, so callers must make sure the list is not empty;
     * insertGoodItem checks the size before calling it.
     */
    public final boolean isFirstItemHot() {
        ItemModel itemModel = goodItems.get(0);
        if (itemModel instanceof LiveItemInfoData) {
            LiveItemInfoVO itemInfoVO = ((LiveItemInfoData) itemModel).getDataModel();
            return itemInfoVO != null && itemInfoVO.hot;
        }
        return false;
    }

    /**
     * Compares by itemId only and skips non-item rows such as the placeholder.
     */
    public final boolean containsItem(final LiveItemInfoVO infoVO) {
        boolean contains = false;
        for (ItemModel data : goodItems) {
            if (data instanceof LiveItemInfoData) {
                LiveItemInfoVO existItem = ((LiveItemInfoData) data).getDataModel();
                if (existItem != null && infoVO.itemId == existItem.itemId) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Returns without changes when the adapter does not exist yet or the item is already listed.
     * New items go to the top, or just below a hot first item so that it stays first.
     */
    public void insertGoodItem(LiveItemInfoVO infoVO) {
        if (goodItems == null || adapter == null || infoVO == null || containsItem(infoVO)) {
            return;
        }
        binding.lvNoGood.getRoot().setVisibility(View.GONE);
        int size = goodItems.size();
        // Example: if the list is [hot A, B, placeholder], insertPos is 1 and the new item lands
        // between A and B.
        int insertPos = size > 0 && isFirstItemHot() ? 1 : 0;
        if (size == 0) {
            goodItems.add(new LiveItemInfoData(infoVO));
            infoVO.localLastItem = true;
            goodItems.add(new EmptyPlaceholderData());
        } else {
            goodItems.add(insertPos, new LiveItemInfoData(infoVO));
        }
        adapter.notifyItemInserted(insertPos);
        // The count excludes the placeholder: 3 items plus the placeholder make 4 rows, one insert
        // makes 5, and the header shows 4.
        updateCountText(String.valueOf(Math.max(goodItems.size() - 1, 0)));
    }

    /**
     * The button appears from 20 products up; below that it is INVISIBLE, so it still keeps its
     * space in the header.
     */
    public final void showSearchButton(int count) {
        binding.lvHead.btnSearch.setVisibility(count >= 20 ? View.VISIBLE : View.INVISIBLE);
        if (count >= 20 && !searchTracked) {
            EventTracker.getInstance().trackSimple("show_live_search", "live");
            searchTracked = true;
        }
    }

    public void showBagList(FragmentActivity fragmentActivity) {
        // The bag request is sent once the dialog is shown. Its result arrives in
        // onHttpSuccessResponse or onHttpErrorResponse.
        // show throws IllegalStateException once the activity has saved its state. The dialog then
        // stays hidden and no request is sent, but the tracking event still goes out.
        try {
            if (!isAdded()) {
                show(fragmentActivity.getSupportFragmentManager(), "");
            }
            new LiveShoppingBagRequest(localLiveId).query(this);
        } catch (IllegalStateException e) {
        }
        EventTracker.getInstance().trackSimple("show_live_bag", "live");
    }

    /**
     * Sets the scroll target before showBagList so that the response handler can find it.
     */
    public void showBagListAt(FragmentActivity fragmentActivity, long itemId) {
        targetItemId = itemId;
        showBagList(fragmentActivity);
    }

    /**
     * count must be a decimal integer string, because it is parsed for the search-button
     * threshold.
     */
    public final void updateCountText(String count) {
        String countMessage = StringUtils2.format(ResourceUtil.getString2(R.string.oca_commodities_count_s), count);
        binding.lvHead.tvCount.setVisibility(View.VISIBLE);
        binding.lvHead.tvCount.setText(countMessage);
        binding.lvHead.tvTip.setText(R.string.all_products);
        showSearchButton(Integer.parseInt(count));
    }

    @NonNull
    @Override
    public View getAnchorView() {
        // 搜索弹窗展示时使用其锚点视图
        return searchDialog != null && searchDialog.isDialogShowing() ? searchDialog.getAnchorView() : binding.specWindowAnchor;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view stays visible until onHttpErrorResponse or onHttpSuccessResponse hides
        // it.
        binding.goodsLoading.setVisibility(View.VISIBLE);
        binding.goodsLoading.startAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_ongoing_items, container, false);
        binding = DialogLiveOngoingItemsBinding.bind(root);
        // The adapter is built on goodItems itself, not on a copy, so it is the list
        // bindShoppingBag and insertGoodItem change.
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, goodItems);
        adapter.setEventListener(this);
        binding.recList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recList.setAdapter(adapter);
        Animation fromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
        binding.getRoot().startAnimation(fromBottom);
        // Taps on the root itself, outside child views that take the click, close the dialog;
        // allowing state loss lets this work after the activity saved its state.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.lvHead.btnGoToShopCart.setVisibility(View.VISIBLE);
        binding.lvHead.btnGoToShopCart.setOnClickListener(v -> {
            GoodsToShoppingCartActivity.start(v.getContext());
            EventTracker.getInstance().trackSimpleAsync("click_live_bag", "live");
        });
        binding.lvHead.btnSearch.setOnClickListener(this::onSearchClick);
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public boolean onEventNotify(String eventName, View v, int position, Object... args) {
        // Ignores positions outside the list and any row that is not a product row, such as the
        // placeholder.
        if (position >= 0 && goodItems.size() > position && goodItems.get(position).getViewType() == 1) {
            LiveItemInfoVO infoVO = (LiveItemInfoVO) goodItems.get(position).getDataModel();
            SchemeRouter.route(getContext(), infoVO.schemeUrl);
            new ClickItemRequest(localLiveId, infoVO.itemId).query(null);
            // The third argument is 0 for hot items and 1 for the rest.
            LiveTracker.clickLiveItem(infoVO.itemId, localLiveId, infoVO.hot ? 0L : 1L);
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int type, String tag, int code, String message) {
        // Hides loading and shows the server error; the list keeps whatever it showed before.
        binding.goodsLoading.setVisibility(View.GONE);
        binding.goodsLoading.stopAnimation();
        ErrorHandler.showErrorCode(code, message);
    }

    @Override
    public void onHttpSuccessResponse(int type, String tag, Object data) {
        binding.goodsLoading.setVisibility(View.GONE);
        binding.goodsLoading.stopAnimation();
        // bindShoppingBag has to run before the scroll check, because it is what sets
        // targetPosition from targetItemId.
        if (data instanceof LiveShoppingBagListVO) {
            LiveShoppingBagListVO vo = (LiveShoppingBagListVO) data;
            bindShoppingBag(vo);
            if (listener != null) {
                listener.onBagCountChanged(vo.bagCount);
            }
            // Offset 0 puts the target row at the top of the list.
            if (targetPosition != -1) {
                RecyclerView.LayoutManager manager = binding.recList.getLayoutManager();
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(targetPosition, 0);
                targetPosition = -1;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A zero dim amount keeps the screen behind the dialog undarkened.
            getDialog().getWindow().setDimAmount(0.f);
        }
    }

    public void setBusinessFrom(String businessFrom) {
        this.businessFrom = businessFrom;
    }

    public void setLocalLiveId(long localLiveId) {
        this.localLiveId = localLiveId;
    }

    /**
     * Receives the bagCount string from each successful bag response.
     */
    public interface BagCountListener {
        void onBagCountChanged(String count);
    }
}
