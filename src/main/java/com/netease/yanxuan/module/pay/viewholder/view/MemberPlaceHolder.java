/*
 * Shows a pay-complete card that offers a member gift and runs a two-state flow around it. refresh
 * fills the title, sets the view tag to false (unclaimed) and wires the button. A click while
 * unclaimed shows a loading dialog and sends a MemberGetGiftRequest with this view as the
 * callback. On success the response model is kept and a gift dialog is built; dismissing that
 * dialog, or an error with code 697 and a message after a model was stored, switches the card to
 * its claimed look, sets the tag to true and stores the model's scheme URL, which a claimed click
 * then opens.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogFactory;
import app.dialog.LoadingDialogHelper;

import app.dialog2.DialogUtils;

import app.http.orderpay.MemberGetGiftRequest;

import app.network.ErrorHandler;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.orderpay.paycomplete.MemberGetGiftModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;

import events.EventNotifier;

import router.SchemeRouter;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class MemberPlaceHolder extends PlaceHolder<PayCompleteMarketingItemVO> implements View.OnClickListener, HttpCallback {

    private View mContainer;
    private TextView mTvTitle;

    private TextView mTvDesc;

    private TextView mTvClickEvent;

    /**
     * Gift id parsed from the item's value in refresh and sent with the claim request.
     */
    private long mUserGiftId;

    private AlertDialog dialog;
    /**
     * Set only when the card switches to its claimed state; a click in that state opens this URL.
     */
    private String mMemSchemeUrl;
    /**
     * Last successful claim response, null until a request succeeds; the 697 error path passes it
     * on, so that path changes the card only after an earlier success.
     */
    private MemberGetGiftModel mNewGiftModel;

    public MemberPlaceHolder(@NonNull Context context) {
        super(context);
    }

    public MemberPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        inflate(context);
        mContainer = findViewById(R.id.consume_get_member);
        mTvTitle = findViewById(R.id.member_title);
        mTvDesc = findViewById(R.id.member_desc);
        mTvClickEvent = findViewById(R.id.btn_member_get_now);
    }

    @Override
    public void render(PayCompleteMarketingItemVO data, boolean isSuccess) {
    }

    @Override
    public void refresh(PayCompleteMarketingItemVO dto, EventNotifier listener) {
        super.refresh(dto, listener);
        mTvTitle.setText(dto.title);
        mTvDesc.setText(ResourceUtil.getString(R.string.pca_member_level_up_gifts));
        // A non-numeric value keeps the previous mUserGiftId (0 on the first refresh) and only
        // writes a log line.
        try {
            mUserGiftId = Long.valueOf(dto.value);
        } catch (NumberFormatException e) {
            LogUtil.writeDailyLogAsync("payComplete operation Member userGiftId NumberFormatException ");
        }
        // The view tag holds the claimed flag; each refresh resets it to unclaimed, and onClick
        // casts it back to boolean.
        setTag(false);
        mTvClickEvent.setOnClickListener(this);
    }

    /**
     * Static descriptor of onClick, built once at class load; each click makes a join point from
     * it for ClickHookAspect.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory joinPointFactory = new Factory("MemberPlaceHolder.java", MemberPlaceHolder.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.pay.viewholder.view.MemberPlaceHolder", "android.view.View", "v", "", "void"), 105);
    }
    @Override
    public void onClick(View v) {
        // The click is handed to ClickHookAspect before any routing, so it is recorded in both
        // states.
        JoinPoint makeJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(makeJoinPoint);
        boolean isSuccess = (boolean) this.getTag();
        if (isSuccess) {
            SchemeRouter.open(mContext, mMemSchemeUrl);
        } else {
            // Requires mContext to be an Activity; both HTTP callbacks dismiss this loading
            // dialog.
            LoadingDialogHelper.show((Activity) mContext);
            new MemberGetGiftRequest(mUserGiftId).query(this);
        }
        // Reported after routing in both states; the event carries the claimed flag and the URL,
        // which refresh does not reset.
        mListener.onEventNotify("member_gift", v, 0, isSuccess, mMemSchemeUrl);
    }

    @Override
    public View inflate(Context context) {
        // Inflates into this view with mContext, which PlaceHolder sets before calling init; init
        // ignores the null return.
        LayoutInflater.from(mContext).inflate(R.layout.view_pay_complete_member_place_holder, this);
        return null;
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int code, String msg) {
        LoadingDialogHelper.dismiss((Activity) mContext);
        // Code 697 with a message shows that message and calls giftWindowDismiss with
        // mNewGiftModel, which has an effect only if an earlier success stored a model; any other
        // error goes to ErrorHandler.
        if (code == 697 && !TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
            giftWindowDismiss(null, mNewGiftModel);
        } else {
            ErrorHandler.showError(null, code, msg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String s, Object result) {
        LoadingDialogHelper.dismiss((Activity) mContext);
        // Kept in a field so a later 697 error can still switch the card to claimed.
        mNewGiftModel = (MemberGetGiftModel) result;
        makeMemberGiftPopupWindow(mNewGiftModel);
    }

    private void makeMemberGiftPopupWindow(MemberGetGiftModel model) {
        // The button handler passes the dialog field assigned here once the factory returns,
        // rather than its own parameter, and returns false.
        dialog = DialogFactory.buildPayCompleteMemberGiftDialog(mContext, model.title, model.details, new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int whichButton, int position) {
                giftWindowDismiss(MemberPlaceHolder.this.dialog, model);
                return false;
            }
        });
    }

    /**
     * Does nothing for a null model; otherwise restyles the button as a link with a right arrow
     * sized 5dp by 10dp, sets the tag to true so the next click opens the scheme URL, and
     * dismisses the dialog when one is given (null on the error path).
     */
    private void giftWindowDismiss(AlertDialog dialog, MemberGetGiftModel newGiftModel) {
        if (newGiftModel != null) {
            mTvTitle.setText(ResourceUtil.getString(R.string.pca_member_level_up_gifts_got));
            mTvClickEvent.setText(ResourceUtil.getString(R.string.pca_point_check_btn));
            setTag(true);
            mTvClickEvent.setBackground(null);
            mTvClickEvent.setTextColor(ResourceUtil.getColor(R.color.yx_yellow));
            int w = ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp);
            int h = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
            Rect r = new Rect(0, 0, w, h);
            Drawable drawable = ResourceUtil.getDrawable(R.mipmap.goods_tag_arrow_nor_ic);
            drawable.setBounds(r);
            mTvClickEvent.setCompoundDrawables(null, null, drawable, null);
            mTvClickEvent.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp));
            mTvClickEvent.setGravity(Gravity.CENTER);
            mMemSchemeUrl = newGiftModel.schemeUrl;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
