/*
 * Fills the unused-coupon list and appends extra modules below the coupons: an entry block, a sale
 * block and recommended goods. Loading page 1 also sends a recommendation request and a
 * sale-module request. httpResult slot 0 and slot 1 record that each has answered, by success or
 * error, and the extras are drawn only when both have and no coupon page remains. Coupons
 * activated in place are added at once, remembered by id so later server pages skip them, and
 * counted in couponCount, so deleting the last coupon swaps in the empty placeholder. Each redraw
 * of the extras first removes every item from the first divider flagged isNeedDelete to the end of
 * the list.
 */
package com.netease.yanxuan.module.coupon.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util3.CollectionUtils;
import coupon.activate.ActivateCouponController;
import app.coupon.CouponModuleRequest;
import events.EventNames;
import recommend.CouponRecommendRequest;
import router.SchemeRouter;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.coupon.CouponEntryModuleVO;
import com.netease.talnolor.httptask.coupon.CouponListModel;
import com.netease.talnolor.httptask.coupon.CouponModuleVO;
import com.netease.talnolor.httptask.coupon.CouponSaleItemModuleVO;
import com.netease.talnolor.httptask.coupon.CouponSaleItemVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.module.activitydlg.getcoupon.ActiveCouponListener;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.talnolor.module.category.viewholder.item.CategoryGoodsViewHolderItem;
import com.netease.yanxuan.module.coupon.activity.CouponPagerFragment;
import com.netease.yanxuan.module.coupon.model.CouponExtraModel;
import com.netease.yanxuan.module.coupon.model.CouponSaleTitleExtModel;
import com.netease.yanxuan.module.coupon.viewholder.UnremovableCouponInfoViewHolder;
import com.netease.yanxuan.module.coupon.viewholder.item.CouponEmptyViewHolderItem;
import com.netease.yanxuan.module.coupon.viewholder.item.CouponSaleTitleViewHolderItem;
import com.netease.yanxuan.module.coupon.viewholder.item.CouponSaleViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.RecommendDividerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 未使用优惠券列表
 */
public class CouponUnusedPagerPresenter extends CouponPagerPresenter implements ActiveCouponListener {

    private ActivateCouponController mActivateCouponHandler;  //激活优惠券帮助类
    private CouponExtraModel mCouponExtraModel = new CouponExtraModel();
    /**
     * Ids of coupons inserted after activation; showCouponData drops them from server pages so
     * they are not listed twice, and onRefresh clears them.
     */
    private Set<Long> activatedCoupons = new HashSet();
    /**
     * True while the list shows the empty placeholder: activation then clears the list before
     * inserting, and insertEntryModule adds nothing.
     */
    private boolean isEmptyShown = false;
    /**
     * Coupons added through addCoupon since the last refresh, minus deletions; zero means the list
     * looks empty.
     */
    private int couponCount = 0;
    /**
     * Slot 0 means the recommendation request has answered and slot 1 the sale-module request;
     * both true lets the extras be drawn.
     */
    private boolean[] httpResult = new boolean[2];
    /**
     * Sequences of recommended goods already reported as shown, so each exposure is tracked once
     * until the module is rebuilt.
     */
    private Set<Integer> mRecFlags = new HashSet<>();

