/*
 * Drives the screen that lists gift cards from an order package, so the user can pick cards and
 * either send them to a friend or bind them to the account. bindData flattens the list request's
 * result into adapter items and a parallel list of selectable card models. Two counters track how
 * many cards are chosen and how many could be. Clicks, adapter events and dialog buttons read that
 * state and issue the confirm or bind request. All network responses come back to the same
 * callbacks, which tell them apart by request class name.
 */
package com.netease.yanxuan.module.giftcards.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import intent.IntentUtils;
import app.network.ErrorHandler;
import app.util.ClipboardUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util.UrlUtil;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;
import giftcard.GiftCardBindRequest;
import giftcard.GiftCardConfirmRequest;
import giftcard.GiftCardExtractRequest;
import toast.Toaster;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.giftcards.ExtractCardBindListVO;
import com.netease.talnolor.httptask.giftcards.ExtractCardListVO;
import com.netease.talnolor.httptask.giftcards.ExtractCardTabModel;
import com.netease.talnolor.httptask.giftcards.OrderVirtualGiftCardGroupVO;
import com.netease.talnolor.httptask.giftcards.OrderVirtualGiftCardTabVO;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;
import com.netease.talnolor.httptask.orderpay.OrderCommonAlertVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.giftcards.activity.ExtractCardKeyActivity;
import com.netease.yanxuan.module.giftcards.activity.GiftCardReturnDetailActivity;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity;
import com.netease.yanxuan.module.giftcards.model.GiftCardExtractItemModel;
import com.netease.yanxuan.module.giftcards.viewholder.ExtractCardTabViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.ExtractCardViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.SpaceDividerViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.ExtractCardTabViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.ExtractCardViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.ReturnCardNoteViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.ReturnCardNoteViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.SpaceDividerViewHolderItem;
import com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * P--卡券提取界面
 */
public class ExtractCardKeyPresenter extends BaseActivityPresenter<ExtractCardKeyActivity> implements EventNotifier, DialogUtils.DialogClickListener {
    /**
     * Backing list shared with the adapter created in initData; it is changed in place and then
     * notifyDataSetChanged is called, so it must stay the same list object.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRvCardsAdapter;
    private long mOrderId;
    private long mPackageId;
    /**
     * Holds only the card models, in display order, so select-all and request building need not
     * walk the mixed adapter items.
     */
    private List<GiftCardExtractItemModel> mGiftCardExtractItemModelList = new ArrayList<>();
    /**
     * Reset to 0 on each bind; select-all sets it to 0 or to the count of enabled cards, and item
     * events change it by one.
     */
    private int mSelectedItemNum = 0;//选中的item个数
    private int mMaxNumber = 0;//最大选中个数
    //卡券列表Model对象
    private ExtractCardListVO mCardListModel;

