/*
 * Drives one suit page: it turns a SuitVO into a spacer, a header and one row per bundled product,
 * lets the user pick a SKU for a row through a spec dialog, and re-queries the suit price whenever
 * the selection changes. A row click arrives through onEventNotify, which records the row's
 * adapter position in mAdapterPosition and opens the dialog. onSkuSelectConfirmed later writes the
 * chosen SKU back into that row and into mSelectedSku, which keys selections by adapter position.
 * getSelectedSkuModel hands out mSelectedSku only after checkServiceIntegrity passes.
 * initRvAdapter must run before bindData, which notifies the adapter.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.LoadingDialogHelper;
import app.httptask.SuitPriceRequest;
import app.network.ErrorHandler;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.goods.SuitHeaderModel;
import com.netease.yanxuan.httptask.goods.SuitItemLocalModel;
import com.netease.yanxuan.httptask.goods.SuitItemVO;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.goods.activity.SuitFragment;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.SelectedSkuModel;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.viewholder.SuitHeaderViewHolder;
import com.netease.yanxuan.module.goods.viewholder.SuitItemViewHolder;
import com.netease.yanxuan.module.goods.viewholder.item.SuitHeaderViewHolderItem;
import com.netease.yanxuan.module.goods.viewholder.item.SuitItemViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;

import common.adapter.ItemModel;

import text.StringUtils2;

import events.EventNames;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

public class SuitFragmentPresenter extends BaseFragmentPresenter<SuitFragment> implements EventNotifier, GoodsSpecChooseDialogFragment.SkuSelectListener {

    private List<ItemModel> mTAdapterItems = new ArrayList<>();//view holder的数据item集合
    private TRecycleViewAdapter mRecyclerViewAdapter;//recyclerview的adapter实现
    private SuitVO mSuitVO;//套装信息
    private GoodsSpecChooseDialogFragment mSkuChooseDialog;//选择sku的窗口
    /**
     * Adapter position of the row whose SKU dialog was last requested. onSkuSelectConfirmed uses
     * it to find the row to update.
     */
    private int mAdapterPosition;//数据位置
    /**
     * Mirrors fragment visibility; queryMoney shows a loading dialog only while this is true.
     */
    private boolean isNeedProgressDlg;
    private SelectedSkuModel mSelectedSku = new SelectedSkuModel();//当前选中的sku

    /**
     * Maps view type keys 0, 1 and 21 to the holder classes that the adapter instantiates.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(0, SuitHeaderViewHolder.class);
        put(1, SuitItemViewHolder.class);
        put(21, TagSpaceViewHolder.class);
    }};

    public SuitFragmentPresenter(SuitFragment target) {
        super(target);
    }


    /**
     * Rebuilds all rows from scratch: a spacer at index 0, the header at index 1, then one row per
     * non-null suit item, so the first product row sits at position 2. A null model leaves the
     * current rows and mSuitVO untouched.
     */
    public void bindData(SuitVO dataModel) {
        if (dataModel == null) {
            return;
        }
        mSuitVO = dataModel;

        //建立所有的item
        mTAdapterItems.clear();

        SuitHeaderModel headerModel = new SuitHeaderModel();
        // The header starts from the server's suit price and saving. The refresh in
        // onHttpSuccessResponse passes true instead of false.
        headerModel.setSuitPrice(dataModel.retailPriceV2, false);
        headerModel.setSavePrice(dataModel.couponPriceV2);

        TagSpaceViewHolderItem tagSpaceViewHolderItem = new TagSpaceViewHolderItem();
        mTAdapterItems.add(tagSpaceViewHolderItem);

        SuitHeaderViewHolderItem item = new SuitHeaderViewHolderItem(headerModel);
        mTAdapterItems.add(item);

        // Null entries are skipped, but the index i still counts them. The last-row flag goes to
        // the final list element, so if that element is null no row gets the flag.
        if (!CollectionUtils.isEmpty(dataModel.suitItemList)) {
            int size = dataModel.suitItemList.size();
            SuitItemVO suitItemVO;
            for (int i = 0; i < size; i++) {
                suitItemVO = dataModel.suitItemList.get(i);
                if (suitItemVO != null) {
                    suitItemVO.autoSelectSkuWhenNeed(suitItemVO.itemVO);//需要时自动选中Sku
                    mTAdapterItems.add(new SuitItemViewHolderItem(suitItemVO, i == dataModel.suitItemList.size() - 1));
                }
            }
        }

        // mRecyclerViewAdapter is null until initRvAdapter has run.
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 设置recyclerview的adapter
     */
    public void initRvAdapter(HTRefreshRecyclerView refreshRecyclerView) {
        // Created only on the first call; later calls reuse it and only reattach this listener and
        // set it on the given view.
        if (mRecyclerViewAdapter == null) {
            mRecyclerViewAdapter = new TRecycleViewAdapter(target.getActivity(), VIEW_HOLDERS, mTAdapterItems);
        }
        mRecyclerViewAdapter.setEventListener(this);
        refreshRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public boolean onEventNotify(String eventName, View v, int position, Object... agrs) {
        // args[0] is cast before the event name is checked, so every event routed here must carry
        // a SuitItemLocalModel first. Click events must also carry the SuitItemVO second.
        SuitItemLocalModel localModel = (SuitItemLocalModel) agrs[0];
        if (EventNames.isClickEvent(eventName)) {//点打开
            SuitItemVO suitItemVO = (SuitItemVO) agrs[1];
            updateSpec(position, localModel, suitItemVO);
        } else {
            if (localModel.selectSkuVO != null) {
                mSelectedSku.mSelectSkus.put(position, localModel.selectSkuVO);
            }
            SelectedSkuModel model = mSelectedSku.refreshModel(mSuitVO);
            queryMoney(model);
        }
        return false;
    }

    /**
     * 更新Sku
     */
    private void updateSpec(int position, @NonNull SuitItemLocalModel localModel, SuitItemVO itemVO) {
        // Drops positions that fall outside the current rows, for example an event that arrives
        // after bindData has shortened the list.
        if (!isIndexValidate(position, mTAdapterItems)) {
            return;
        }
        mAdapterPosition = position;
        openSkuSwitchDialog(localModel, itemVO.itemVO, itemVO.eachCount);
    }

    private boolean isIndexValidate(int position, List list) {
        return list != null && position >= 0 && position < list.size();
    }

    @Override
    public void onHttpErrorResponse(int requestType, String requestName, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target.getActivity());
        ErrorHandler.showErrorCode(errorCode, msg);
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String requestName, Object data) {
        LoadingDialogHelper.dismiss(target.getActivity());
        // Only the price request updates the screen. The header row is found by its type, and then
        // both its saving and its price are replaced.
        if (requestName.equals(SuitPriceRequest.class.getName())) {
            if (data instanceof SuitVO) {
                SuitVO suitVO = (SuitVO) data;
                for (ItemModel item : mTAdapterItems) {
                    if (item instanceof SuitHeaderViewHolderItem) {
                        SuitHeaderModel model = (SuitHeaderModel) item.getDataModel();
                        model.setSavePrice(suitVO.couponPriceV2);
                        model.setSuitPrice(suitVO.retailPriceV2, true);
                        // Position 1 is fixed because bindData always places the header right
                        // after the spacer at index 0.
                        mRecyclerViewAdapter.notifyItemChanged(1);
                    }
                }
            }
        }
    }

    @Override
    public void onSkuSelectConfirmed(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {

        // Applies the dialog result to the row at mAdapterPosition, records the SKU in
        // mSelectedSku under that same position, closes the dialog and re-queries the price. If
        // that position does not hold a product row, only the close and the price query run.
        DataModel dataModel = skuSelectResult.dataModel;
        SkuVO skuVO = skuSelectResult.sku;
        long skuId = skuVO.id;

        String selectedSpecs = transformSku(skuSelectResult).toString();

        // 图片拼接
        String skuSelectedUrl = dataModel.getSelectSkuUrl();
        if (mTAdapterItems.get(mAdapterPosition) instanceof SuitItemViewHolderItem) {
            SuitItemLocalModel localModel = ((SuitItemViewHolderItem) mTAdapterItems.get(mAdapterPosition)).getDataModel().localModel;
            localModel.selectSkuUrl = skuSelectedUrl;
            localModel.selectSkuId = skuId;
            localModel.selectSkuVO = skuVO;
            localModel.defaultSelectSku = selectedSpecs;
            localModel.tagVO = skuVO.tag;
            // A SKU without price info shows an empty price.
            localModel.price = skuVO.price != null ? skuVO.price.basicPrice : "";
            // Marks this SKU as picked by the user, not set automatically.
            localModel.isAutoSelectSku = false;

            // The position key here must match the one onEventNotify uses for the same row, so
            // that the row keeps a single entry.
            mSelectedSku.mSelectSkus.put(mAdapterPosition, skuVO);
            mRecyclerViewAdapter.notifyItemChanged(mAdapterPosition);
        }
        if (mSkuChooseDialog != null) {
            mSkuChooseDialog.playExitAnimation();
        }
        SelectedSkuModel model = mSelectedSku.refreshModel(mSuitVO);
        queryMoney(model);
    }

    @Override
    public void onSkuSelectCancel(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isNeedProgressDlg = isVisibleToUser;
    }

    /**
     * 启动sku选择界面
     */
    private void openSkuSwitchDialog(@NonNull SuitItemLocalModel localModel, GoodsDetailModel detailModel, int eachCount) {
        // Ignores taps while the dialog is still on screen, so a second tap cannot open a second
        // dialog.
        if (isSkuChooseDialogShowing()) {
            return;
        }
        long initialSelectSkuId = localModel.selectSkuId;
        SkuVO initialSelectSkuVO = localModel.selectSkuVO;

        // The row's current SKU id and SKU seed the dialog. When a SKU is already chosen, its
        // extra-service state is passed in as the initial cart services.
        mSkuChooseDialog = GoodsSpecChooseDialogFragment.newInstance(detailModel, initialSelectSkuId, eachCount, initialSelectSkuVO == null ? null : initialSelectSkuVO.generateInitialCartExtraServiceVO(), GoodsSpecChooseView.Scene.SUIT, this);
        mSkuChooseDialog.show(target.getChildFragmentManager(), "1");
    }

    /**
     * Builds the row's spec text by joining the selected spec values, read by keys 0 to size-1,
     * with "; ". For example, values Red and L give "Red; L". When the SKU has extra services, the
     * service description is added right after the last value with no separator, or a fixed prompt
     * string is added if that description is empty.
     */
    private StringBuilder transformSku(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {
        StringBuilder sb = new StringBuilder();
        DataModel dataModel = skuSelectResult.dataModel;
        SparseArray<SkuSpecValueVO> selectSpecList = dataModel.getSelectSpecList();
        for (int i = 0; i < selectSpecList.size(); i++) {
            sb.append(selectSpecList.get(i).getValue());
            if (i != selectSpecList.size() - 1) {
                sb.append(";");
                sb.append(" ");
            }
        }
        SkuVO skuVO = skuSelectResult.sku;
        if (skuVO != null) {
            if (!CollectionUtils.isEmpty(skuVO.localExtraServiceItemVOS)) {//拼接上服务信息
                sb.append(TextUtils.isEmpty(skuSelectResult.sku.getSelectServiceDesc()) ? ResourceUtil.getString2(R.string.service_purchase_guide) : skuSelectResult.sku.getSelectServiceDesc());
            }
        }
        return sb;
    }

    private boolean isSkuChooseDialogShowing() {
        return mSkuChooseDialog != null && mSkuChooseDialog.getDialog() != null
                && mSkuChooseDialog.getDialog().isShowing();
    }

    /**
     * 查询套装价格
     */
    private void queryMoney(SelectedSkuModel model) {
        // Queries only when the refreshed model has canAdd2Cart set; otherwise the header keeps
        // its last price.
        if (model.canAdd2Cart) {
            long itemId = mSuitVO.source;
            String selectedSkuIds = model.getSelectedSkuIds();
            if (isNeedProgressDlg) {
                LoadingDialogHelper.show(target.getActivity(), true);
            }
            // The reply comes back through onHttpSuccessResponse or onHttpErrorResponse, and both
            // dismiss the loading dialog.
            new SuitPriceRequest(itemId, selectedSkuIds).query(this);
        }
    }

    /**
     * Runs two checks before the selection can be used: every suit item must have a recorded SKU,
     * and each chosen SKU's extra services with buyFlag 1 must have a service SKU. At the first
     * missing service it scrolls to that row, shows a toast naming the service and reopens the
     * spec dialog for the row.
     */
    private boolean checkServiceIntegrity() {
        // Compares counts only. For example, 3 suit items with 3 recorded positions pass.
        if (mSuitVO.suitItemList.size() != mSelectedSku.mSelectSkus.size()) {//每个商品都需选好规格
            ToastUtils.show(ResourceUtil.getString2(R.string.gda_suit_add2cart_no_sku_tip));
            return false;
        }

        ItemModel tItemModel;
        SuitItemLocalModel localModel;
        int size = mTAdapterItems.size();
        for (int i = 0; i < size; i++) {
            tItemModel = mTAdapterItems.get(i);
            // Rows are matched by data model type, and i is the adapter position, which is used
            // both to scroll and to reopen the dialog.
            if (tItemModel.getDataModel() instanceof SuitItemVO) {
                SuitItemVO dataModel = (SuitItemVO) tItemModel.getDataModel();
                localModel = dataModel.localModel;
                if (localModel != null && localModel.selectSkuVO != null && !CollectionUtils.isEmpty(localModel.selectSkuVO.localExtraServiceItemVOS)) { // 存在附加服务
                    for (ExtraServiceItemVO serviceItemVO : localModel.selectSkuVO.localExtraServiceItemVOS) {
                        if (serviceItemVO.buyFlag == 1 && serviceItemVO.localSelectExtraServiceSkuVO == null) {
                            target.scrollToPosition(i);
                            ToastUtils.show(StringUtils2.format(ResourceUtil.getString2(R.string.gda_commodity_service_choose_alert_msg_format), serviceItemVO.name));
                            updateSpec(i, dataModel.localModel, dataModel);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public SelectedSkuModel getSelectedSkuModel() {
        // Null means a check failed, and the user has already been prompted.
        return checkServiceIntegrity() ? mSelectedSku : null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes any loading dialog that a pending price query left up once the fragment stops.
        if (target != null && target.getActivity() != null) {
            LoadingDialogHelper.dismiss(target.getActivity());
        }
    }
}
