/*
 * Two-step selector: a left step with a date line, a right step with a time line, an arrow between
 * them and three bottom indicator bars. The constructor inflates the layout, binds its children
 * and starts in the left-active state. setLeftStepSelected and setRightStepSelected both recolor
 * the left and middle indicators, so whichever runs last decides them; setLeftStepActive and
 * setRightStepActive fix that order and also set the arrow and the right step's enabled state.
 * Taps on either step reach onClick, which reports the click to ClickHookAspect through an AspectJ
 * join point and then passes it to stepOneClickListener.
 */
package com.netease.yanxuan.common.view.stepbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class DeliveryStepBar extends FrameLayout implements View.OnClickListener{

    public LinearLayout leftStep;
    public TextView leftStepOne;
    public TextView leftStepDate;
    public View leftIndicator;
    //中间箭头
    public ImageView middleArrow;
    //中间指示器
    public View middleIndicator;
    public LinearLayout rightStep;
    public TextView rightStepTwo;
    public TextView rightStepTime;
    public View rightIndicator;

    /**
     * Gets taps on both steps; the listener tells them apart by view id, left_step or right_step.
     */
    public OnClickListener stepOneClickListener;

    public DeliveryStepBar(@NonNull Context context) {
        this(context, null);
    }

    public DeliveryStepBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added, so the root takes this FrameLayout's default
        // layout parameters rather than those in its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.view_delivery_method_choose_book_time_step_view, null, false);
        addView(view);
        bindViews(view);
        setLeftStepActive();
    }

    public final void bindViews(View view) {
            leftStep = view.findViewById(R.id.left_step);
            leftStepOne = view.findViewById(R.id.left_step_one);
            leftStepDate = view.findViewById(R.id.left_step_date);
            leftIndicator = view.findViewById(R.id.left_bottom_indicator);
            middleArrow = view.findViewById(R.id.middle_arrow);
            middleIndicator = view.findViewById(R.id.middle_bottom_indicator);
            rightStep = view.findViewById(R.id.right_step);
            rightStepTwo = view.findViewById(R.id.right_step_two);
            rightStepTime = view.findViewById(R.id.right_step_time);
            rightIndicator = view.findViewById(R.id.right_bottom_indicator);
            // Both steps share this object as click listener; onClick branches on the id.
            rightStep.setOnClickListener(this);
            leftStep.setOnClickListener(this);

    }

    /**
     * On the left container, flg true gives setSelected(false) over gray_fc and false gives
     * setSelected(true) over gray_f4, while the texts and indicator below take flg as is.
     */
    public void setLeftStepSelected(boolean flg) {
        if (flg) {
            leftStep.setBackground(ResourceUtil.getDrawable2(R.color.gray_fc));
            leftStep.setSelected(false);
            leftIndicator.setBackground(ResourceUtil.getDrawable2(R.color.yx_red));
            rightIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_cc));
            middleIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_cc));

        } else {
            leftStep.setBackground(ResourceUtil.getDrawable2(R.color.gray_f4));
            leftStep.setSelected(true);
            leftIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_cc));
            middleIndicator.setBackground(ResourceUtil.getDrawable2(R.color.yx_red));


        }
        leftStepOne.setSelected(flg);
        leftStepDate.setSelected(flg);
        leftIndicator.setSelected(flg);
    }

    public void setRightStepSelected(boolean flg) {
        // True turns the right and middle indicators yx_red and the left gray_cc; false turns the
        // left yx_red and the other two gray_fc, replacing what setLeftStepSelected set.
        if (flg) {
            leftIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_cc));
            rightIndicator.setBackground(ResourceUtil.getDrawable2(R.color.yx_red));
            middleIndicator.setBackground(ResourceUtil.getDrawable2(R.color.yx_red));


        } else {
            leftIndicator.setBackground(ResourceUtil.getDrawable2(R.color.yx_red));
            rightIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_fc));
            middleIndicator.setBackground(ResourceUtil.getDrawable2(R.color.gray_fc));
        }
        rightStep.setSelected(flg);
        rightStepTwo.setSelected(flg);
        rightStepTime.setSelected(flg);
        rightIndicator.setSelected(flg);
    }

    public void setRightStepActive() {
        // Left goes first so setRightStepSelected(true) sets the final indicators: left gray_cc,
        // middle and right yx_red.
        setLeftStepSelected(false);
        setRightStepSelected(true);
        middleArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_step_gtw_ic));
        rightStep.setEnabled(true);
        rightStepTwo.setEnabled(true);
        rightStepTime.setEnabled(true);
    }

    public final void setLeftStepActive() {
        // Here the right call comes last, leaving the left indicator yx_red and the middle and
        // right gray_fc; the right step's views are then disabled, so they ignore taps until
        // re-enabled.
        setLeftStepSelected(true);
        middleArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_step_wtg_ic));
        setRightStepSelected(false);
        rightStep.setEnabled(false);
        rightStepTwo.setEnabled(false);
        rightStepTime.setEnabled(false);
    }

    public void resetArrow() {
        middleArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_step_gtw_ic));
    }



    @Override
    public void onClick(View v) {
        // Reports the click to ClickHookAspect with a join point built from the static part
        // prepared at class load, before either branch runs.
        ClickHookAspect.getInstance().onClick(Factory.makeJP(joinPointStaticPart, this, this, v));
        // Gives the same visuals as setLeftStepActive but enables the right step, so it can be
        // tapped next.
        if (v.getId() == R.id.left_step) {
            setLeftStepSelected(true);
            setRightStepSelected(false);
            rightStep.setEnabled(true);
            rightStepTwo.setEnabled(true);
            rightStepTime.setEnabled(true);
            middleArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.all_step_wtg_ic));
            if (stepOneClickListener != null) {
                stepOneClickListener.onClick(v);
            }
        } else if (v.getId() == R.id.right_step) {
            // A right tap changes no visuals here; it only notifies the listener.
            if (stepOneClickListener != null) {
                stepOneClickListener.onClick(v);
            }
        }
    }

    public void setStepOneClickListener(OnClickListener stepOneClickListener) {
        this.stepOneClickListener = stepOneClickListener;
    }



    /**
     * Describes the execution of onClick(View); set by the static initializer before any instance
     * can be clicked.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * 初始化onClick的切点信息
     * */
    public static void initJoinPoints(){
        // The signature strings give the method name, its owner class, its View parameter v and
        // void return, matching onClick above.
        Factory factory = new Factory("DeliveryStepBar.java", DeliveryStepBar.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.stepbar.DeliveryStepBar", "android.view.View", "v", "", "void"), 125);
    }


}
