/*
 * Binds one member-price activity row in a dialog: title, optional tag, discount text and an
 * optional action button. A type 1 button claims a coupon through ActiveCouponPresenter, which is
 * created when the row attaches to a window; a type 2 button routes to a link. Coupon results
 * arrive through the ActiveCouponCallback methods. Some result codes log an error report, code 6
 * starts a phone-binding flow, and the rest show the server message and may hide the button.
 * lastActiveCode keeps the last code sent, so a redo repeats the same claim.
 */
package com.netease.yanxuan.module.goods.viewholder;

import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.goods.ItemActivityDescVO;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils;

import app.util.ToastUtils;

import text.StringUtils2;

import app.dialog3.MessageAlertBuilder;

import app.dialog2.DialogUtils;

import toast.Toaster;

import app.userpage.myphone.MyPhoneInfoStatusRequest;
import app.userpage.myphone.UpdateConfirmRequest;

import app.tracking2.DetailEventTracker;

import router.SchemeRouter;

public class VipPriceDialogItemViewHolder extends BinderViewHolder<ItemActivityDescVO> implements ActiveCouponCallback {
    /**
     * Item id and user type go to the click-tracking calls; the item id is also included in the
     * error report.
     */
    private final long itemId;
    private final int userType;
    private final TextView titleView;
    private final TextView tagView;
    private final TextView buttonView;
    private final TextView discountView;
    /**
     * Created on each attach to a window and released on detach, so it is null until the row first
     * attaches.
     */
    private ActiveCouponPresenter couponActivator;
    /**
     * Coupon code of the latest claim, reused by onActiveRedo.
     */
    private String lastActiveCode;

    @ViewHolderInject
    public VipPriceDialogItemViewHolder(@Inflate(R.layout.item_plus_member_activity) View root, long itemId, int userType) {
        super(root);
        this.itemId = itemId;
        this.userType = userType;
        titleView = root.findViewById(R.id.title);
        tagView = root.findViewById(R.id.tag);
        buttonView = root.findViewById(R.id.button);
        discountView = root.findViewById(R.id.discount);

        // Ties the presenter's lifetime to window attachment: each attach builds a fresh presenter
        // bound to this holder as its callback.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                couponActivator = new ActiveCouponPresenter(root.getContext(), VipPriceDialogItemViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (couponActivator != null) {
                    couponActivator.release();
                }
            }
        });
    }

    @Override
    public void bind(final ItemActivityDescVO desc) {
        titleView.setText(desc.title);

        tagView.setText(desc.tag);
        // A null or empty tag hides the tag view; the button below follows the same rule for its
        // title.
        tagView.setVisibility(TextUtils.isEmpty(desc.tag) ? View.GONE : View.VISIBLE);

        buttonView.setText(desc.btnTitle);
        buttonView.setVisibility(TextUtils.isEmpty(desc.btnTitle) ? View.GONE : View.VISIBLE);
        // The click listener captures this bind's desc, so it is replaced on every bind where the
        // button is visible.
        if (buttonView.getVisibility() == View.VISIBLE) {
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 只支持Type=1，Type=2 跳链接
                    switch (desc.btnType) {
                        case 1:
                            if (!TextUtils.isEmpty(desc.btnValue)) {
                                // The code is stored before the claim so that onActiveRedo can
                                // resend it; tracking records button type 1.
                                lastActiveCode = desc.btnValue;
                                couponActivator.activeCoupon(desc.btnValue, 3);
                                DetailEventTracker.clickPlusMemberDiscount(itemId, userType, 1);
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(desc.btnLinkUrl)) {
                                // Routes with the item view's context, and tracking records button
                                // type 2.
                                SchemeRouter.route(itemView.getContext(), desc.btnLinkUrl);
                                DetailEventTracker.clickPlusMemberDiscount(itemId, userType, 2);

                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        discountView.setText(desc.discountPrice);
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        int result = model.getResult();
        switch (result) {
            // Results 0 and 3 only send an error report with the item id; no message is shown to
            // the user.
            case 0:
            case 3:
                FeedbackLog.reportCrash("优惠券领取出错 商品id: " + itemId);
                break;
            case 6:
                //跳转手机号绑定
                if (model.mobileBindV2Degrade) {
                    BindMobileActivity.start(itemView.getContext(), 1, null, 0);
                } else {
                    new MyPhoneInfoStatusRequest().query(new HttpCallback() {
                        @Override
                        public void onHttpSuccessResponse(int requestId, String urlString, Object data) {
                            MyPhoneInfoModel result = (MyPhoneInfoModel) data;
                            // The fetched phone info is saved before branching, whichever path
                            // follows.
                            PhoneBindUtils.saveMyPhoneInfo(result);
                            // Type 2 shows a confirmation dialog whose confirm button sends
                            // UpdateConfirmRequest and shows a toast on success or failure. Any
                            // other type opens the associate-mobile screen.
                            if (result.getType() == 2) {

                                String hint = String.format("将登陆手机号%s设置为我的手机号，使该手机号既可以用于登陆严选，又可以收取推送短信", StringUtils2.formatMobile(result.getMobile()));
                                ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(itemView.getContext())
                                        .setTitle("领取前，请先设置手机号")
                                        .setMessage(hint)
                                        .setCancelText("暂不领取"))
                                        .setConfirmText("确认设置")
                                        .setConfirmListener(new DialogUtils.DialogClickListener() {
                                            @Override
                                            public boolean onDialogClick(AlertDialog dialog, int which, int keyCode) {
                                                new UpdateConfirmRequest().query(new HttpCallback() {
                                                    @Override
                                                    public void onHttpSuccessResponse(int requestId, String urlString, Object result) {
                                                        Toaster.showResId(R.string.setting_success);
                                                    }

                                                    @Override
                                                    public void onHttpErrorResponse(int requestId, String urlString, int code, String message) {
                                                        ToastUtils.showStringRes(R.string.setting_false);
                                                    }
                                                });
                                                return true;
                                            }
                                        }).buildAndShow();
                            } else {
                                AssociateMobileActivity.start(itemView.getContext(),
                                        4);
                            }
                        }

                        @Override
                        public void onHttpErrorResponse(int requestId, String urlString, int errorCode, String message) {
                        }
                    });
                }
                break;
            default:
                // Any other result shows the server message. Results 1 and 7 also hide the button,
                // so this row offers no further claim.
                ToastUtils.showText(model.getMsg());
                if (result == 1 || result == 7) {
                    buttonView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onActiveRedo() {
        // Resends the last code with the same final argument as the original claim.
        couponActivator.activeCoupon(lastActiveCode, 3);
    }

    @Override
    public void onActiveFailed(int reqId) {
    }
}
