/*
 * Drives the goods spec-choose panel. Clicks on spec cells, amount buttons, the picture and the
 * close button are written into a shared DataModel. The presenter turns the chosen spec values
 * into a SKU and then refreshes price, extra services and Huabei installment options on the view.
 * bindModel must run before any click or refresh, because most methods read the model field
 * without a null check. Two request kinds, the extra-service query and the installment query,
 * report back through the same callbacks; they are told apart by a url argument equal to the
 * request class name. Each new request of a kind cancels the pending one.
 */
package app.goods.specpanel;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.SpecDataHolder;
import com.netease.yanxuan.module.goods.view.assistant.CaldeNexActivity;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.goods.view.specpanel.hb.HbInstallmentAdapter;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqDetailModel;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbFqPeriodDetailInfo;
import com.netease.yanxuan.module.goods.view.specpanel.hb.task.HbfqExtraServiceBean;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SkuExtraServiceVO;

import app.analytics.detail.DetailTracker;
import app.base.presenter.BaseFrameLayoutPresenter;
import app.goods.sku.SkuUtils;
import app.goods.specpanel.huabei.request.HuabeiInfoRequest;
import app.goods.specpanel.service.query.SkuExtraServiceQueryRequest;
import app.http.request.ResponseCallback;
import app.prefs.accessors.UserSession2;
import app.preview.launcher.PreviewLauncher;
import app.shoppingcart.dialog.ShoppingCartAmountEditDialog;
import app.statistics.ClickHookAspect;

import router.SchemeRouter;
import com.netease.yanxuan.application.AppContext;

