/*
 * Shows a new-user limited-time purchase card with a title, a live countdown, an optional
 * background image and three goods slots, all drawn from an IndexCommonEntranceVO that
 * TimeBuyManager returns for the bound consumer id. Binding stores the consumer id, marks it
 * active, reads the model and draws it once through refresh. postBindView registers the holder
 * with the shared ScheduleSubTriggerManager as its TickListener. On each onIntercept callback the
 * holder re-reads the model if none was found yet or if TimeBuyManager reports changed data,
 * pushes the remaining time and redraws when isRefreshed was cleared. Unbinding deactivates the
 * consumer, clears the id, sets unbinded and unregisters, so later ticks stop touching the view.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuserpromotion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import com.netease.yanxuan.common.util.CountdownManager;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.view.NewTimeCountDownView;
import com.netease.yanxuan.tangram.domain.manager.TimeBuyManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserPromotionListViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "NewUserTimeBuy", layoutId = R.layout.item_home_newuser_v3_goods)
public class TangramHomeNewUserTimeBuyHolder extends TBaseGifHolder implements CountdownManager.TickListener {

    private SimpleDraweeView mainBgView;

    /**
     * Static height used both as the cell's minimum height and as the decode height of the
     * background image.
     */
    private static final int categoryHeight = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_user_category_height);

    private TextView mTvTitle;
    private NewTimeCountDownView mCountDownView;
    private TextView mTvDesc;
    private IndexCommonEntranceVO mModel;
    private ScheduleSubTriggerManager scheduleSubTriggerManager;
    private CellServiceRegistry commonObjRefService;

    private RoundCornerContainer bgContainer;

    /**
     * Background decode width is the screen width less a 15dp margin on each side; for example, a
     * 1080px screen with 15dp = 45px gives 990px.
     */
    private final int ITEM_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp) * 2;

    /**
     * Slot holders are rebuilt on each view creation, and slot i shows itemList[i], or null when
     * the list is shorter.
     */
    private List<GoodsItemHolder> goodsHolders = new ArrayList<>();
    /**
     * Key into TimeBuyManager, null while unbound; while it is null, syncTimeModel leaves mModel
     * as it is.
     */
    private String curConsumerId = null;
    /**
     * Set on unbind so ticks and refresh stop pushing countdown values into a view that is no
     * longer bound.
     */
    private boolean unbinded = false;
    /**
     * Cleared whenever a model must be drawn again; refresh draws and reports exposure only while
     * this is false, so each model is drawn once.
     */
    private boolean isRefreshed = false;

    public TangramHomeNewUserTimeBuyHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        bgContainer = view.findViewById(R.id.bg_container);
        mainBgView = view.findViewById(R.id.sdv_main_bg);
        mTvTitle = view.findViewById(R.id.tv_list_title);
        mTvDesc = view.findViewById(R.id.tv_list_desc);
        mTvDesc.setVisibility(View.GONE);
        mCountDownView = view.findViewById(R.id.new_user_count_down);
        // Without clearing, holders from an earlier view would stay in the list and be bound
        // alongside the new ones.
        if (goodsHolders.size() > 0) {
            goodsHolders.clear();
        }
        View.OnClickListener goodsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScheme();
            }
        };
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods1), goodsClickListener));
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods2), goodsClickListener));
        goodsHolders.add(new GoodsItemHolder(view.findViewById(R.id.rl_goods3), goodsClickListener));
    }

    @Override
    public void postBindView(BaseCell cell) {
        unbinded = false;

        // The registry is looked up only once per holder; later binds reuse it.
        if (commonObjRefService == null && cell.serviceManager != null) {
            commonObjRefService = cell.serviceManager.getService(CellServiceRegistry.class);
        }

        if (commonObjRefService != null) {
            // The manager is held weakly; if it has been collected, get() yields null and no
            // listener is added.
            WeakReference<?> managerRef = commonObjRefService.getObjectRef(ScheduleSubTriggerManager.class);
            if (managerRef != null) {
                scheduleSubTriggerManager = (ScheduleSubTriggerManager) managerRef.get();
            }
        }

        if (scheduleSubTriggerManager != null) {
            // Paired with removeListener in postUnBindView.
            scheduleSubTriggerManager.addListener(this);
        }
    }

    private void syncTimeModel() {
        if (curConsumerId != null) {
            // May return null until TimeBuyManager has data; onIntercept retries on each tick.
            mModel = TimeBuyManager.getTimeBuyModel(curConsumerId);
        }
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        bindModel((NewUserPromotionListViewModel) data);
    }

    protected void bindModel(NewUserPromotionListViewModel data) {
        if (data == null) {
            return;
        }
        curConsumerId = data.consumerId;
        // Set back to false in postUnBindView.
        TimeBuyManager.setConsumerActive(curConsumerId, true);
        syncTimeModel();
        // Reset so a rebind always redraws, even when the same model was drawn before.
        isRefreshed = false;
        refresh();
    }

    private void updateView(IndexCommonEntranceVO mModel) {
        if (mModel == null) {
            return;
        }
        mTvTitle.setTextColor(ColorUtils2.parseColor(mModel.titleColor, ResourceUtil.getColor(R.color.yx_text_common)));
        mTvTitle.setText(mModel.title);
        mCountDownView.setVisibility(View.VISIBLE);

        mCountDownView.updateTime(mModel.leftTime);
        // Radii are shared by the image container and the white cell background; null gives square
        // corners on both.
        int[] radii = mModel.getRoundCorners();
        loadBackground(mModel.picUrl, radii);

        if (radii != null) {
            setBackground(TangramViewHelper.buildTagDrawable(radii, Color.WHITE));
        } else {
            setBackgroundColor(Color.WHITE);
        }

        // With an empty item list, the slots keep whatever they showed before.
        if (!CollectionUtils2.isEmpty(mModel.itemList)) {
            for (int i = 0; i < goodsHolders.size(); i++) {
                goodsHolders.get(i).bindData(i < mModel.itemList.size() ? mModel.itemList.get(i) : null, i);
            }
        }
        // A whole-card click opens the same scheme as a goods click, but it also reports the event
        // with flag false, while refresh reports with true.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScheme();
                // Reads the field rather than the parameter, so it uses the model current at click
                // time.
                HomeExposureTracker.trackEvent(TangramHomeNewUserTimeBuyHolder.this.mModel.getNesScmExtra(), false);
            }
        });
    }

    private void loadBackground(String url, int[] cornerRadius) {
        if (!TextUtils.isEmpty(url)) {
            bgContainer.setVisibility(VISIBLE);
            // Entries are passed in the order 0, 1, 3, 2; arrays of any other length fall back to
            // no rounding.
            if (cornerRadius != null && cornerRadius.length == 4) {
                bgContainer.setCornerInDp(cornerRadius[0], cornerRadius[1], cornerRadius[3], cornerRadius[2]);
            } else {
                bgContainer.setCorner(0);
            }
            // GIFs use the animated loader with the base holder's mImageController; other URLs
            // load as static images at the same size.
            if (url.endsWith(".gif")) {
                ImageUtils.ImageLoader.loadGif(mainBgView, url, ITEM_WIDTH, categoryHeight, mImageController);
            } else {
                ImageUtils.ImageLoader.loadImage(mainBgView, url, ITEM_WIDTH, categoryHeight);
            }
        } else {
            bgContainer.setVisibility(GONE);
        }
    }

    private void updateCountDown(long leftTime) {
        // Negative values are ignored; callers clamp to 0 so an expired sale shows zero.
        if (mCountDownView != null && leftTime >= 0) {
            mCountDownView.updateTime(leftTime);
        }
    }

    private void refresh() {
        // Does nothing until a model exists; onIntercept syncs it and calls this again on a later
        // tick.
        if (!isRefreshed && mModel != null) {
            updateView(mModel);
            HomeExposureTracker.trackEvent(mModel.getNesScmExtra(), true);
            // Marked as drawn, then the countdown is updated once right away.
            isRefreshed = true;
            // Skipped after unbind so a detached view gets no countdown update.
            if (!unbinded) {
                updateCountDown(mModel.leftTime > 0 ? mModel.leftTime : 0);
            }
        }
    }

    @Override
    public void onIntercept(long systemTime) {
        // The model was not available at bind time: retry on each tick and force a draw once one
        // appears.
        if (mModel == null) {
            syncTimeModel();
            if (mModel != null) {
                isRefreshed = false;
            }
        }
        // TimeBuyManager reports changed data, so re-read the model and force a redraw.
        if (TimeBuyManager.isDataChanged()) {
            syncTimeModel();
            isRefreshed = false;
        }
        if (mModel != null && !unbinded) {
            // Clamps expired time to zero; for example, a leftTime of -500 pushes 0.
            if (mModel.leftTime > 0) {
                updateCountDown(mModel.leftTime);
            } else {
                updateCountDown(0);
            }
            // Draws here when bind ran before data arrived, or after a data change.
            if (!isRefreshed) {
                refresh();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        //清除timebuy model引用
        TimeBuyManager.setConsumerActive(curConsumerId, false);
        // With the id cleared, syncTimeModel does nothing until the next bind.
        curConsumerId = null;
        unbinded = true;
        if (scheduleSubTriggerManager != null) {
            scheduleSubTriggerManager.removeListener(this);
        }
    }

    @Override
    public int getMinHeightPx() {
        // Same value as the background image's decode height.
        return categoryHeight;
    }

    private void openScheme() {
        // Does nothing without a model or a scheme URL.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            com.netease.hearttouch.router.d.u(getContext(), mModel.schemeUrl);
        }
    }
}
