/*
 * Binds a Tangram home-page flash-sale cell whose data comes from TimeBuyManager under a consumer
 * id, not from the bound model. postBindView reads the consumer id from the cell's extras JSON,
 * subscribes it in TimeBuyManager and registers this view with the ScheduleSubTriggerManager from
 * the cell's service registry. onBindModelData and onIntercept then pull the current model by that
 * id and pass it to MergedCoreGuidViewHolder. The isRefreshed flag limits the full data bind to
 * once per model sync, while remaining time is pushed on each onIntercept. postUnBindView reverses
 * the subscription and registration and stops further time updates.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ClickInterceptUtil.ClickIntercept;
import com.netease.yanxuan.common.util.CountdownManager;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.yanxuan.tangram.domain.manager.TimeBuyManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.TimePurchaseViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.TimerSupport;

import java.lang.ref.WeakReference;

@TangramCellParam(value = "TimeBuyCell2", layoutId = R.layout.item_tangram_home_core_sale_view_v2)
public class TangramHomeTimePurchase2Holder extends AsyncInflateModelView<TimePurchaseViewModel> implements View.OnClickListener, CountdownManager.TickListener, IProguardKeep {
    public static final String TANGRAM_TYPE = "TimeBuyCell2";
    private CellServiceRegistry commonObjRefService;
    private String curConsumerId = null;
    private TangramTimePurchaseIndexVO2 mModel;
    /**
     * Set true in postUnBindView and false in postBindView; while true, onIntercept returns before
     * touching the view and refresh skips the time update.
     */
    private boolean unbinded = false;
    /**
     * Cleared whenever mModel is re-synced, so the next refresh binds the new data again.
     */
    private boolean isRefreshed = false; // View是否复用标志位

    private ScheduleSubTriggerManager scheduleSubTriggerManager;
    private TimerSupport timerSupport;

    public TangramHomeTimePurchase2Holder(Context context) {
        super(context);
    }

    private View mRoot;

    private MergedCoreGuidViewHolder mViewHolder = new MergedCoreGuidViewHolder();

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        init();
    }

    @Override
    protected void onBindModelData(TimePurchaseViewModel model) {
        // The model argument is not used: data comes from TimeBuyManager by curConsumerId, so
        // nothing changes while postBindView has not set the id.
        syncTimeModel();
        isRefreshed = false;
        refresh();
    }

    private void init() {
        // Sized with the constants from TangramHomeSaleView3Holder, the same height that
        // getMinHeightPx reports.
        mRoot.getLayoutParams().width = TangramHomeSaleView3Holder.VIEW_WIDTH;
        mRoot.getLayoutParams().height = TangramHomeSaleView3Holder.VIEW_HEIGHT;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mViewHolder.bindView(mRoot);
    }

    public void refresh() {
        if (isRefreshed) {
            return;
        }
        // mRoot is null until the async inflate finishes, and mModel stays null until a sync finds
        // data for the id; isRefreshed stays false, so a later onIntercept retries.
        if (mModel == null || mRoot == null) {
            return;
        }
        mRoot.setBackgroundColor(Color.WHITE);
        mViewHolder.bindData(mModel);
        invokeShow();

        // Marked as drawn, then the time is shown straight away instead of waiting for the next
        // tick.
        isRefreshed = true;
        if (!unbinded) {
            // Negative remaining time is clamped, e.g. remainTime -3 shows 0.
            mViewHolder.updateTime(mModel.remainTime > 0 ? mModel.remainTime : 0);
        }
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        HomeExposureTracker.track(mModel.nesScmExtra, true);
    }

    @ClickIntercept
    @Override
    public void onClick(View v) {
        // The activity opens for any click on the card, and tracking then depends on the view that
        // was hit. With a one-item list, a tap on suggest_sale_goods2 opens the page but tracks
        // nothing.
        if (mModel != null && !TextUtils.isEmpty(mModel.actUrl)) {
            SubjectActivity.start(v.getContext(), mModel.actUrl);
            int size = CollectionUtils2.size(mModel.itemList);
            switch (v.getId()) {
                case R.id.suggest_sale_goods1:
                    if (size > 0) {
                        HomeExposureTracker.track(mModel.itemList.get(0).nesScmExtra, false);
                    }
                    break;
                case R.id.suggest_sale_goods2:
                    if (size > 1) {
                        HomeExposureTracker.track(mModel.itemList.get(1).nesScmExtra, false);
                    }
                    break;
                default:
                    HomeExposureTracker.track(mModel.getNesScmExtra(), false);
                    break;
            }
        }
    }

    @Override
    public void onIntercept(long l) {
        // If no model was found at bind time, each call retries the lookup, and a hit forces a
        // full rebind.
        if (mModel == null) {
            syncTimeModel();
            if (null != mModel) {
                isRefreshed = false;
            }
        }
        // A refresh signal from TimeBuyManager forces a re-read and full rebind even when the
        // model was already drawn.
        if (TimeBuyManager.shouldRefresh()) {
            syncTimeModel();
            isRefreshed = false;
        }
        if (mModel == null) {
            return;
        }
        if (unbinded) {
            return;
        }
        if (mModel.remainTime > 0) {
            mViewHolder.updateTime(mModel.remainTime);
        } else {
            mViewHolder.updateTime(0);
        }
        if (!isRefreshed) {
            refresh();
        }
    }

    public void onTimeUpdate(Event event) {
        syncTimeModel();
    }

    private void syncTimeModel() {
        if (curConsumerId != null) {
            mModel = TimeBuyManager.getTimeModel(curConsumerId);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        unbinded = false;
        if ((commonObjRefService == null) && (cell.serviceManager != null)) {
            commonObjRefService = cell.serviceManager.getService(CellServiceRegistry.class);
        }
        if (null != commonObjRefService) {
            WeakReference<ScheduleSubTriggerManager> scheduleSubTriggerManagerWeakReference =
                    commonObjRefService.getWeakService(ScheduleSubTriggerManager.class);
            if (null != scheduleSubTriggerManagerWeakReference) {
                scheduleSubTriggerManager = scheduleSubTriggerManagerWeakReference.get();
            }
        }
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.register(this);
        }
        // cell.extras is turned back into a string and parsed with fastjson; the consumer id under
        // getYxData is the key syncTimeModel later uses.
        final TimePurchaseViewModel timePurchaseViewModel = JSON.parseObject(cell.extras.toString(), TimePurchaseViewModel.class);
        if (timePurchaseViewModel != null && timePurchaseViewModel.getYxData() != null) {
            curConsumerId = timePurchaseViewModel.getYxData().comsumerId;
            TimeBuyManager.setSubscribed(curConsumerId, true);
            if ((null != cell.serviceManager)
                    && (null == timerSupport)) {
                timerSupport = cell.serviceManager.getService(TimerSupport.class);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Unsubscribes the id that postBindView subscribed; mModel is kept, so a reused view still
        // holds the old data until the next sync.
        TimeBuyManager.setSubscribed(curConsumerId, false);
        curConsumerId = null;
        unbinded = true;
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.unregister(this);
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSaleView3Holder.VIEW_HEIGHT;
    }
}
