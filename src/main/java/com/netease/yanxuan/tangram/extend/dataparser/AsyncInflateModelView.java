/*
 * Base view for Tangram cells that are inflated asynchronously and bound to a typed model.
 * cellInited takes the model from a YxCell, and onBindCellData hands that model to the subclass's
 * onBindModelData. Bind and unbind switch isViewBinded on and off. On a fold screen, a subclass
 * that opts in through shouldResizeOnScreenSizeChanged is registered with its BaseActivity as a
 * screen-size listener between postBindView and postUnBindView, so calculateSize runs again on
 * each size change.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import android.content.Context;
import android.os.Trace;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.extend.AsyncInflateView;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.HwDeviceUtils;
import app.tangram.support.TangramErrorReporter;
import ui.callback2.ScreenSizeListener;

import org.json.JSONException;

/**
 * 从布局文件里创建 + 绑定model数据的ModelView
 */
public abstract class AsyncInflateModelView<T extends YxTangramBaseViewModel> extends AsyncInflateView implements ScreenSizeListener {
    // 是否处于绑定状态：cellInited->true postUnBindView->false
    protected boolean isViewBinded = true;

    /**
     * Besides cellInited, ViewDataWorkTaskManager assigns this field on the main thread when a
     * background parse result arrives.
     */
    protected T mCellModel = null;

    public AsyncInflateModelView(Context context) {
        super(context);
        // calculateSize runs from this base constructor, so a subclass override runs before the
        // subclass's own field initializers.
        calculateSize(context);
    }

    @CallSuper
    @Override
    public void cellInited(BaseCell cell) {
        Trace.beginSection("AsyncModelView init cell");
        isViewBinded = true;
        // Only a YxCell carries a parsed model. For other cell types mCellModel is reset to null.
        if (cell instanceof YxCell) {
            // The cast is unchecked. A yxData of another type only fails where the subclass uses
            // it as T.
            mCellModel = (T)((YxCell)cell).yxData;
        } else {
            mCellModel = null;
        }
        super.cellInited(cell);
        Trace.endSection();
    }


    @CallSuper
    @Override
    public void onBindCellData(BaseCell cell) {
        Trace.beginSection("AsyncModelView bind cell");
        try{
            // mCellModel may be null here, for a non-YxCell cell or a YxCell without data, so
            // subclasses must accept null.
            onBindModelData(mCellModel);
        } catch (Exception e) {
            // Any exception from the subclass, JSONException included, is reported and printed
            // rather than thrown, so one bad model does not break binding of the list.
            TangramErrorReporter.logError(true,
                    "bind model data failed in" + getClass().getSimpleName() + " e: " + e.getMessage());
            e.printStackTrace();
        }

        Trace.endSection();
    }


    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
        // Sizes are recomputed on every bind, not only at construction.
        calculateSize(getContext());
        if (enableConfigurationChangedListener()) {
            ((BaseActivity) getContext()).addConfigurationChangedListener(this);
        }
    }

    @Override
    @CallSuper
    public void postUnBindView(BaseCell cell) {
        isViewBinded = false;
        super.postUnBindView(cell);
        // Removal uses the same condition as registration in postBindView, so both sides pair up
        // while that condition holds.
        if (enableConfigurationChangedListener()) {
            ((BaseActivity) getContext()).removeConfigurationChangedListener(this);
        }
    }

    private boolean enableConfigurationChangedListener() {
        // The instanceof check is what makes the BaseActivity casts in postBindView and
        // postUnBindView valid.
        return HwDeviceUtils.INSTANCE.isFoldScreenCurrent() && shouldResizeOnScreenSizeChanged() && getContext() instanceof BaseActivity;
    }

    /**
     * 绑定cell数据
     * @param o model数据
     */
    public abstract void onBindModelData(@Nullable T o) throws JSONException;

    @CallSuper
    @Override
    public void onScreenSizeChanged() {
        calculateSize(getContext());
    }

    /**
     * Defaults to false, so subclasses are not registered for screen-size changes unless they
     * override this.
     */
    public boolean shouldResizeOnScreenSizeChanged() {
        return false;
    }


    /**
     * Returning 0 makes CellRegistrar register the class without an AsyncViewHolderCreator. By
     * default it is the layoutId of the class's TangramCellParam.
     */
    public int layoutId() {
        TangramCellParam param = getClass().getAnnotation(TangramCellParam.class);
        return param == null ? 0 : param.layoutId();
    }

    /**
     * Empty hook. It is called from the constructor, from each postBindView and from each
     * onScreenSizeChanged.
     */
    public void calculateSize(Context context) {}

}
