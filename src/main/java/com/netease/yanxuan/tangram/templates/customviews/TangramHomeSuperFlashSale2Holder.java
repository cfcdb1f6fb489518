/*
 * Shows a two-item privilege sale card with a live countdown. On bind, it weakly fetches a shared
 * ScheduleSubTriggerManager, reads the consumer id from the payload and loads the timed module
 * from SuperMemWelfareRepository. It then registers for ticks, and each tick refreshes the
 * countdown subtitle and rebinds the items. Unbinding clears the id, sets a flag that silences
 * late ticks, and unregisters. Clicks on the root or either goods view open the module's scheme
 * URL and record the matching item.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import com.netease.yanxuan.common.util.TimeTicker;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.tangram.data.SuperMemWelfareRepository;
import tangram.util.TangramViewHelper;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.ref.WeakReference;

/**
 * 特权双栏结构
 */
@TangramCellParam(layoutId = R.layout.item_tangram_home_core_sale_view_v2, value = "SuperFlashSale2")
public class TangramHomeSuperFlashSale2Holder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, TimeTicker.TimeTickListener, IProguardKeep, ITangramViewLifeCycle {

    /**
     * Matches the value given in the TangramCellParam annotation.
     */
    public static final String TANGRAM_TYPE = "SuperFlashSale2";

    private View mRoot;
    private TangramSuperMemWelfareModuleVO mModel;
    /**
     * One view helper is created per holder, bound to the layout once, and rebound with each new
     * model.
     */
    private MergedCoreGuidViewHolder viewHolder = new MergedCoreGuidViewHolder();
    private ScheduleSubTriggerManager timeManager;
    private CommonObjRefService commonObjRefService;
    private String curConsumerId;
    /**
     * Set on unbind so that a tick arriving after unbind changes nothing.
     */
    private boolean unBinded = false;

    public TangramHomeSuperFlashSale2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable SuperMemWelfareModuleViewModel data) {
        // The service is fetched once and cached; later binds only re-read the weak reference.
        if (commonObjRefService == null && mCell.serviceManager != null) {
            commonObjRefService = mCell.serviceManager.getService(CommonObjRefService.class);
        }
        if (commonObjRefService != null) {
            WeakReference serviceRef = commonObjRefService.getWeakService(ScheduleSubTriggerManager.class);
            if (serviceRef != null) {
                // If the manager has been collected, timeManager becomes null and no tick listener
                // is added.
                timeManager = (ScheduleSubTriggerManager) serviceRef.get();
            }
        }
        // The manager is looked up before this check, so even a bind with no payload refreshes
        // timeManager.
        if (data == null || data.getYxData() == null) {
            return;
        }
        curConsumerId = data.getYxData().consumerId;
        unBinded = false;
        boolean hadModel = mModel != null;
        syncTimeModel();
        if (timeManager != null) {
            timeManager.addListener(this);
        }
        if (hadModel) {
            refresh();
        }
    }

    public void inflate() {
        // The size is fixed from TangramHomeSuperMem2BaseHolder. This needs the inflated root to
        // already have layout params.
        mRoot.getLayoutParams().width = TangramHomeSuperMem2BaseHolder.VIEW_WIDTH;
        mRoot.getLayoutParams().height = TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        // The root and both goods views share onClick, which tells them apart by view id.
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        viewHolder.bindView(mRoot);
    }

    public void refresh() {
        if (mModel == null || mRoot == null) {
            return;
        }
        // The drawable is built from the model's corner data when present; otherwise the
        // background is plain white.
        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }
        viewHolder.bindData(mModel);
        // Calling the tick handler right away shows the countdown without waiting for the first
        // tick. Its argument is not read.
        onIntercept(0);
        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        int len = CollectionUtils2.size(mModel.items);
        for (int i = 0; i < len; i++) {
            // Only the first two items get a shown exposure, which matches the two goods views.
            boolean isHorizontalScroll = i < 2;
            if (isHorizontalScroll) {
                HomeExposureTracker.track(mModel.items.get(i).nesScmExtra, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a scheme URL, a click neither navigates nor records anything.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);
            invokeClick(v.getId());
        }
    }


    private void invokeClick(int id) {
        // Item tracking is skipped when the module has no payload, even though navigation already
        // happened.
        if (mModel.getPayload() == null) {
            return;
        }
        int len = CollectionUtils2.size(mModel.items);
        // A click on the root falls to the default branch: it opens the URL but records no item.
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (len > 0) {
                    HomeExposureTracker.track(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (len > 1) {
                    HomeExposureTracker.track(mModel.items.get(1).nesScmExtra, false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 同步倒计时数据
     */
    @Override
    public void onIntercept(long l) {
        if (mRoot == null || mModel == null) {
            return;
        }
        if (viewHolder == null) {
            return;
        }
        // The countdown reads the remaining start and end times stored on the model, not the tick
        // argument.
        long startRemain = mModel.startRemainTime;
        long endRemain = mModel.endRemainTime;

        if (unBinded) {
            return;
        }
        viewHolder.updateSubTitleTime(startRemain, endRemain);
        viewHolder.bindData(mModel);
    }


    private void syncTimeModel() {
        // The id is null before a payload arrives and after unbind, and in both cases the current
        // model is kept.
        if (curConsumerId == null) {
            return;
        }
        TangramSuperMemWelfareModuleVO timeModel = SuperMemWelfareRepository.getByConsumerId(curConsumerId);
        if (timeModel != null) {
            boolean firstCreate = mModel == null;
            setModel(timeModel);
            if (firstCreate) {
                refresh();
            }
        } else {
            // With no record for the id, the model is cleared, so refresh, invokeShow and
            // onIntercept all return early.
            setModel(null);
        }
    }

    private void setModel(TangramSuperMemWelfareModuleVO model) {
        mModel = model;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // The id is cleared and the flag set before the listener is removed, so a tick that is
        // already under way does nothing.
        super.postUnBindView(cell);
        curConsumerId = null;
        unBinded = true;
        if (timeManager != null) {
            timeManager.removeListener(this);
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
    }
}
