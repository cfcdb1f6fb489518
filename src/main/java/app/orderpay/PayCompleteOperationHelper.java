/*
 * Decides whether and how to show a marketing slot on the pay-complete list by waiting for two
 * independent steps. Step 0 covers the marketing data, which may need a pair of scratch-card
 * images preloaded. Step 1 covers the resource pass, which needs its picture preloaded.
 * bindMarketingData, bindResource and the preload callback onResult each mark a StepState and call
 * refreshMarketingType. Once both steps are ready, it picks marketingVO.type from the two passed
 * flags and, unless neither passed, posts a main-thread task that inserts one
 * OperationPositionItem into the shared item list and notifies the adapter. addOperationItem
 * instead appends an item at once, with no readiness check.
 */
package app.orderpay;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingItemVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteMarketingVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteResourceVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.SpmcOrderWelfareVO;
import com.netease.yanxuan.module.pay.viewholder.item.OperationPositionItem;

import app.util.HandlerUtil;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;

import java.util.List;

/**
 * Implements PreloadCallback so that ImagePreloader results come back through onResult.
 */
public class PayCompleteOperationHelper implements PreloadCallback {


    /**
     * 步骤的状态
     */
    public class StepState {
        public boolean ready;  // 步骤是否已经完成
        public boolean passed; // 步骤是否有数据
        /**
         * Set only by the step-1 preload result, and copied into marketingVO.resourcePicDefault.
         */
        public boolean hasPic;
    }

    public TRecycleViewAdapter adapter;
    public List<ItemModel> items;
    public long orderId;
    /**
     * Index 0 is the marketing step and index 1 the resource step. The constructor fills both, so
     * neither is ever null.
     */
    public StepState[] stepFlags = new StepState[2];
    public PayCompleteMarketingVO marketingVO;
    public PayCompleteResourceVO resourceVO;
    /**
     * The list index where postInsertItem places the slot. It is read when the posted task runs,
     * so setInsertPosition must be called before then to take effect.
     */
    public int insertPosition = 2;

    public PayCompleteOperationHelper(List<ItemModel> items, TRecycleViewAdapter adapter, long orderId){
        this.items = items;
        this.adapter = adapter;
        this.orderId = orderId;
        stepFlags[0] = new StepState();
        stepFlags[1] = new StepState();
    }

    /**
     * 添加运营位
     * @param withdrawVO 现金资质
     * @param commonResourceBannerVO 马上预约信息
     * @param marketingVO 玩转活动功能营销位
     * @param resourceVO 通用通行证
     * @param welfareVO 会友要惠
     */
    public void addOperationItem(OrderWithdrawVO withdrawVO, CommonResourceBannerVO commonResourceBannerVO, @Nullable PayCompleteMarketingVO marketingVO, PayCompleteResourceVO resourceVO, SpmcOrderWelfareVO welfareVO) {
        // A null marketingVO is replaced by an empty one, so an item is always appended.
        if (null == marketingVO) {
            marketingVO = new PayCompleteMarketingVO();
        }
        this.marketingVO = marketingVO;
        this.resourceVO = resourceVO;
        this.marketingVO.resourceVO = resourceVO;
        // hasPic is read at call time; if the resource image result hasn't arrived yet, it is
        // still false.
        this.marketingVO.resourcePicDefault = stepFlags[1].hasPic;
        this.marketingVO.orderId = orderId;
        this.marketingVO.orderWithdrawVO = withdrawVO;
        this.marketingVO.spmcOrderWelfareVO = welfareVO;
        this.marketingVO.commonResourceBannerVO = commonResourceBannerVO;
        items.add(new OperationPositionItem(this.marketingVO));
    }

    /**
     * 绑定功能营销位数据
     * @param vo 功能营销位数据
     */
    public void bindMarketingData(PayCompleteMarketingVO vo) {
        marketingVO = vo;
        // A missing VO or a list with fewer than two entries finishes step 0 as failed.
        if (marketingVO == null || CollectionUtils.isEmpty(marketingVO.list) || marketingVO.list.size() < 2) {
            markFirstStepEmpty();
            return;
        }
        if (!CollectionUtils.isEmpty(marketingVO.list) && marketingVO.list.size() < 2) {
            markFirstStepEmpty();
            return;
        }
        PayCompleteMarketingItemVO item1 = marketingVO.list.get(0);
        PayCompleteMarketingItemVO item2 = marketingVO.list.get(1);
        // Only the first two entries matter. Types (1, 2) need the scratch card's prize and miss
        // pictures preloaded, with the outcome arriving through onResult type 1. Types (3, 4) or
        // (3, 6) pass at once without a preload. Any other pair fails; for example, [3, 5] marks
        // step 0 empty.
        if ((1 == item1.type && 2 == item2.type)) {
            ScratchCardVO scratchCardVO = item2.scratchCard;
            if (null == scratchCardVO) {
                markFirstStepEmpty();
                return;
            }
            ImagePreloader.preloadImagePair(scratchCardVO.prizePic, scratchCardVO.missPic, this);
        } else if (3 == item1.type && (4 == item2.type || 6 == item2.type)) {
            stepFlags[0].ready = true;
            stepFlags[0].passed = true;
            refreshMarketingType();
        } else {
            markFirstStepEmpty();
        }
    }

