/*
 * Lists one feature's refractive-index options, two per row, and keeps at most one selected.
 * bindFeature rebuilds the items and preselects the option whose sku id matches the feature's
 * remembered choice, or the first enabled one if nothing is remembered. It notifies the
 * RefractivityChangeListener during the build. A tap reselects by sku id and records the tapped
 * option on the feature, so leaving the feature and coming back restores it.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.talnolor.httptask.goods.glass.GlassFeatureInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

/**
 * 镜片折射率切换View，每行两个选项，管理选中逻辑
 */
public class GlassRefractivityView extends FrameLayout implements GlassRefractivityItemCheckbox.RefractivityCheckListener {

    /**
     * Computed once when the class loads: screen width minus three margins, halved. Example: a
     * 1080 px screen with a 30 px margin gives (1080 - 90) / 2 = 495 px per item.
     */
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 3) / 2;
    public FlowLayout flowLayout;

    public interface RefractivityChangeListener {
        void onRefractivitySelected(GlassRefractivityInfoVO refractivityInfoVO);
    }

    public RefractivityChangeListener changeListener;
    /**
     * Set once an enabled option is selected in the default pass, so later options stay
     * unselected.
     */
    public boolean anyChecked;
    public GlassFeatureInfoVO feature;

    public GlassRefractivityView(Context context) {
        this(context, null);
    }

    public GlassRefractivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassRefractivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_glasses_refractivity, this);
        this.flowLayout = (FlowLayout) this.findViewById(R.id.flow_refractivity_choose);
    }

    public void setOnRefractivityChangeListener(RefractivityChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void bindFeature(GlassFeatureInfoVO featureInfoVO) {
        this.feature = featureInfoVO;
        anyChecked = false;
        flowLayout.removeAllViews();
        for (GlassRefractivityInfoVO refractivity : featureInfoVO.refractivityList) {
            GlassRefractivityItemCheckbox itemCheckbox = new GlassRefractivityItemCheckbox(getContext());

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(itemCheckbox, lp);
            itemCheckbox.setLayoutEnable(!refractivity.disabled);

            // With no remembered choice, the first enabled option is selected. With one, only an
            // enabled option with the same sku id is selected, so a remembered option that is now
            // disabled leaves nothing selected and nothing reported.
            if (featureInfoVO.localCheckedRefractivityInfoVO == null) {
                itemCheckbox.setLayoutChecked(!anyChecked && !refractivity.disabled);
                if (changeListener != null && !anyChecked && !refractivity.disabled) {
                    changeListener.onRefractivitySelected(refractivity);
                }
                anyChecked = anyChecked || !refractivity.disabled;//已有可用的折射率被选中
            } else {
                itemCheckbox.setLayoutChecked(featureInfoVO.localCheckedRefractivityInfoVO.skuInfo.id == refractivity.skuInfo.id && !refractivity.disabled);
                if (changeListener != null && featureInfoVO.localCheckedRefractivityInfoVO.skuInfo.id == refractivity.skuInfo.id && !refractivity.disabled) {
                    changeListener.onRefractivitySelected(refractivity);
                }
            }

            itemCheckbox.setTag(refractivity);
            // bind sets the texts and enabled state again and attaches the click listener only
            // when the option is enabled; clicks then come back through onRefractivityItemChecked.
            itemCheckbox.bind(refractivity);
            itemCheckbox.setOnRefractivityItemCheckListener(this);
        }
    }

    @Override
    public void onRefractivityItemChecked(GlassRefractivityInfoVO vo) {
        // Items are compared by sku id, so every item sharing the tapped option's sku id shows as
        // selected and all others are cleared.
        int count = flowLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            GlassRefractivityItemCheckbox cb = (GlassRefractivityItemCheckbox) flowLayout.getChildAt(i);
            GlassRefractivityInfoVO tag = (GlassRefractivityInfoVO) cb.getTag();
            cb.setLayoutChecked(tag.skuInfo.id == vo.skuInfo.id);
        }
        if (changeListener != null) {
            changeListener.onRefractivitySelected(vo);
        }
        // Written on the feature last bound, so rebinding that feature later preselects the tapped
        // option.
        feature.localCheckedRefractivityInfoVO = vo;//点击之后本地记录下来，防止切换特征时丢失选择记录
    }
}
