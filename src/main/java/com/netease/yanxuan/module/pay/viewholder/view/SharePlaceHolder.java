/*
 * Shows the pay-complete row that offers a red envelope for sharing, and runs the share flow from
 * a tap. refresh sets the amount text and button label, keeps the item's AppShareVO, and wires the
 * button unless the item's type is 6. A tap shows a loading dialog and sends ShareCheckRequest
 * with the share's expire time. On success, if a listener is set, it builds a ShareUrlParamsModel
 * from the share data, opens FragmentShareActivity with this as ShareListener, and notifies the
 * host. The share callbacks then report the click to the server for mOrderId and record tracking
 * events per share type.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.orderpay.ShareCheckRequest;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import events.EventNotifier;

import share3.RedEnvelopeShareClickRequest;

/**
 * 支付完成-分享置换红包控件
 */
public class SharePlaceHolder extends PlaceHolder<PayCompleteMarketingItemVO> implements View.OnClickListener, HttpCallback, ShareListener {
    private static final String TAG = SharePlaceHolder.class.getSimpleName();

    private View mShareContainer;
    private TextView mTvShareAmount;
    private TextView mTvShareBtn;

    /**
     * Used only by the share-click report; stays 0 if setOrderId is never called.
     */
    private long mOrderId;
    /**
     * Null here makes a tap return right after the click hook, before any loading dialog or
     * request.
     */
    private AppShareVO mShareVO;

    public SharePlaceHolder(@NonNull Context context) {
        this(context, null);
    }

    public SharePlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharePlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs in the constructor, so the views exist before refresh writes to them.
        init(context);
    }

    @Override
    public void render(PayCompleteMarketingItemVO payCompleteMarketingItemVO, boolean singleRow) {

    }

    @Override
    public View inflate(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.view_pay_complete_share_place_holder, this);
    }

    @Override
    public void init(Context context) {
        View view = inflate(context);
        mShareContainer = view.findViewById(R.id.consume_get_share);
        mTvShareAmount = view.findViewById(R.id.share_envelope_amount);
        mTvShareBtn = view.findViewById(R.id.share_to_get_envelope_now);
    }

    @Override
    public void refresh(PayCompleteMarketingItemVO payCompleteMarketingItemVO, EventNotifier eventNotifier) {
        super.refresh(payCompleteMarketingItemVO, eventNotifier);
        mTvShareAmount.setText(getContent(payCompleteMarketingItemVO.content));
        // A null or empty button name from the item falls back to the default label resource.
        if (!TextUtils.isEmpty(payCompleteMarketingItemVO.shareBtnName)) {
            mTvShareBtn.setText(payCompleteMarketingItemVO.shareBtnName);
        } else {
            mTvShareBtn.setText(ResourceUtil.getString2(R.string.pca_share_get_envelope));
        }
        mShareVO = payCompleteMarketingItemVO.appShare;
        // For type 6 the button's compound drawables are cleared and no listener is attached here,
        // so this refresh makes it tappable only for other types.
        if (payCompleteMarketingItemVO.type == 6) {
            mTvShareBtn.setCompoundDrawables(null, null, null, null);
        } else {
            mTvShareBtn.setOnClickListener(this);
        }
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory(SharePlaceHolder.class.getSimpleName() + ".java", SharePlaceHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        SharePlaceHolder.class.getName(),
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                107);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The hook is told before the null check, so taps are reported even when no share data is
        // present.
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (mShareVO == null) {
            return;
        }
        // The context must be an Activity for this cast; both HTTP callbacks dismiss the dialog.
        LoadingDialogHelper.showLoading((Activity) mContext);
        new ShareCheckRequest(mShareVO.getExpireTime()).query(this);
    }

    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String message) {
        LoadingDialogHelper.dismissLoading((Activity) mContext);
        ErrorHandler.showErrorCode(errorCode, message);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object response) {
        LoadingDialogHelper.dismissLoading((Activity) mContext);
        // Only a response whose url equals ShareCheckRequest's class name goes on to sharing; any
        // other success only dismisses the dialog.
        if (url.equals(ShareCheckRequest.class.getName())) {
            // The share sheet opens, and the host is notified, only when a listener is set.
            if (mListener != null) {
                ShareUrlParamsModel model = new ShareUrlParamsModel();
                model.setShareUrl(mShareVO.getTargetUrl());
                model.setTitle(mShareVO.getTitle());
                model.setContent(mShareVO.getContent());
                model.setImageUrl(mShareVO.getIconUrl());
                FragmentShareActivity.shareUrl((Activity) mContext, model, this, ShareFrom.SHARE_FROM_PAY_COMPLETE);
                mListener.onEventNotify("share_envelope", null, 0, true);
            }
        }
    }

    @Override
    public void onShareBtnClicked(String objId, int platformType, String objType, ShareFrom from) {
        // The click report is not awaited; success or failure is only logged and does not affect
        // the share.
        new RedEnvelopeShareClickRequest(mOrderId).query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int requestId, String url, int errorCode, String message) {
                LogUtil.logInfoChunked(TAG, "RedEnvelopeShareClickHttpTask Failed");
            }

            @Override
            public void onHttpSuccessResponse(int requestId, String url, Object response) {
                LogUtil.logInfoChunked(TAG, "RedEnvelopeShareClickHttpTask Success");
            }
        });
        String type = ShareUtil.getShareTypeName(objId, platformType);
        // An empty type name skips tracking, so only platforms that ShareUtil can name are
        // counted.
        if (!TextUtils.isEmpty(type)) {
            TrackEvents.shareOrderResultTotal(type);
        }
    }

    @Override
    public void onShareSuccess(String objId, int platformType, String objType, int function) {
        String type = ShareUtil.getShareTypeName(objId, platformType);
        if (!TextUtils.isEmpty(type)) {
            TrackEvents.shareOrderResultSuccess(type);
        }
    }

    @Override
    public void onShareFailed(String objId, int platformType, String objType, int function, int errorCode, String errorMsg) {
        // A failed share only shows a toast; no tracking event is sent, unlike click and success.
        ToastUtils.showTextRes(R.string.share_failure);
    }
}