    /**
     * Keys are view-type ids the adapter looks up to create holders.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(6, ExtractCardViewHolder.class);
        put(7, SpaceDividerViewHolder.class);
        put(8, ExtractCardTabViewHolder.class);
        put(10, ReturnCardNoteViewHolder.class);
    }};

    public ExtractCardKeyPresenter(ExtractCardKeyActivity target) {
        super(target);
    }

    /**
     * Rebuilds both lists from mCardListModel. Layout is an optional top note, then for each group
     * a divider, an optional tab header and its cards, then a final divider. Only cards without
     * the disable flag count toward mMaxNumber, and the selection count restarts at 0 because the
     * card models are rebuilt.
     */
    private void bindData() {
        mSelectedItemNum = 0;
        mMaxNumber = 0;
        if (mGiftCardExtractItemModelList == null) {
            mGiftCardExtractItemModelList = new ArrayList<>();
        } else {
            mGiftCardExtractItemModelList.clear();
        }
        // With no model, the card list is already empty but the adapter items are left as they
        // were.
        if (mCardListModel == null) {
            return;
        }
        mTAdapterItems.clear();
        OrderVirtualGiftCardTabVO topTab = mCardListModel.topTab;
        if (topTab != null) {
            mTAdapterItems.add(new ReturnCardNoteViewHolderItem(topTab));
        }
        // With no groups, the bar shows 0 of 0 and the trailing divider is skipped.
        if (CollectionUtils.isEmpty(mCardListModel.groupList)) {
            target.setBottomBar(mSelectedItemNum, mMaxNumber);
            mRvCardsAdapter.notifyDataSetChanged();
            return;
        }
        for (OrderVirtualGiftCardGroupVO groupVO : mCardListModel.groupList) {
            boolean isEmptyTabTopData = false;
            mTAdapterItems.add(new SpaceDividerViewHolderItem());
            //过滤服务器返回空数据
            if (TextUtils.isEmpty(groupVO.groupTimeString) && TextUtils.isEmpty(groupVO.groupDesc) && TextUtils.isEmpty(groupVO.btnText) && TextUtils.isEmpty(groupVO.schemeUrl)) {
                // A group whose four header strings are all empty gets no tab item.
                isEmptyTabTopData = true;
            } else {
                mTAdapterItems.add(new ExtractCardTabViewHolderItem(new ExtractCardTabModel(groupVO.groupTimeString, groupVO.groupDesc, groupVO.btnText, groupVO.schemeUrl, groupVO.grayFlag)));
            }
            // An empty card list skips only this group; later groups are still shown. The closing
            // divider is still added.
            if (CollectionUtils.isEmpty(groupVO.virtualGiftCardList)) {
                continue;
            }
            for (int j = 0; j < groupVO.virtualGiftCardList.size(); j++) {
                VirtualGiftCardExtractVO giftCardExtractVO = groupVO.virtualGiftCardList.get(j);
                GiftCardExtractItemModel cardModel = new GiftCardExtractItemModel(giftCardExtractVO);
                // Gray state comes from the group, not from the card.
                cardModel.grayFlag = groupVO.grayFlag;
                // Without a header item, the first card of the group is flagged to hide its top
                // split.
                if (j == 0 && isEmptyTabTopData) {
                    cardModel.isHideSplitTop = true;
                }
                mTAdapterItems.add(new ExtractCardViewHolderItem(cardModel));

                // Only card rows go into the model list, so its order matches the cards' order in
                // the adapter.
                mGiftCardExtractItemModelList.add(cardModel);

                if (!giftCardExtractVO.disable) {
                    mMaxNumber++;
                }
            }
        }

        mTAdapterItems.add(new SpaceDividerViewHolderItem());
        target.setBottomBar(mSelectedItemNum, mMaxNumber);
        mRvCardsAdapter.notifyDataSetChanged();
    }

    /**
     * 根据位置获取卡券数据
     */
    private GiftCardExtractItemModel getCardVOAtPosition(int position) {
        // Positions index the mixed adapter list, so non-card rows such as dividers and tabs yield
        // null.
        if (position >= 0 && position < mTAdapterItems.size() && mTAdapterItems.get(position) instanceof ExtractCardViewHolderItem) {
            return ((ExtractCardViewHolderItem) mTAdapterItems.get(position)).getDataModel();
        }
        return null;
    }

    /**
     * 全选/取消
     */
    private void selectAllToggle() {
        // Toggles. If fewer than mMaxNumber are selected, every enabled card is chosen and the
        // count becomes the number of enabled cards; otherwise all are cleared and the count
        // becomes 0. Example: 2 of 3 selected gives 3 of 3, and 3 of 3 gives 0 of 3.
        if (CollectionUtils.isEmpty(mGiftCardExtractItemModelList)) {
            mSelectedItemNum = 0;
            target.setBottomBar(mSelectedItemNum, mMaxNumber);
            return;
        }
        int selectedTemp = 0;
        for (GiftCardExtractItemModel cardModel : mGiftCardExtractItemModelList) {
            VirtualGiftCardExtractVO giftCardExtractVO = cardModel.dataVO;
            if (giftCardExtractVO == null) {
                continue;
            }
            // Disabled cards keep their flag and are not counted.
            if (!giftCardExtractVO.disable) {
                selectedTemp++;
                // The test uses the count from before the loop, so every enabled card gets the
                // same value.
                cardModel.isExtractChosen = mSelectedItemNum < mMaxNumber;
            }
        }
        mRvCardsAdapter.notifyDataSetChanged();
        mSelectedItemNum = mSelectedItemNum < mMaxNumber ? selectedTemp : 0;
        target.setBottomBar(mSelectedItemNum, mMaxNumber);
    }

    /**
     * 赠送卡券
     */
    private void sendGiftCard() {
        // Collects serial numbers of chosen, enabled cards; the request is sent even if the list
        // is empty.
        List<String> serialNumberList = new ArrayList<>();
        for (GiftCardExtractItemModel cardModel : mGiftCardExtractItemModelList) {
            VirtualGiftCardExtractVO giftCardExtractVO = cardModel.dataVO;
            if (giftCardExtractVO == null) {
                continue;
            }
            if (giftCardExtractVO.disable || !cardModel.isExtractChosen) {
                continue;
            }
            serialNumberList.add(giftCardExtractVO.serialNumber);
        }
        sendGiftCardRequest(serialNumberList);
    }


