/*
 * Shows a full-width super-member flash-sale cell through SuggestMemberView, with a live
 * countdown. On bind it reads the schedule trigger manager from the cell's service registry and
 * stores the data's consumerId. It then fetches the current model for that id from TimeBuyManager
 * and registers for ticks. Every tick in onIntercept passes the model's remaining start and end
 * times to the member view and rebinds the converted welfare module. refresh also paints the
 * background and records exposure of the first two items. Clicks open the module's scheme URL, and
 * postUnBindView unregisters and marks the holder unbound.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.CountdownManager.TickListener;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareItemVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestMemberView;
import com.netease.yanxuan.tangram.domain.manager.TimeBuyManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemWelfareModuleViewModel;
import tangram.util.TangramViewHelper;
import util.collection.CollectionUtils2;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.ref.WeakReference;

@TangramCellParam(layoutId = R.layout.item_suggest_super_flash_sale, value = TangramHomeSuperFlashSaleHolder.TANGRAM_TYPE)
public class TangramHomeSuperFlashSaleHolder extends AsyncInflateModelView<SuperMemWelfareModuleViewModel>
        implements View.OnClickListener, TickListener, IProguardKeep, ITangramViewLifeCycle {

    public static final String TANGRAM_TYPE = "SuperFlashSale";

    public TangramHomeSuperFlashSaleHolder(Context context) {
        super(context);
    }

    private View mRoot;
    private SuggestMemberView mMemberView;
    private View dividerView;
    private BaseCell mCell;
    private TangramSuperMemWelfareModuleVO mModel;

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        inflate();
    }


    @Override
    protected void onBindModelData(SuperMemWelfareModuleViewModel data) {
        // Copies the inherited cell into this class's own mCell field, which hides the superclass
        // field of the same name.
        mCell = super.mCell;
        // The registry is fetched once and kept. timeManager is read again from the weak reference
        // on each bind, becomes null if the reference was cleared, and is left as it was when the
        // registry returns no reference.
        if (commonObjRefService == null && mCell.serviceManager != null) {
            commonObjRefService = mCell.serviceManager.getService(CellServiceRegistry.class);
        }
        if (commonObjRefService != null) {
            WeakReference<ScheduleSubTriggerManager> ref = commonObjRefService.getServiceRef(ScheduleSubTriggerManager.class);
            if (ref != null) {
                timeManager = ref.get();
            }
        }

        // A bind without data still runs the lookup above but leaves the model and the tick
        // registration untouched.
        if (data == null || data.getYxData() == null) {
            return;
        }

        TangramSuperMemWelfareModuleVO moduleVO = data.getYxData();
        // syncTimeModel looks the model up by this id, so it has to be set before that call.
        // Clearing unBinded lets ticks apply again.
        curConsumerId = moduleVO.consumerId;
        unBinded = false;

        // On a first bind mModel is null, so refresh happens inside syncTimeModel. On a rebind,
        // syncTimeModel replaces the model quietly and refresh runs below. If TimeBuyManager has
        // nothing for the id, mModel becomes null and refresh returns early.
        boolean hadModel = mModel != null;
        syncTimeModel();
        if (timeManager != null) {
            timeManager.register(this);
        }
        if (hadModel) {
            refresh();
        }
    }

    public void inflate() {
        // The cell fills its parent's width, and its height is the same constant that
        // getMinHeightPx returns.
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRoot.getLayoutParams().height = TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;

        mMemberView = mRoot.findViewById(R.id.suggest_member_view);
        // The member view hands each item back through this binder. The item must be a
        // SuperMemWelfareItemVO, and its bottomDesc becomes the tag text.
        mMemberView.setSuggestTag(new BaseSuggestSaleView.SuggestTagBinder() {
            @Override
            public void bind(View v, Object data) {
                SuperMemWelfareItemVO item = (SuperMemWelfareItemVO) data;
                ((TextView) v).setText(item.bottomDesc);
            }
        });
        // The 4 dp width delta is converted to pixels before it is handed to the member view.
        mMemberView.setWidthDeltaPx(Style.dp2px(4));
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
    }

    public void refresh() {
        if (mModel == null) {
            return;
        }
        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }
        // The module is converted to the member view's own type here and again on every tick.
        mMemberView.bindWelfareModule(mModel.toSuperMemWelfareModule());
        // Shows the countdown at once instead of waiting for the first tick; the 0 is not used.
        onIntercept(0L);
        invokeShow();
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        int count = CollectionUtils2.size(mModel.items);
        // only the first two items are shown
        for (int i = 0; i < count; i++) {
            // Only indexes 0 and 1 are tracked, so with five items the last three record nothing.
            if (i < 2) {
                HomeExposureTracker.track(mModel.items.get(i).nesScmExtra, true);
            }
        }
    }

    @Override
    public void onIntercept(long tick) {
        if (mMemberView == null || mModel == null) {
            return;
        }
        // The tick value is not used; the times shown are read from the model's fields.
        long startRemainTime = mModel.startRemainTime;
        long endRemainTime = mModel.endRemainTime;
        // Ticks that arrive after postUnBindView do nothing until a later bind that has data.
        if (unBinded) {
            return;
        }
        mMemberView.updateFlashCountDown(startRemainTime, endRemainTime);
        mMemberView.bindWelfareModule(mModel.toSuperMemWelfareModule());
    }

    @Override
    public void onClick(View v) {
        if (mModel == null) {
            return;
        }
        // An empty scheme URL stops both navigation and click tracking.
        if (TextUtils.isEmpty(mModel.schemeUrl)) {
            return;
        }
        Router.open(getContext(), mModel.schemeUrl);
        invokeClick(v.getId());
    }

    private void invokeClick(int id) {
        // Click tracking needs a payload. A click on the root matches neither case, so it opens
        // the URL but records no item click.
        if (mModel.getPayload() == null) {
            return;
        }
        int itemSize = CollectionUtils2.size(mModel.items);
        switch (id) {
            case R.id.suggest_sale_goods1:
                if (itemSize > 0) {
                    HomeExposureTracker.track(mModel.items.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (itemSize > 1) {
                    HomeExposureTracker.track(mModel.items.get(1).nesScmExtra, false);
                }
                break;
        }
    }

    @Override
    public int getMinHeightPx() {
        return TangramHomeSuperMemberTitleHolder.VIEW_HEIGHT;
    }

    /**
     * True from postUnBindView until the next bind that has data; it makes onIntercept skip
     * updates.
     */
    private boolean unBinded = false;
    private CellServiceRegistry commonObjRefService;
    private ScheduleSubTriggerManager timeManager;
    private String curConsumerId;

    private void syncTimeModel() {
        // With no consumerId, for example right after unbind, the current model stays as it is.
        if (curConsumerId == null) {
            return;
        }
        final TangramSuperMemWelfareModuleVO newModel = TimeBuyManager.getModelByConsumerId(curConsumerId);
        if (newModel == null) {
            setModel(null);
            return;
        }
        // refresh right away only when no model was set before
        boolean refresh = mModel == null;
        setModel(newModel);
        if (refresh) {
            refresh();
        }
    }

    private void setModel(TangramSuperMemWelfareModuleVO moduleVO) {
        this.mModel = moduleVO;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // The model is kept, but the cleared id and the unBinded flag make later ticks and syncs
        // ignore it.
        super.postUnBindView(cell);
        curConsumerId = null;
        unBinded = true;
        if (timeManager != null) {
            timeManager.unregister(this);
        }
    }
}
