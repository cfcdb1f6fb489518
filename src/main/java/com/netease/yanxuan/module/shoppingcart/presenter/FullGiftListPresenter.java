/*
 * Runs a dialog where the user picks gifts for one full-purchase promotion. getFullGiftList
 * fetches the gift steps for mPromotionId, and the success callback stores them, records the
 * allowed and already-selected counts, and opens the dialog. renderUI then copies each gift's
 * server checked flag into localChecked and flattens the steps into adapterItems. Checkbox clicks
 * edit only localChecked and rebuild the list, and confirm sends the checked sku ids.
 * setPromotionId must come before either request, and initAdapter and the list response must both
 * come before renderUI, because updateSelections uses both the adapter and mGiftStepVO.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import common.adapter.ItemModel;

import cart.CartSelectGiftRequest;
import cart.GiftListRequest;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullLadderVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepListVO;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.shoppingcart.viewholder.FullGiftGoodViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.FullGiftLadderViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.NonePromotionViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.FullGiftLadderItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.NonePromotionItem;

import events.EventNames;
import events.EventNotifier;

import app.shoppingcart.model.FullGiftListDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.network.ErrorHandler;

import app.util.ToastUtils;

import cart.tracking.PickPromTracker;

public class FullGiftListPresenter extends BasePresenter<FullGiftListDialog> implements EventNotifier {
    // view type -> view holder class
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(5, FullGiftGoodViewHolder.class);
            put(4, FullGiftLadderViewHolder.class);
            put(7, NonePromotionViewHolder.class);
        }
    };

    private TRecycleViewAdapter recycleAdapter;

    /**
     * Cleared and refilled in place by updateSelections, never replaced; event positions index
     * into this list.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();

    private GiftStepListVO mGiftStepVO;

    /**
     * Taken from allowCount; a value of zero or less makes confirm close the dialog without a
     * request.
     */
    private int mMaxCheckAmount;

    /**
     * Starts as the server's selectedCount, then is recounted from localChecked on every rebuild.
     */
    private int mCurrentCheckAmount;

    private long mPromotionId;

    private PickPromTracker mStatistics = new PickPromTracker();

    public FullGiftListPresenter(FullGiftListDialog target) {
        super(target);
    }

    /**
     * Rows other than gift rows, such as separators and ladder titles, are ignored, so clicking
     * them opens nothing.
     */
    private void jumpToGoodDetailActivity(int position) {
        if (adapterItems.get(position).getDataModel() instanceof CartItemFullGiftGoodVO) {
            CartItemVO mCartItemVO = ((CartItemFullGiftGoodVO) adapterItems.get(position).getDataModel()).mCartItemVO;
            GoodsDetailActivity.start(target.getActivity(), mCartItemVO.itemId);
        }
    }

    /**
     * Only localChecked is edited while the dialog is open, so this seeds it from the server's
     * checked flag; steps or lists that are empty are skipped.
     */
    private void preDealLocalVO() {
        if (CollectionUtils.isEmpty(mGiftStepVO.giftStepList)) {
            return;
        }

        for (GiftStepVO childVO : mGiftStepVO.giftStepList) {
            if (CollectionUtils.isEmpty(childVO.giftItemList)) {
                continue;
            }
            for (CartItemVO giftItem : childVO.giftItemList) {
                giftItem.localChecked = giftItem.checked;
            }
        }
    }

    /**
     * Collects the skuId of every locally checked gift row in list order; for example, rows 11
     * (checked) and 12 (unchecked) send [11].
     */
    private void submitSelection() {
        if (mMaxCheckAmount <= 0) {
            target.dismiss();
            return;
        }
        List<Long> skuIds = new ArrayList<>();
        for (int i = 0; i < adapterItems.size(); i++) {
            if (adapterItems.get(i).getDataModel() instanceof CartItemFullGiftGoodVO) {
                CartItemVO mCartItemVO = ((CartItemFullGiftGoodVO) adapterItems.get(i)
                        .getDataModel()).mCartItemVO;
                if (mCartItemVO.localChecked) {
                    skuIds.add(mCartItemVO.skuId);
                }
            }
        }
        LoadingDialogHelper.showProgress(target.getActivity());
        new CartSelectGiftRequest(mPromotionId, skuIds).query(this);
    }

    /**
     * Flattens the steps into rows. For example, a titled step with two gifts followed by an
     * untitled step with one gift gives: ladder, gift(1,1), gift(1,2), separator, gift(2,1),
     * separator. If giftStepList is empty, the old rows and count stay as they are, but the
     * adapter is still refreshed and the footer text updated.
     */
    private void updateSelections(boolean isFirstTime) {
        if (!CollectionUtils.isEmpty(mGiftStepVO.giftStepList)) {
            adapterItems.clear();
            int typeCount = 0, itemSequence, moduleSeq = 0;
            for (GiftStepVO childVO : mGiftStepVO.giftStepList) {
                // A separator goes before every step except the first.
                if (mGiftStepVO.giftStepList.indexOf(childVO) > 0) {// none promotion item
                    adapterItems.add(new NonePromotionItem());
                }

                if (!TextUtils.isEmpty(childVO.title)) { // ladder item
                    CartItemFullLadderVO ladderVO = new CartItemFullLadderVO();
                    ladderVO.promotionTitle = childVO.title;
                    adapterItems.add(new FullGiftLadderItem(ladderVO));
                }
                // moduleSeq is 1-based and counts every step, including steps with no gifts;
                // itemSequence restarts at 1 within each step.
                moduleSeq++;
                if (!CollectionUtils.isEmpty(childVO.giftItemList)) { // product items
                    itemSequence = 0;
                    for (CartItemVO giftItem : childVO.giftItemList) {
                        CartItemFullGiftGoodVO giftItemVO = new CartItemFullGiftGoodVO();
                        giftItemVO.satisfy = childVO.satisfy;
                        giftItemVO.mCartItemVO = giftItem;
                        giftItem.localShowDivLine = true;
                        adapterItems.add(new FullGiftGoodItem(giftItemVO, target.getSource(), moduleSeq, ++itemSequence, isFirstTime));
                        if (giftItem.localChecked) {
                            typeCount++;
                        }
                    }
                    // The last gift row of each step hides its divider, and every other gift row
                    // shows one.
                    childVO.giftItemList.get(childVO.giftItemList.size() - 1).localShowDivLine = false;
                }
            }
            adapterItems.add(new NonePromotionItem());
            // The count covers all steps together, and the limit checks in onEventNotify use it.
            mCurrentCheckAmount = typeCount;
        }
        recycleAdapter.notifyDataSetChanged();

        // When exceedDesc is present it replaces the selected-count text.
        if (!TextUtils.isEmpty(mGiftStepVO.exceedDesc)) {
            target.setGuideText(mGiftStepVO.exceedDesc);
        } else {
            target.setSelectedAmount(mMaxCheckAmount, mCurrentCheckAmount);
        }
    }

    public void getFullGiftList() {
        LoadingDialogHelper.showLoading(target.getActivity(), true);
        new GiftListRequest(mPromotionId).query(this);

    }

    public void initAdapter() {
        recycleAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, adapterItems);
        recycleAdapter.setEventListener(this);
        target.setAdapter(recycleAdapter);
    }

    @Override
    public void onClick(View v) {
        // The request is sent before the click is tracked.
        if (v.getId() == R.id.btn_confirm) {
            submitSelection();
            mStatistics.clickPickPromConfirm(target.getSource());
        }
    }

    @Override
    public boolean onEventNotify(String eventStr, View view, int position, Object... args) {
        // Events whose position is outside adapterItems are dropped.
        if (!isIndexValidate(position, adapterItems)) {
            return false;
        }

        // An exposure event; it is tracked only when args hold a gift item and a Long.
        if (eventStr.equals("dialog_gift_show")) {
            Object arg = args[0];
            if (arg instanceof FullGiftGoodItem && args[1] instanceof Long) {
                FullGiftGoodItem item = (FullGiftGoodItem) args[0];
                mStatistics.showPickPromItem(item.getLabel(), (Long) args[1], item.getSequence(), item.getModuleSeq());
            }
        } else if (EventNames.isClickEvent(eventStr)) {
            switch (view.getId()) {
                case R.id.commodity_snapshot_iv:
                case R.id.commodity_info: {
                    jumpToGoodDetailActivity(position);
                    Object arg = args[0];
                    if (arg instanceof FullGiftGoodItem && args[1] instanceof Long) {
                        FullGiftGoodItem item = (FullGiftGoodItem) args[0];
                        mStatistics.clickPickPromItem(item.getLabel(), (Long) args[1], item.getSequence(), item.getModuleSeq());
                    }

                    break;
                }
                case R.id.commodity_select_cb_container: {
                    if (adapterItems.get(position).getDataModel() instanceof CartItemFullGiftGoodVO) {
                        CartItemVO mCartItemVO = ((CartItemFullGiftGoodVO) adapterItems.get(position).getDataModel()).mCartItemVO;
                        // These checks read localChecked as it stands after the click, against the
                        // count from the last rebuild. With a limit of 3 and 3 already chosen, a
                        // newly checked fourth is unchecked again and a toast is shown. With a
                        // limit of 1 and 1 chosen, every gift is cleared and only this one is
                        // kept, which turns the dialog into a single choice.
                        if ((mMaxCheckAmount > 1) && (mCurrentCheckAmount >= mMaxCheckAmount) && mCartItemVO.localChecked) {
                            mCartItemVO.localChecked = false;
                            ToastUtils.show(target.getActivity().getString(R.string.fetch_gift_goods_limit, mMaxCheckAmount));
                        } else if ((mMaxCheckAmount == 1) && (mCurrentCheckAmount >= mMaxCheckAmount) && mCartItemVO.localChecked) {
                            for (ItemModel model : adapterItems) {
                                if (model.getDataModel() instanceof CartItemFullGiftGoodVO) {
                                    ((CartItemFullGiftGoodVO) model.getDataModel()).mCartItemVO.localChecked = false;
                                }
                            }
                            mCartItemVO.localChecked = true;
                        }
                    }
                    // Runs for any row to recount mCurrentCheckAmount and refresh the rows and the
                    // footer.
                    updateSelections(false);
                    break;
                }

                default:
                    break;

            }
        }

        return false;
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int code, String msg) {
        // When isFinishing reports true, the callback returns early and touches neither the
        // loading dialog nor the toast.
        if (isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismissLoading(target.getActivity());
        ErrorHandler.showErrorCode(code, msg);
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object res) {
        if (isFinishing()) {
            return;
        }

        LoadingDialogHelper.dismissLoading(target.getActivity());
        // Responses are told apart by the url, which carries the request's class name. A list
        // response of any other type only closes the loading indicator.
        if (url.equals(GiftListRequest.class.getName())) {
            if (res instanceof GiftStepListVO) {
                mGiftStepVO = (GiftStepListVO) res;
                mMaxCheckAmount = mGiftStepVO.allowCount;
                mCurrentCheckAmount = mGiftStepVO.selectedCount;
                target.openPromotion();
                target.show();
            }
        } else if (url.equals(CartSelectGiftRequest.class.getName())) {
            // After the selection is accepted, the dialog closes and the target is told of the
            // success.
            target.dismiss();
            target.notifyAddSuccess();
        }
    }

    public void renderUI() {
        // The local flags must be seeded first, because updateSelections counts localChecked; true
        // marks the items for the first render.
        preDealLocalVO();
        updateSelections(true);
    }

    /**
     * Returns false for a null list, a negative index, or an index at or past the end.
     */
    private boolean isIndexValidate(int index, List list) {
        return (list != null) && index >= 0 && index < list.size();
    }

    /**
     * Used by both the list request and the selection request.
     */
    public void setPromotionId(long promotionId) {
        mPromotionId = promotionId;
    }
}
