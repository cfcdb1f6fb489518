/*
 * Shows lens features as single-choice checkboxes in a flow layout and reports the chosen feature
 * to a FeatureChangeListener. populate rebuilds all boxes. If the given id is above 0, it selects
 * the feature whose value matches it; otherwise it selects the first enabled feature. It notifies
 * the listener while building. A click on an enabled item's layout unchecks the others and
 * notifies only when the choice changes, and each click is also passed to ClickHookAspect for
 * tracking.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.goods.glass.GlassFeatureInfoVO;

import app.track.ClickHookAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 镜片功能切换功能视图，管理选中镜片功能项内部逻辑
 */
public class GlassFunctionView extends FrameLayout implements View.OnClickListener {

    public interface FeatureChangeListener {
        void onFeatureSelected(GlassFeatureInfoVO featureInfoVO);
    }

    /**
     * Built once in the static initializer and passed with every click to ClickHookAspect.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public FlowLayout flowLayout;
    public FeatureChangeListener featureChangeListener;
    /**
     * Kept in the same order as the features given to populate; onClick walks it to clear other
     * selections.
     */
    public List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Used only in the default-selection pass: once an enabled feature is checked, later items
     * stay unchecked.
     */
    public boolean anyChecked;

    static {
        initJoinPoints();
    }

    public GlassFunctionView(Context context) {
        this(context, null);
    }

    public GlassFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 点击埋点所用的切入点信息
    public static void initJoinPoints() {
        Factory factory = new Factory("GlassFunctionView.java", GlassFunctionView.class);
        // Describes this class's public void onClick(View v) method as the static part of the join
        // point built on each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.glasses.GlassFunctionView",
                        "android.view.View", "v", "", "void"), 90);
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_glasses_function, this);
        this.flowLayout = (FlowLayout) this.findViewById(R.id.flow_function_choose);
    }

    public void setOnFeatureChangeListener(FeatureChangeListener featureChangeListener) {
        this.featureChangeListener = featureChangeListener;
    }

    public void populate(List<GlassFeatureInfoVO> featureInfoVOs, long checkedFeatureId) {
        flowLayout.removeAllViews();
        anyChecked = false;
        checkBoxes.clear();
        for (GlassFeatureInfoVO featureInfoVO : featureInfoVOs) {
            View layout = View.inflate(getContext(), R.layout.item_glasses_function, null);
            flowLayout.addView(layout);
            CheckBox checkBox = layout.findViewById(R.id.radio);
            checkBox.setTag(featureInfoVO);
            checkBox.setText(featureInfoVO.name);

            checkBox.setEnabled(featureInfoVO.isEnable());
            // With a remembered id, the box is checked only if its value matches and it is
            // enabled. If the match is disabled or missing, every box stays unchecked and the
            // listener is not called.
            if (checkedFeatureId > 0) {//有之前选中的特征
                checkBox.setChecked(checkedFeatureId == featureInfoVO.value && featureInfoVO.isEnable());
                if (featureChangeListener != null && checkedFeatureId == featureInfoVO.value && featureInfoVO.isEnable()) {
                    featureChangeListener.onFeatureSelected(featureInfoVO);
                }
            } else {
                //默认选中第一个可用的特征
                checkBox.setChecked(!anyChecked && featureInfoVO.isEnable());
                if (featureChangeListener != null && !anyChecked && featureInfoVO.isEnable()) {
                    featureChangeListener.onFeatureSelected(featureInfoVO);
                }
                anyChecked = anyChecked || featureInfoVO.isEnable();
            }

            //优化点击面积，整个区域都可以响应点击
            layout.setOnClickListener(featureInfoVO.isEnable() ? this : null);
            // The layout's tag holds its checkbox, which onClick reads back; the checkbox's own
            // tag holds the feature.
            layout.setTag(checkBox);
            checkBoxes.add(checkBox);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        CheckBox checkBox = (CheckBox) v.getTag();
        //取消其他选项的选中
        for (CheckBox cb : checkBoxes) {
            // Every other box is cleared first, whatever its state, so at most the clicked one
            // stays checked.
            if (!cb.equals(checkBox)) {
                cb.setChecked(false);
            }
        }
        // Clicking the feature that is already checked changes nothing and sends no notification.
        if (!checkBox.isChecked()) {
            checkBox.setChecked(true);
            GlassFeatureInfoVO featureInfoVO = (GlassFeatureInfoVO) checkBox.getTag();
            if (featureChangeListener != null) {
                featureChangeListener.onFeatureSelected(featureInfoVO);
            }
        }
    }
}