import j.g.q;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SpecChooseViewPresenter extends BaseFrameLayoutPresenter<GoodsSpecChooseView>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ResponseCallback, GoodServicePanel.OnServiceChangeListener, HbInstallmentAdapter.PeriodSelectListener {


    /**
     * 所有规格ID的集合，二维数组
     */
    private String[][] specIds;

    /**
     * The pending extra-service query. It is cancelled in requestExtraServices before a new one is
     * sent.
     */
    private Request skuRequest;

    /**
     * The pending installment query. refreshHbOptions cancels it and sets it to null before asking
     * again.
     */
    private Request hbRequest;

    /**
     * The shared selection state set by bindModel; it stays null until then.
     */
    private DataModel model;

    /**
     * Created on first use and reused for later calls.
     */
    private ShoppingCartAmountEditDialog extraServiceDialog;


    /**
     * Called after the presenter's own handling on every click, including ids this class does not
     * handle.
     */
    private View.OnClickListener externalClickListener;


    public SpecChooseViewPresenter(GoodsSpecChooseView view) {
        super(view);
        new HashMap<>();
    }


    /**
     * On confirm, the amount is read back from the model, not from the dialog. The flag passed is
     * true only above 1, and the installment plans are queried again because they depend on
     * quantity.
     */
    public void showExtraServiceDialog() {
        if (extraServiceDialog == null) {
            extraServiceDialog = new ShoppingCartAmountEditDialog(target.getContext());
        }
        extraServiceDialog.show(model, new ShoppingCartAmountEditDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                target.updateAmount(model.getCurrentCommodityAmount(), model.getCurrentCommodityAmount() > 1);
                refreshHbOptions();
            }
        });
    }


    private void onAmountLabelClick() {
        showExtraServiceDialog();
    }

    /**
     * The model applies its own limit to newAmount, so the displayed amount is read back from the
     * model afterwards. The plus button passes true and the minus button passes false as the
     * second argument.
     */
    private void applyAmount(int newAmount, boolean isMinus) {
        model.applySelfLimit(newAmount, isMinus);
        target.updateAmount(model.getCurrentCommodityAmount(), model.getCurrentCommodityAmount() > 1);
        refreshHbOptions();
    }

    @Override
    public void onPeriodSelected(HbFqPeriodDetailInfo fqPeriod) {
        // A null period stores 0, the same value clearHbFq uses when there is no selection.
        model.setSelectHbFqNum(fqPeriod != null ? fqPeriod.number : 0);
    }

    /**
     * 附加服务状态改变
     */
    @Override
    public void onChange(List<ExtraServiceItemVO> extraServiceItemVOS) {
        // The list is stored on the selected SKU so that requestHbInstallment can send it. Action
        // 22 then carries the list to other listeners, and the installments are refreshed because
        // the services change the total.
        if (model.getSelectSku() != null) {
            model.getSelectSku().localExtraServiceItemVOS = extraServiceItemVOS;
        }
        DataModel.Action action = new DataModel.Action(22);
        action.data = extraServiceItemVOS;
        model.addAction(action);
        refreshHbOptions();
    }


    /**
     * Built once in the static initializer. onClick uses it to build a join point for
     * ClickHookAspect on each click.
     */
    private static JoinPoint.StaticPart JOIN_POINT_STATIC_PART;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsSpecChooseViewPresenter.java", SpecChooseViewPresenter.class);
        JOIN_POINT_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseViewPresenter", "android.view.View", "view", "", "void"), 73);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported for tracking before dispatch, even ids that fall into default.
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_STATIC_PART, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        switch (v.getId()) {
            case R.id.frameLayout_container:
                // Spec cells carry their SpecDataHolder as the view tag; a tag of any other type
                // would throw ClassCastException.
                onSpecClicked((SpecDataHolder) v.getTag());
                break;
            case R.id.sdv_commodity_pic:
                String currentSkuUrl = model.getSelectSkuUrl();
                PreviewLauncher.previewSkuSpecPic(AppContext.get(), v, currentSkuUrl, model.getDetailModel());
                break;
            case R.id.ib_commodity_choose_cancel:
                // Action 6 asks listeners to close the panel; SpecPanelController hides it with an
                // animation.
                model.addAction(new DataModel.Action(6));
                break;
            case R.id.btn_commodity_amount_minus:
                applyAmount(model.getCurrentCommodityAmount() - 1, false);
                break;
            case R.id.btn_commodity_amount_add:
                applyAmount(model.getCurrentCommodityAmount() + 1, true);
                break;
            case R.id.btn_size_assistant:
                CaldeNexActivity.startActivity(target.getContext(), model.getDetailModel().id, 1);
                DetailTracker.clickSizeHelper(model.getDetailModel().id);
                break;
            case R.id.tv_commodity_amount:
                onAmountLabelClick();
                break;
            case R.id.tv_super_mem_entrance:
                // Without a selected SKU or its time-purchase info, this click does nothing beyond
                // the tracking and the external listener.
                if (model.getSelectSku() != null && model.getSelectSku().timePurchaseSkuInfo != null) {
                    DetailTracker.clickSuperMemberSpec();
                    SchemeRouter.route(target.getContext(), model.getSelectSku().timePurchaseSkuInfo.targetSchemeUrl);
                }
                break;
            default:
                break;
        }
        if (externalClickListener != null) {
            externalClickListener.onClick(v);
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errCode, String desc) {
        // The loading helper is reset for both request kinds. A failed extra-service query drops
        // the initial cart selection kept in the model. A failed installment query clears the
        // plans and the chosen period.
        target.resetActionHelper();
        if (TextUtils.equals(SkuExtraServiceQueryRequest.class.getName(), url)) {
            model.setLocalInitialExtraServiceVO(null);
        } else if (TextUtils.equals(HuabeiInfoRequest.class.getName(), url)) {
            clearHbFq();
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object json) {
        // On an extra-service reply, the services are first pre-selected from the initial cart
        // selection in the model. That selection is then cleared so it is applied only once, and
        // onChange posts action 22 and refreshes installments.
        if (TextUtils.equals(SkuExtraServiceQueryRequest.class.getName(), url)) {
            if (json instanceof SkuExtraServiceVO) {
                CartExtraServiceVO vo = model.getLocalInitialExtraServiceVO();
                target.selectExtraServices(((SkuExtraServiceVO) json).extraServiceItems, vo == null ? null : vo.serviceDetails);
                model.setLocalInitialExtraServiceVO(null);
                if (model != null && model.getSelectSku() != null) {
                    model.getSelectSku().localExtraServiceItemVOS = ((SkuExtraServiceVO) json).extraServiceItems;
                }
                onChange(((SkuExtraServiceVO) json).extraServiceItems);
            }
        } else if (TextUtils.equals(HuabeiInfoRequest.class.getName(), url)) {
            if (json instanceof HbFqDetailModel) {
                // Plans are shown from the reply, but they are enabled only once a SKU is chosen.
                // Any other payload type clears them.
                target.updateHbFq(((HbFqDetailModel) json));
                target.setHbOptionsEnabled(model.getSelectSku() != null);
            } else {
                clearHbFq();
            }
        }
        target.resetActionHelper();
    }

    /**
     * selectIds is the ";"-joined id string built in onSpecClicked, for example "12;34". Returns
     * null when there are no ids, no detail model or no skuMap. specIds is built on the first
     * lookup and kept for later ones.
     */
    public SkuVO findSkuByIds(String selectIds) {
        GoodsDetailModel goodsDetailModel = model.getDetailModel();
        if (selectIds == null || goodsDetailModel == null || goodsDetailModel.skuMap == null) {
            return null;
        }
        if (specIds == null) {
            buildSpecIds(goodsDetailModel);
        }
        return SkuUtils.resolveSku(selectIds, goodsDetailModel.skuMap, specIds);
    }

    /**
     * The network call is skipped when either the goods or the SKU has extraServiceFlag 0; in that
     * case the view's service selection is cleared instead. A null SKU falls back to the goods'
     * primary SKU id, and the last known location is copied only when one exists.
     */
    public void requestExtraServices(SkuVO skuVO) {
        GoodsDetailModel goodsDetailModel = model.getDetailModel();
        if (goodsDetailModel != null && model.getDetailModel().extraServiceFlag == 0) {
            target.selectExtraServices(null, null);
            return;
        }
        if (skuVO != null && skuVO.extraServiceFlag == 0) {
            target.selectExtraServices(null, null);
            return;
        }
        long skuId = (skuVO == null) ? model.getDetailModel().primarySkuId : skuVO.id;
        ArrivalRequestVO addressReq = null;
        if (UserSession2.getLastLocation() != null) {
            addressReq = new ArrivalRequestVO();
            addressReq.copy(UserSession2.getLastLocation());
        }
        // Shows the loading helper; resetActionHelper in either callback hides it again.
        target.refreshActionHelper();
        if (skuRequest != null) {
            skuRequest.cancel();
        }
        // query(this) sends the reply to onHttpSuccessResponse or onHttpErrorResponse.
        skuRequest = new SkuExtraServiceQueryRequest(skuId, UserSession2.getLastAddressId(), addressReq).query(this);
    }

    /**
     * 设置选中的规格
     */
    public void bindModel(DataModel model) {
        // The model is stored even when it has no detail model, so later calls can see it. Steps
        // that need goods data are skipped in that case.
        this.model = model;
        GoodsDetailModel detailModel = model.getDetailModel();
        if (detailModel == null) {
            return;
        }
        target.bindData(model);
        // Unlike the other updateAmount calls, this flag also requires the goods to be buyable.
        target.updateAmount(model.getCurrentCommodityAmount(), isHbEligible(model.getCurrentCommodityAmount(), detailModel));
        if (model.getSelectSku() != null && detailModel.skuMap != null) {
            // A full selection refresh runs only when a SKU is already chosen and the goods have a
            // SKU map; otherwise the view applies its single-usable-spec case.
            target.refreshSpecSelection(model);
        } else {
            target.setSingleUsableSpec(model);
        }
        target.updateThumbPic();
        requestExtraServices(model.getSelectSku());
        refreshHbOptions();
    }
    /**
     * True only for amounts above 1 on goods that SkuUtils reports as buyable.
     */
    private boolean isHbEligible(int amount, GoodsDetailModel detailModel) {
        return amount > 1 && SkuUtils.isBuyable(detailModel);
    }

    /**
     * Sorts a copy, so detailModel.skuSpecList keeps its order. Row m holds the string ids of the
     * m-th sorted spec's values in list order. For example, specs color with values {11, 12} and
     * size with value {21} give [["11","12"],["21"]].
     */
    private void buildSpecIds(GoodsDetailModel detailModel) {
        List<SkuSpecVO> specList = new ArrayList<>();
        specList.addAll(detailModel.skuSpecList);
        Collections.sort(specList);
        specIds = new String[specList.size()][];
        for (int m = 0; m < specIds.length; m++) {
            specIds[m] = new String[specList.get(m).getSkuSpecValueList().size()];
            for (int n = 0; n < specIds[m].length; n++) {
                specIds[m][n] = String.valueOf(specList.get(m).getSkuSpecValueList().get(n).getId());
            }
        }
    }

    private void onSpecClicked(SpecDataHolder holder) {
        GoodsDetailModel detailModel = model.getDetailModel();
        if (holder == null || detailModel == null) {
            return;
        }
        // The local-click flag is set only while the panel is showing.
        if (model.isSpecPanelShowing()) {
            model.setLocalSpecClicked(true);
        }
        holder.setChecked(!holder.isChecked());
        boolean isChecked = holder.isChecked();
        SparseArray<SkuSpecValueVO> specValueArray = model.getSelectSpecList();
        int row = holder.getRow();
        int column = holder.getColumn();
        // Removing the row and re-putting it only when checked keeps at most one value per row.
        // Clicking another value replaces the old one, and unchecking empties the row.
        SkuSpecValueVO specValueVO = detailModel.skuSpecList.get(row).getSkuSpecValueList().get(column);
        if (specValueVO != null) {
            specValueArray.remove(row);
            if (isChecked) {
                specValueArray.put(row, specValueVO);
            }
        }
        // The first selected value, in ascending row order, that has a picture wins. If none has
        // one, or nothing is selected, the goods' primary picture is used.
        if (specValueArray.size() > 0) {
            for (int k = 0; k < specValueArray.size(); k++) {
                String picUrl = specValueArray.valueAt(k).getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    model.setSelectSkuUrl(picUrl);
                    break;
                } else if (k == specValueArray.size() - 1) {
                    model.setSelectSkuUrl(detailModel.primaryPicUrl);
                }
            }
        } else {
            model.setSelectSkuUrl(detailModel.primaryPicUrl);
        }
        int length = detailModel.skuSpecList.size();
        SkuVO skuVO = null;
        // A SKU is resolved only when every row has a value. Row keys run from 0 to length-1, so
        // get(j) finds each one. Sorted ids 12 and 34 build "12;34;", and the trailing ";" is then
        // removed.
        if (length == specValueArray.size()) {
            List<SkuSpecValueVO> tempList = new ArrayList<SkuSpecValueVO>();
            StringBuilder stringBuilder = new StringBuilder();

            for (int j = 0; j < length; j++) {
                tempList.add(specValueArray.get(j));
            }
            Collections.sort(tempList);

            for (SkuSpecValueVO specValueVO1 : tempList) {
                stringBuilder.append(specValueVO1.getId()).append(";");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            skuVO = findSkuByIds(stringBuilder.toString());
            // Extra services are queried again only when the resolved SKU differs from the current
            // one; price and installments are refreshed in either case.
            if (skuVO != null && isChecked) {
                if (!skuVO.equals(model.getSelectSku())) {
                    requestExtraServices(skuVO);
                }
                model.setSelectSku(skuVO, true);
                target.updatePriceInfo(model);
                refreshHbOptions();
            }
        } else {
            // An incomplete selection clears the SKU. Extra services for the primary SKU are
            // queried only when a SKU had been selected, so repeated partial clicks do not query
            // again.
            if (model.getSelectSku() != null) {
                requestExtraServices(skuVO);
            }
            model.setSelectSku(null, true);
            target.updatePriceInfo(model);
            refreshHbOptions();
        }
        // The spec cells are redrawn after every click, whether or not a SKU was resolved.
        target.updateSpecSelection(detailModel, holder, specValueArray);

    }


    /**
     * Falls back to the goods' primary SKU when none is chosen. A SKU without huabeiTag clears the
     * plans instead of querying.
     */
    private void requestHbInstallment() {
        SkuVO skuVO = model.getSelectSku();
        if (skuVO == null) {
            skuVO = model.getDetailModel().fetchPrimarySku();
        }
        if (skuVO == null || skuVO.huabeiTag == null) {
            clearHbFq();
            return;
        }
        target.refreshActionHelper();
        int amount = model.getCurrentCommodityAmount();
        List<ExtraServiceItemVO> selectExtraServices = skuVO.localExtraServiceItemVOS;
        List<HbfqExtraServiceBean> extraServices = selectExtraServices == null ? null : q.y(selectExtraServices,
                extraServiceItemVO -> {
                    if (extraServiceItemVO.localSelectExtraServiceSkuVO != null) {
                        return new HbfqExtraServiceBean(extraServiceItemVO.localSelectExtraServiceSkuVO.extraServiceSkuId, amount);
                    }
                    return null;
                });
        HuabeiInfoRequest request = new HuabeiInfoRequest(skuVO.id, amount,
                TextUtils.isEmpty(skuVO.activityPrice) ? skuVO.retailPriceV2 : skuVO.activityPrice, extraServices);
        // Kept so the next refreshHbOptions can cancel it.
        hbRequest = request.query(this);
    }

    /**
     * The pending query is cancelled first so an older reply cannot overwrite newer plans. Outside
     * the goods-detail scene nothing is requested. With no SKU chosen, the options are disabled
     * but still queried using the primary SKU.
     */
    public void refreshHbOptions() {
        if (hbRequest != null) {
            hbRequest.cancel();
            hbRequest = null;
        }
        if (model != null && target.isGoodDetailScene()) {
            if (model.getSelectSku() == null) {
                target.setHbOptionsEnabled(false);
            }
            requestHbInstallment();
        }
    }

    /**
     * Clears the plans on the view and resets the chosen period to 0.
     */
    private void clearHbFq() {
        target.updateHbFq(null);
        model.setSelectHbFqNum(0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setExternalClickListener(View.OnClickListener listener) {
        externalClickListener = listener;
    }
}
