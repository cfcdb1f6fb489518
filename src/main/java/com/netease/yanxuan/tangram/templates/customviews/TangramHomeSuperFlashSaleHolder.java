/*
 * Renders a member-welfare card whose module comes from SuperMemWelfareCache, keyed by the
 * consumerId of the bound view model, rather than from the bound data itself. On bind it finds a
 * shared ScheduleSubTriggerManager through CommonObjRefService and registers for ticks. Each tick
 * rewrites the remaining times and rebinds the module into SuggestMemberView. postUnBindView
 * unregisters the view and raises a flag that makes late ticks do nothing. A click on the card or
 * on either goods view opens the module's schemeUrl and then reports the clicked item.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import com.netease.yanxuan.common.util.TimeTicker.TimeTickListener;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.statistics.HomeStatistics;
import com.netease.yanxuan.module.home.tangram.cache.SuperMemWelfareCache;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.ref.WeakReference;

@TangramCellParam(layoutId = R.layout.item_suggest_super_flash_sale, value = TangramHomeSuperFlashSaleHolder.TANGRAM_TYPE)
public class TangramHomeSuperFlashSaleHolder
        extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, TimeTickListener, IProguardKeep, ITangramViewLifeCycle {
    /**
     * Used as the annotation's value, so cells whose type is this string are rendered by this
     * holder.
     */
    public static final String TANGRAM_TYPE = "SuperFlashSale";

    private BaseCell mCell;
    /**
     * Looked up once from the cell's service manager and then kept; it is used only to reach the
     * shared ScheduleSubTriggerManager.
     */
    private CommonObjRefService commonObjRefService;
    /**
     * Read again from a weak reference on every bind, so it may be null if the referent was
     * collected; each use checks for null.
     */
    private ScheduleSubTriggerManager timeManager;
    /**
     * Cache key taken from the bound view model; it is null after unbind, which makes
     * syncTimeModel do nothing.
     */
    private String curConsumerId;
    /**
     * Module read from the cache; while it is null, refresh, ticks and clicks all return early.
     */
    private TangramSuperMemWelfareModuleVO mModel;
    private SuggestMemberView mMemberView;
    private View mRoot;
    private View dividerView;
    /**
     * Set on unbind so a tick that arrives afterwards cannot redraw a recycled view; cleared when
     * new data is bound.
     */
    private boolean unBinded = false;

    public TangramHomeSuperFlashSaleHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(@NonNull View view) {
        // mRoot must be assigned before inflate, which reads its layout params and child views.
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable SuperMemWelfareModuleViewModel model) {
        mCell = super.mCell;

        // Skips the lookup once the service is found, so it runs only until it succeeds.
        if (commonObjRefService == null && mCell.serviceManager != null) {
            commonObjRefService = mCell.serviceManager.getService(CommonObjRefService.class);
        }
        if (null != commonObjRefService) {
            WeakReference<?> weakReference = commonObjRefService.getWeakReference(ScheduleSubTriggerManager.class);
            if (null != weakReference) {
                timeManager = (ScheduleSubTriggerManager) weakReference.get();
            }
        }

        // A null view model, or one without data, leaves the held module, the registration and the
        // flag as they were.
        if (model != null && model.getYxData() != null) {
            curConsumerId = (model.getYxData()).consumerId;
            unBinded = false;
            // When no model was held yet, syncTimeModel already calls refresh, so the refresh
            // below runs only when one was.
            boolean hadModel = mModel != null;
            syncTimeModel();
            if (timeManager != null) {
                // Runs on every bind that has data; postUnBindView holds the matching unregister.
                timeManager.register(this);
            }
            if (hadModel) {
                refresh();
            }
        }
    }

    public void inflate() {
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height, the same value getMinHeightPx reports.
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
        mMemberView = (SuggestMemberView) mRoot.findViewById(R.id.suggest_member_view);

        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder<SuperMemWelfareItemVO>() {
            @Override
            public void bindTag(@NonNull View view, @Nullable SuperMemWelfareItemVO data) {
                bindBottomDesc(view, data);
            }

            public void bindBottomDesc(@NonNull View targetView, @Nullable SuperMemWelfareItemVO data) {
                TextView view = (TextView) targetView;
                // The tag view must be a TextView; each item's bottomDesc becomes its text.
                view.setText(data.bottomDesc);
            }
        });
        mMemberView.setWidthDeltaPx(Style.dp2px(4));
        // The root and both goods views share onClick, and the clicked view's id decides which
        // item is reported.
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }
        // With corner data the background is a white drawable shaped by those corners; without it,
        // a plain white fill.
        if (null != mModel.getRoundCorners()) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        mMemberView.setData(mModel.toSuperMemWelfareModule());
        // Applies the module's remaining times now instead of waiting for the first tick; the 0 is
        // never read.
        onIntercept(0);
        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

        // Capped at the two goods views: with 5 items indices 0 and 1 are reported, with 1 item
        // only index 0.
        for (int i = 0; i < goodsNum && i < 2; i++) {
            HomeStatistics.track(mModel.items.get(i).nesScmExtra, true);
        }
    }

    // Timer tick: updates the countdown of the member view
    @Override
    public void onIntercept(long millisUntilFinished) {
        if (mMemberView != null && mModel != null) {
            // Both times come from the module's fields on each tick; the tick argument is not
            // used.
            long nowServerTime = mModel.startRemainTime;
            long deadLine = mModel.endRemainTime;

            if (unBinded) {
                return;
            }

            mMemberView.setRemainTime(nowServerTime, deadLine);
            mMemberView.setData(mModel.toSuperMemWelfareModule());
        }

    }

    @Override
    public void onClick(View v) {
        if (null == mModel) {
            return;
        }
        if (TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        // Navigation comes before tracking and happens whichever of the three views was clicked.
        com.netease.hearttouch.router.d.x(getContext(), mModel.schemeUrl);
        invokeClick(v.getId());
    }

    private void invokeClick(int id) {
        // mModel is non-null here because onClick returned otherwise; a missing payload skips
        // tracking after navigation has already happened.
        if (mModel.getPayload() == null) {
            return;
        }
        int goodsNum = CollectionUtils2.size(mModel.items);

        // A root click matches neither case, so it navigates but reports nothing.
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (goodsNum > 0) {
                    HomeStatistics.track(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (goodsNum > 1) {
                    HomeStatistics.track(mModel.items.get(1).nesScmExtra, false);
                }
                break;
        }
    }

    private void syncTimeModel() {
        // With no consumer id, as after unbind, the held module stays as it is.
        if (null != curConsumerId) {
            TangramSuperMemWelfareModuleVO model = SuperMemWelfareCache.getCachedModule(curConsumerId);
            if (null != model) {
                // True only when no module was held, so the first cache hit renders here; for
                // example, a first bind with a hit draws once in this method and not again in
                // onBindModelData.
                boolean bindNewData = !(null != mModel);
                setModel(model);
                if (bindNewData) {
                    refresh();
                }
            } else {
                // A cache miss clears the module, so refresh, ticks and clicks do nothing, while
                // the view keeps its last drawn content.
                setModel(null);
            }
        }
    }

    private void setModel(TangramSuperMemWelfareModuleVO model) {
        this.mModel = model;
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        curConsumerId = null;
        // The flag is raised before unregistering, so a tick that runs during unbind also returns
        // early.
        unBinded = true;
        if (timeManager != null) {
            timeManager.unregister(this);
        }
    }
}
