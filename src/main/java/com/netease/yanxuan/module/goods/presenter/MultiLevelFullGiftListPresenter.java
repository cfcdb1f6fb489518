/*
 * Drives a gift-picking screen for a buy-now purchase. It reads the promotions, the SKU and the
 * order parameters from the launching intent. It flattens the first promotion's gift tiers into
 * separator, tier-title and gift rows, and counts checked gifts against that promotion's
 * allowCount. On confirm it either opens another picker for the second promotion, or serializes
 * the selections plus the bought SKU into a cart JSON and sends an order-init request. A
 * successful reply opens the order page; errors go to real-name auth, a sold-out event or generic
 * error display. initAdapter must run first, because it fills the fields every later step reads.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.SoldOutEvent;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.EnterablePromotionVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.LocalInitOrderParamsVO;
import com.netease.talnolor.httptask.orderpay.OrderInitRequest;
import com.netease.talnolor.httptask.orderpay.SimpleCartGroupVO;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullLadderVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.MultiLevelFullGiftListsActivity;
import com.netease.yanxuan.module.pay.OrderCommodityType;
import com.netease.yanxuan.module.pay.OrderPurchaseType;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.shoppingcart.viewholder.FullGiftGoodViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.FullGiftLadderViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.NonePromotionViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.FullGiftLadderItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.NonePromotionItem;

import app.util.ToastUtils;

import app.httptask.ConcurrentInitRequest;

import common.adapter.ItemModel;

import events.EventNames;
import events.EventNotifier;

import app.network.ErrorHandler;

import app.util3.CollectionUtils;

import app.track.TrackEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's event listener, so row clicks arrive in onEventNotify with the row's
 * position in adapterItems.
 */
public class MultiLevelFullGiftListPresenter extends BaseActivityPresenter<MultiLevelFullGiftListsActivity> implements EventNotifier {
    /**
     * First promotion: its gift tiers are the rows shown and edited here, and its allowCount sets
     * the selection cap.
     */
    private EnterablePromotionVO mFrontGiftVo;
    /**
     * Optional second promotion: when it has promType 1 and the first promotion is not allProm,
     * confirming opens another picker instead of ordering.
     */
    private EnterablePromotionVO mSecondGiftVo;
    /**
     * SKU being bought; initOrder does nothing while this is null.
     */
    private SkuVO mSkuVO;

    /**
     * Amount, purchase type, business source, entry and type are copied from the key_merge_params
     * extra and keep their defaults (0 or null) when that extra is absent.
     */
    private int mAmount;
    private int mPurchaseType;
    private String mBusinessFrom;
    /**
     * Starts as an empty list and is replaced only by a non-empty sources list from the buy-now
     * model.
     */
    private List<Long> mSources = new ArrayList<>();
    private BuyNowPromotionModel mBuyNowPromotionModel;
    /**
     * Set only when the merge params carry an orderId other than Long.MIN_VALUE; it is then
     * attached to the purchased cart item.
     */
    private CartDepositVO mCartDepositVO;
    private LocalInitOrderParamsVO mLocalInitOrderParamsVO;

    private int mMaxCheckAmount;   //当前可选择数量
    /**
     * Recounted from scratch on each rebuild in updateSelections, never adjusted step by step.
     */
    private int mCurrentCheckAmount; //当前已选择数量

    private int mEntry;
    /**
     * Copied from the merge params and written as the type of the purchased cart item.
     */
    public int mType;

    private TRecycleViewAdapter recycleAdapter;
    /**
     * Backing list shared with recycleAdapter; updateSelections clears and refills it in place so
     * the adapter picks up the new rows.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();

    // 列表视图类型 -> ViewHolder
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Keys are list view types, paired with holders for gift rows, tier titles and
            // separators, the three item kinds updateSelections creates.
            put(5, FullGiftGoodViewHolder.class);
            put(4, FullGiftLadderViewHolder.class);
            put(7, NonePromotionViewHolder.class);
        }
    };

    public MultiLevelFullGiftListPresenter(MultiLevelFullGiftListsActivity target) {
        super(target);
    }

    /**
     * 处理Intent来的实体数据 数据实体为：
     * <p>
     * private EnterablePromotionVO mFrontGiftVo;
     * private EnterablePromotionVO mSecondGiftVo;
     * private SkuVO mSkuVO;
     */

