/*
 * Runs the suit screen of an activity. It reads the item id from the intent, loads the list of
 * suits for it, shows each suit as a SuitFragment page of a view pager, and adds the current
 * page's selection to the cart on a button click. mPageItems is handed to SuitPagerAdapter, so it
 * is cleared and refilled in place, followed by notifyDataSetChanged. initPagerAdapter must run
 * before a load succeeds, because the success handler notifies mAdapter. Both network results come
 * back through the two onHttp callbacks, which tell the requests apart by class name.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialogHelper;
import app.httptask.AddCartRequest;
import app.httptask.SuitListRequest;
import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.httptask.goods.SuitVOListModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.goods.activity.SuitActivity;
import com.netease.yanxuan.module.goods.activity.SuitFragment;
import com.netease.yanxuan.module.goods.adapter.SuitPagerAdapter;
import com.netease.yanxuan.module.goods.model.SelectedSkuModel;
import com.netease.yanxuan.module.goods.model.SuitItemPageModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import intent.IntentUtils;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

import toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配购详情逻辑层。
 */

public class SuitPresenter extends BaseActivityPresenter<SuitActivity> {
    /**
     * 商品id
     */
    private long mItemId;
    /**
     * 存放tab页面的单品。
     */
    private List<SuitItemPageModel> mPageItems = new ArrayList<>();
    /**
     * 套装tabs的adapter
     */
    private SuitPagerAdapter mAdapter;

    /**
     * Clears the pages before each request, so a retry also starts empty.
     */
    private void loadTabs() {
        mPageItems.clear();
        new SuitListRequest(mItemId).query(this);
    }

    /**
     * 加载套装详细信息的数据。
     */
    private void addSuitFragment(List<SuitVO> dataModels) {
        SuitVO fakeOne = new SuitVO();
        fakeOne.suitItemList = new ArrayList<>();
        // One page per suit, in server order, each bound to its SuitVO.
        for (SuitVO dataModel : dataModels) {
            SuitItemPageModel model = new SuitItemPageModel(SuitFragment.class, dataModel);
            mPageItems.add(model);
        }
    }

    public SuitPresenter(SuitActivity target) {
        super(target);
    }

    /**
     * 初始化TAG标签切换ViewPager
     */
    public void initPagerAdapter(ViewPagerForSlider viewPager) {
        // The adapter is given mPageItems itself; pages added later appear after
        // notifyDataSetChanged.
        mAdapter = new SuitPagerAdapter(target.getSupportFragmentManager(), mPageItems);
        viewPager.addOnPageChangeListener(mAdapter);
        viewPager.setAdapter(mAdapter);
    }

    public void initTabs() {
        // Falls back to -1 when the intent lacks the itemid extra, and that value is still sent
        // with the request.
        mItemId = IntentUtils.getLongExtra(target.getIntent(), "itemid", -1L);
        // Loads only while no pages exist, so a repeated call after a successful load does not
        // fetch again.
        if (mPageItems == null || mPageItems.size() == 0) {
            LoadingDialogHelper.show(target, true);
            loadTabs();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_commodity_add_to_cart_btn) {
            addSuitToCart();
        }
    }

    public void removePageChangeListener(ViewPagerForSlider mTabs) {
        mTabs.removeOnPageChangeListener(mAdapter);
    }

    /**
     * 套装加入购物车。
     */
    private void addSuitToCart() {
        // Stops silently when the current page is not a SuitFragment.
        SuitFragment fragment = getCurrentFragment();
        if (fragment == null) {
            return;
        }
        SelectedSkuModel skuModel = fragment.getSelectedSkuModel();
        // Null means the fragment's checks failed, and it has already told the user.
        if (skuModel == null) {
            return;
        }
        if (skuModel.canAdd2Cart) {//检查是否已经选择好规格。
            LoadingDialogHelper.show(target, true);
            // The suit's source id is sent as both the sku id and the promotion id of the cart
            // request, with a count of 1.
            long promId = fragment.getSource();
            addToCart(promId, promId, skuModel.getSelectedSkuIds(), skuModel.getSelectServices());
        }
    }

    /**
     * 添加商品至购物车
     */
    private void addToCart(long skuId, long promId, String skulist, SelectExtraServiceInputVO extraServiceInfo) {
        AddCartRequest request = new AddCartRequest.AddCartRequestBuilder().setSkuId(skuId).setCnt(1).setPromId(promId).setSkuList(skulist).setExtraServiceInfos(extraServiceInfo).build();
        request.query(this);
    }

    /**
     * 当前页的fragment。
     */
    private SuitFragment getCurrentFragment() {
        // Asks the adapter for the fragment at the activity's current page index. Returns null
        // when there is no target or the page is of another type.
        if (target != null) {
            int currentIndex = target.getCurrentFragmentPosition();
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (fragment instanceof SuitFragment) {
                return (SuitFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public void onHttpErrorResponse(int requestType, String requestName, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target);
        // A failed suit list load shows an error with a retry. The retry shows the loading dialog
        // and runs loadTabs again.
        if (SuitListRequest.class.getName().equals(requestName)) {//套装tabs数据
            target.setSepLineVisible(true);
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show(target, true);
                    loadTabs();
                }
            });
        } else if (AddCartRequest.class.getName().equals(requestName)) {//商详加购
            // An add-to-cart failure shows the error without a retry action.
            ErrorHandler.showError(target, errorCode, msg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String requestName, Object data) {
        LoadingDialogHelper.dismiss(target);
        if (SuitListRequest.class.getName().equals(requestName)) {
            target.showErrorView(false);
            target.setSepLineVisible(false);
            // Clearing here makes the pages reflect only this response. A null or empty list shows
            // the blank view and leaves no pages.
            mPageItems.clear();
            SuitVOListModel dataModel = (SuitVOListModel) data;//套装tabs
            if (dataModel == null || CollectionUtils.isEmpty(dataModel.suitList)) {//套装空白页
                target.showBlankView(true);
                return;
            }
            //初始化数据，包括tabs页的配置。
            addSuitFragment(dataModel.suitList);
            target.showBlankView(false);
            mAdapter.notifyDataSetChanged();
        } else if (AddCartRequest.class.getName().equals(requestName)) {//商详加购
            Toaster.showText(ResourceUtil.getString2(R.string.gda_add_suit_add_to_cart_success));
            // The cart reply carries the new badge count.
            MiniCartVO miniCartVO = (MiniCartVO) data;
            // 更新数量
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
