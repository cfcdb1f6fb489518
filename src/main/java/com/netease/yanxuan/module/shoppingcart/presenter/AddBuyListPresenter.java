/*
 * Drives the add-buy dialog. It fetches the step list for the promotion id, then builds one page
 * of FullGiftGoodItem rows per step into a list it shares with AddBuyDialogAdapter, moves the
 * pager to the target step and builds matching tabs. Row clicks come back through onEventNotify
 * and either add a good to the cart or open its detail page, and tab clicks move the pager.
 * setPromotionId must come before getFullGiftList, initAdapter before renderUI, and renderUI only
 * after a successful response, because it reads the response and the adapter without null checks.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import events.EventNames;
import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.google.android.material.tabs.TabLayout;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogRedemptionTabViewBinding;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.talnolor.httptask.shoppingcart.addbuy.AddBuyStepListVO;
import com.netease.yanxuan.httptask.shoppingcart.addbuy.AddBuyStepVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity;
import com.netease.yanxuan.module.shoppingcart.adapter.AddBuyDialogAdapter;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.shoppingcart.model.AddBuyListDialog;

import cart.CartSelectOneAddBuyRequest;
import cart.request.AddBuyListRequest;
import cart.tracking.PickPromTracker;

import app.network.ErrorHandler;
import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;
import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

public class AddBuyListPresenter extends BasePresenter<AddBuyListDialog> implements EventNotifier, TabLayout.BaseOnTabSelectedListener {

    /**
     * Both sizes are computed once when the class loads, so later window size changes are not
     * reflected.
     */
    private static final int ITEM_WIDTH = ScreenUtils2.getWindowWidth() / 2;
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp);
    private long mPromotionId;
    private AddBuyDialogAdapter addBugDialogAdapter;
    private AddBuyStepListVO mAddBuyStepListVO;
    /**
     * Shared by reference with the outer adapter. A step with no goods adds an empty page.
     */
    private List<List<ItemModel>> adapterItem = new ArrayList<>();
    private PickPromTracker mStatistics = new PickPromTracker();

    public AddBuyListPresenter(AddBuyListDialog target) {
        super(target);
    }

    @Override
    public boolean onEventNotify(String name, View view, int position, Object... params) {
        if (EventNames.isClickEvent(name)) {
            // Inner adapters report only the row position, so the page is taken from the pager; an
            // out-of-range page or row is ignored.
            final int current = target.binding.rcvFullGiftList.getCurrentItem();
            if (current < adapterItem.size() && position < adapterItem.get(current).size()) {
                ItemModel itemModel = adapterItem.get(current).get(position);
                int id = view.getId();
                if (id == R.id.btAddToCart) {
                    // The cast holds for rows built by updateSelections, which always wrap a
                    // CartItemFullGiftGoodVO.
                    addToShoppingCart((CartItemFullGiftGoodVO) itemModel.getDataModel());
                } else if (id == R.id.commodityInfo || id == R.id.commoditySnapshotIv) {
                    jumpToGoodDetailActivity(itemModel.getDataModel());
                    if (params.length > 1) {
                        Object param = params[1];
                        if (param instanceof CartItemVO) {
                            CartItemVO cartItemVO = (CartItemVO) param;
                            // params[0] is cast to Long, so anything else in that slot throws
                            // ClassCastException.
                            mStatistics.clickDefaultPickPromItem((Long) params[0], cartItemVO.itemId, position, cartItemVO.extra);
                        }
                    }
                }
            }
        }
        // Always returns false, whether or not the click was handled.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btGoToMerge) {
            // Skips starting the merge list when the dialog already sits on top of it; the dialog
            // is dismissed in both cases.
            if (!(target.getActivity() instanceof MergeGoodListActivity)) {
                MergeGoodListActivity.start(target.getContext(), mPromotionId, 1, -1, false);
                mStatistics.clickPickPromAddItem(mPromotionId);
            }
            target.dismiss();
        }
    }

    public void initAdapter() {
        addBugDialogAdapter = new AddBuyDialogAdapter(target.getContext(), adapterItem, this);
        target.binding.rcvFullGiftList.setAdapter(addBugDialogAdapter);
    }

    public void getFullGiftList() {
        // The loading dialog shown here is dismissed by both response callbacks below, except when
        // the presenter is finishing, since those return first.
        LoadingDialogHelper.showLoading(target.getActivity(), true);
        new AddBuyListRequest(mPromotionId).query(this);
    }

    public void setPromotionId(long promotionId) {
        mPromotionId = promotionId;
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String url, Object object) {
        if (isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismiss(target.getActivity());
        // Responses are matched by the request class name, so other requests answering to this
        // presenter are ignored.
        if (url.equals(AddBuyListRequest.class.getName()) && object instanceof AddBuyStepListVO) {
            mAddBuyStepListVO = (AddBuyStepListVO) object;
            target.openPromotion();
            target.show();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String url, int errorCode, String message) {
        if (isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismiss(target.getActivity());
        ErrorHandler.showErrorCode(errorCode, message);
    }

    private void addToShoppingCart(CartItemFullGiftGoodVO vo) {
        // Marked before the request is sent, whatever its outcome turns out to be.
        target.markSuccessPending();
        final CartItemVO cartItem = vo.mCartItemVO;
        LoadingDialogHelper.show(target.getActivity());
        new CartSelectOneAddBuyRequest(mPromotionId, cartItem.skuId).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestCode, String url, Object object) {
                cartItem.localAddedToCart = true;
                // Pages keep their list instances, so this outer notify only refreshes the inner
                // adapters already bound instead of rebuilding them.
                addBugDialogAdapter.notifyDataSetChanged();
                LoadingDialogHelper.dismiss(target.getActivity());
            }

            @Override
            public void onHttpErrorResponse(int requestCode, String url, int errorCode, String message) {
                // Routed to the presenter's own handler, which dismisses the loading dialog and
                // shows the error.
                AddBuyListPresenter.this.onHttpErrorResponse(requestCode, url, errorCode, message);
            }
        });
    }

    private void jumpToGoodDetailActivity(Object object) {
        if (object instanceof CartItemFullGiftGoodVO) {
            CartItemVO cartItem = ((CartItemFullGiftGoodVO) object).mCartItemVO;
            GoodsDetailActivity.start(target.getActivity(), cartItem.itemId);
        }
    }

    public void renderUI() {
        // Checked flags must be copied before the rows are built, since the rows wrap these same
        // item objects.
        preDealLocalVO();
        updateSelections(true);
    }

    private void preDealLocalVO() {
        if (CollectionUtils.isEmpty(mAddBuyStepListVO.addBuyStepList)) {
            return;
        }
        for (AddBuyStepVO vo : mAddBuyStepListVO.addBuyStepList) {
            if (CollectionUtils.isEmpty(vo.addBuyItemList)) {
                continue;
            }
            for (CartItemVO item : vo.addBuyItemList) {
                // Seeds the local selection from the server value for each good in each non-empty
                // step.
                item.localChecked = item.checked;
            }
        }
    }

    /**
     * Pages are appended to adapterItem without clearing it first, so each call adds one page per
     * step, including an empty page for a step with no goods.
     */
    private void updateSelections(boolean refresh) {
        if (!CollectionUtils.isEmpty(mAddBuyStepListVO.addBuyStepList)) {
            int groupIndex = 0;
            for (AddBuyStepVO addBuyStepVO : mAddBuyStepListVO.addBuyStepList) {
                // Incremented before use, so indices are 1-based: the first step's goods get group
                // 1 and goods 1, 2, 3 and so on.
                groupIndex++;
                List<ItemModel> itemModelList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(addBuyStepVO.addBuyItemList)) {
                    int goodIndex = 0;
                    for (CartItemVO good : addBuyStepVO.addBuyItemList) {
                        CartItemFullGiftGoodVO cartItemFullGiftGoodVO = new CartItemFullGiftGoodVO();
                        cartItemFullGiftGoodVO.satisfy = addBuyStepVO.satisfy;
                        cartItemFullGiftGoodVO.source = 2;
                        cartItemFullGiftGoodVO.promId = mPromotionId;
                        cartItemFullGiftGoodVO.mCartItemVO = good;
                        good.localShowDivLine = true;
                        goodIndex++;
                        ItemModel itemModel = new FullGiftGoodItem(cartItemFullGiftGoodVO, target.getSource(), groupIndex,
                                goodIndex, refresh);
                        itemModelList.add(itemModel);
                    }
                    // Each good's divider is turned on and only the last one's is turned off; with
                    // three goods the flags end up true, true, false.
                    addBuyStepVO.addBuyItemList.get(addBuyStepVO.addBuyItemList.size() - 1).localShowDivLine = false;
                }
                adapterItem.add(itemModelList);
            }
        }
        addBugDialogAdapter.notifyDataSetChanged();
        // targetIndex is used unchecked both as the pager page and as the selected tab.
        target.binding.rcvFullGiftList.setCurrentItem(mAddBuyStepListVO.targetIndex, false);
        initTab(mAddBuyStepListVO.addBuyStepList, mAddBuyStepListVO.targetIndex);
    }

    public void tabSelected(int selectedIndex) {
        showBottomBanner(selectedIndex);
        TabLayout.Tab tab = target.binding.tabLayout.getTabAt(selectedIndex);
        if (tab != null) {
            tab.select();
        }
    }

    private View buildTabView(AddBuyStepVO vo) {
        DialogRedemptionTabViewBinding binding = DialogRedemptionTabViewBinding.inflate(LayoutInflater.from(target.getContext()));
        binding.conditionTitle.setText(vo.conditionTitle);
        binding.title.setText(vo.title);
        return binding.getRoot();
    }

    private LinearLayout.LayoutParams getTabLayoutParams(int width) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ITEM_HEIGHT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void initTab(final List<AddBuyStepVO> addBuyStepVOList, final int selectedIndex) {
        // A null or single-step list hides the tabs; an empty list falls through, adds no tabs,
        // and the posted task then returns early because the index is not below zero tabs.
        if (addBuyStepVOList == null || addBuyStepVOList.size() == 1) {
            target.hideTabLayout();
            return;
        }
        final TabLayout tabLayout = target.binding.tabLayout;
        final int size = addBuyStepVOList.size();
        // Two steps split the width in halves, any other count in thirds; with a 1080 px window
        // and 36 px for 12dp, tabs are (1080 - 144) / 2 = 468 px or (1080 - 144) / 3 = 312 px
        // wide.
        int divide = size != 2 ? 3 : 2;
        int itemWidth = (ScreenUtils2.getWindowWidth() - 4 * ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp)) / divide;
        for (int i = 0; i < size; i++) {
            final AddBuyStepVO vo = addBuyStepVOList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            View view = buildTabView(vo);
            tab.setCustomView(view);
            // The tab at selectedIndex is selected as it is added, and its layout params are set
            // after adding.
            tabLayout.addTab(tab, selectedIndex == i);
            view.setLayoutParams(getTabLayoutParams(itemWidth));
        }
        // Deferred until the tab layout has run its pending layout work; the bounds check guards a
        // selectedIndex past the added tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex >= target.binding.tabLayout.getTabCount()) {
                    return;
                }
                showBottomBanner(selectedIndex);
                final TabLayout.Tab tab = target.binding.tabLayout.getTabAt(selectedIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        // Registered only after the tabs are added, so the selection made by addTab does not reach
        // onTabSelected's tracking or pager scroll.
        target.binding.tabLayout.addOnTabSelectedListener(this);
    }

    private static final int ITEM_MARGIN = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    private void showBottomBanner(int index) {
        if (mAddBuyStepListVO == null) {
            return;
        }

        // index must be a valid step position; there is no bounds check.
        AddBuyStepVO vo = mAddBuyStepListVO.addBuyStepList.get(index);
        target.binding.tvDesc.setText(ComplexTextHelper.buildText(vo.addBuyDesc));
        // INVISIBLE keeps the button's space in the layout when the step's condition is already
        // met.
        target.binding.btGoToMerge.setVisibility(vo.satisfy ? View.INVISIBLE : View.VISIBLE);
        // An exposure event is logged on every banner refresh, including repeated ones for the
        // same step.
        mStatistics.showPickPromAddItem(mPromotionId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mStatistics.clickDefaultPickPromTable(mPromotionId);
        // Moves the pager with animation; the banner is not updated in this method.
        target.binding.rcvFullGiftList.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
