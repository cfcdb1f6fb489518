/*
 * Presenter behind the spec chooser: it turns a DataModel into view state, and turns taps on spec
 * values, amount buttons, the picture and the close button into model updates or actions.
 * setDataModel must run before any click handling, since the handlers dereference dataModel. It
 * also publishes the model into a Compose snapshot state that two snapshot flows watch, pushing
 * extra services and the SKU's top tag to the view. Spec selections are kept per row in the model;
 * once every row has a value, their ids are sorted, joined with ';' and looked up in the SKU map
 * through the id table built here.
 */
package com.netease.yanxuan.module.goods.view.specpanel;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImagePreviewHelper;
import app.util.ActivityUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.tracking2.DetailEventTracker;

import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.SpecDataHolder;
import com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.shoppingcart.activity.ShoppingCartAmountEditDialog;

import goods.GoodsSkuUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.FlowKt;

public class GoodsSpecChooseViewPresenter extends BasePresenter2<GoodsSpecChooseView> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, GoodServicePanel.OnServiceChangeListener {

    /**
     * With referential equality, only a different DataModel instance counts as a change; the two
     * getters at the bottom read it inside snapshotFlow, so the flows re-run when it changes.
     */
    public final MutableState<DataModel> dataState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.referentialEqualityPolicy());

    public DataModel dataModel;
    /**
     * One row per spec in sorted order, holding that spec's value ids as strings; rebuilt on each
     * setDataModel that has detail data.
     */
    public String[][] specValueIds;
    public ShoppingCartAmountEditDialog amountDialog;//商详选规格，修改购买数量的弹窗

    /**
     * Runs both flows on the main thread and is cancelled when the host activity is destroyed,
     * which stops them.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public GoodsSpecChooseViewPresenter(GoodsSpecChooseView view) {
        super(view);
        //Flow处理部分
        FlowKt.launchIn(FlowKt.onEach(SnapshotStateKt.snapshotFlow(GoodsSpecChooseViewPresenter.this::getExtraServiceList), (list, continuation) -> {
            view.setExtraServices(list);
            return Unit.INSTANCE;
        }), scope);
        FlowKt.launchIn(FlowKt.onEach(SnapshotStateKt.snapshotFlow(this::getDetailAndSku), (pair, continuation) -> {
            // The pair is null until a model is set; a null SKU clears the top tag.
            if (pair != null) {
                GoodsDetailModel goodsDetailModel = pair.first;
                SkuVO skuVO = pair.second;
                view.setSpecTopTag(skuVO != null ? skuVO.specTopTag : null);
            }
            return Unit.INSTANCE;
        }), scope);
        // Throws if the view's context resolves to no activity, and the cast needs a
        // ComponentActivity.
        ComponentActivity componentActivity = (ComponentActivity) Objects.requireNonNull(ActivityUtils.getActivity(view.getContext()));
        componentActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                CoroutineScopeKt.cancel(scope, null);
            }
        });
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
        // The state is updated before the null check, so the flows see the new model even when
        // detail data is missing.
        dataState.setValue(dataModel);
        GoodsDetailModel detailModel = this.dataModel.getDetailModel();
        if (detailModel == null) {
            return;
        }
        buildSpecValueIds(detailModel);
        view.setData(dataModel);
        // This flag also needs the goods to be buyable, while the amount dialog and amount buttons
        // below pass amount > 1 alone.
        view.setAmount(this.dataModel.getCurrentCommodityAmount(), canShowAmountPanel(this.dataModel.getCurrentCommodityAmount(), detailModel));
        // A selected SKU is restored only when a SKU map exists; otherwise setSingleUsableSpec
        // sets the starting selection.
        if (this.dataModel.getSelectSku() != null && detailModel.skuMap != null) {
            view.restoreSelection(this.dataModel);
        } else {
            view.setSingleUsableSpec(this.dataModel);
        }
        view.refreshThumb();
    }

    public final void buildSpecValueIds(GoodsDetailModel detailModel) {
        List<SkuSpecVO> specVOs = new ArrayList<>();
        // Copying before sorting leaves the order of the model's own list untouched.
        specVOs.addAll(detailModel.skuSpecList);
        Collections.sort(specVOs);
        //将检索表整理出来，二维数组，存放检索SPEC参数
        specValueIds = new String[specVOs.size()][];
        for (int row = 0; row < specValueIds.length; row++) {
            specValueIds[row] = new String[specVOs.get(row).getSkuSpecValueList().size()];
            for (int col = 0; col < specValueIds[row].length; col++) {
                specValueIds[row][col] = String.valueOf(specVOs.get(row).getSkuSpecValueList().get(col).getId());
            }
        }
    }

    public void showAmountPanel() {
        if (amountDialog == null) {
            amountDialog = new ShoppingCartAmountEditDialog(view.getContext());
        }
        amountDialog.show(dataModel, new ShoppingCartAmountEditDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                view.setAmount(dataModel.getCurrentCommodityAmount(), dataModel.getCurrentCommodityAmount() > 1);
            }
        });
    }

    public final void onAmountClicked() {
        showAmountPanel();
    }

    public final boolean canShowAmountPanel(int amount, GoodsDetailModel model) {
        // E.g. an amount of 1 gives false whether or not the goods are buyable.
        return amount > 1 && GoodsSkuUtil.isBuyable(model);
    }

    public final void applyAmount(int amount, boolean offsetIsUp) {
        // The view is refreshed from the model's current amount rather than from the requested
        // one, since the model applies its own limit first.
        dataModel.applySelfLimit(amount, offsetIsUp);
        view.setAmount(dataModel.getCurrentCommodityAmount(), dataModel.getCurrentCommodityAmount() > 1);
    }

    @Override
    public void onChange(List<ExtraServiceItemVO> localExtraServiceItemsVO) {
        // The services are stored on the selected SKU only if one exists; action 22 is posted
        // either way.
        if (dataModel.getSelectSku() != null) {
            dataModel.getSelectSku().localExtraServiceItemVOS = localExtraServiceItemsVO;
        }
        DataModel.Action action = new DataModel.Action(22);
        action.data = localExtraServiceItemsVO;
        dataModel.addAction(action);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frameLayout_container: {
                onSpecClicked((SpecDataHolder) view.getTag());
                return;
            }
            case R.id.btn_commodity_amount_minus: {
                // Minus and plus request one less or one more than the model's amount; applyAmount
                // leaves the final value to the model.
                applyAmount(dataModel.getCurrentCommodityAmount() - 1, false);
                return;
            }
            case R.id.btn_commodity_amount_add: {
                applyAmount(dataModel.getCurrentCommodityAmount() + 1, true);
                return;
            }
            case R.id.ib_commodity_choose_cancel: {
                // Closing is posted to the model as action 6, which the popup handles by playing
                // its exit animation.
                dataModel.addAction(new DataModel.Action(6));
                return;
            }
            case R.id.tv_commodity_amount: {
                onAmountClicked();
                return;
            }
            case R.id.sdv_commodity_pic: {
                String imgUrl = dataModel.getSelectSkuUrl();
                ImagePreviewHelper.previewSkuSpecPic(ActivityUtils.getActivity(view.getContext()), view, imgUrl, dataModel.getDetailModel());
                break;
            }
            case R.id.btn_size_assistant: {
                // this.view is used because the parameter named view shadows the presenter's view
                // here.
                CaldeNexActivity.startActivity(this.view.getContext(), dataModel.getDetailModel().id, 1);
                DetailEventTracker.clickSpecSizeHelper(dataModel.getDetailModel().id);
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * 检索规格表，找到对应一组规格的SKU
     *
     * @param postValues ids string of spec selection
     */
    public SkuVO findSku(String postValues) {
        // Returns null when there is no id string, no detail data or no SKU map; otherwise
        // GoodsSkuUtil.resolveSku matches the string using specValueIds.
        if (postValues == null) {
            return null;
        }
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (detailModel == null || detailModel.skuMap == null) {
            return null;
        }
        return GoodsSkuUtil.resolveSku(postValues, detailModel.skuMap, specValueIds);
    }

    /**
     * 规格按钮点击事件
     */
    public final void onSpecClicked(SpecDataHolder holder) {
        GoodsDetailModel detailModel = dataModel.getDetailModel();
        if (holder == null || detailModel == null) {
            return;
        }
        // Only clicks made while the panel is showing are flagged as local spec clicks.
        if (dataModel.isSpecPanelShowing()) {
            dataModel.setLocalSpecClicked(true);
        }
        holder.setChecked(!holder.isChecked());
        boolean specSelected = holder.isChecked();
        SparseArray<SkuSpecValueVO> selectSpec = dataModel.getSelectSpecList();
        int row = holder.getRow();
        int col = holder.getColumn();
        int specCount = detailModel.skuSpecList.size();
        SkuSpecValueVO specValueVO = detailModel.skuSpecList.get(row).getSkuSpecValueList().get(col);

        if (specValueVO != null) {
            // Each row holds at most one value: the old entry is removed and the new one put back
            // only when checked, so unchecking empties the row.
            selectSpec.remove(row);
            if (specSelected) {
                selectSpec.put(row, specValueVO);
            }
        }

        if (selectSpec.size() > 0) {
            // 选中某个规格时左侧规格图片轮询进行选择
            for (int i = 0; i < selectSpec.size(); i++) {
                String picUrl = selectSpec.valueAt(i).getPicUrl();
                if (!(TextUtils.isEmpty(picUrl))) {
                    dataModel.setSelectSkuUrl(picUrl);
                    break;
                }
                //当所选规格项全部无图时，使用商品默认图
                if (i == selectSpec.size() - 1) {
                    dataModel.setSelectSkuUrl(detailModel.primaryPicUrl);
                }
            }
        } else {
            // 未选中任何规格时默认使用商品默认图
            dataModel.setSelectSkuUrl(detailModel.primaryPicUrl);
        }

        // Complete only when every row has a value; the get(i) loop below reads rows keyed 0 to
        // specCount-1.
        if (specCount == selectSpec.size()) {
            //完成所有规格选择，更新选择的sku，列表长度与选择的规格相同时才是完整的套餐
            List<SkuSpecValueVO> values = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < specCount; i++) {
                values.add(selectSpec.get(i));
            }
            // Values are put in SkuSpecValueVO's order, then joined; e.g. ids 101 and 205 in that
            // order give "101;205" once the trailing separator is removed.
            Collections.sort(values);
            for (SkuSpecValueVO vo : values) {
                builder.append(vo.getId()).append(";");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            SkuVO v = findSku(builder.toString());
            // If no SKU matches, or the clicked value ended unchecked, the previous SKU stays
            // selected and the view is not rebound.
            if (v != null && holder.isChecked()) {//如果可组合就设置
                dataModel.setSelectSku(v, true);
                view.bindSku(dataModel);//设置库存等信息
            }
        } else {//没有完成所有选择就更新数据
            // An incomplete selection clears the chosen SKU.
            dataModel.setSelectSku(null, true);
            view.bindSku(dataModel);
        }
        view.onSpecSelected(detailModel, holder, selectSpec);
    }

    private List<ExtraServiceItemVO> getExtraServiceList() {
        // Reading dataState rather than the dataModel field is what lets snapshotFlow track the
        // change.
        DataModel dataModel = dataState.getValue();
        return dataModel != null ? dataModel.getExtraServices() : null;
    }

    private Pair<GoodsDetailModel, SkuVO> getDetailAndSku() {
        DataModel dataModel = dataState.getValue();
        if (dataModel != null) {
            return new Pair<>(dataModel.getDetailModel(), dataModel.getSelectSku());
        }
        return null;
    }
}
