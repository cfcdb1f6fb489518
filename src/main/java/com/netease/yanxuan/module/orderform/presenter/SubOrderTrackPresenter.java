/*
 * Builds the tracking page for one delivery out of a shared order tracking result. The fragment
 * supplies its position and the result through setData, then initRecyclerViewAdapter wraps
 * mTAdapterItems in the adapter and binds. bindData turns the selected delivery into rows:
 * carrier, a look-at-goods entry, an optional pickup code, and the timeline of tracking steps.
 * With no steps it shows an empty state instead. Clicks on the shrink row store the new
 * ShrinkInfoVO and rebuild the list; other item events feed tracking statistics.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;
import events.EventNames;

import common.adapter.ItemModel;

import app.track.order.DeliveryTracker;

import app.category2.CategoryGoodsBuilder;

import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.DeliveryDetailVO;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.talnolor.httptask.orderform.ShrinkInfoVO;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.JumpTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.orderform.activity.SubOrderTrackFragment;
import com.netease.yanxuan.module.orderform.model.OrderFormTrackModel;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackCompanyViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackEmptyViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackLookGoodsViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackPickCodeViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackShrinkLayoutViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.PushGuidanceViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackCompanyItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackDecorationGrayItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackDecorationItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackEmptyViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackLookGoodsItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackPickCodeViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackShrinkLayoutViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackViewHolderItem;
import com.netease.yanxuan.module.pay.viewholder.WeChatSubscribeViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.WhiteSpaceViewHolder;
import com.netease.yanxuan.common.talnolor.util.share.view.OneSubscribeResultReceiver;

import java.util.ArrayList;
import java.util.List;

public class SubOrderTrackPresenter extends BaseFragmentPresenter<SubOrderTrackFragment> implements EventNotifier {

    /**
     * Number of tracking steps shown while the timeline is collapsed.
     */
    private static final int DEFAULT_TRACK_DETAIL_MAX_SIZE = 3;

    protected long mOrderId;
    protected long mPackageId;
    protected ShrinkInfoVO mShrinkInfoVO;
    /**
     * The adapter wraps this same list, so every clear or add here shows up after the next
     * notifyDataSetChanged.
     */
    protected List<ItemModel> mTAdapterItems = new ArrayList<>();
    protected TRecycleViewAdapter mRecycleViewAdapter;
    protected OrderFormTrackVO mOrderFormTrackModel;
    /**
     * Index into the result's delivery list; bindData reads that entry directly, so it has to lie
     * within the list.
     */
    protected int mPosition;
    protected CategoryGoodsBuilder mCommodityListWrap;
    private OneSubscribeResultReceiver mOneSubscribeResultReceiver = new OneSubscribeResultReceiver();
    protected DeliveryTracker mStatistics = new DeliveryTracker();
    protected RelatedRcmdModel mRcmdModel;
    protected List<Long> mRcmdGoodsIds = new ArrayList<>();

    /**
     * Static table shared by all instances, from view-type key to holder class, handed to the
     * adapter on creation.
     */
    protected static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(2147483609, WeChatSubscribeViewHolder.class);
        put(2147483607, TagSpaceViewHolder.class);
        put(2147483606, WhiteSpaceViewHolder.class);
        put(2147483620, OrderFormTrackCompanyViewHolder.class);
        put(2147483611, OrderFormTrackLookGoodsViewHolder.class);
        put(2147483633, OrderFormTrackViewHolder.class);
        put(2147483624, OrderFormTrackEmptyViewHolder.class);
        put(2147483613, OrderFormTrackShrinkLayoutViewHolder.class);
        put(2147483619, OrderFormTrackPickCodeViewHolder.class);
        put(2147483618, PushGuidanceViewHolder.class);
        put(22, JumpTitleViewHolder.class);
        put(1, CategoryGoodsViewHolder.class);
    }};

    public SubOrderTrackPresenter(SubOrderTrackFragment fragment) {
        super(fragment);
    }


    public void initRecyclerViewAdapter() {
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getContext(), VIEW_HOLDERS, mTAdapterItems);
        //设置点击事件监听相关回调
        mRecycleViewAdapter.setItemEventListener(SubOrderTrackPresenter.this);
        //设置适配器
        target.setAdapter(mRecycleViewAdapter);
        // Binding here relies on setData having run first; without it mOrderFormTrackModel is null
        // and only the empty-track row appears.
        bindData();
    }

    public void addEmptyTrackView() {
        // Replaces any existing rows with the single empty-track row; bindData notifies the
        // adapter afterwards.
        mTAdapterItems.clear();
        mTAdapterItems.add(new OrderFormTrackEmptyViewHolderItem());
    }

    public void bindData() {
        if (mOrderFormTrackModel == null || CollectionUtils.isEmpty(mOrderFormTrackModel.deliveryList)) {
            // No result or no deliveries gives the empty-track row, whereas a delivery with no
            // steps below switches the fragment's empty state and leaves the list blank.
            addEmptyTrackView();
        } else {
            DeliveryVO deliveryVO = mOrderFormTrackModel.deliveryList.get(mPosition);
            if (deliveryVO == null || CollectionUtils.isEmpty(deliveryVO.getContent())) {
                //无物流信息时展示空状态
                mTAdapterItems.clear();
                target.setEmptyState(true);
                // Returns right after notifying, so no rows are built for a delivery without
                // steps.
                mRecycleViewAdapter.notifyDataSetChanged();
                return;
            }
            target.setEmptyState(false);
            target.showErrorView(false);

            mTAdapterItems.clear();
            // The order-level combined package list is copied onto this delivery before its rows
            // are built from it.
            deliveryVO.setCombineDeliveryPkgList(mOrderFormTrackModel.getCombineDeliveryPkgList());
            bindTrackData(deliveryVO);
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    public void bindTrackData(DeliveryVO deliveryVO) {
        if (deliveryVO == null) {
            return;
        }
        // Rows are appended in display order: carrier, goods entry, pickup code with a gray
        // divider, then the timeline.
        mTAdapterItems.add(new OrderFormTrackCompanyItem(deliveryVO));
        if (!CollectionUtils.isEmpty(deliveryVO.getSkuList()) || !CollectionUtils.isEmpty(deliveryVO.getCombinePkgSkuList())) {
            mTAdapterItems.add(new OrderFormTrackLookGoodsItem(deliveryVO));
        }
        // A cabinet with status 3 gets no pickup-code row; any other status first has the order,
        // package and express numbers written into it.
        if (deliveryVO.getCabinetInfo() != null && deliveryVO.getCabinetInfo().status != 3) {
            addExtraData(deliveryVO);
            mTAdapterItems.add(new OrderFormTrackPickCodeViewHolderItem(deliveryVO.getCabinetInfo()));
            mTAdapterItems.add(new OrderFormTrackDecorationGrayItem());
        }
        List<DeliveryDetailVO> list = deliveryVO.getContent();
        if (list != null && list.size() > 0) {
            int trackDetailSize = list.size();
            // A single step is drawn as both first and last of the timeline.
            if (trackDetailSize == 1) {
                mTAdapterItems.add(new OrderFormTrackDecorationItem());
                DeliveryDetailVO detailModel = list.get(0);
                mTAdapterItems.add(new OrderFormTrackViewHolderItem(new OrderFormTrackModel(true, true, detailModel.getDesc(), detailModel.getTime())));
            } else {
                // Before any click, the timeline collapses when it has more than 3 steps; after a
                // click, the clicked ShrinkInfoVO decides. For example, 5 steps and no click give
                // isShrink true and showSize 3, so indices 0 to 2 are shown plus a more row.
                boolean isShrink = mShrinkInfoVO == null ? trackDetailSize > DEFAULT_TRACK_DETAIL_MAX_SIZE : mShrinkInfoVO.needShrink;
                int showSize = isShrink ? DEFAULT_TRACK_DETAIL_MAX_SIZE : trackDetailSize;
                mTAdapterItems.add(new OrderFormTrackDecorationItem());
                for (int i = 0; i < showSize; i++) {
                    DeliveryDetailVO detailModel = list.get(i);
                    // A null step is skipped but still uses up one of the showSize slots.
                    if (detailModel != null) {
                        // Last is measured against the full step count, so in a collapsed list no
                        // shown row is marked last; with 5 steps, index 2 is not last.
                        mTAdapterItems.add(new OrderFormTrackViewHolderItem(new OrderFormTrackModel(i == 0, i == trackDetailSize - 1,
                                detailModel.getDesc(), detailModel.getTime())));
                    }
                }
                // The more row appears only while no click has set mShrinkInfoVO, so after a
                // toggle the click's own state drives the layout.
                if (mShrinkInfoVO == null && isShrink) {
                    mTAdapterItems.add(new OrderFormTrackShrinkLayoutViewHolderItem(new ShrinkInfoVO(true, ResourceUtil.getString(R.string.oda_track_for_more))));
                }
            }
        }
    }

    public void setData(int position, OrderFormTrackVO orderFormTrackVO, long orderId, long packageId) {
        // Only stores the values; nothing is rebuilt until bindData runs.
        mPosition = position;
        mOrderFormTrackModel = orderFormTrackVO;
        mOrderId = orderId;
        mPackageId = packageId;
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int type, Object... params) {
        if (EventNames.isClickEvent(eventName)) {
            // Any click whose first parameter is a ShrinkInfoVO is taken as a timeline toggle and
            // triggers a full rebuild.
            if (params != null && params[0] instanceof ShrinkInfoVO) {
                mShrinkInfoVO = (ShrinkInfoVO) params[0];
                mTAdapterItems.clear();
                bindData();
            }
        } else {
            switch (eventName) {
                // Non-click events only record statistics; the guess-like case and unknown names
                // do nothing.
                case "push_guidance_click":
                    DeliveryTracker.clickSubscribe();
                    break;
                case "event_show_delivery_code":
                    mStatistics.showGetCode();
                    break;
                case "or:show_subscribe":
                    mStatistics.showSubscribe();
                    break;
                case "guess_like":
                    break;
                default:
                    break;
            }
        }

        // False is returned for every event, whether or not it was handled.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both registration and unregistration depend on a context, so neither runs while the
        // fragment has none.
        if (target.getContext() != null) {
            mOneSubscribeResultReceiver.register(target.getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (target.getContext() != null) {
            mOneSubscribeResultReceiver.unregister(target.getContext());
        }
    }

    private void addExtraData(DeliveryVO deliveryVO) {
        // Writes into the delivery's cabinet object, so the pickup-code row built from it carries
        // the order, package and express numbers.
        deliveryVO.getCabinetInfo().orderId = mOrderId;
        deliveryVO.getCabinetInfo().packageId = mPackageId;
        deliveryVO.getCabinetInfo().expressNo = deliveryVO.getNumber();
    }

    public void initCommodityWrap() {
        mCommodityListWrap = new CategoryGoodsBuilder();
    }

    public void resetData() {
        // Clearing first keeps bindData from stacking rows; bindData also notifies the adapter, so
        // initRecyclerViewAdapter must already have run.
        if (null != mTAdapterItems) {
            mTAdapterItems.clear();
        }
        bindData();
    }

    public void onVisibleToUser() {
    }
}
