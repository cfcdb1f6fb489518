/*
 * Horizontal row of step labels separated by arrow images, with one step styled as current. Labels
 * come either from an XML string array read in the constructor or from setStepList, which sizes
 * the label and arrow arrays and rebuilds every child view. setCurrentStep then restyles all
 * labels and arrows from currentStep; it needs a non-empty step list set first, since the arrays
 * it walks are created only there.
 */
package com.netease.yanxuan.common.view.stepbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤条
 */
public class StepBar extends LinearLayout {

    /** 步骤列表 */
    public List<String> stepList = new ArrayList<String>();
    /** 步骤文本View */
    public TextView[] stepTextViews;
    /** 步骤箭头 */
    public ImageView[] stepArrows;
    /** 步骤文本字体大小 */
    public float stepTextSize = 0;
    /**
     * Background for every label except the current one, which gets selectedBackgroundColor.
     */
    public int normalBackgroundColor;
    public int selectedBackgroundColor;
    /** 步骤文本普通颜色 */
    public ColorStateList normalTextColor;
    /** 步骤文本选择颜色 */
    public int selectedTextColor;

    /**
     * Labels up to and including this index are enabled, later ones disabled; nothing is styled
     * until setCurrentStep runs.
     */
    public int currentStep;

    public StepBar(Context context) {
        this(context, null);
    }

    public StepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        readAttributes(context, attrs);
        // 如果xml中指定的步骤列表不为空
        if (stepList.size() != 0) {
            // Builds views from the XML steps only when some were given.
            setStepList(stepList);
        }
    }

    /**
     * 读取属性值
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StepBar);

        // 步骤文本字体大小
        stepTextSize = typedArray.getDimensionPixelSize(0, 12);
        // 步骤文本普通颜色
        normalTextColor = typedArray.getColorStateList(1);
        // 步骤文本选择颜色
        selectedTextColor = typedArray.getColor(3,
                ResourceUtil.getColor2(R.color.yx_red));
        normalBackgroundColor = typedArray.getColor(5, ResourceUtil.getColor2(R.color.gray_fc));
        selectedBackgroundColor = typedArray.getColor(2, ResourceUtil.getColor2(R.color.gray_f4));

        // 步骤列表
        CharSequence[] stepArray = typedArray.getTextArray(4);
        if (stepArray != null) {
            for (CharSequence s : stepArray) {
                // Appended to the field's list, so the constructor's size check sees the XML
                // steps.
                stepList.add(s.toString());
            }
        }
        typedArray.recycle();
    }

    /**
     * 设置步骤列表
     */
    public void setStepList(List<String> stepList) {
        this.stepList = stepList;
        // A null or empty list is stored but returns before the arrays or child views change,
        // leaving any earlier row on screen.
        if (stepList == null || stepList.size() == 0) {
            return;
        }
        stepTextViews = new TextView[stepList.size()];
        // One arrow between each neighboring pair: 3 steps give 2 arrows.
        stepArrows = new ImageView[stepTextViews.length - 1];
        buildSteps();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        updateStepStyles();
    }

    /**
     * 创建步骤视图
     */
    public final void buildSteps() {
        // Clears earlier children so repeated calls don't stack rows; 3 steps give label, arrow,
        // label, arrow, label.
        removeAllViews();
        for (int i = 0; i < stepList.size(); i++) {
            // 步骤文本
            stepTextViews[i] = createStepTextView(i);
            addView(stepTextViews[i], createStepLayoutParams());
            // 步骤箭头
            if (i != stepList.size() - 1) {
                stepArrows[i] = createArrowView();
                addView(stepArrows[i], createArrowLayoutParams());
            }
        }
    }

    /**
     * 创建步骤箭头
     */
    public final ImageView createArrowView() {
        ImageView arrowView = new ImageView(getContext());
        // 拉伸铺满
        arrowView.setScaleType(ImageView.ScaleType.FIT_XY);
        return arrowView;
    }

    /**
     * 创建步骤文本View
     */
    public final TextView createStepTextView(int index) {
        TextView textView = new TextView(getContext());
        textView.setText(stepList.get(index));
        // 单位是PX
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, stepTextSize);
        // 水平垂直居中
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * 创建步骤的布局参数
     */
    public final LayoutParams createStepLayoutParams() {
        // Weight 1 on every label splits the width left after the wrap-content arrows equally.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 平分
        params.weight = 1;
        return params;
    }

    /**
     * 创建箭头的布局参数
     */
    public final LayoutParams createArrowLayoutParams() {
        return new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 更新步骤样式
     */
    public final void updateStepStyles() {
        // With 3 steps and currentStep 1: label 0 gets normal color and background and stays
        // enabled, label 1 the selected ones, label 2 is disabled; arrow 0, before the current
        // step, gets all_step_wtg_ic and arrow 1, after it, all_step_gtw_ic.
        for (int i = 0; i < stepTextViews.length; i++) {
            if (i == currentStep) {
                // 当前选择步骤的文本颜色
                stepTextViews[i].setTextColor(selectedTextColor);
            } else if (normalTextColor != null) {
                stepTextViews[i].setTextColor(normalTextColor);
            }

            // Lets a normal ColorStateList pick its enabled or disabled color per label.
            stepTextViews[i].setEnabled(i <= currentStep);
            stepTextViews[i].setBackgroundColor(i == currentStep ? selectedBackgroundColor : normalBackgroundColor);
            // Arrow i sits between labels i and i + 1, so the last label has none; arrows not
            // touching the current step get all_step_wtw_ic.
            if (i < stepArrows.length) {
                //备注，箭头图存在
                if(i == currentStep - 1){
                    stepArrows[i].setImageResource(R.mipmap.all_step_wtg_ic);
                }else if(i == currentStep){
                    stepArrows[i].setImageResource(R.mipmap.all_step_gtw_ic);
                }else {
                    stepArrows[i].setImageResource(R.mipmap.all_step_wtw_ic);
                }
            }
        }
    }
}
