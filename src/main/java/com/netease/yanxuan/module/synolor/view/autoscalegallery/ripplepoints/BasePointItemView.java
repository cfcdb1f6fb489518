/*
 * A single tag point laid over a look image: a ripple dot plus a content panel showing a tag's
 * price and item name. LookPointsImageView creates one per tag, calls bindData with the look and
 * the tag, may mirror it with flipViews, and drives animateRipple on a timer, calling hideContent
 * while animating and showContent when it stops. A tap on the point or its panel reports a click
 * join point to ClickHookAspect, routes to the tag's scheme URL and records a tracking event.
 * While the panel is not visible, touches are not dispatched here, so they fall through to the
 * container.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.talnolor.httptask.synolor.FindTagVO;

import app.autoplay.LookCollectionTracker;
import app.track.ClickHookAspect;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class BasePointItemView extends FrameLayout implements View.OnClickListener {
    // 点击切面所用的静态连接点信息
    public static JoinPoint.StaticPart joinPointStaticPart;
    public RippleView rippleView;
    public View contentView;
    public TextView priceView;
    public TextView nameView;

    static {
        // Runs once when the class loads, so the static part already exists before any onClick
        // builds a join point from it.
        initJoinPointStaticPart();
    }

    public BasePointItemView(@NonNull Context context) {
        this(context, null);
    }

    public BasePointItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePointItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the static join point that describes this class's onClick(View) method; onClick pairs
     * it with the current view and click target to form the join point passed to ClickHookAspect.
     */
    public static void initJoinPointStaticPart() {
        Factory factory = new Factory("BasePointItemView.java", BasePointItemView.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints.BasePointItemView", "android.view.View", "v", "", "void"), 75);
    }

    /**
     * Both the content panel and the whole item use this view as their click listener, so a tap on
     * either runs the same onClick.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_rippler_lv, this);
        rippleView = findViewById(R.id.ripple);
        contentView = findViewById(R.id.lv_content);
        contentView.setOnClickListener(this);
        priceView = findViewById(R.id.tv_price);
        nameView = findViewById(R.id.tv_name);
        setOnClickListener(this);
    }

    /**
     * Must be called before any click or showContent, because both read findTag and findLook,
     * which stay null until this runs.
     */
    public void bindData(FindLookVO vo, FindTagVO tagVO) {
        findTag = tagVO;
        findLook = vo;
        priceView.setText(tagVO.price);
        nameView.setText(tagVO.itemName);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so while the panel is hidden during the
        // ripple animation a tap passes to the parent image, which toggles the animation off.
        if (contentView.getVisibility() != View.VISIBLE) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void animateRipple() {
        rippleView.grow();
    }

    /**
     * Used for points that face left; the panel is turned 180 degrees around the Y axis and the
     * ripple moves to the right edge, so the dot stays at the tag position while the panel extends
     * leftward.
     */
    public void flipViews() {
        contentView.setRotationY(180);
        priceView.setRotationY(180);
        nameView.setRotationY(180);
        LayoutParams params = (LayoutParams) rippleView.getLayoutParams();
        params.gravity = Gravity.RIGHT;
        rippleView.setLayoutParams(params);
    }

    public void showContent() {
        // Starts the dot again from its smallest radius, so it is not left at whatever size the
        // last animation step reached.
        rippleView.resetRadius();
        contentView.setVisibility(VISIBLE);
        LookCollectionTracker.trackTopicUnfoldContent(findLook.localIndex, findLook.topicId);
    }

    public void hideContent() {
        contentView.setVisibility(INVISIBLE);
    }

    public FindTagVO findTag;
    public FindLookVO findLook;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        SchemeRouter.route(getContext(),findTag.schemeUrl);
        LookCollectionTracker.trackLookTopicTagClick(findLook.localIndex, findTag.itemId,findLook.topicId);
    }

}
