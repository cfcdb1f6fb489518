/*
 * Combines a feature selector and a refractive-index selector for lenses and remembers the chosen
 * feature and index values across rebinds. bindFeatures first tries to restore the remembered
 * pair. The feature view then selects a feature, and through onFeatureSelected this rebinds the
 * index view. The index view reports its choice through onRefractivitySelected, which forwards it
 * with the current feature to the outer GlassSpecChangedListener.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.glass.GlassFeatureInfoVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;

import app.util3.CollectionUtils;

import java.util.List;

/**
 * 镜片特性、折射率主面板，绑定数据后默认选中上一次选中的特性&折射率
 * -- 如果上一次选中的特征、折射率不能用或无记录 --> 选中第一个可用的
 */
public class GlassFeaturePanel extends FrameLayout implements GlassFunctionView.FeatureChangeListener, GlassRefractivityView.RefractivityChangeListener {
    public GlassFunctionView functionView;
    public GlassRefractivityView refractivityView;
    public GlassSpecChangedListener glassSpecListener;
    public GlassRefractivityInfoVO checkedRefractivity;//记录当前选中的折射率
    public GlassFeatureInfoVO checkedFeature;//记录当前选中的特征
    /**
     * Remembered values survive rebinding and are what restoreCheckedRefractivity matches against.
     * A feature value of -1, or any value not above 0, means nothing is remembered.
     */
    public long checkedFeatureValue = -1;
    public long checkedRefractivityValue = -1;

    public interface GlassSpecChangedListener {
        /**
         * 规格（折射率）发生变化
         */
        void onGlassSpecChanged(GlassRefractivityInfoVO refractivity, GlassFeatureInfoVO featureInfoVO);
    }

    public GlassFeaturePanel(Context context) {
        this(context, null);
    }

    public GlassFeaturePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassFeaturePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_glasses_features, this);
        this.refractivityView = findViewById(R.id.refract_panel);
        this.functionView = findViewById(R.id.func_panel);
    }

    /**
     * 绑定特征列表，并恢复之前选中的特征&折射率
     */
    public void bindFeatures(final List<GlassFeatureInfoVO> featureInfoList) {
        // An empty or null list leaves the panel and all remembered state untouched.
        if (CollectionUtils.isEmpty(featureInfoList)) {
            return;
        }
        // Cleared so hasCheckedRefractivity reports false until the new data produces an index
        // selection.
        checkedRefractivity = null;//每次重新绑定数据，清空数据
        // Must be set before populate, because populate calls onFeatureSelected synchronously
        // while it builds the checkboxes.
        functionView.setOnFeatureChangeListener(this);//设置特征发生变化监听

        if (hasEnabledRefractivity(featureInfoList)) {
            restoreCheckedRefractivity(featureInfoList);
            functionView.populate(featureInfoList, checkedFeatureValue);
        } else {
            // With no enabled index anywhere, populate gets -1 and may select and bind the first
            // enabled feature through onFeatureSelected. The following bindFeature then shows the
            // first feature's list, whose options are all disabled.
            checkedFeatureValue = -1;
            functionView.populate(featureInfoList, -1);//没有可用的折射率，那么展示第一个特征的折射率
            refractivityView.bindFeature(featureInfoList.get(0));
        }
    }

    /**
     * Matches the remembered feature and index values against the new list. On a hit, the enabled
     * index is stored on that feature so GlassRefractivityView preselects it. Example: remembered
     * feature 3 with index 7; if feature 3's index 7 is now disabled or gone, checkedFeatureValue
     * becomes -1 and populate falls back to the first enabled feature.
     */
    public final void restoreCheckedRefractivity(List<GlassFeatureInfoVO> featureInfoList) {
        //检查内存中选中的特征、折射率是否可用
        if (checkedFeatureValue > 0 && !CollectionUtils.isEmpty(featureInfoList)) {
            for (GlassFeatureInfoVO infoVO : featureInfoList) {
                if (infoVO.value == checkedFeatureValue && !CollectionUtils.isEmpty(infoVO.refractivityList)) {
                    for (GlassRefractivityInfoVO refractivityInfoVO : infoVO.refractivityList) {
                        if (refractivityInfoVO.value == checkedRefractivityValue && !refractivityInfoVO.disabled) {
                            infoVO.localCheckedRefractivityInfoVO = refractivityInfoVO;
                            return;
                        }
                    }
                }
            }
            // Reached only when a feature was remembered but no enabled index with the remembered
            // value was found under it.
            checkedFeatureValue = -1;//之前选中的特征、折射率不可用，清除记录
        }
    }

    /**
     * 检查当前列表中有没有可用的折射率
     */
    public boolean hasEnabledRefractivity(List<GlassFeatureInfoVO> featureInfoList) {
        if (CollectionUtils.isEmpty(featureInfoList)) {
            return false;
        }
        // Returns true at the first feature that has any index not marked disabled; features with
        // empty lists are skipped.
        for (GlassFeatureInfoVO infoVO : featureInfoList) {
            if (CollectionUtils.isEmpty(infoVO.refractivityList)) {
                continue;
            }
            for (GlassRefractivityInfoVO refractivityInfoVO : infoVO.refractivityList) {
                if (!refractivityInfoVO.disabled) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasCheckedRefractivity() {
        return checkedRefractivity != null;
    }

    public void setGlassedChangeListener(GlassSpecChangedListener glassSpecListener) {
        this.glassSpecListener = glassSpecListener;
    }

    @Override
    public void onFeatureSelected(GlassFeatureInfoVO featureInfoVO) {
        this.checkedFeature = featureInfoVO;//选中新的特征
        // The listener is set before bindFeature because bindFeature reports the preselected index
        // synchronously, and that report needs checkedFeature already updated.
        refractivityView.setOnRefractivityChangeListener(this);
        refractivityView.bindFeature(featureInfoVO);//重新绑定折射率列表
        checkedFeatureValue = featureInfoVO.value;
    }

    @Override
    public void onRefractivitySelected(GlassRefractivityInfoVO refractivityInfoVO) {
        //折射率发生变化
        this.checkedRefractivity = refractivityInfoVO;//选中了新的折射率
        // Remembered so the next bindFeatures can restore this index; the listener receives it
        // together with the feature chosen last.
        checkedRefractivityValue = refractivityInfoVO.value;
        if (glassSpecListener != null) {
            glassSpecListener.onGlassSpecChanged(refractivityInfoVO, checkedFeature);
        }
    }
}