    public CouponUnusedPagerPresenter(CouponPagerFragment target) {
        super(target);
        sViewHolders.put(3, UnremovableCouponInfoViewHolder.class);
        httpResult[0] = false;
        httpResult[1] = false;
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int eventTag, Object... data) {
        super.onEventNotify(eventName, view, eventTag, data);
        // For clicks, eventTag is the adapter position; goods clicks carry a Bundle in data[0],
        // and a sale-instant click carries an Integer type in data[1], the activation code in
        // data[2] and a scheme URL in data[3].
        if (EventNames.isClickEvent(eventName) && data != null && data.length > 0) {
            switch (view.getId()) {
                case R.id.btn_sale_instant:
                    if (data.length >= 4 && data[1] instanceof Integer && data[2] instanceof String && data[3] instanceof String) {
                        // A position outside the list is reported as an exception instead of being
                        // read.
                        if (eventTag > -1 && eventTag < mAdapterItems.size()) {
                            int type = (Integer) data[1];
                            String activeCode = (String) data[2];
                            String urlSschme = (String) data[3];
                            CouponSaleViewHolderItem item = (CouponSaleViewHolderItem) mAdapterItems.get(eventTag);
                            TrackEvents.clickCouponExpiryItem(item.getDataModel().itemId, item.getSequence());
                            // Type 0 with a URL opens the page, type 1 with a code activates the
                            // coupon in place, and any other combination only shows an error
                            // toast.
                            if (type == 0 && !TextUtils.isEmpty(urlSschme)) {
                                SchemeRouter.route(target.getContext(), urlSschme);
                            } else if (type == 1 && !TextUtils.isEmpty(activeCode)) {
                                // The controller is made once, gets this presenter as its
                                // listener, and is detached in onDestroy.
                                if (mActivateCouponHandler == null) {
                                    mActivateCouponHandler = new ActivateCouponController(target.getContext(), this);
                                }
                                mActivateCouponHandler.activateCoupon(activeCode);
                            } else {
                                ToastUtils.showToastByResId(R.string.network_error);
                            }
                        } else {
                            LogUtil.reportException(new Exception("CouponUnusedPagerPresenter onEventNotify sale instant indexOutOfBounds  index = " + eventTag + "  mAdapterItemsSize = " + mAdapterItems.size()));
                        }
                    }
                    break;
                case R.id.left_goods_item:
                case R.id.right_goods_item:
                    Bundle bundle = (Bundle) data[0];
                    if (mCouponExtraModel.recommendGoodsVO != null) {
                        // The global index counts two goods per row from the first goods row:
                        // first row at 5, clicked row at 7 and goodsSequen 1 give (7 - 5) * 2 + 1
                        // = 5.
                        TrackEvents.clickCouponGuessLikeItem((eventTag - getFirstGoodsPosition()) * 2 + bundle.getInt("goodsSequen"), bundle.getLong("goodsId"), mCouponExtraModel.recommendGoodsVO.rcmdVer);
                    }
                    break;
                case R.id.sale_goods_img:
                    // Only CouponSaleViewHolderItem rows at a valid position are tracked.
                    if (eventTag >= 0 && eventTag < mAdapterItems.size()) {
                        if (mAdapterItems.get(eventTag) instanceof CouponSaleViewHolderItem) {
                            CouponSaleViewHolderItem item = (CouponSaleViewHolderItem) mAdapterItems.get(eventTag);
                            TrackEvents.clickCouponExpiryItem(item.getDataModel().itemId, item.getSequence());
                        }
                    }
                    break;
            }

        } else if (TextUtils.equals(eventName, "event_show_guess_like_item") && data != null && data.length > 0) {
            // data[0] is the goods sequence and data[1] its id; a sequence already in mRecFlags is
            // ignored so each item's exposure is sent once.
            int goodsSequence = (int) data[0];
            long goodsId = (long) data[1];
            if (mRecFlags.contains(goodsSequence))
                return true;
            mRecFlags.add(goodsSequence);
            if (mCouponExtraModel.recommendGoodsVO != null) {
                TrackEvents.showCouponGuessLikeItem(goodsSequence, goodsId, mCouponExtraModel.recommendGoodsVO.rcmdVer);
            }
        }
        // Returns true on every path, after the superclass has also seen the event.
        return true;
    }

    /**
     * Adapter index of the first recommended goods row, or 0 when there is none.
     */
    private int getFirstGoodsPosition() {
        for (int i = 0; i < mAdapterItems.size(); i++) {
            if (mAdapterItems.get(i) instanceof CategoryGoodsViewHolderItem) {
                return i;
            }
        }
        return 0;
    }

