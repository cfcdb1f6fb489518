/*
 * Binds the older Tangram flash-sale cell, which shows a title, subtitle and item list in a
 * SuggestSaleView sized to half the screen width. onBindModelData takes the consumer id from the
 * bound model, subscribes it in TimeBuyManager and loads the current model for that id. cellInited
 * registers this view with the ScheduleSubTriggerManager found through the cell's
 * CellServiceRegistry. refresh does the full bind and exposure tracking once per sync, guarded by
 * isRefreshed, and onIntercept re-syncs when needed and pushes the remaining time while bound.
 * postUnBindView unsubscribes and unregisters, and the unbinded flag stops time updates on the
 * detached view.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CountdownManager;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import util.ScreenUtils2;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.httptask.home.recommend.TimePurchaseIndexVO2;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.yanxuan.tangram.domain.manager.TimeBuyManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.TimePurchaseViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.TimerSupport;

import java.lang.ref.WeakReference;

@TangramCellParam(layoutId = R.layout.item_new_home_time_purchase, value = "TimeBuyCell")
public class TangramHomeTimePurchaseHolder extends AsyncInflateModelView<TimePurchaseViewModel> implements View.OnClickListener, CountdownManager.TickListener, IProguardKeep {
    public static final String TANGRAM_TYPE = "TimeBuyCell";

    /**
     * Both sizes are computed once at class load from the screen width at that moment.
     */
    public static final int ITEM_WIDTH;
    private static final int VIEW_HEIGHT;

    private TimePurchaseIndexVO2 lastUpdatedFeild = null;
    private SuggestSaleView mSaleView;
    private CellServiceRegistry commonObjRefService;
    private String curConsumerId = null;

    private TangramTimePurchaseIndexVO2 mModel;

    private View mRoot;

    private ScheduleSubTriggerManager scheduleSubTriggerManager;
    private TimerSupport timerSupport;
    private boolean unbinded = false;

    static {
        // Half the screen width minus two card margins and a one-pixel divider, with integer
        // division. For example, a 1080px screen with 30px margins and a 1px divider gives
        // (1080-60-1)/2 = 509.
        ITEM_WIDTH = (ScreenUtils2.getScreenWidth()
                - ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2
                - ResourceUtil.getDimenPx(R.dimen.one_px)) / 2;
        // Half the item width left after the goods margins, plus top and bottom margins.
        // Continuing the example with margins of 20, 10, 15 and 15: (509-40-10)/2 = 229, and
        // 229+15+15 = 259.
        VIEW_HEIGHT = (ITEM_WIDTH
                - ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_left) * 2
                - ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin)) / 2
                + ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_top)
                + ResourceUtil.getDimenPx(R.dimen.suggest_sale_goods_margin_bottom);
    }

    public TangramHomeTimePurchaseHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        init();
    }

    @Override
    protected void onBindModelData(TimePurchaseViewModel model) {
        // A null model or yxData returns early, leaving the previous consumer id, subscription and
        // mModel in place.
        if (model == null || model.getYxData() == null) {
            return;
        }
        curConsumerId = model.getYxData().comsumerId;
        TimeBuyManager.setSubscribed(curConsumerId, true);
        // timerSupport is fetched only once per holder instance, on the first bind that has a
        // service manager.
        if ((null != mCell.serviceManager)
                && (null == timerSupport)) {
            timerSupport = mCell.serviceManager.getService(TimerSupport.class);
        }
        syncTimeModel();

        // Cleared so refresh binds again even when a reused view was already marked as drawn.
        isRefreshed = false;
        refresh();
    }

    private void init() {
        mRoot.getLayoutParams().width = ITEM_WIDTH;
        mRoot.getLayoutParams().height = VIEW_HEIGHT;
        mSaleView = mRoot.findViewById(R.id.view_suggest_time);
        // Each tag object is cast to SimpleItemVO, so any other item type throws
        // ClassCastException.
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bindTag(View view, Object o) {
                SimpleItemVO itemVO = (SimpleItemVO) o;
                ((TextView) view.findViewById(R.id.tv_actual_price)).setText(itemVO.activityPrice);
                TextView tv = (TextView) view.findViewById(R.id.tv_origin_price);
                // ORs the strike-through flag into the current paint flags, so flags already set
                // are kept.
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // TextUtils.isEmpty is true for null as well, so a missing origin price hides the
                // view instead of showing an empty strike.
                if (TextUtils.isEmpty(itemVO.originPrice)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(itemVO.originPrice);
                }

            }
        });
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);

        // Both tags get their origin price text size from the 10dp dimension, applied in raw
        // pixels.
        TextView originPriceFirst = (TextView) mRoot.findViewById(R.id.suggest_sale_tag1).findViewById(R.id.tv_origin_price);
        originPriceFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimenPx(R.dimen.size_10dp));

        TextView originPriceSecond = (TextView) mRoot.findViewById(R.id.suggest_sale_tag2).findViewById(R.id.tv_origin_price);
        originPriceSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimenPx(R.dimen.size_10dp));
    }

    private boolean isRefreshed = false; // View是否复用标志位

    public void refresh() {
        if ( isRefreshed) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Cards with round-corner data get a drawable built from it with a white fill; the others
        // get a plain white background.
        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }
        mSaleView.bindSaleData(mModel.title, mModel.subTitle, mModel.itemList);
        invokeShow();
        isRefreshed = true;
        // Negative remaining time is clamped to 0, e.g. remainTime -5 shows 0.
        if (null != mSaleView && !unbinded) {
            mSaleView.updateTime(mModel.remainTime > 0 ? mModel.remainTime : 0);
        }
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        // Unlike the click path, every item in the list is reported as shown, once per full
        // refresh.
        for (int i = 0; i < CollectionUtils2.size(mModel.itemList); i++) {
            HomeExposureTracker.track(mModel.itemList.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // The activity opens for any click on the card; the tracked extra then follows the clicked
        // view. With a one-item list, a tap on suggest_sale_goods2 opens the page but tracks
        // nothing.
        if (mModel == null || TextUtils.isEmpty(mModel.actUrl)) {
            return;
        }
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


        // Nothing is drawn before the async inflate sets mSaleView. A model pulled while unbound
        // is kept for the next bind without touching the view.
        if (null != mSaleView && mModel != null) {
            if (unbinded) {
                return;
            }

            if (mModel.remainTime > 0) {
                mSaleView.updateTime(mModel.remainTime);
            } else {
                mSaleView.updateTime(0);
            }
            if (!isRefreshed) {
                refresh();
            }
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

    /**
     * Registration with the trigger manager happens here, at cell init, while the consumer
     * subscription waits for onBindModelData; postUnBindView undoes both.
     */
    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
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
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        TimeBuyManager.setSubscribed(curConsumerId, false);
        // Clearing the id stops syncTimeModel from replacing mModel, so the last model stays on
        // the reused view.
        curConsumerId = null;
        unbinded = true;
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.unregister(this);
        }
    }

    @Override
    public int getMinHeightPx() {
        // Matches the height set on the root in init.
        return VIEW_HEIGHT;
    }
}
