/*
 * Drives a selectable, paged list of gift cards and sends the chosen ones in one batch bind
 * request. initAdapter must run first, because both page-rendering methods call
 * notifyDataSetChanged on the adapter it builds over adapterItems. A list response that arrives
 * while isLoadMore is false is only stored in pageResultVO, and the target is told to show;
 * renderUI later builds the items from it. Responses after onLoadMore are appended by
 * renderLoadMoreUI, and each page moves lastId to its last card's id for the next request. Item
 * events re-count the selection to enable the bind button, and a click sends the chosen cards.
 */
package com.netease.yanxuan.module.giftcards.dialog;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import app.util3.CollectionUtils;
import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import toast.Toaster;

import events.EventNotifier;

import giftcard.GiftCardBatchBindRequest;
import giftcard.GiftCardListRequest;
import giftcard2.GiftCardFragmentDialog;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.PageResultVO;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.giftcards.model.GiftCardExtractItemModel;
import com.netease.yanxuan.module.giftcards.viewholder.BindCardViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.BindCardViewHolderItem;

import java.util.ArrayList;
import java.util.List;

public class GiftCardFragmentPresenter extends BasePresenter<GiftCardFragmentDialog> implements OnLoadMoreListener, EventNotifier {
    /**
     * Maps the view-type key 12 to BindCardViewHolder, the only holder class registered with the
     * adapter.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;
    private List<ItemModel> adapterItems = new ArrayList<>();
    private TRecycleViewAdapter recycleAdapter;
    private PageResultVO pageResultVO;
    private boolean isLoadMore;
    /**
     * Paging cursor: the id of the last card in the most recently rendered page. For example, a
     * page with ids 7, 8, 9 leaves 9, which the next load-more request sends.
     */
    private long lastId;

    static {
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(12, BindCardViewHolder.class);
            }
        };
    }

    public GiftCardFragmentPresenter(GiftCardFragmentDialog target) {
        super(target);
    }

    private List<VirtualGiftCardExtractVO> getSelectedGiftCards() {
        List<VirtualGiftCardExtractVO> selectedCoupons = new ArrayList<>();
        if (adapterItems.size() > 0) {
            for (int i = 0; i < adapterItems.size(); i++) {
                // The cast holds because both render methods fill adapterItems only with
                // BindCardViewHolderItem wrapping a GiftCardExtractItemModel; the result keeps the
                // list's order.
                GiftCardExtractItemModel model = (GiftCardExtractItemModel) adapterItems.get(i).getDataModel();
                if (model.isExtractChosen) {
                    selectedCoupons.add(model.dataVO);
                }
            }
        }
        return selectedCoupons;
    }

    public void initAdapter() {
        recycleAdapter = new TRecycleViewAdapter(target.currentContext(), sViewHolders, adapterItems);
        recycleAdapter.setEventListener(this);
        target.setCardAdapter(recycleAdapter);
    }

    public void loadCard(long lastId, boolean refresh) {
        if (refresh) {
            LoadingDialogHelper.showLoading((Activity) target.currentContext(), true);
        }
        GiftCardListRequest request = new GiftCardListRequest(lastId);
        request.query(this);
    }

    @Override
    public void onClick(View v) {
        LoadingDialogHelper.showLoading((Activity) target.currentContext(), true);
        List<VirtualGiftCardExtractVO> selectedGiftCards = getSelectedGiftCards();
        if (!CollectionUtils.isEmpty(selectedGiftCards)) {
            GiftCardBatchBindRequest bindCoupon = new GiftCardBatchBindRequest(selectedGiftCards);
            bindCoupon.query(this);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, final View rootView, int position, Object... params) {
        List<VirtualGiftCardExtractVO> selectedGiftCards = getSelectedGiftCards();
        target.setBindAccountEnabled(!CollectionUtils.isEmpty(selectedGiftCards));
        return true;
    }

    /**
     * Appends a page without clearing earlier items. A null or empty page leaves the list as it is
     * and finishes the refresh with no more pages.
     */
    private void renderLoadMoreUI(PageResultVO pageResultVO) {
        if (pageResultVO != null && !CollectionUtils.isEmpty(pageResultVO.giftCardList)) {
            for (int i = 0; i < pageResultVO.giftCardList.size(); i++) {
                GiftCardExtractItemModel model = new GiftCardExtractItemModel(pageResultVO.giftCardList.get(i));
                adapterItems.add(new BindCardViewHolderItem(model));
                if (i == pageResultVO.giftCardList.size() - 1) {
                    lastId = pageResultVO.giftCardList.get(i).id;
                }
            }
            recycleAdapter.notifyDataSetChanged();
            target.finishRefresh(pageResultVO.hasMore);
        } else {
            target.finishRefresh(false);
        }
    }

    public void renderUI() {
        // A missing or empty page shows the empty view but leaves adapterItems untouched; a
        // non-empty page replaces the whole list.
        if (pageResultVO == null || CollectionUtils.isEmpty(pageResultVO.giftCardList)) {
            target.showEmptyView(true);
        } else {
            target.showEmptyView(false);
            adapterItems.clear();
            for (int i = 0; i < pageResultVO.giftCardList.size(); i++) {
                GiftCardExtractItemModel model = new GiftCardExtractItemModel(pageResultVO.giftCardList.get(i));
                adapterItems.add(new BindCardViewHolderItem(model));
                if (i == pageResultVO.giftCardList.size() - 1) {
                    lastId = pageResultVO.giftCardList.get(i).id;
                }
            }
            recycleAdapter.notifyDataSetChanged();
            target.finishRefresh(pageResultVO.hasMore);
        }

    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Loading is dismissed on every success response, even when the presenter is finishing.
        LoadingDialogHelper.dismissLoading((Activity) target.currentContext());
        if (isFinishing()) {
            return;
        }
        if (className.equals(GiftCardListRequest.class.getName()) && result instanceof PageResultVO) {
            // On a non-load-more response the items are not built here; renderUI builds them from
            // the stored page.
            if (!isLoadMore) {
                pageResultVO = (PageResultVO) result;
                target.show();
            } else {
                renderLoadMoreUI((PageResultVO) result);
            }
        } else if (className.equals(GiftCardBatchBindRequest.class.getName())) {
            target.confirmAndDismiss();
            Toaster.showResId(R.string.binding_success);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismissLoading((Activity) target.currentContext());
        ErrorHandler.showErrorCode(errorCode, errorMsg);
        // A failed load-more list request still ends the refresh with hasMore true, so the list
        // can ask for the same page again from the unchanged lastId.
        if (isLoadMore && className.equals(GiftCardListRequest.class.getName())) {
            target.finishRefresh(true);
        }
    }

    @Override
    public void onLoadMore() {
        // The flag sends the next list response to renderLoadMoreUI; no spinner is shown because
        // refresh is false.
        isLoadMore = true;
        loadCard(lastId, false);
    }
}
