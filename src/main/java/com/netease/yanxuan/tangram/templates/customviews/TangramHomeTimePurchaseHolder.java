/*
 * Shows a two-item time-limited purchase card on the home feed and counts down its remaining time.
 * The bound view model only supplies a consumer id. syncTimeModel uses that id to fetch the
 * displayed model from SuperMemWelfareRepository, and the consumer is marked while bound and
 * unmarked on unbind. cellInited registers the holder with a ScheduleSubTriggerManager, whose
 * ticks arrive in onIntercept. Each tick pushes the remaining time into the sale view, and redraws
 * the card once isRefreshed has been cleared by a new bind or a repository update. The unbinded
 * flag stops tick updates between postUnBindView and the next cellInited.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.AbTester;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.ScheduleSubTriggerManager;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.util.TimeTicker.TimeTickListener;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.httptask.home.recommend.TimePurchaseIndexVO2;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.tangram.repository.SuperMemWelfareRepository;
import com.netease.yanxuan.module.home.view.BaseSuggestSaleView;
import com.netease.yanxuan.module.home.view.SuggestSaleView;
import tangram.util.TangramViewHelper;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.TimePurchaseViewModel;
import util.collection.CollectionUtils2;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.TimerSupport;

import java.lang.ref.WeakReference;

@TangramCellParam(value = TangramHomeTimePurchaseHolder.TANGRAM_TYPE, layoutId = R.layout.item_new_home_time_purchase)
public class TangramHomeTimePurchaseHolder extends AsyncInflateModelView<TimePurchaseViewModel> implements View.OnClickListener, TimeTickListener, IProguardKeep {
    public static final String TANGRAM_TYPE = "TimeBuyCell";
    public static final int ITEM_WIDTH;
    private static final int VIEW_HEIGHT;

    private View mRoot;
    private TangramTimePurchaseIndexVO2 mModel;
    private AbTester mAbTester;
    private SuggestSaleView mSaleView;
    private TimePurchaseIndexVO2 lastUpdatedFeild = null;
    /**
     * Key into SuperMemWelfareRepository. It is null after unbind, and syncTimeModel then leaves
     * mModel as it is.
     */
    private String curConsumerId = null;
    /**
     * Set on unbind and cleared in cellInited. While it is true, onIntercept skips both time and
     * content updates.
     */
    private boolean unbinded = false;
    /**
     * Guards refresh so the card content is rebuilt once per bind or repository update, not on
     * every tick.
     */
    private boolean isRefreshed = false;
    private CommonObjRefService commonObjRefService; // for binding ScheduleSubTriggerManager
    private ScheduleSubTriggerManager scheduleSubTriggerManager;
    private TimerSupport timerSupport;

    static {
        // Half the screen width after two side margins and a one-pixel divider, using integer
        // division. For example, a 1080 px screen with 30 px margins gives (1080 - 60 - 1) / 2 =
        // 509.
        ITEM_WIDTH = (ScreenUtil.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 2;
        // Top margin, plus one goods image edge, plus bottom margin. The edge is the item width
        // less two inner side margins and the gap between the two goods, halved. With ITEM_WIDTH
        // 509, 20 px side margins and a 9 px gap, the edge is (509 - 40 - 9) / 2 = 230.
        VIEW_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_top)
                + (ITEM_WIDTH - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin)) / 2
                + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_sale_goods_margin_bottom);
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
    protected void onBindModelData(@Nullable TimePurchaseViewModel model) {
        // A null model or null data is ignored, so the previously shown card stays.
        if (model != null && model.getYxData() != null) {
            this.curConsumerId = model.getYxData().comsumerId;
            // Marks this consumer before the model is read from the repository under the same id.
            SuperMemWelfareRepository.markConsumer(curConsumerId, true);
            if (mCell.serviceManager != null && timerSupport == null) {
                this.timerSupport = mCell.serviceManager.getService(TimerSupport.class);
            }
            syncTimeModel();
            // Cleared so the refresh below redraws even when an earlier bind already refreshed.
            isRefreshed = false;
            refresh();
        }
    }

    private void init() {
        // Uses the fixed size from the static block, so every card matches regardless of content.
        mRoot.getLayoutParams().width = ITEM_WIDTH;
        mRoot.getLayoutParams().height = VIEW_HEIGHT;

        mSaleView = mRoot.findViewById(R.id.view_suggest_time);
        // Fills each goods tag with the activity price and, only when present, a struck-through
        // original price.
        mSaleView.setSuggestTag(new BaseSuggestSaleView.SuggestTagListener() {
            @Override
            public void onBindTag(View view, Object data) {
                bindPrice(view, (SimpleItemVO) data);
            }

            public void bindPrice(View view, SimpleItemVO item) {
                TextView actualPrice = view.findViewById(R.id.tv_actual_price);
                actualPrice.setText(item.activityPrice);

                TextView originPrice = view.findViewById(R.id.tv_origin_price);
                // The strike-through flag is OR-ed into the existing paint flags, so repeated
                // binds leave it set and keep other flags.
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
                if (!TextUtils.isEmpty(item.originPrice)) {
                    originPrice.setVisibility(View.VISIBLE);
                    originPrice.setText(item.originPrice);
                } else {
                    originPrice.setVisibility(View.GONE);
                }
            }
        });

        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);

        mRoot.setBackgroundColor(Color.WHITE);

        // Both original-price labels get the 10dp size already converted to pixels, set with the
        // pixel unit so it is not scaled a second time.
        TextView originPrice1 = mRoot.findViewById(R.id.suggest_sale_tag1).findViewById(R.id.tv_origin_price);
        originPrice1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));

        TextView originPrice2 = mRoot.findViewById(R.id.suggest_sale_tag2).findViewById(R.id.tv_origin_price);
        originPrice2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp));
    }

    public void refresh() {
        if (isRefreshed) {
            return;
        }

        if (mModel == null) {
            return;
        }

        // The tester is created once and afterwards only pointed at the current activity URL.
        if (mAbTester == null) {
            mAbTester = new AbTester(mModel.actUrl);
        } else {
            mAbTester.setUrl(mModel.actUrl);
        }

        if (mModel.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mModel.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        mSaleView.setData(mModel.title, mModel.subTitle, mModel.itemList);

        // Reports an exposure for every item each time the content is rebuilt.
        invokeShow();

        // Set before onIntercept(0), so that call pushes the remaining time without rebuilding the
        // card again, unless the repository reports an update.
        isRefreshed = true;

        onIntercept(0);
    }

    private void invokeShow() {
        if (mModel == null) {
            return;
        }
        // CollectionUtils2.size bounds the loop, so a null item list tracks nothing.
        for (int i = 0; i < CollectionUtils2.size(mModel.itemList); ++i) {
            HomeExposureTracker.track(mModel.itemList.get(i).nesScmExtra, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a model with an activity URL exists.
        if (mModel == null || TextUtils.isEmpty(mModel.actUrl)) {
            return;
        }

        if (mAbTester != null) {
            mAbTester.onClick(v);
        }

        // Each goods view tracks its own item only when that index exists in the list. Clicks on
        // the root track the card-level extra data instead.
        int size = CollectionUtils2.size(this.mModel.itemList);
        switch (v.getId()) {
            case R.id.suggest_sale_goods1:
                if (size > 0) {
                    HomeExposureTracker.track(this.mModel.itemList.get(0).nesScmExtra, false);
                }
                break;

            case R.id.suggest_sale_goods2:
                if (size > 1) {
                    HomeExposureTracker.track(this.mModel.itemList.get(1).nesScmExtra, false);
                }
                break;

            default:
                HomeExposureTracker.track(this.mModel.getNesScmExtra(), false);
                break;
        }
    }

    /**
     * currTime is not read, because the remaining time comes from the model.
     */
    @Override
    public void onIntercept(long currTime) {
        // A card bound before the repository had data picks the model up on a later tick and is
        // then redrawn.
        if (this.mModel == null) {
            syncTimeModel();
            if (this.mModel != null) {
                isRefreshed = false;
            }
        }
        if (SuperMemWelfareRepository.isUpdated()) {
            syncTimeModel();
            isRefreshed = false;
        }
        // Ticks can arrive before async inflation has set the views.
        if (mSaleView == null)
            return;
        if (mModel != null) {
            if (unbinded)
                return;
            // Negative remaining time is shown as zero.
            if (mModel.remainTime > 0) {
                this.mSaleView.updateTime(mModel.remainTime);
            } else {
                this.mSaleView.updateTime(0);
            }

            if (!isRefreshed) {
                refresh();
            }
        }
    }

    /**
     * Only replaces mModel. The new remaining time appears on the next tick, but the card content
     * is redrawn only after isRefreshed is cleared.
     */
    @Keep
    public void onTimeUpdate(Event event) {
        syncTimeModel();
    }

    private void syncTimeModel() {
        if (this.curConsumerId != null) {
            mModel = SuperMemWelfareRepository.getTimePurchaseModel(curConsumerId);
        }
    }

    /**
     * Resets unbinded so ticks update the view again, and looks up the reference service once per
     * holder. The manager is held through a WeakReference, so ref.get() can return null, and
     * registration is then skipped.
     */
    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        unbinded = false;
        if (this.commonObjRefService == null && cell.serviceManager != null) {
            this.commonObjRefService = cell.serviceManager.getService(CommonObjRefService.class);
        }
        if (this.commonObjRefService != null) {
            WeakReference ref = this.commonObjRefService.getRef(ScheduleSubTriggerManager.class);
            if (ref != null) {
                this.scheduleSubTriggerManager = (ScheduleSubTriggerManager) ref.get();
            }
        }

        if (this.scheduleSubTriggerManager != null) {
            this.scheduleSubTriggerManager.register(this);
        }
    }

    /**
     * Undoes the bind and cellInited work: the consumer mark is cleared, the id is dropped, ticks
     * are ignored and the holder is unregistered from the manager.
     */
    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        SuperMemWelfareRepository.markConsumer(curConsumerId, false);
        curConsumerId = null;
        unbinded = true;
        if (this.scheduleSubTriggerManager != null) {
            this.scheduleSubTriggerManager.unregister(this);
        }
    }


    /**
     * Returns the fixed card height computed in the static block.
     */
    @Override
    public int getMinHeightPx() {
        return VIEW_HEIGHT;
    }
}