    public void setBackgroundWhite() {
        target.setWhiteBackground();
    }

    @Override
    public void bindData(CouponListModel couponListModel) {
        // When the superclass flags a reset, old items are dropped before this page is bound.
        if (mIsNeedReset) {
            mAdapterItems.clear();
            mIsNeedReset = false;
        }
        // A null list ends paging: the placeholder appears only if nothing is listed yet, and
        // extras are drawn if both side requests already answered.
        if (couponListModel.getList() == null) {
            if (mAdapterItems.size() == 0) {
                target.setTransparentBackground();
                showEmptyViewHolder();
            }
            hasMore = false;
            if (mCouponExtraModel != null && isAllTaskReturned()) {
                showExtraGoods(mCouponExtraModel);
            }
            return;
        }
        hasMore = couponListModel.isHasMore();
        // Binding goes first so the emptiness check below reflects the coupons left after
        // activated ones are filtered out.
        showCouponData(couponListModel.getList());
        if (mAdapterItems.size() == 0) {
            target.setTransparentBackground();
            showEmptyViewHolder();
        } else {
            setBackgroundWhite();
            isEmptyShown = false;
        }
        // Extras are appended only after the last page, which keeps them below every coupon.
        if (!hasMore && mCouponExtraModel != null && isAllTaskReturned())
            showExtraGoods(mCouponExtraModel);
    }

    @Override
    public void loadData(int page) {
        super.loadData(page);
        // The side requests go out only for page 1; later pages reuse the stored results.
        if (page == 1) {
            getRecommendGoods();
            getSaleGoods();
        }
    }

    private void clearHttpResult() {
        // Flags reset only when no more pages remain, so the next draw waits for both requests to
        // answer again.
        if (httpResult != null && !hasMore) {
            httpResult[0] = false;
            httpResult[1] = false;
        }
    }

