/*
 * Pay-complete card that shows the points earned, with a button that opens a scheme URL. refresh
 * binds the item's rich content, keeps its value as the URL, labels the button with btnName or the
 * default check text, and sets this view as the click handler. onClick opens the URL and reports
 * "point_number" with it to the listener.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;

import app.util.ResourceUtil;

import router.SchemeRouter;

import events.EventNotifier;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class PointPlaceHolder extends PlaceHolder<PayCompleteMarketingItemVO> implements View.OnClickListener {

    private View mContainer;
    private TextView mTvAmount;

    private TextView mTvClickEvent;

    private String mPointNumberSchemeUrl;

    public PointPlaceHolder(@NonNull Context context) {
        this(context, null);
    }

    public PointPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Runs inside the PlaceHolder constructor, so the layout must be inflated before the
        // lookups.
        inflate(context);
        mContainer = findViewById(R.id.consume_get_point);
        mTvAmount = findViewById(R.id.point_amount);
        mTvClickEvent = findViewById(R.id.point_check);
    }

    @Override
    public void render(PayCompleteMarketingItemVO data, boolean isSuccess) {
    }

    @Override
    public void refresh(PayCompleteMarketingItemVO dto, EventNotifier listener) {
        super.refresh(dto, listener);
        // getContent returns null for empty content, which leaves the amount text blank.
        mTvAmount.setText(getContent(dto.content));
        mPointNumberSchemeUrl = dto.value;
        // An empty or null btnName falls back to the pca_point_check_btn string.
        mTvClickEvent.setText(TextUtils.isEmpty(dto.btnName) ? ResourceUtil.getString(R.string.pca_point_check_btn) : dto.btnName);
        mTvClickEvent.setOnClickListener(this);
    }

    /**
     * Static onClick descriptor built once at class load; each click makes a join point from it
     * for ClickHookAspect.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory joinPointFactory = new Factory("PointPlaceHolder.java", PointPlaceHolder.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.pay.viewholder.view.PointPlaceHolder", "android.view.View", "v", "", "void"), 76);
    }
    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(makeJoinPoint);
        SchemeRouter.open(mContext, mPointNumberSchemeUrl);
        // Relies on refresh having set mListener, which holds because the click handler is
        // attached only there.
        mListener.onEventNotify("point_number", v, 0, mPointNumberSchemeUrl);
    }

    @Override
    public View inflate(Context context) {
        // Uses mContext, which PlaceHolder sets before init; init ignores the null return.
        LayoutInflater.from(mContext).inflate(R.layout.view_pay_complete_point_place_holder, this);
        return null;
    }
}