    /**
     * 赠送下单请求
     */
    private void sendGiftCardRequest(List<String> serialNumberList) {
        LoadingDialogHelper.show(target, true);
        // The response arrives in onHttpSuccessResponse, which opens the transfer page.
        new GiftCardConfirmRequest(mOrderId, mPackageId, serialNumberList).query(this);
    }

    public void initData(@NonNull HTRefreshRecyclerView rvCards) {
        // The adapter must exist before loadData, since bindData notifies it.
        mRvCardsAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRvCardsAdapter.setEventListener(this);
        rvCards.setAdapter(mRvCardsAdapter);

        //从上个界面传递过来的
        this.mOrderId = IntentUtils.getLongExtra(target.getIntent(), "orderid", 0L);
        // Missing extras fall back to 0 for both ids, which are then sent as they are.
        this.mPackageId = IntentUtils.getLongExtra(target.getIntent(), "packageid", 0L);
        loadData();
    }

    public void loadData() {
        // Shows a loading dialog; every response callback dismisses it first.
        LoadingDialogHelper.show(target, true);
        new GiftCardExtractRequest(mOrderId, mPackageId).query(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_card_to_friend://赠送给朋友
                //交互提示
                if (mCardListModel != null && mCardListModel.alert != null && !TextUtils.isEmpty(mCardListModel.alert.title) && !TextUtils.isEmpty(mCardListModel.alert.content)) {
                    AlertDialog dialog = DialogUtil.createLeftTitleBuilder(target)
                            .setMessage(mCardListModel.alert.content)
                            .setTitle(mCardListModel.alert.title)
                            .setVisibility(View.VISIBLE)
                            .setCancelable(false)
                            .setPositiveButtonListener((dialog1, buttonId, extra) -> {
                                dialog1.dismiss();
                                sendGiftCard();
                                return true;
                            })
                            .setNegativeListener((dialog12, buttonId, extra) -> {
                                dialog12.dismiss();
                                return true;
                            })
                            .createDialog();
                    DialogUtils.showDialogSafely(dialog);
                } else {
                    sendGiftCard();
                }
                break;
            case R.id.btn_bind_card_to_account://仅绑定到账号
                // Only shows the confirmation; this presenter's onDialogClick builds the bind
                // request when the positive button is pressed.
                target.showExtractConfirmDialog();
                break;
            case R.id.nav_right_container://帮助中心
                if (mCardListModel != null) {
                    // Does nothing until the list has loaded, since the help URL comes from it.
                    HelpCenterActivity.start(target, mCardListModel.helpUrl);
                }
                break;
            case R.id.fl_bottom_selected_cb_wrap://全部选中/全部移除
            case R.id.tv_select_card_amount_tip:
                selectAllToggle();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onEventNotify(String event, View v, int position, Object... data) {
        if (EventNames.isClickEvent(event)) {
            // data[0] carries the event code as text; 1001, 1002 and 1003 are handled, and any
            // other code falls through to return true.
            switch (Integer.parseInt(data[0].toString())) {
                case 1001://选中/未选中
                    GiftCardExtractItemModel itemModel = getCardVOAtPosition(position);
                    if (itemModel == null) {
                        return true;
                    }
                    // The counter follows the flag as it stands when the event arrives: chosen
                    // adds one, not chosen subtracts one.
                    if (itemModel.isExtractChosen) {
                        mSelectedItemNum++;
                    } else {
                        mSelectedItemNum--;
                    }
                    target.setBottomBar(mSelectedItemNum, mMaxNumber);
                    break;

                case 1002://退回详情
                    GiftCardReturnDetailActivity.start(target, mOrderId, mPackageId);
                    break;
                case 1003://复制
                    // data[1] is the card's serial number; events without exactly two values are
                    // ignored.
                    if (data.length == 2) {
                        final String serialNumber = (String) data[1];
                        // Same alert gate as sending: when the alert has text, copying waits for
                        // the positive button.
                        if (mCardListModel != null && mCardListModel.alert != null && !TextUtils.isEmpty(mCardListModel.alert.title) && !TextUtils.isEmpty(mCardListModel.alert.content)) {
                            AlertDialog dialog = DialogUtil.createLeftTitleBuilder(target)
                                    .setMessage(mCardListModel.alert.content)
                                    .setTitle(mCardListModel.alert.title)
                                    .setVisibility(View.VISIBLE)
                                    .setCancelable(false)
                                    .setPositiveButtonListener((dialog1, buttonId, extra) -> {
                                        dialog1.dismiss();
                                        ClipboardUtils.setClipboardText(target, serialNumber);
                                        ToastUtils.showToast(ResourceUtil.getString2(R.string.oda_order_copy_number_success));
                                        return true;
                                    })
                                    .setNegativeListener((dialog12, buttonId, extra) -> {
                                        dialog12.dismiss();
                                        return true;
                                    })
                                    .createDialog();
                            DialogUtils.showDialogSafely(dialog);
                        } else {
                            ClipboardUtils.setClipboardText(target, serialNumber);
                            ToastUtils.showToast(ResourceUtil.getString2(R.string.oda_order_copy_number_success));
                        }
                    }
                    break;
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(GiftCardExtractRequest.class.getName(), requestName)) {
            // The fourth argument is true only before any list has loaded; the retry listener
            // reloads the list.
            ErrorHandler.showError(target, errorCode, msg, mCardListModel == null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else if (TextUtils.equals(GiftCardBindRequest.class.getName(), requestName)) {
            // A failed bind reloads the list as well as showing the error; a failed confirm only
            // shows the error.
            ErrorHandler.showErrorCode(errorCode, msg);
            loadData();
        } else if (TextUtils.equals(GiftCardConfirmRequest.class.getName(), requestName)) {
            ErrorHandler.showErrorCode(errorCode, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object result) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(GiftCardExtractRequest.class.getName(), requestName)) {
            // Results of an unexpected type are ignored, leaving the previous list in place.
            if (!(result instanceof ExtractCardListVO)) {
                return;
            }
            // The new model replaces the old one before the lists are rebuilt.
            mCardListModel = (ExtractCardListVO) result;
            bindData();
        } else if (TextUtils.equals(GiftCardBindRequest.class.getName(), requestName)) {
            if (!(result instanceof ExtractCardBindListVO)) {
                return;
            }
            Toaster.showResId(R.string.binding_success);
            ExtractCardBindListVO bindList = (ExtractCardBindListVO) result;
            // Opens the card manager at the group of the first bound card, or at 0 when the list
            // is empty, then closes this screen.
            int groupId = 0;
            if (!CollectionUtils.isEmpty(bindList.bindCardList)) {
                groupId = bindList.bindCardList.get(0).giftCardGroup;
            }
            GiftCardsManagerActivity.start(target, groupId);
            target.finish();
        } else if (TextUtils.equals(GiftCardConfirmRequest.class.getName(), requestName)) {
            if (!(result instanceof JSONObject)) {
                return;
            }
            Map<String, Object> extraJsonObject = new HashMap<>();
            extraJsonObject.put("EGiftCardVO", result);
            // The page to open is the url query parameter inside transferTargetUrl; the confirm
            // result goes along as EGiftCardVO, with request code 102.
            String url = UrlUtil.getQueryParam(mCardListModel.transferTargetUrl, "url");
            YXRefreshBrateRelActivity.startForResult(target, url, 102, true, extraJsonObject);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any loading dialog left by a request still in flight when the screen stops.
        LoadingDialogHelper.dismiss(target);
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int buttonId, int extra) {
        // Only the positive button acts; every button returns true.
        if (buttonId == R.id.btn_alert_positive) {
            if (mCardListModel == null) {
                return true;
            }
            // Holds the whole card objects of chosen, enabled cards, not just their serial
            // numbers.
            ArrayList<VirtualGiftCardExtractVO> serialNumberList = new ArrayList<>();
            for (GiftCardExtractItemModel cardModel : mGiftCardExtractItemModelList) {
                VirtualGiftCardExtractVO giftCardExtractVO = cardModel.dataVO;
                if (giftCardExtractVO == null) {
                    continue;
                }
                if (giftCardExtractVO.disable || !cardModel.isExtractChosen) {
                    continue;
                }
                serialNumberList.add(giftCardExtractVO);
            }

            // The bind result comes back to onHttpSuccessResponse, which opens the card manager.
            LoadingDialogHelper.show(target, true);
            GiftCardBindRequest request = new GiftCardBindRequest(serialNumberList, mOrderId, mPackageId);
            putRequest(request.query(this));
        }
        return true;
    }
}
