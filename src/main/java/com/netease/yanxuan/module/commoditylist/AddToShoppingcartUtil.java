/*
 * Runs the add-to-cart flow for one goods item from a list. requestGoodsDetail shows a loading
 * dialog and fetches the SKU spec info, and its success opens a spec-choose dialog with this
 * object as the selection listener. Confirming a selection sends an AddCartRequest; a MiniCartVO
 * reply notifies the listener and posts a PopUpdateEvent with the cart corner count for the
 * shopping cart tab. Both requests report to the same callback methods, which tell them apart by
 * the request name, and the chosen sku is kept in a field so the success report can include its
 * id.
 */
package com.netease.yanxuan.module.commoditylist;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

import app.util3.CollectionUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import app.network.ErrorHandler;

import app.httptask.AddCartRequest;
import app.httptask.SkuSpecInfoRequest;

public class AddToShoppingcartUtil implements HttpCallback, GoodsSpecChooseDialogFragment.SkuSelectListener {
    public FragmentActivity activity;
    public CategoryItemVO goodsItem;
    public AddCartExtralVO cartExtra;
    public AddCartListener listener;
    public SkuVO sku;
    /**
     * Kept so a second spec response does not stack another dialog over a visible one, and so
     * confirming can play its exit animation.
     */
    public GoodsSpecChooseDialogFragment dialogFragment;

    public AddToShoppingcartUtil(FragmentActivity activity, CategoryItemVO goodsItem, AddCartExtralVO cartExtra, AddCartListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.goodsItem = goodsItem;
        this.cartExtra = cartExtra;
    }

    public static class AddCartExtralVO extends BaseModel {
        public long promotionId;
        public int entry;
        public String couponCode;
        public String addButtonTextString;
    }

    /**
     * Gives each item its own AddCartExtralVO holding the same values; an empty list changes
     * nothing.
     */
    public static void applyCartExtra(List<CategoryItemVO> list, long promotionId, int entry, String couponCode, String addButtonTextString) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (CategoryItemVO item : list) {
            AddCartExtralVO vo = new AddCartExtralVO();
            vo.promotionId = promotionId;
            vo.entry = entry;
            vo.couponCode = couponCode;
            vo.addButtonTextString = addButtonTextString;
            item.localAddCartExtralVO = vo;
        }
    }

    public void requestGoodsDetail() {
        LoadingDialogHelper.showLoading(this.activity, true);
        BaseWzpCommonRequestTask request;
        AddCartExtralVO vo = this.cartExtra;
        // Without cartExtra the request sends -1 for both entry and promotion id.
        request = new SkuSpecInfoRequest(this.goodsItem.id, vo != null ? vo.entry : -1,
                vo != null ? vo.promotionId : -1, vo != null ? vo.couponCode : "");
        request.query(this);
    }

    @Override
    public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
        this.sku = result.sku;
        // the promotion id is only sent along for entry 3
        long promId = -1;
        if (this.cartExtra != null && this.cartExtra.entry == 3) {
            promId = this.cartExtra.promotionId;
        }
        BaseWzpCommonRequestTask request = new AddCartRequest.AddCartRequestBuilder()
                .setSkuId(result.sku.id).setCnt(result.dataModel.getCurrentCommodityAmount()).setPromId(promId)
                .setExtraServiceInfos(result.sku.getExtraSkuServiceInfos()).build();
        if (null != dialogFragment) {
            dialogFragment.playExitAnimation();
        }
        LoadingDialogHelper.showLoading(this.activity, true);
        request.query(this);

        // The listener hears about the selection as soon as the request is sent, before any cart
        // response arrives.
        if (null != this.listener) {
            this.listener.onSkuSelect(result);
        }
    }

    @Override
    public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.SkuSelectResult result) {
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int resultCode, String resultMessage) {
        // Runs for failures of either request, so the loading dialog opened before each query is
        // hidden on both success and error.
        ErrorHandler.showErrorCode(resultCode, resultMessage);
        LoadingDialogHelper.hideLoading(this.activity);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object responseContent) {
        LoadingDialogHelper.hideLoading(this.activity);
        // Request names are compared with the request class names to tell the spec response from
        // the add-cart response.
        if (TextUtils.equals(SkuSpecInfoRequest.class.getName(), requestName)) {
            GoodsDetailModel model = (GoodsDetailModel) responseContent;
            // While a spec dialog is still showing, this response is ignored rather than opening a
            // second dialog.
            if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                return;
            }
            dialogFragment = GoodsSpecChooseDialogFragment.newInstance(model, -1L,
                    1, null, GoodsSpecChooseView.Scene.SHOPPING_CART, this);
            dialogFragment.show(this.activity.getSupportFragmentManager(), "");
        } else if (TextUtils.equals(AddCartRequest.class.getName(), requestName)) {
            // A reply that is not a MiniCartVO leaves the listener uncalled and posts no event.
            if (responseContent instanceof MiniCartVO) {
                if (null != this.listener) {
                    // The sku id is -1 when no sku has been recorded.
                    this.listener.onAddCartSuccess(this.goodsItem, this.sku == null ? -1L : this.sku.id, (MiniCartVO) responseContent);
                }
                // Passes the cart corner count so the shopping cart tab can update its badge.
                EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, ((MiniCartVO) responseContent).countCornerMark));
            }
        }
    }

    /**
     * Callbacks to the owner: onSkuSelect fires when a selection is confirmed, and
     * onAddCartSuccess fires when the cart reply is a MiniCartVO.
     */
    public interface AddCartListener {
        void onAddCartClick(CategoryItemVO item);

        void onAddCartSuccess(CategoryItemVO item, long skuId, MiniCartVO miniCartVO);

        void onSkuSelect(GoodsSpecChooseDialogFragment.SkuSelectResult result);
    }
}