    private void preProcessData() {
        // Each promotion extra arrives as a JSON string, and parsing is skipped when the string is
        // digits only. The second promotion and the SKU may be left out (null).
        String frontJsonStr = target.getIntent().getStringExtra("key_front_promotion");
        if (!TextUtils.isDigitsOnly(frontJsonStr)) {
            mFrontGiftVo = JSON.parseObject(frontJsonStr, EnterablePromotionVO.class);
            // Only the first promotion has its server checked flags copied into localChecked, so
            // its gift rows open with that selection.
            preDealLocalVO(mFrontGiftVo);
        }
        String secondJsonStr = target.getIntent().getStringExtra("key_second_promotion");
        if (secondJsonStr != null && !TextUtils.isDigitsOnly(secondJsonStr)) {
            mSecondGiftVo = JSON.parseObject(secondJsonStr, EnterablePromotionVO.class);
        }
        String skuStr = target.getIntent().getStringExtra("key_sku");
        if (skuStr != null && !TextUtils.isDigitsOnly(skuStr)) {
            mSkuVO = JSON.parseObject(skuStr, SkuVO.class);
        }
        // The selection cap is read from the first promotion, so that promotion must have been
        // parsed by this point.
        mMaxCheckAmount = mFrontGiftVo.allowCount;
        mBuyNowPromotionModel = (BuyNowPromotionModel) target.getIntent().getSerializableExtra("key_buyNowPromotionModel");
        if (mBuyNowPromotionModel != null && !CollectionUtils.isEmpty(mBuyNowPromotionModel.sources)) {
            mSources = mBuyNowPromotionModel.sources;
        }
        mLocalInitOrderParamsVO = (LocalInitOrderParamsVO) target.getIntent().getSerializableExtra("key_merge_params");
        if (mLocalInitOrderParamsVO != null) {
            mAmount = mLocalInitOrderParamsVO.amount;
            mPurchaseType = mLocalInitOrderParamsVO.purchaseType;
            mBusinessFrom = mLocalInitOrderParamsVO.businessFrom;
            mEntry = mLocalInitOrderParamsVO.entry;
            mType = mLocalInitOrderParamsVO.type;
            // Long.MIN_VALUE marks the absence of a deposit order; any other id becomes a deposit
            // attached to the purchased item.
            if (mLocalInitOrderParamsVO.orderId != Long.MIN_VALUE) {
                mCartDepositVO = new CartDepositVO();
                mCartDepositVO.depositOrderId = mLocalInitOrderParamsVO.orderId;
            } else {
                mCartDepositVO = null;
            }
        }
    }

    /**
     * Applies only to promType 1 promotions with tiers: it copies checked into localChecked on
     * every gift of every tier, and the list and order payload then work on localChecked alone.
     */
    private void preDealLocalVO(EnterablePromotionVO frontGiftVo) {
        if (frontGiftVo != null && !CollectionUtils.isEmpty(frontGiftVo.giftStepList) && frontGiftVo.promType == 1) {
            for (GiftStepVO giftVO : frontGiftVo.giftStepList) {
                if (!CollectionUtils.isEmpty(giftVO.giftItemList)) {
                    for (CartItemVO itemVO : giftVO.giftItemList) {
                        itemVO.localChecked = itemVO.checked;
                    }
                }
            }
        }
    }

