/*
 * Shows a scratch-card offer row on the pay-complete screen and moves it between two states kept
 * in the view's tag: false until the card has been opened, true afterwards. refresh fills the
 * description, keeps the card config and resets the tag. A tap while false shows a loading dialog
 * and sends ScratchCardOpenRequest for mOrderId. Its success stores the open model and shows the
 * scratch dialog, while a tap while true routes to the prize URL. The dialog reports back through
 * onEventNotify, which restyles the row or routes to a given URL.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.ui.dialog2.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.http.orderpay.ScratchCardOpenRequest;

import app.track.ClickHookAspect;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.network.ErrorHandler;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;

import events.EventNotifier;

import router.SchemeRouter;

public class ScratchCardPlaceHolder extends PlaceHolder<PayCompleteMarketingItemVO> implements View.OnClickListener, HttpCallback, EventNotifier {
    private TextView mTvDesc;
    private TextView mTvScratched;
    private TextView mTvClickAction;
    private View mContainer;
    /**
     * Card config taken from the item in refresh; it is handed to the dialog and must be non-null
     * for the view-prize route.
     */
    private ScratchCardVO mScratchCardConfigVO;
    /**
     * Set only by a successful open response, so a tap in the true state does nothing but the
     * click hook until a response has arrived.
     */
    private ScratchCardOpenModel mScratchOpenModel;
    /**
     * Sent unchanged with the open request; stays 0 if setOrderId is never called.
     */
    private long mOrderId;

    public ScratchCardPlaceHolder(@NonNull Context context) {
        this(context, null);
    }

    public ScratchCardPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void render(PayCompleteMarketingItemVO payCompleteMarketingItemVO, boolean singleRow) {
    }

    @Override
    public void refresh(PayCompleteMarketingItemVO payCompleteMarketingItemVO, EventNotifier eventNotifier) {
        super.refresh(payCompleteMarketingItemVO, eventNotifier);
        // init must have run before this, since these views are looked up there and not in the
        // constructors.
        mTvDesc.setText(getContent(payCompleteMarketingItemVO.content));
        mScratchCardConfigVO = payCompleteMarketingItemVO.scratchCard;
        // onClick unboxes the tag as a boolean, so it has to be set here before any tap; false
        // means not yet opened.
        setTag(false);
        mTvClickAction.setOnClickListener(this);
    }

    @Override
    public void init(Context context) {
        View view = this.inflate(context);
        mContainer = view.findViewById(R.id.consume_get_scratch_card);
        mTvDesc = view.findViewById(R.id.scratch_card_desc);
        mTvScratched = view.findViewById(R.id.scratch_card_scratched);
        mTvClickAction = view.findViewById(R.id.scratch_card_to_scratch);
    }

    @Override
    public View inflate(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.view_pay_complete_scratch_place_holder, this);
    }

    /**
     * Built once per class and combined with the target and argument on each click to make the
     * join point for ClickHookAspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory(ScratchCardPlaceHolder.class.getSimpleName() + ".java", ScratchCardPlaceHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        ScratchCardPlaceHolder.class.getName(),
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                102);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The hook is told first, so every tap is reported, including ones that then take neither
        // route.
        ClickHookAspect.getInstance().onClick(joinPoint);
        if ((boolean) getTag()) {
            //去查看
            if (mScratchCardConfigVO != null && mScratchOpenModel != null) {
                SchemeRouter.route(mContext, mScratchOpenModel.prizeUrl);
                if (mListener != null) {
                    mListener.onEventNotify("scratch_card", v, 0, true, mScratchOpenModel.prizeUrl);
                }
            }
        } else {
            // The context must be an Activity for this cast; both HTTP callbacks dismiss this
            // dialog.
            LoadingDialogHelper.showLoadingDialog((Activity) mContext, true);
            new ScratchCardOpenRequest(mOrderId).query(this);
            if (mListener != null) {
                // Open attempts notify with false and an empty URL, while view-prize taps notify
                // with true and the prize URL.
                mListener.onEventNotify("scratch_card", v, 0, false, "");
            }
        }
    }

    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public boolean onEventNotify(String type, View view, int pos, Object... objs) {
        // Only an "onClick" event with exactly one argument is handled; anything else is ignored
        // and false is always returned.
        if (type.equals("onClick") && objs.length == 1) {
            // A null or empty URL means there is nothing to open, so the row just switches to its
            // scratched form; otherwise it routes there and forwards the URL with winPrize from
            // the stored open model.
            if (TextUtils.isEmpty((String) objs[0])) {
                renderScratchedView();
            } else {
                SchemeRouter.route(mContext, (String) objs[0]);
                mListener.onEventNotify("or:click_result", view, 0, objs[0], mScratchOpenModel.winPrize);
            }
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String message) {
        LoadingDialogHelper.dismissLoading((Activity) mContext);
        // Error code 697 with a non-empty message shows that message and switches the row to its
        // scratched form; every other error goes to ErrorHandler.
        if (errorCode == 697 && !TextUtils.isEmpty(message)) {
            ToastUtils.showText(message);
            renderScratchedView();
        } else {
            ErrorHandler.showError(null, errorCode, message, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object response) {
        LoadingDialogHelper.dismissLoading((Activity)mContext);
        mScratchOpenModel = (ScratchCardOpenModel) response;
        makeScratchCardPopupWindow(mScratchOpenModel);
    }

    private void makeScratchCardPopupWindow(ScratchCardOpenModel model) {
        // Passing this as the notifier lets the dialog call onEventNotify with a URL when the user
        // acts on the result.
        DialogUtil.showScratchCardDialog(mContext, ResourceUtil.getString2(R.string.pca_scratch_desc), mScratchCardConfigVO, model, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog alertDialog, int buttonId, int winPriceNum) {
                // Any dialog button flips the tag, so the next tap on the row routes to the prize
                // instead of opening the card again; returning false leaves the dialog's own
                // handling in place.
                setTag(true);
                return false;
            }
        }, this);
    }

    /**
     * 将刮刮的view直接替换为去查看
     */
    private void renderScratchedView() {
        setTag(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvDesc.getLayoutParams();
        // Keeps the view's current left position as its left margin and adds a 10dp top margin.
        params.setMargins(mTvDesc.getLeft(), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), 0, 0);
        mTvDesc.setLayoutParams(params);
        mTvDesc.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_s));
        // Concatenating with an empty string turns the CharSequence into a plain String, so any
        // styling spans in the text are dropped.
        mTvDesc.setText(mTvDesc.getText() + "");
        mTvScratched.setVisibility(VISIBLE);
        mTvClickAction.setTextColor(ResourceUtil.getColor2(R.color.yx_yellow));
        mTvClickAction.setBackground(null);
        int drawableWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
        int drawableHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        Rect bounds = new Rect(0, 0, drawableWidth, drawableHeight);
        Drawable drawable = ResourceUtil.getDrawable2(R.mipmap.goods_tag_arrow_nor_ic);
        // setCompoundDrawables draws with the drawable's own bounds, so the arrow gets explicit
        // 5dp by 10dp bounds here.
        drawable.setBounds(bounds);
        mTvClickAction.setCompoundDrawables(null, null, drawable, null);
        mTvClickAction.setText(ResourceUtil.getString2(R.string.pca_point_check_btn));
    }
}