    private void insertRcmdModule(RecommendGoodsVO recommendGoodsVO) {
        // Clearing the exposure flags lets rebuilt goods be reported as shown again.
        mRecFlags.clear();
        if (recommendGoodsVO != null && !CollectionUtils.isEmpty(recommendGoodsVO.itemList)) {
            mAdapterItems.add(new CouponSaleTitleViewHolderItem(ResourceUtil.getString(R.string.cma_recommend_header), ResourceUtil.getDimensionPixelSize(R.dimen.size_55dp), false, R.color.yx_text_common, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_m), null,null));  //添加推荐商品标题
            // At most 20 recommended items are shown, two per row. With 7 items, rows cover
            // indices 0-5 and item 6 sits alone with leftSequen 7 - 1 = 6.
            int maxCount = Math.min(recommendGoodsVO.itemList.size(), 20);
            boolean isOdd = maxCount % 2 != 0;

            for (int index = 0; index < maxCount - (isOdd ? 1 : 0); index += 2) {
                CategoryGoodsModel model = new CategoryGoodsModel();
                model.setLeftGood(recommendGoodsVO.itemList.get(index));
                model.setRightGood(recommendGoodsVO.itemList.get(index + 1));
                // leftSequen is the index in itemList of the row's left item.
                model.setLeftSequen(index);
                mAdapterItems.add(new CategoryGoodsViewHolderItem(model));
            }
            if (isOdd) {
                CategoryGoodsModel model = new CategoryGoodsModel();
                model.setLeftGood(recommendGoodsVO.itemList.get(maxCount - 1));
                model.setLeftSequen(maxCount - 1);
                mAdapterItems.add(new CategoryGoodsViewHolderItem(model));
            }
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), false, true));
        }
    }

    private void insertSaleModule(CouponSaleItemModuleVO couponSaleItemModuleVO) {
        // Skipped when there is no sale list; otherwise a title row (default header text when
        // title is empty), one row per item, a footer row with desc and schemeUrl, and a divider
        // are appended.
        if (couponSaleItemModuleVO != null && !CollectionUtils.isEmpty(couponSaleItemModuleVO.saleList)) {
            if (TextUtils.isEmpty(couponSaleItemModuleVO.title)) {
                mAdapterItems.add(new CouponSaleTitleViewHolderItem(ResourceUtil.getString(R.string.cma_sale_header), ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp), true, R.color.yx_text_common, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_l), new CouponSaleTitleExtModel(couponSaleItemModuleVO.dialogTitle, couponSaleItemModuleVO.dialogDesc),null));  //添加优惠券标题
            } else {
                mAdapterItems.add(new CouponSaleTitleViewHolderItem(couponSaleItemModuleVO.title, ResourceUtil.getDimensionPixelSize(R.dimen.size_60dp), true, R.color.yx_text_common, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_l), new CouponSaleTitleExtModel(couponSaleItemModuleVO.dialogTitle, couponSaleItemModuleVO.dialogDesc), null));
            }
            List<CouponSaleItemVO> list = couponSaleItemModuleVO.saleList;
            for (int index = 0; index < list.size(); ) {
                CouponSaleItemVO couponSaleItemVO = list.get(index);
                couponSaleItemVO.isShowDivider = true;
                // index is advanced inside the call, so sale items get 1-based sequences: the
                // first item is passed 1.
                mAdapterItems.add(new CouponSaleViewHolderItem(couponSaleItemVO, ++index));   //添加优惠券商品
            }
            mAdapterItems.add(new CouponSaleTitleViewHolderItem(couponSaleItemModuleVO.desc,ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp), false, R.color.yx_text_common, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_m),null, couponSaleItemModuleVO.schemeUrl));  //添加底部文案
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), false, true));
        }
    }

    private void insertEntryModule(CouponEntryModuleVO couponEntryModuleVO, boolean isNeedDividerOrNor) {
        // Added only when the placeholder is hidden, the entry module is visible and no coupon
        // page remains.
        if (!isEmptyShown && couponEntryModuleVO != null && couponEntryModuleVO.visible && !hasMore) {
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp), true, true));
            if (isNeedDividerOrNor) {
                mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), false, true));
                isNeedDividerOrNor();
            }
        }
    }


    /**
     * Appends a 15dp and a 10dp divider when the last two items are not both dividers and the sale
     * or recommended list has items.
     */
    private void isNeedDividerOrNor() {
        // A list ending with a coupon row fails the two-divider test; with fewer than two items
        // the size check short-circuits, so get(size - 2) is never reached.
        boolean isNeedDividerOrNor =
                mAdapterItems.size() - 1 < 1 ||
                        !(mAdapterItems.get(mAdapterItems.size() - 1) instanceof RecommendDividerItem)
                        || !(mAdapterItems.get(mAdapterItems.size() - 2) instanceof RecommendDividerItem);

        if (isNeedDividerOrNor) {
            isNeedDividerOrNor = mCouponExtraModel.couponSaleItemModuleVO != null && !CollectionUtils.isEmpty(mCouponExtraModel.couponSaleItemModuleVO.saleList)
                    || mCouponExtraModel.recommendGoodsVO != null && !CollectionUtils.isEmpty(mCouponExtraModel.recommendGoodsVO.itemList);

        }
        if (isNeedDividerOrNor) {
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp), true, true));
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), false, true));
        }

    }

    private void addViewSaleItems() {
    }

    private boolean isAllTaskReturned() {
        // True only after both side requests have answered in this round.
        return httpResult[0] && httpResult[1];
    }

    private void deleteExtraGoods() {
        // -1 means no flagged divider and nothing is removed; otherwise each removal shifts the
        // tail down, so the same index is removed until the list ends before it.
        int deletePoint = getExtraGoodsPosition();
        while (deletePoint >= 0 && deletePoint < mAdapterItems.size()) {
            mAdapterItems.remove(deletePoint);
        }
    }

    private int getExtraGoodsPosition() {
        for (int i = 0; i < mAdapterItems.size(); i++) {
            // Only dividers whose model has isNeedDelete set mark the start of the extras.
            if (mAdapterItems.get(i) instanceof RecommendDividerItem && ((RecommendDividerItem) mAdapterItems.get(i)).getDataModel().isNeedDelete) {
                return i;
            }
        }
        return -1;
    }


    public void onActivateCoupon(List<UserCouponVO> couponList) {
        // Zero coupons means the empty look is on, so the background turns white before coupons
        // arrive.
        if (couponCount == 0) {
            setBackgroundWhite();//优惠券数量为0时会显示空页面
        }
        // With the placeholder showing, the list is cleared so it goes, coupons are inserted and
        // extras redrawn; otherwise the coupons are appended to what is listed.
        if (isEmptyShown) {
            mAdapterItems.clear();
            insertCoupons(couponList);
            if (mCouponExtraModel != null) {
                showExtraGoods(mCouponExtraModel);
            }
        } else {
            insertCoupons(couponList);
        }
    }

    @Override
    public void onActiveFailed(int code) {
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel data) {
        // Activated coupons are shown at once from the response, without reloading coupon pages.
        onActivateCoupon(data.getCouponList());
        //重新请求推荐商品和特惠数据
        getRecommendGoods();
        getSaleGoods();
    }

    private void insertCoupons(List<UserCouponVO> couponList) {
        for (UserCouponVO coupon : couponList) {
            // Null and invalid coupons are skipped; each accepted one is recorded, counted through
            // addCoupon and clears the placeholder flag, and the adapter is refreshed once after
            // the loop.
            if (coupon != null && coupon.isValid()) {
                activatedCoupons.add(coupon.getId());
                addCoupon(coupon, true);
                isEmptyShown = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Activated ids and the count are reset before the superclass reloads, so fresh pages list
        // those coupons normally.
        activatedCoupons.clear();
        couponCount = 0;
        super.onRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller exists only after a type 1 sale click, hence the null check.
        if (mActivateCouponHandler != null) {
            mActivateCouponHandler.detach();
        }
    }

    @Override
    public void showCouponData(List<UserCouponVO> couponList) {
        List<UserCouponVO> leftCoupons = new ArrayList<>();
        for (UserCouponVO coupon : couponList) {
            if (coupon != null && !activatedCoupons.contains(coupon.getId())) {
                leftCoupons.add(coupon);
            }
        }
        // Only a non-empty remainder clears the placeholder flag; a page whose coupons were all
        // filtered leaves it as it was.
        if (leftCoupons.size() != 0) {
            isEmptyShown = false;
        }
        super.showCouponData(leftCoupons);
    }


    @Override
    public void addCoupon(UserCouponVO coupon, boolean isLogicValid) {
        super.addCoupon(coupon, isLogicValid);
        // Every coupon counts, whether it came from a server page or from activation.
        couponCount++;
    }

    @Override
    public void addCouponDivider(boolean isTopDivider) {
        if (isTopDivider) {
            // A top divider goes to index 0, above every coupon; otherwise it is appended.
            mAdapterItems.add(0, new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), true));
        } else {
            mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), true));
        }
    }

    private void showEmptyViewHolder() {
        mAdapterItems.add(new CouponEmptyViewHolderItem());
        adapter.notifyDataSetChanged();
        isEmptyShown = true;
    }

    @Override
    public void deleteCouponByPosition(int position) {
        // When the last coupon goes, the list is rebuilt as placeholder plus extras.
        deleteItem(position);
        couponCount--;
        if (couponCount == 0) {
            mAdapterItems.clear();
            showEmptyViewHolder();
            if (mCouponExtraModel != null) {
                showExtraGoods(mCouponExtraModel);
            }
        }
    }

    /**
     * 在优惠券后面显示额外的推荐商品
     */
    private void showExtraGoods(CouponExtraModel mCouponExtraModel) {
        // && binds tighter than ||, so this path runs when the list is empty, the model is null,
        // or neither the sale nor the recommended list has items.
        if (mAdapterItems.size() == 0 || mCouponExtraModel == null || (mCouponExtraModel.couponSaleItemModuleVO == null || CollectionUtils.isEmpty(mCouponExtraModel.couponSaleItemModuleVO.saleList)) && (mCouponExtraModel.recommendGoodsVO == null || CollectionUtils.isEmpty(mCouponExtraModel.recommendGoodsVO.itemList))) {//优惠券列表为空或者没有额外商品
            if (mCouponExtraModel != null) {
                // Old extras are removed and only the entry block may be added, without its extra
                // divider.
                deleteExtraGoods();
                if (mCouponExtraModel.entryModuleVO != null) {
                    insertEntryModule(mCouponExtraModel.entryModuleVO, false);
                }
            }
            // With neither placeholder nor entry model, a 10dp closing divider is appended
            // instead.
            if (!isEmptyShown && mCouponExtraModel.entryModuleVO == null) {
                mAdapterItems.add(new RecommendDividerItem(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), true, true));
            }
            clearHttpResult();
            adapter.notifyDataSetChanged();
            return;
        }
        RecommendGoodsVO recommendGoodsVO = mCouponExtraModel.recommendGoodsVO;
        CouponSaleItemModuleVO couponSaleItemModuleVO = mCouponExtraModel.couponSaleItemModuleVO;
        CouponEntryModuleVO couponEntryModuleVO = mCouponExtraModel.entryModuleVO;
        // Full path: white background, old extras removed, then entry, sale and recommendation
        // modules appended in that order.
        setBackgroundWhite();
        deleteExtraGoods();
        insertEntryModule(couponEntryModuleVO, true);
        insertSaleModule(couponSaleItemModuleVO);
        insertRcmdModule(recommendGoodsVO);
        clearHttpResult();
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求推荐商品接口
     */
    private void getRecommendGoods() {
        new CouponRecommendRequest().query(this);
    }

    /**
     * 请求特惠商品
     */
    private void getSaleGoods() {
        new CouponModuleRequest().query(this);
    }


    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        super.onHttpErrorResponse(tid, className, errorCode, errorMsg);
        // The request is identified by its class name.
        if (TextUtils.equals(className, CouponRecommendRequest.class.getName())) {
            // An error still marks the slot answered and drops stale data, so the extras can be
            // drawn from the other response alone.
            mCouponExtraModel.recommendGoodsVO = null;
            httpResult[0] = true;
            if (!hasMore && isAllTaskReturned()) {
                showExtraGoods(mCouponExtraModel);
            }
        } else if (TextUtils.equals(className, CouponModuleRequest.class.getName())) {
            httpResult[1] = true;
            mCouponExtraModel.couponSaleItemModuleVO = null;
            if (!hasMore && isAllTaskReturned()) {
                showExtraGoods(mCouponExtraModel);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        super.onHttpSuccessResponse(tid, className, result);
        if (TextUtils.equals(className, CouponRecommendRequest.class.getName())) {
            // A result of another type leaves the slot unset, so the extras keep waiting.
            if (result instanceof RecommendGoodsVO) {
                httpResult[0] = true;
                mCouponExtraModel.recommendGoodsVO = (RecommendGoodsVO) result;
                if (!hasMore && isAllTaskReturned()) {
                    showExtraGoods(mCouponExtraModel);
                }
            }
        } else if (TextUtils.equals(className, CouponModuleRequest.class.getName())) {
            if (result instanceof CouponModuleVO) {
                httpResult[1] = true;
                CouponModuleVO couponModuleVO = (CouponModuleVO) result;
                mCouponExtraModel.couponSaleItemModuleVO = couponModuleVO.saleModule;
                // The sale-module response carries the entry block too, so the entry shown depends
                // on this request.
                mCouponExtraModel.entryModuleVO = couponModuleVO.couponModule;
                if (!hasMore && isAllTaskReturned()) {
                    showExtraGoods(mCouponExtraModel);
                }
                addViewSaleItems();
            }
        }
    }

}