    /**
     * 根据 EnterablePromotionVO 和 GiftStepVO 的属性值组建列表的赠品数据，并刷新列表与选择提示
     */
    private void updateSelections() {
        // With no tiers, the old rows and count are kept, but the adapter and the selection hint
        // are still refreshed.
        if (!CollectionUtils.isEmpty(mFrontGiftVo.giftStepList)) {
            adapterItems.clear();

            // index numbers gift rows from 1 across all tiers (model.sequen), while curIndex is
            // the 1-based tier number; tiers with 2 and 3 gifts give sequen 1 to 5 and curIndex
            // 1,1,2,2,2.
            int index = 1;
            int curIndex = 0;
            int checkedCount = 0;
            for (GiftStepVO giftVO : mFrontGiftVo.giftStepList) {
                // A separator row goes before every tier except the first.
                if (mFrontGiftVo.giftStepList.indexOf(giftVO) > 0) {
                    adapterItems.add(new NonePromotionItem());
                }
                // A tier without a title gets no heading row.
                if (!TextUtils.isEmpty(giftVO.title)) {
                    CartItemFullLadderVO ladderVO = new CartItemFullLadderVO();
                    ladderVO.promotionTitle = giftVO.title;
                    adapterItems.add(new FullGiftLadderItem(ladderVO));
                }
                curIndex++;
                if (!CollectionUtils.isEmpty(giftVO.giftItemList)) {
                    for (CartItemVO itemVO : giftVO.giftItemList) {
                        CartItemFullGiftGoodVO model = new CartItemFullGiftGoodVO();
                        model.satisfy = giftVO.satisfy;
                        model.mCartItemVO = itemVO;
                        model.from = 1;
                        model.sequen = index;
                        // Every gift shows a divider line except the last gift of its tier, which
                        // is switched off after the loop.
                        itemVO.localShowDivLine = true;
                        FullGiftGoodItem item = new FullGiftGoodItem(model, target.getLabel(), curIndex, 0);
                        adapterItems.add(item);
                        // A full recount of localChecked over all tiers, so changes made in
                        // onEventNotify show up here.
                        if (itemVO.localChecked) {
                            checkedCount++;
                        }
                        index++;
                    }
                    giftVO.giftItemList.get(giftVO.giftItemList.size() - 1).localShowDivLine = false;
                }
            }
            mCurrentCheckAmount = checkedCount;
        }
        recycleAdapter.notifyDataSetChanged();
        target.refreshSelectGuide(mMaxCheckAmount, mCurrentCheckAmount);
    }