    /**
     * 绑定会友通用通行数据
     * @param vo 会友通用通行证数据
     */
    public void bindResource(PayCompleteResourceVO vo) {
        resourceVO = vo;
        if (null == resourceVO) { // 没有通行证数据，直接算为没有图
            stepFlags[1].ready = true;
            stepFlags[1].passed = false;
            refreshMarketingType();
        } else {
            // With data present, step 1 stays not ready until the preload reports back through
            // onResult type 2.
            ImagePreloader.preloadImage(resourceVO.picUrl, this);
        }
    }

    @Override
    public void onResult(int type, int result) {
        // Step 0 passes only when result is 1.
        if (type == 1) { // 功能营销的图片
            stepFlags[0].ready = true;
            stepFlags[0].passed = (result == 1);
            refreshMarketingType();
        } else if (type == 2) { // 通用通行证的图片
            stepFlags[1].ready = true;
            // Step 1 counts as passed whatever the result, because the pass data exists. Only
            // hasPic depends on the image, and it is true only when result is 2.
            stepFlags[1].passed = true;
            stepFlags[1].hasPic = (result == 2);
            refreshMarketingType();
        }
    }

    /**
     * 刷新营销位的类型
     */
    public final void refreshMarketingType() {
        // Every step completion calls this. Nothing happens until both flags are ready, and every
        // call after that posts another insert, which is skipped once the item is in the list.
        if (!isBothStepsReady()) {
            return;
        }
        // Guards the case where bindMarketingData was given null, so the type can still be set.
        if (null == marketingVO) {
            marketingVO = new PayCompleteMarketingVO();
        }
        // The two passed flags choose the type. Both passed gives 1, marketing only gives 2,
        // resource only gives 3, and neither gives 4. For example, scratch-card images loaded with
        // no pass data gives type 2.
        if (stepFlags[0].passed && stepFlags[1].passed) {
            marketingVO.type = 1;
        } else if (stepFlags[0].passed && !stepFlags[1].passed) {
            marketingVO.type = 2;
        } else if (!stepFlags[0].passed && stepFlags[1].passed) {
            marketingVO.type = 3;
        } else {
            marketingVO.type = 4;
            // Type 4 returns before posting, so nothing is inserted.
            return;
        }
        postInsertItem();
    }

    /**
     * 标记第一步为空
     */
    public final void markFirstStepEmpty() {
        stepFlags[0].ready = true;
        stepFlags[0].passed = false;
        refreshMarketingType();
    }

    /**
     * 延迟插入运营位条目
     */
    public final void postInsertItem(){
        // The insert runs later on the main thread, after a delay of 1, rather than inside the
        // step callback.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                // A second report of the steps (each failed preload reports on its own) finds the
                // item already in the list and inserts none.
                for (ItemModel item : items) {
                    if (item instanceof OperationPositionItem) {
                        return;
                    }
                }
                // These are copied again at insert time because resourceVO and hasPic can change
                // after addOperationItem or the first bind.
                marketingVO.resourceVO = resourceVO;
                marketingVO.resourcePicDefault = stepFlags[1].hasPic;
                marketingVO.orderId = orderId;

                // With insertPosition 2, a list of 3 items gets the slot at index 2 and a
                // single-item notification. A list of 2 or fewer gets it appended, followed by a
                // full data-set refresh.
                if (items.size() > insertPosition) {
                    items.add(insertPosition, new OperationPositionItem(marketingVO));
                    adapter.notifyItemInserted(insertPosition);
                } else {
                    items.add(new OperationPositionItem(marketingVO));
                    adapter.notifyDataSetChanged();
                }
            }
        },1);
    }

    /**
     * 判断步骤状态
     * @return 是否全部就绪
     */
    public final boolean isBothStepsReady() {
        // Both steps must have reported, whether or not they passed.
        return stepFlags[0].ready && stepFlags[1].ready;
    }

    /**
     * @param position 插入位置
     */
    public void setInsertPosition(int position){
        insertPosition = position;
    }

}
