/*
 * Runs the cart coupon dialog: it loads the coupon panel, lists each coupon, claims a coupon by
 * activation code, re-picks which cart item a coupon applies to, and opens linked pages. loadData
 * sends the panel request; its success stores the model and shows the dialog, while a check-update
 * success replaces the model and calls renderUI directly. renderUI and packageCheckModel both read
 * the shared model, and a claim tap records the coupon and row that the activation callbacks later
 * update. initRecyclerView must run before renderUI or any callback, since they all use
 * recycleAdapter.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import app.util3.CollectionUtils;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import coupon.CouponCodeCallback;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import events.EventNotifier;
import app.network.ErrorHandler;
import coupon2.CartCouponPanelRequest;
import coupon2.UpdateCouponItemCheckRequest;
import router.SchemeRouter;
import cart.tracking.CartTracker;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.orderpay.CartCouponItemVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.PelbeViaSelectVO;
import com.netease.talnolor.httptask.shoppingcart.PelbeViaSkuSelectVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CartCouponDetailVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CartCouponItemCheckVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.CouponPanelModel;
import com.netease.talnolor.httptask.shoppingcart.coupon.SimpleCartCouponItemVO;
import com.netease.talnolor.httptask.shoppingcart.coupon.UpdateCouponItemCheckModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartCouponDialog;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartCouponViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartNonOverallCouponViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartShareCouponViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponNonOverallHeaderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：购物车可用优惠券列表相关逻辑处理P层</p>
 */
public class ShoppingCartCouponPresenter extends BasePresenter<ShoppingCartCouponDialog> implements EventNotifier, ActiveCouponCallback, CouponCodeCallback {
    private List<ItemModel> adapterItems = new ArrayList<ItemModel>();
    private TRecycleViewAdapter recycleAdapter;
    private CouponPanelModel model;
    private ActiveCouponPresenter activeCouponCodeHttpListenerImpl;
    /**
     * Adapter row of the last claim tap; onActiveSuccess refreshes only this row.
     */
    private int mCurrentPosition;
    /**
     * Coupon of the last claim tap, read by the retry, success and result-code callbacks.
     */
    private UserCouponVO mCurrentOperateUserCouponVO;
    /**
     * Share image height in pixels; zero means not yet computed, so renderUI works it out only
     * once.
     */
    private int mSharePicHeight;
    private CartTracker mStatistics = new CartTracker();