    /**
     * 初始化列表适配器
     */
    public void initAdapter() {
        // Order matters: the intent data must be parsed before the adapter is built and the first
        // list is produced.
        preProcessData();
        recycleAdapter = new TRecycleViewAdapter(target, sViewHolders, adapterItems);
        // Routes row events to onEventNotify.
        recycleAdapter.setEventListener(this);
        target.setAdapter(recycleAdapter);
        updateSelections();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            handleNextStep();
        }
    }

    private void handleNextStep() {
        if (hasNextStepGiftLists()) {
            // The next screen's response code becomes this screen's result before it closes, so
            // the chain of gift screens ends together.
            MultiLevelFullGiftListsActivity.startForResult(target, mSkuVO, mSecondGiftVo, mFrontGiftVo, mBuyNowPromotionModel, mLocalInitOrderParamsVO, b -> {
                target.setResult(b.getResponse().getCode());
                target.finish();
            });
        } else {
            initOrder();
        }
    }

    private boolean hasNextStepGiftLists() {
        // Any other case, including a missing second promotion, leads straight to ordering.
        if (mSecondGiftVo != null && mSecondGiftVo.promType == 1 && mFrontGiftVo != null && !mFrontGiftVo.allProm) {
            return true;
        }
        return false;
    }

    /**
     * 通过选择赠品跳转到订单提交页
     */
    public void initOrder() {
        // Without a SKU nothing is sent and no loading dialog is shown.
        if (mSkuVO != null) {
            LoadingDialogHelper.showLoading(target);
            // Rush-buy SKUs use the concurrent request with the cart JSON alone; other SKUs use
            // the regular request, which also carries the purchase type.
            if (mSkuVO.isIngRushingBuySkuVo()) {
                String orderCartJson = getPelbeViaVO();
                ConcurrentInitRequest concurrentInitRequest = new ConcurrentInitRequest(orderCartJson);
                concurrentInitRequest.query(this);
            } else {
                String orderCartJson = getPelbeViaVO();
                OrderInitRequest httpRequest = new OrderInitRequest.OrderInitBuilder()
                        .setOrderCart(orderCartJson)
                        .setPurchaseType(mPurchaseType)
                        .build();
                httpRequest.query(this);
            }
        }
    }

    /**
     * Builds the cart JSON with a group for the first promotion plus a second group. That group is
     * built from the second promotion, or, when there is none and the first promotion is allProm,
     * it is a plain group under the buy-now model's promId.
     */
    private String getPelbeViaVO() {
        SimplePelbeViaVO simplePelbeViaVO = new SimplePelbeViaVO();
        simplePelbeViaVO.entry = mEntry;
        simplePelbeViaVO.cartGroupList = new ArrayList<>();
        SimpleCartGroupVO simpleCartGroupVO = new SimpleCartGroupVO(makeCartGroupVO(mFrontGiftVo));
        // promSatisfy is true exactly when the promotion id is positive; a promId of 0 gives
        // false.
        simpleCartGroupVO.promSatisfy = mFrontGiftVo.promId > 0;
        simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO);
        if (mSecondGiftVo == null) {
            if (mFrontGiftVo.allProm) {
                SimpleCartGroupVO simpleCartGroupVO2 = new SimpleCartGroupVO(makeCartGroupVO(null));
                simpleCartGroupVO2.promSatisfy = mBuyNowPromotionModel.promId > 0;
                simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO2);
            }
        } else {
            SimpleCartGroupVO simpleCartGroupVO2 = new SimpleCartGroupVO(makeCartGroupVO(mSecondGiftVo));
            simpleCartGroupVO2.promSatisfy = mSecondGiftVo.promId > 0;
            simplePelbeViaVO.cartGroupList.add(simpleCartGroupVO2);
        }

        if (!CollectionUtils.isEmpty(simplePelbeViaVO.cartGroupList)) {
            return JSON.toJSONString(simplePelbeViaVO);
        }
        return "";
    }

    /**
     * Builds one cart group from the given promotion's checked gifts, marked type 1, plus the
     * purchased SKU item unless the promotion is allProm; with null, the group holds only the
     * purchased item under the buy-now model's promId.
     */
    private CartGroupVO makeCartGroupVO(EnterablePromotionVO enterablePromotionVO) {
        CartGroupVO cartGroupVO = new CartGroupVO();
        cartGroupVO.cartItemList = new ArrayList<>();
        CartItemVO cartItemVO = new CartItemVO();
        cartItemVO.skuId = mSkuVO.id;
        // Quantity comes from the merge params, so it is 0 when that extra was absent.
        cartItemVO.cnt = mAmount;
        cartItemVO.presell = mSkuVO.presell;
        cartItemVO.sources = mSources;
        cartItemVO.extId = mBuyNowPromotionModel.extId;
        cartItemVO.businessFrom = mBusinessFrom;
        cartItemVO.extraServiceInfo = mSkuVO.getCartExtraServiceVO();
        if (mCartDepositVO != null) {
            cartItemVO.cartDepositVO = mCartDepositVO;
        }

        //赠品阶梯
        if (enterablePromotionVO != null) {
            if (!CollectionUtils.isEmpty(enterablePromotionVO.giftStepList)) {
                for (GiftStepVO giftStepVO : enterablePromotionVO.giftStepList) {
                    // Gifts are added by reference, so setting their type changes the same
                    // CartItemVO objects the list rows display.
                    for (CartItemVO gitfItemVO : giftStepVO.giftItemList) {
                        if (gitfItemVO.localChecked) {
                            cartGroupVO.cartItemList.add(gitfItemVO);
                            gitfItemVO.type = 1;
                        }
                    }
                }
            }
            //如果不全部阶梯
            if (!enterablePromotionVO.allProm) {
                // With allProm the purchased item stays out of this group; getPelbeViaVO adds a
                // separate group for it when there is no second promotion.
                cartGroupVO.cartItemList.add(cartItemVO);
                cartItemVO.localChecked = true;
                cartItemVO.type = mType;
            }
            cartGroupVO.promId = enterablePromotionVO.promId;
            cartGroupVO.promSatisfy = enterablePromotionVO.promId > 0;
        } else {
            //全部阶梯
            cartGroupVO.promId = mBuyNowPromotionModel.promId;
            cartGroupVO.promSatisfy = cartGroupVO.promId > 0;
            cartGroupVO.cartItemList.add(cartItemVO);
            cartItemVO.localChecked = true;
            cartItemVO.type = mType;
        }
        return cartGroupVO;
    }

    /**
     * 赠品列表的选中逻辑
     * <p>
     * 对应的Presenter中的字段变量
     * <p>
     * private int mMaxCheckAmount //选择赠品的上限
     * private int mCurrentCheckAmount //当前已选中了多少个
     * <p>
     * private EnterablePromotionVO mFrontGiftVo;
     * <p>
     * 结果：刷新UI
     */
    @Override
    public boolean onEventNotify(String event, View view, final int index, Object... obj) {
        // Out-of-range positions are ignored; the method returns false on every path.
        if (!isIndexValidate(index, adapterItems)) {
            return false;
        }

        if (EventNames.isClickEvent(event)) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.commodity_snapshot_iv:
                case R.id.commodity_real_item:
                    jumpToGoodDetailActivity(index);
                    break;
                case R.id.commodity_select_cb_container:
                    if (adapterItems.get(index).getDataModel() instanceof CartItemFullGiftGoodVO) {
                        CartItemFullGiftGoodVO giftGoodVO = (CartItemFullGiftGoodVO) adapterItems.get(index).getDataModel();
                        CartItemVO itemVO = giftGoodVO.mCartItemVO;
                        // mCurrentCheckAmount still holds the count from the last rebuild. With
                        // cap 2, two gifts checked and a third row arriving checked, 2 >= 2 holds,
                        // so the third is unchecked again and the limit toast shows.
                        if (mMaxCheckAmount > 1 && mCurrentCheckAmount >= mMaxCheckAmount && itemVO.localChecked) {
                            itemVO.localChecked = false;
                            ToastUtils.show(target.getString(R.string.fetch_gift_goods_limit, mMaxCheckAmount));
                        } else if (mMaxCheckAmount == 1 && mCurrentCheckAmount >= mMaxCheckAmount && itemVO.localChecked) {//如果只能选择一个的话，就清空其他项然后选择当前项
                            for (ItemModel itemModel : adapterItems) {
                                if (itemModel.getDataModel() instanceof CartItemFullGiftGoodVO) {
                                    CartItemFullGiftGoodVO model = (CartItemFullGiftGoodVO) itemModel.getDataModel();
                                    model.mCartItemVO.localChecked = false;
                                }
                            }
                            itemVO.localChecked = true;
                        }
                    }
                    // The list is rebuilt after any click on the checkbox container, even when the
                    // row is not a gift row.
                    updateSelections();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * 跳转到商品详情
     */
    private void jumpToGoodDetailActivity(int index) {
        // Title and separator rows are ignored.
        if (adapterItems.get(index).getDataModel() instanceof CartItemFullGiftGoodVO) {
            CartItemFullGiftGoodVO model = (CartItemFullGiftGoodVO) adapterItems.get(index).getDataModel();
            CartItemVO itemVO = model.mCartItemVO;
            GoodsDetailActivity.start(target, itemVO.itemId);
        }
    }

    /*
     *----------------------------------------------------------------------
     *--------------------处理数据请求
     *----------------------------------------------------------------------
     */

    @Override
    public void onHttpSuccessResponse(int id, String htmlUrl, Object targetModel) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(htmlUrl, OrderInitRequest.class.getName()) || TextUtils.equals(htmlUrl, ConcurrentInitRequest.class.getName())) {
            if (targetModel instanceof ComposedOrderModel) {
                ComposedOrderModel vo = (ComposedOrderModel) targetModel;
                // The cart JSON is rebuilt from the current selections, and the order page's
                // response code becomes this screen's result before it closes.
                OrderCommoditiesActivity.startBuyNowForResult(target, vo, getPelbeViaVO(), null, null,
                        OrderCommodityType.GOODS_DETAIL_BUY_NOW, OrderPurchaseType.fromValueOrDefault(mPurchaseType, OrderPurchaseType.NORMAL),
                        b -> {
                            target.setResult(b.getResponse().getCode());
                            target.finish();
                        });
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int code, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        // 660、661：跳转实名认证；647：售罄
        if ((TextUtils.equals(url, OrderInitRequest.class.getName()) || TextUtils.equals(url, ConcurrentInitRequest.class.getName())) && (code == 660 || code == 661)) {
            RealNameAuthActivity.start(target, 1, code == 661, getPelbeViaVO());
        } else if (code == 647) {
            SoldOutEvent soldOutEvent = new SoldOutEvent();
            soldOutEvent.skuId = mSkuVO.id;
            soldOutEvent.errorMsg = errorMsg;
            EventBusManager.getInstance().post(soldOutEvent);
        } else {
            ErrorHandler.showErrorCode(code, errorMsg);
        }
    }

    /**
     * 埋点：浏览订单凑单赠品页
     */
    public void viewOrderPickGift() {
        // Tracking is skipped when the first promotion was not parsed.
        if (mFrontGiftVo != null) {
            TrackEvents.viewOrderPickGift(mFrontGiftVo.promId);
        }

    }

    /**
     * Valid positions are 0 up to size minus one; a null list counts as invalid.
     */
    private boolean isIndexValidate(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }
}
