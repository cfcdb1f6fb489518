/*
 * Shows a limited-time purchase card whose model is read from SuperMemWelfareRepository by
 * consumer id, not from the bound view model. postBindView parses the consumer id from the cell
 * extras, marks that consumer active and registers this view as a tick listener; postUnBindView
 * reverses both steps. On each tick, onIntercept re-reads the model when it is missing or has
 * changed, pushes the remaining time to the view holder, and redraws through refresh. The
 * isRefreshed flag limits redraws to once per model change.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.AbTester;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import com.netease.yanxuan.common.util.TimeTicker.TimeTickListener;
import com.netease.yanxuan.module.home.statistics.HomeScmStatistics;
import com.netease.yanxuan.module.home.tangram.data.SuperMemWelfareRepository;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.TimePurchaseViewModel;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.TimerSupport;

import java.lang.ref.WeakReference;

/**
 * 推荐位限时购
 */
@TangramCellParam(value = TangramHomeTimePurchase2Holder.TANGRAM_TYPE, layoutId = R.layout.item_tangram_home_core_sale_view_v2)
public class TangramHomeTimePurchase2Holder extends AsyncInflateModelView<TimePurchaseViewModel>
        implements View.OnClickListener, TimeTickListener, IProguardKeep {
    public static final String TANGRAM_TYPE = "TimeBuyCell2";

    /**
     * Set in postBindView and cleared in postUnBindView; while it is null, syncTimeModel leaves
     * mModel unchanged.
     */
    private String curConsumerId = null;
    /**
     * Becomes true after unbind, so later ticks stop updating the views.
     */
    private boolean unbinded = false;
    /**
     * Makes refresh rebind only after a model change, not on every tick.
     */
    private boolean isRefreshed = false;

    private View mRoot;
    private TangramTimePurchaseIndexVO2 mModel;

    private AbTester mAbTester;
    private MergedCoreGuidViewHolder mViewHolder = new MergedCoreGuidViewHolder();

    private CommonObjRefService commonObjRefService;
    private ScheduleSubTriggerManager scheduleSubTriggerManager;
    private TimerSupport timerSupport;

    public TangramHomeTimePurchase2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        init();
    }

    @Override
    protected void onBindModelData(@Nullable TimePurchaseViewModel data) {
        // The data argument is ignored: the model comes from the repository under curConsumerId,
        // and isRefreshed is cleared so that refresh rebinds it.
        syncTimeModel();
        isRefreshed = false;
        refresh();
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
    }

    private void init() {
        // The sizes come from the base holder's constants; the height is the same value
        // getMinHeightPx returns.
        mRoot.getLayoutParams().width = TangramHomeSuperMem2BaseHolder.VIEW_WIDTH;
        mRoot.getLayoutParams().height = TangramHomeSuperMem2BaseHolder.VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        // The view holder is attached to the root once here; refresh later only calls bindData on
        // it.
        mViewHolder.bindView(mRoot);
    }

    public void refresh() {
        if (isRefreshed) {
            return;
        }

        if (mModel == null || mRoot == null) {
            return;
        }

        // The AbTester is created on the first refresh and afterwards only receives the new act
        // URL.
        if (mAbTester == null) {
            mAbTester = new AbTester(mModel.actUrl);
        } else {
            mAbTester.setUrl(mModel.actUrl);
        }
        mRoot.setBackgroundColor(Color.WHITE);
        mViewHolder.bindData(mModel);
        invokeShow();
        // The flag is set before onIntercept(0L), so that call only pushes the current time unless
        // the repository reports a change; onIntercept ignores its argument.
        isRefreshed = true;
        onIntercept(0L);
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        // Unlike the two-item checks in onClick, exposure is reported for every item in the list.
        for (int i = 0; i < com.netease.libs.yxcommonbase.collection.CollectionUtil.size(mModel.itemList); i++) {
            HomeScmStatistics.reportScm(mModel.itemList.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a model or an act URL, a tap does nothing, not even the AbTester call.
        if (mModel == null || TextUtils.isEmpty(mModel.actUrl)) {
            return;
        }
        if (mAbTester != null) {
            mAbTester.onClick(v);
        }
        int size = com.netease.libs.yxcommonbase.collection.CollectionUtil.size(mModel.itemList);
        switch (v.getId()) {
            case R.id.suggest_sale_goods1:
                if (size > 0) {
                    HomeScmStatistics.reportScm(mModel.itemList.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (size > 1) {
                    HomeScmStatistics.reportScm(mModel.itemList.get(1).nesScmExtra, false);
                }
                break;
            default:
                // Taps on the root outside both goods views report the module's own scm data.
                HomeScmStatistics.reportScm(mModel.getNesScmExtra(), false);
                break;
        }
    }

    @Override
    public void onIntercept(long now) {
        // A missing model is retried on every tick, e.g. when the repository had nothing for this
        // consumer at bind time.
        if (mModel == null) {
            syncTimeModel();
            if (mModel != null) {
                isRefreshed = false;
            }
        }
        if (SuperMemWelfareRepository.hasDataChanged()) {
            syncTimeModel();
            isRefreshed = false;
        }

        if (mModel == null) {
            return;
        }

        if (unbinded) {
            return;
        }

        // A remaining time of zero or less is shown as 0.
        if (mModel.remainTime > 0) {
            mViewHolder.updateTime(mModel.remainTime);
        } else {
            mViewHolder.updateTime(0L);
        }
        if (!isRefreshed) {
            refresh();
        }
    }

    @Keep
    public void onTimeUpdate(Event event) {
        // Only the model is swapped here; the card is rebound once onIntercept finds isRefreshed
        // cleared or a repository change.
        syncTimeModel();
    }

    private void syncTimeModel() {
        if (null != curConsumerId) {
            mModel = SuperMemWelfareRepository.getTimePurchaseModel(curConsumerId);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        unbinded = false;
        // Services are looked up once and kept across rebinds; the trigger manager is taken from a
        // weak reference.
        if (commonObjRefService == null && cell.serviceManager != null) {
            commonObjRefService = cell.serviceManager.getService(CommonObjRefService.class);
        }

        if (commonObjRefService != null) {
            WeakReference<ScheduleSubTriggerManager> ref
                    = commonObjRefService.getObjRef(ScheduleSubTriggerManager.class);
            if (ref != null) {
                scheduleSubTriggerManager = ref.get();
            }
        }
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.register(this);
        }

        // The cell extras are parsed again only to read the consumer id; if yxData is missing,
        // curConsumerId keeps its current value.
        TimePurchaseViewModel viewModel = JSON.parseObject(cell.extras.toString(), TimePurchaseViewModel.class);
        if (viewModel != null && viewModel.getYxData() != null) {
            curConsumerId = viewModel.getYxData().comsumerId;
            SuperMemWelfareRepository.setConsumerActive(curConsumerId, true);
            if (cell.serviceManager != null && timerSupport == null) {
                timerSupport = cell.serviceManager.getService(TimerSupport.class);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // The consumer is deactivated before its id is cleared; once the id is cleared, later
        // syncs stop reading this consumer's model.
        SuperMemWelfareRepository.setConsumerActive(curConsumerId, false);
        curConsumerId = null;
        unbinded = true;
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.unregister(this);
        }
    }
}
