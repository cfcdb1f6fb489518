/*
 * Runs a screen that lists the coupons and red packets a goods item qualifies for, and lets the
 * user claim coupons from that list. onCreate reads the item id, sku id and purchase type from the
 * launching intent. The first onStart builds the adapter and requests the list, and the response
 * is turned into rows. Clicking a coupon row stores its position and sends its activation code
 * through ActiveCouponPresenter. The result either updates that row in place or, for result 6,
 * starts a phone-binding flow whose status response comes back through the same HTTP callbacks as
 * the list request.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.util3.CollectionUtils;
import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.coupon.CouponsOfGoodModel;
import com.netease.talnolor.httptask.coupon.UserRedPacketVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.goods.activity.GetCouponActivity;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;

import events.EventNames;
import events.EventNotifier;

import app.goods.detail.CouponPriceInfo;

import app.httptask.CouponFitListRequest;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;

import app.network.ErrorHandler;

import text.StringUtils2;

import toast.Toaster;

import app.track.TrackEvents;

import kotlin.Unit;

import app.util.ToastUtils;

public class GetCouponPresenter extends BaseActivityPresenter<GetCouponActivity> implements EventNotifier, ActiveCouponCallback {

    /**
     * Factory for every row type: price header, coupon, red packet, divider and the "others"
     * title.
     */
    private final GoodsPresenter registry = new GoodsPresenterImpl();
    private long mItemId;
    private long mSkuId;
    private int mPurchaseType;
    private SimpleRegistryAdapter<GoodsPresenter.GoodsPresenterItem> mAdapter;
    private ActiveCouponPresenter mActiveCouponCodeHttpListener;
    /**
     * Kept so that onActiveRedo can resend exactly the code from the last click.
     */
    private String mLastActiveCode;
    /**
     * Index of the clicked row, stored before activation so that onActivateReturn can find the row
     * to update. It is reset to -1 once a result is handled and on any HTTP error.
     */
    private int mPosition;

    public GetCouponPresenter(GetCouponActivity view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to -1 when the extra is absent; onStart then returns early because the id is
        // not positive, so nothing is loaded.
        mItemId = IntentUtils.getLongExtra(target.getIntent(), "item_id", -1L);
        mSkuId = IntentUtils.getLongExtra(target.getIntent(), "sku_id", -1L);
        mPurchaseType = IntentUtils.getIntExtra(target.getIntent(), "purchase_type", 0);
        // Created here and released and nulled in onDestroy. activateCoupon and onActiveRedo use
        // it without a null check, so they rely on being called between these two points.
        mActiveCouponCodeHttpListener = new ActiveCouponPresenter(target, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActiveCouponCodeHttpListener != null) {
            mActiveCouponCodeHttpListener.release();
            mActiveCouponCodeHttpListener = null;
        }
    }

    @Override
    public boolean onEventNotify(String event, View v, int position, Object... args) {
        // Only click events whose first argument is a UserCouponVO trigger activation. The method
        // returns false in every case.
        if (EventNames.isClickEvent(event) && args != null && args[0] instanceof UserCouponVO) {
            UserCouponVO vo = (UserCouponVO) args[0];
            mPosition = position;
            activateCoupon(vo.getActivationCode());
            TrackEvents.clickDetailCoupon(mItemId, vo.getId());
        }
        return false;
    }

    private void activateCoupon(String code) {
        mLastActiveCode = code;
        mActiveCouponCodeHttpListener.activeCouponWithParams(mLastActiveCode, 3, 102);
    }

    @Override
    public void onActiveFailed(int position) {

    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel activeCouponResultModel) {
        onActivateReturn(activeCouponResultModel);
    }

    @Override
    public void onActiveRedo() {
        // Resends the stored code with the same arguments that activateCoupon used.
        mActiveCouponCodeHttpListener.activeCouponWithParams(mLastActiveCode, 3, 102);
    }

    private void onActivateReturn(ActiveCouponResultModel model) {
        int result = model.getResult();
        // Results 0 and 3 are reported with the item id, and the method returns before mPosition
        // is cleared.
        if (result == 0 ||
                result == 3) {
            FeedbackLog.reportCrash("优惠券领取出错 商品id: " + mItemId);
            return;
        }
        // The index is copied and then cleared, so a later result cannot update the same row by
        // mistake.
        int index = mPosition;
        mPosition = -1;
        // Result 6 leaves the list unchanged. With the degrade flag set, the user goes straight to
        // binding a mobile. Otherwise a phone status query is sent, and its answer is routed by
        // tag in onHttpSuccessResponse.
        if (result == 6) {
            if (model.mobileBindV2Degrade) {
                BindMobileActivity.start(target, 1, null, 0);
            } else {
                // 查询手机号状态
                new MyPhoneInfoStatusRequest().query(this);
            }
            return;
        }
        ToastUtils.showToastText(model.getMsg());
        // The bounds check protects against a cleared index (-1) or a list that was rebuilt in the
        // meantime. For example, if row 3 is clicked and the result is 13, that coupon gets
        // localReceiveSuccessOnce and gotten, then notifyItemChanged(3) is called. Results 1 and 7
        // set receiveFlag instead.
        if (index >= 0 && index < mAdapter.getItemCount() &&
                (result == 1 || result == 13 || result == 7)) {
            GoodsPresenter.GoodsPresenterItem item = mAdapter.getItemAt(index);
            // Header, divider, title and red-packet rows do not hold a UserCouponModel, so they
            // are skipped.
            if (item.getData() instanceof UserCouponModel) {
                UserCouponModel model1 = ((UserCouponModel) item.getData());
                if (result == 13) {
                    model1.getUserCouponVO().setLocalReceiveSuccessOnce(true);
                } else {
                    model1.getUserCouponVO().setReceiveFlag(true);
                }
                model1.getUserCouponVO().setGotten(true);
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mItemId <= 0) {
            return;
        }

        // A non-null adapter means the list was already built. Returning here stops a new fetch on
        // each later onStart, for example after coming back from a binding screen.
        if (mAdapter != null) {
            return;
        }
        mAdapter = new SimpleRegistryAdapter<>(GoodsPresenterComponents.newFactory().createComponent(target.getActivity(), mItemId, this).getAdapter());
        target.setAdapter(mAdapter);
        fetchData();
    }

    private void fetchData() {
        LoadingDialogHelper.show(target, true);
        new CouponFitListRequest(mItemId, mSkuId, mPurchaseType).query(this);
    }

    @Override
    public void onHttpSuccessResponse(int type, String tag, Object model) {
        // Handles success for both the coupon list request and the phone status request, telling
        // them apart by a tag equal to the request's class name. For either one, the loading
        // dialog and the error view are hidden first.
        LoadingDialogHelper.dismiss(target);
        target.showErrorView(false);
        if (TextUtils.equals(tag, CouponFitListRequest.class.getName())) {
            if (model instanceof CouponsOfGoodModel) {
                bindData(((CouponsOfGoodModel) model));
            }
        } else if (TextUtils.equals(tag, MyPhoneInfoStatusRequest.class.getName())) {
            // The cast assumes this tag only ever carries a MyPhoneInfoModel.
            MyPhoneInfoModel mMyPhoneInfoModel = (MyPhoneInfoModel) model;
            // 缓存一份
            PhoneBindUtils.saveMyPhoneInfo(mMyPhoneInfoModel);
            // Type 2 shows a dialog offering to set the login phone number, shown through
            // StringUtils2.q, as "my phone". Any other type opens AssociateMobileActivity instead.
            if (mMyPhoneInfoModel.getType() == 2) {
                String message = String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆严选，又可以收取推送短信", StringUtils2.q(mMyPhoneInfoModel.getMobile()));
                DialogUtil.createLeftTitleBuilder(target)
                        .setTitle("领取前，请先设置手机号")
                        .setMessage(message)
                        .setCancelText("暂不领取")
                        .setConfirmText("确认设置")
                        .setConfirmListener(new DialogUtils.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int extra) {
                                // 确认设置手机号
                                LoadingDialogHelper.show(target, true);
                                // The confirm request only reports its outcome with a toast. It
                                // does not retry the activation or reload the list.
                                new UpdateConfirmRequest().query(new HttpCallback() {
                                    @Override
                                    public void onHttpErrorResponse(int type, String tag, int errorCode, String msg) {
                                        LoadingDialogHelper.dismiss(target);
                                        ToastUtils.showToastByResId(R.string.setting_false);
                                    }

                                    @Override
                                    public void onHttpSuccessResponse(int type, String tag, Object model) {
                                        LoadingDialogHelper.dismiss(target);
                                        Toaster.showResId(R.string.setting_success);

                                    }
                                });
                                return true;
                            }
                        }).buildAndShow();
            } else {
                // 跳转到设置手机号页面
                AssociateMobileActivity.start(target, 4);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int type, String tag, int errorCode, String msg) {
        // Every error clears the pending row index. Only coupon list errors show the error view,
        // whose retry calls fetchData again; a failed phone status query only dismisses the
        // loading dialog.
        mPosition = -1;
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(tag, CouponFitListRequest.class.getName())) {
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        }
    }

    private void bindData(@NonNull CouponsOfGoodModel model) {
        // An empty model shows the blank view and leaves the adapter's current rows as they are.
        if (model.isEmpty()) {
            target.showBlankView(true);
            return;
        } else {
            target.showBlankView(false);
        }
        final List<GoodsPresenter.GoodsPresenterItem> items = new ArrayList<>();
        // The price header is always the first row, so items is already non-empty at the "others"
        // check below. Whether the title appears therefore depends only on the two "other" lists.
        items.add(registry.createGoodsItem(new CouponPriceInfo(model)));
        // 可领取券
        if (model.finalPriceCoupons != null) {
            // Each eligible coupon becomes a coupon row followed by a divider, and carries the
            // item id. Eligible red packets below follow the same row-plus-divider pattern.
            CollectionsKt.forEach(model.finalPriceCoupons, item -> {
                UserCouponModel userCouponModel = new UserCouponModel(item, true);
                userCouponModel.setItemId(mItemId);
                items.add(registry.createCouponItem(userCouponModel));
                items.add(registry.createDividerItem());
                return Unit.INSTANCE;
            });
        }
        // 可领取红包
        if (model.finalPriceRedPackets != null) {
            CollectionsKt.forEach(model.finalPriceRedPackets, item -> {
                items.add(registry.createRedPacketItem(item));
                items.add(registry.createDividerItem());
                return Unit.INSTANCE;
            });
        }
        // 其他
        if (!items.isEmpty() && (!CollectionUtils.isEmpty(model.otherCoupons) || !CollectionUtils.isEmpty(model.otherRedPackets))) {
            items.add(registry.createOthersTitleItem());
        }
        // The "other" coupons and red packets are added after the title, in the same
        // row-plus-divider form as the eligible ones.
        if (model.otherCoupons != null) {
            CollectionsKt.forEach(model.otherCoupons, item -> {
                UserCouponModel userCouponModel = new UserCouponModel(item, true);
                userCouponModel.setItemId(mItemId);
                items.add(registry.createCouponItem(userCouponModel));
                items.add(registry.createDividerItem());
                return Unit.INSTANCE;
            });
        }
        if (model.otherRedPackets != null) {
            CollectionsKt.forEach(model.otherRedPackets, item -> {
                items.add(registry.createRedPacketItem(item));
                items.add(registry.createDividerItem());
                return Unit.INSTANCE;
            });
        }

        // Replaces every row and redraws the whole list, so any changes made to rows in place are
        // discarded on a reload.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the close icon and a tap on the area outside the panel close the screen.
        if (id == R.id.iv_close || id == R.id.view_outer_get_coupon) {
            target.finish();
        }
    }
}
