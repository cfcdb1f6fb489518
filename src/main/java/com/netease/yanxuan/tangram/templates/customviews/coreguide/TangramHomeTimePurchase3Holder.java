/*
 * Shows a home time-limited purchase cell in the same layout and height as the sale cell, with a
 * countdown driven by a TimerInterceptorHub through onIntercept. Binding records only the entry's
 * consumer id; the displayed model is always read from CellCache by that id. That read happens at
 * bind, when the cache is dirty, and when an update event arrives. refresh fills the view holder
 * once per bind, guarded by isRefreshed, and each tick then updates the remaining time.
 * postBindView registers with the hub, while postUnBindView unregisters, clears the id and stops
 * further time updates.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.module.subject.SubjectActivity;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.MergedCoreGuidViewHolder;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.CommonShopGuide515YxCellModel;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.TimerSupport;

import app.aspect.core.AntiFastClick;

import app.cache.WeakObjectCache;

import app.util3.CollectionUtils;

import java.lang.ref.Reference;

import app.scm.ScmTracker;

import app.tangram.support.TangramStyles;

import app.tangram.timer.CellCache;

import app.util.CountDownManager;
import app.util.TimerInterceptorHub;

/**
 * 限时购
 */
@TangramCellParam(TangramHomeTimePurchase3Holder.TANGRAM_TYPE)
public class TangramHomeTimePurchase3Holder extends AsyncInflateModelView<CommonShopGuide515YxCellModel> implements
        View.OnClickListener,
        IProguardKeep,
        CountDownManager.CountDownListener {
    public static final String TANGRAM_TYPE = "TimeBuyCell3";
    /**
     * Resolved lazily from the cell's service manager in postBindView and kept for later binds.
     */
    private WeakObjectCache commonObjRefService;
    private TimerInterceptorHub scheduleSubTriggerManager;
    private MergedCoreGuidViewHolder mViewHolder;
    private IndexCommonEntranceVO mModel;
    private View mRoot;
    /**
     * Set on unbind so that late timer ticks leave the view untouched.
     */
    private boolean unbinded = false;
    /**
     * Key into CellCache for this cell's entry; it is null while unbound, which makes
     * syncTimeModel a no-op.
     */
    private String curConsumerId = null;
    /**
     * True once the current model has been drawn into the view holder; cleared on bind and when
     * the cache is dirty, so the next tick redraws.
     */
    private boolean isRefreshed = false;
    private TimerSupport timerSupport;

    public TangramHomeTimePurchase3Holder(Context context) {
        super(context);
        mViewHolder = new MergedCoreGuidViewHolder();
    }

    private void init() {
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Reuses the sale cell's height so that both cells line up.
        mRoot.getLayoutParams().height = TangramHomeSaleView3Holder.cellHeight;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mRoot.setBackgroundColor(Color.WHITE);
        mViewHolder.bindView(mRoot);
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        ScmTracker.trackScmEvent(mModel.nesScmExtra, true);
    }

    /**
     * Kept for reflective lookup; it only reloads mModel from CellCache and does not reset
     * isRefreshed.
     */
    @Keep
    public void onTimeUpdate(Event event) {
        syncTimeModel();
    }

    private void syncTimeModel() {
        if (null != curConsumerId) {
            mModel = CellCache.getCommonEntrance(curConsumerId);
        }
    }

    @Override
    public void onAsyncViewCreated(View inflateView) {
        mRoot = inflateView;
        init();
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        if (mModel == null || TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        // Every target opens the subject page at schemeUrl. The view id picks which ScmExtra is
        // recorded: goods 1 or goods 2 if the list has that many entries, otherwise the entry's
        // own.
        SubjectActivity.start(v.getContext(), mModel.schemeUrl);

        int goodsLength = CollectionUtils.sizeOf(mModel.itemList);
        switch (v.getId()) {
            case R.id.suggest_sale_goods1:
                if (goodsLength > 0) {
                    ScmTracker.trackScmEvent(mModel.itemList.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (goodsLength > 1) {
                    ScmTracker.trackScmEvent(mModel.itemList.get(1).nesScmExtra, false);
                }
                break;
            default:
                ScmTracker.trackScmEvent(mModel.getNesScmExtra(), false);
                break;
        }
    }

    @Override
    public void onIntercept(long leftTime) {
        // Reloads the model when none is held yet or when the cache is dirty, and marks it for
        // redraw.
        if (mModel == null) {
            syncTimeModel();
            if (mModel != null) {
                isRefreshed = false;
            }
        }
        if (CellCache.isDirty()) {
            syncTimeModel();
            isRefreshed = false;
        }
        if (mModel == null) {
            return;
        }
        if (unbinded) {
            return;
        }
        // Remaining time comes from the cached model; values of zero or below are shown as 0.
        if (mModel.leftTime > 0) {
            mViewHolder.updateTime(mModel.leftTime);
        } else {
            mViewHolder.updateTime(0L);
        }

        // Draws a changed model once; refresh itself calls back here with 0.
        if (!isRefreshed) {
            refresh();
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        unbinded = false;
        // Service lookups happen once; the hub is held only through the cache's weak reference and
        // can be null.
        if (null == commonObjRefService && null != baseCell.serviceManager) {
            commonObjRefService = baseCell.serviceManager.getService(WeakObjectCache.class);
        }
        if (null != commonObjRefService) {
            Reference<TimerInterceptorHub> reference = commonObjRefService.getByClass(TimerInterceptorHub.class);
            if (null != reference) {
                scheduleSubTriggerManager = reference.get();
            }
        }

        if (null != scheduleSubTriggerManager) {
            // Registering starts the onIntercept ticks.
            scheduleSubTriggerManager.addListener(this);
        }
        if (null != baseCell.serviceManager) {
            if (timerSupport == null) {
                timerSupport = baseCell.serviceManager.getService(TimerSupport.class);
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        super.postUnBindView(baseCell);
        // Clears this entry's flag in CellCache before dropping the id.
        CellCache.putFlag(curConsumerId, false);
        curConsumerId = null;
        unbinded = true;
        if (null != scheduleSubTriggerManager) {
            scheduleSubTriggerManager.removeListener(this);
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSaleView3Holder.cellHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_home_core_sale_view_v3;
    }

    public void refresh() {
        if (isRefreshed) {
            return;
        }
        // Needs both a cached model and the inflated root; otherwise isRefreshed stays false and
        // the next tick retries.
        if (mModel != null && mRoot != null) {
            mViewHolder.bindData(mModel);
            invokeShow();
            if (null != mModel.getRoundCorners() && mModel.getRoundCorners().length > 3) {
                inflatedView.setBackground(TangramStyles.createPaddingStyle(mModel.getRoundCorners(), Color.WHITE));
            } else {
                inflatedView.setBackgroundColor(Color.WHITE);
            }
            // Set before the nested onIntercept so that it does not call refresh again unless the
            // cache is dirty.
            isRefreshed = true;
            onIntercept(0);
        }
    }

    @Override
    public void onBindModelData(@Nullable CommonShopGuide515YxCellModel data) {
        if (data == null || data.getYxData() == null) {
            return;
        }
        IndexCommonEntranceVO yxData = data.getYxData();
        // Only the id is taken from the bound data; the model shown is the CellCache entry for
        // that id.
        curConsumerId = yxData.comsumerId;
        CellCache.putFlag(curConsumerId, true);
        syncTimeModel();
        isRefreshed = false;
        refresh();
    }
}