    /**
     * The adapter picks the holder class for a row by its view type key, so item view types must
     * match 1, 6 or 9.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, ShoppingCartCouponViewHolder.class);
            put(6, ShoppingCartNonOverallCouponViewHolder.class);
            put(9, ShoppingCartShareCouponViewHolder.class);
        }
    };

    public ShoppingCartCouponPresenter(ShoppingCartCouponDialog target) {
        super(target);
        activeCouponCodeHttpListenerImpl = new ActiveCouponPresenter(target.getHostActivity(), this);
        activeCouponCodeHttpListenerImpl.setCouponCallback(this);
        target.getHostActivity().getResources();
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        recycleAdapter = new TRecycleViewAdapter(this.target.getHostActivity(), sViewHolders, adapterItems);
        recycleAdapter.setEventListener(this);
        recyclerView.setAdapter(recycleAdapter);
    }

    public void loadData() {
        LoadingDialogHelper.show(this.target.getHostActivity(), true);
        putRequest(new CartCouponPanelRequest().query(this));
    }

    @Override
    public void onActiveRedo() {
        if (mCurrentOperateUserCouponVO != null) {
            // Retries with the stored coupon's activation code and the same 1 and 103 arguments as
            // the original claim tap.
            activeCouponCodeHttpListenerImpl.activeCouponWithParams(mCurrentOperateUserCouponVO.getActivationCode(), 1, 103);
        }
    }

    @Override
    public void onActiveFailed(int errorCode) {
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel resultModel) {
        // Result 1 sets both the local success flag and the received flag, and 13 sets only the
        // local flag. Any other value leaves the coupon unchanged, but the row is still refreshed
        // and a success is still reported.
        int result = resultModel.getResult();
        switch (result) {
            case 1:
                mCurrentOperateUserCouponVO.setLocalReceiveSuccessOnce(true);
                mCurrentOperateUserCouponVO.setReceiveFlag(true);
                break;
            case 13:
                mCurrentOperateUserCouponVO.setLocalReceiveSuccessOnce(true);
                break;

            default:
                break;
        }
        recycleAdapter.notifyItemChanged(mCurrentPosition);
        mStatistics.reportCouponResult(mCurrentOperateUserCouponVO.getId(), true, 0);
    }

    @Override
    public void onCouponCodeReturned(int index) {
        // Only result codes 0, 4, 6 and 11 are reported as failed claims; any other code is
        // ignored here.
        if (index == 0 || index == 4 || index == 6 || index == 11) {
            mStatistics.reportCouponResult(mCurrentOperateUserCouponVO.getId(), false, index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activeCouponCodeHttpListenerImpl.release();
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... params) {
        // Rows out of range or not backed by a UserCouponVO, such as the header or share image,
        // end here. Only a share-image tap acts, and only once a model is loaded.
        if (position < 0 || position >= adapterItems.size() || !(adapterItems.get(position).getDataModel() instanceof UserCouponVO)) {
            if (view.getId() == R.id.iv_share_coupon && model != null) {
                SchemeRouter.openScheme(target.getContext(), model.schemeUrl);
            }
            return false;
        }
        UserCouponVO userCouponVO = (UserCouponVO) adapterItems.get(position).getDataModel();
        if (view.getId() == R.id.btn_get) {
            // An already received coupon ignores the tap, so it is never claimed twice from this
            // panel.
            if (!userCouponVO.isReceiveFlag()) {
                mCurrentOperateUserCouponVO = userCouponVO;
                mCurrentPosition = position;
                activeCouponCodeHttpListenerImpl.activeCouponWithParams(userCouponVO.getActivationCode(), 1, 103);
                mStatistics.clickCouponGet(userCouponVO.getId());
            }
        } else if (view.getId() == R.id.lv_expand) {
            mStatistics.clickCouponPanelItemShow(userCouponVO.getId());
            return false;
        } else if (view.getId() == R.id.cb_goods_checked) {
            // The tapped cart item is expected in params[0]; anything else is ignored and no
            // request is sent.
            if (params[0] instanceof CartCouponItemVO) {
                updateCartItemChecked(userCouponVO, (CartCouponItemVO) params[0]);
                mStatistics.clickCouponPanelPickItem(userCouponVO.getId());
            }
        } else if (view.getId() == R.id.btn_merge_goods || view.getId() == R.id.btn_merge_goods_second) {
            if (params != null && params[0] instanceof String) {
                SchemeRouter.openScheme(target.getContext(), (String) params[0]);
                mStatistics.clickCouponPanelGotoAggregation(userCouponVO.getId());
            }
        }
        // Every branch returns false.
        return false;
    }

    @Override
    public void onHttpErrorResponse(int reqType, String url, int code, String errorMsg) {
        LoadingDialogHelper.hide(this.target.getHostActivity());
        ErrorHandler.showErrorCode(code, errorMsg);
        // Requests are told apart by comparing the url with the request class name. Only a failed
        // panel load closes the dialog, while a failed check update keeps the list it already
        // shows.
        if (url.equals(CartCouponPanelRequest.class.getName())) {
            target.cancel();
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String url, Object data) {
        LoadingDialogHelper.hide(this.target.getHostActivity());
        // Both responses carry a CouponPanelModel, which replaces the stored model.
        if (url.equals(CartCouponPanelRequest.class.getName()) || (url.equals(UpdateCouponItemCheckRequest.class.getName()))) {
            this.model = (CouponPanelModel) data;
            if (url.equals(UpdateCouponItemCheckRequest.class.getName())) {
                renderUI();
            } else {
                target.show();
                CartTracker.showCartCoupon();
                mStatistics.updateCoupons(model);
                mStatistics.reportCouponsGet();
            }
        }
    }

    public void renderUI() {
        // The list is rebuilt from scratch on each call, so earlier rows never linger.
        adapterItems.clear();
        if (model == null || CollectionUtils.isEmpty(model.couponList)) {
            // With no model or an empty coupon list, the only row is the non-overall header.
            adapterItems.add(new ShoppingCartCouponNonOverallHeaderItem());
        } else {
            for (CartCouponDetailVO couponDetailVO : model.couponList) {
                // Entries without userCartCouponInfo get no row.
                if (couponDetailVO.userCartCouponInfo != null) {
                    ShoppingCartCouponItem item = ShoppingCartCouponItem.normal(couponDetailVO.userCartCouponInfo);
                    adapterItems.add(item);
                }
            }
            if (!TextUtils.isEmpty(model.picUrl)) {
                // Height is screen width minus 30dp, divided by 3.94. For example, with a width of
                // 1080 px and 30dp at 90 px, that is 990 / 3.94 ≈ 251.3, truncated to 251.
                if (mSharePicHeight == 0) {
                    mSharePicHeight = (int) ((ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp))
                            / 3.94F);
                }
                adapterItems.add(new ShoppingCartCouponShareItem(model.picUrl, model.schemeUrl, mSharePicHeight));
            }
            // The popup cannot be cancelled and is shown again on each render while popWindowText
            // is non-empty.
            if (!TextUtils.isEmpty(model.popWindowText)) {
                DialogUtil.createPersistentBuilder(target.getContext())
                        .setMessage(model.popWindowText)
                        .setCancelable(false)
                        .setPositiveText(ResourceUtil.getString2(R.string.confirm))
                        .show();
            }
        }
        recycleAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the check-update body from three parts: the chosen coupon's code, a snapshot of every
     * coupon with its checkable cart items, and the single tapped SKU. It returns null when no
     * coupons are loaded, or when the tapped item lacks its group or cart item.
     */
    private UpdateCouponItemCheckModel packageCheckModel(UserCouponVO userCouponVO, CartCouponItemVO cartCouponItemVO) {
        if (model == null || CollectionUtils.isEmpty(model.couponList) || cartCouponItemVO.cartItemGroup == null
                || cartCouponItemVO.cartItem == null) {
            return null;
        }
        UpdateCouponItemCheckModel updateCouponItemCheckModel = new UpdateCouponItemCheckModel();
        updateCouponItemCheckModel.selectCouponCode = userCouponVO.getCode();
        //设置商品
        PelbeViaSelectVO skuSelect = new PelbeViaSelectVO();
        updateCouponItemCheckModel.cartSelect = skuSelect;
        List<SimpleCartCouponItemVO> simpleCartCouponItemVOList = new ArrayList<>();
        updateCouponItemCheckModel.simpleCartCouponItems = simpleCartCouponItemVOList;
        List<PelbeViaSkuSelectVO> skuList = new ArrayList<>();
        skuSelect.skuList = skuList;
        // Each coupon with userCartCouponInfo gets one entry, even when none of its items qualify.
        for (CartCouponDetailVO cartCouponDetailVO : model.couponList) {
            if (cartCouponDetailVO.userCartCouponInfo != null) {
                List<CartCouponItemCheckVO> cartCouponItemCheckList = new ArrayList<>();
                SimpleCartCouponItemVO simpleCartCouponItemVO = new SimpleCartCouponItemVO(cartCouponDetailVO,
                        cartCouponItemCheckList);
                simpleCartCouponItemVOList.add(simpleCartCouponItemVO);
                if (!CollectionUtils.isEmpty(cartCouponDetailVO.userCartCouponInfo.cartCouponItems)) {
                    for (CartCouponItemVO itemVO : cartCouponDetailVO.userCartCouponInfo.cartCouponItems) {
                        CartItemVO cartItem = itemVO.cartItem;
                        // Only items with both a cart item and a group become check entries.
                        if (cartItem != null && itemVO.cartItemGroup != null) {
                            cartCouponItemCheckList.add(new CartCouponItemCheckVO(cartItem));
                        }
                    }
                }
            }
        }
        // Only the tapped item goes into the selection list. For example, tapping item B under
        // coupon X sends X's code, every coupon's item list, and one SKU entry for B.
        skuList.add(new PelbeViaSkuSelectVO(cartCouponItemVO.cartItemGroup, cartCouponItemVO.cartItem));
        return updateCouponItemCheckModel;
    }

    public void updateCartItemChecked(UserCouponVO userCouponVO, CartCouponItemVO cartCouponItemVO) {
        // The loading dialog is hidden again in both the success and error callbacks.
        LoadingDialogHelper.show(this.target.getHostActivity(), true);
        UpdateCouponItemCheckModel checkModel = packageCheckModel(userCouponVO, cartCouponItemVO);
        putRequest(new UpdateCouponItemCheckRequest(checkModel).query(this));
    }
}
