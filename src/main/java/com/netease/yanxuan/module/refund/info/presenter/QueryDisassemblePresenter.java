/*
 * Runs a screen where a user applying for a refund or exchange states whether goods that can be
 * disassembled need disassembly before they are sent back. onCreate reads the after-sale type and
 * the request objects from the intent, and the first onStart builds the adapter and fills
 * mAdapterItems with the disassemblable goods, a choice row and a rules row. Item events from the
 * view holders set the two choice flags and insert or remove the address rows. Continuing then
 * either submits the request with the disassembly address or passes it on to
 * AfterSaleSendActivity, whose result comes back through onActivityResult.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog3.MessageAlertBuilder;
import app.network.ErrorHandler;
import app.refund2.RefundApplyRequest;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;
import com.netease.yanxuan.module.address.activity.AddressManagementActivityV2;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundBtnModel;
import com.netease.yanxuan.module.refund.info.model.RefundInfoDividerModel;
import com.netease.yanxuan.module.refund.info.viewholder.ChooseDisassembleViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.QueryDisassembleGoodsDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.QueryDisassembleGoodsViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoDividerViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoRuleViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.RefundInfoSubmitBtnViewHolder;
import com.netease.yanxuan.module.refund.info.viewholder.item.ChooseDisassembleViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.QueryDisassembleGoodsDividerItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.QueryDisassembleGoodsViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoDividerViewHolderItem;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoRulesViewHolderItem;
import com.netease.yanxuan.module.refund.prompt.viewholder.ConfirmAddressViewHolder;
import com.netease.yanxuan.module.refund.prompt.viewholder.item.ConfirmAddressViewHolderItem;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;

import common.adapter.ItemModel;

import events.EventNotifier;

import exchange.ExchangeApplyRequest;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryDisassemblePresenter extends BaseActivityPresenter<QueryDisassembleActivity> implements EventNotifier {
    public static final int ADDRESS_POSITION = 2;
    /**
     * Request code for AfterSaleSendActivity; an OK result from it also closes this screen with
     * the same data.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Backing list handed to the adapter in initAdapter; bindData rebuilds it, and
     * showAddressLayout computes insert and remove positions from its current size.
     */
    public List<ItemModel> mAdapterItems = new ArrayList<>();
    private GoodsSupportInfo mGoodsSupportInfo;
    private RefundRequestVO mRefundRequestVO;
    private ExchangeRequestVO mExchangeRequestVO;
    /**
     * 1 selects mRefundRequestVO and 2 selects mExchangeRequestVO throughout; any other value
     * leaves bindData with only the leading divider.
     */
    private int mAfterSaleType;
    /**
     * Holds the disassembly return address shown by the address row and sent as the ship address
     * id; bindData builds it and onActivityResult overwrites its fields.
     */
    private ReturnStepAddressVO mAddressVO;
    private TRecycleViewAdapter mAdapter;
    /**
     * Set by any disassembly choice event; performContinue refuses to proceed until it is true.
     */
    private boolean mIsUserChooseDisassemble = false;
    private boolean mIsUserNeedDisassemble = false;

    public QueryDisassemblePresenter(QueryDisassembleActivity target) {
        super(target);
    }

    /**
     * Maps view type keys to holder classes; each item model's view type must match one of these
     * keys for the adapter to inflate it.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS =
            new SparseArray<Class<? extends TRecycleViewHolder>>() {
                {
                    put(11, RefundInfoDividerViewHolder.class);
                    put(47, QueryDisassembleGoodsDividerViewHolder.class);
                    put(14, RefundInfoRuleViewHolder.class);
                    put(37, ConfirmAddressViewHolder.class);
                    put(46, QueryDisassembleGoodsViewHolder.class);
                    put(48, ChooseDisassembleViewHolder.class);
                    put(51, RefundInfoSubmitBtnViewHolder.class);
                }
            };

    /**
     * Runs only after initAdapter, because bindData ends by notifying mAdapter.
     */
    public void initData() {
        bindData();
        target.showContent();
    }

    /**
     * Each object extra is read with a freshly built empty object passed as the default, and the
     * type defaults to 0.
     */
    public void processIntent() {
        Intent intent = target.getIntent();
        mGoodsSupportInfo = IntentUtils.getObject(intent, "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        mRefundRequestVO = IntentUtils.getObject(intent, "refund_request", new RefundRequestVO(), RefundRequestVO.class);
        mExchangeRequestVO = IntentUtils.getObject(intent, "exchange_request", new ExchangeRequestVO(), ExchangeRequestVO.class);
        mAfterSaleType = IntentUtils.getInt(intent, "after_sale_type", 0);
    }

    /**
     * Builds rows in this order: divider, goods rows with a goods divider between each pair,
     * divider, choice row, rules row. For example, three disassemblable SKUs give goods, divider,
     * goods, divider, goods, which is five rows. The first disassemblable SKU's disassembleInfo
     * alone drives the choice row and the address.
     */
    private void bindData() {
        mAdapterItems.clear();
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
        List<AfterSaleSkuVO> list = null;
        if (mAfterSaleType == 1) {
            list = mRefundRequestVO.getSkuList();
        } else if (mAfterSaleType == 2) {
            list = mExchangeRequestVO.applySkuList;
        }
        // With no SKU list the method returns before notifying the adapter, so the screen keeps
        // only the first divider.
        if (list == null) {
            return;
        }
        List<AfterSaleSkuVO> disassembleList = new ArrayList<>();
        for (AfterSaleSkuVO skuVO : list) {
            if (skuVO.disassembleInfo != null && skuVO.disassembleInfo.canDisassemble) {
                disassembleList.add(skuVO);
            }
        }
        for (int i = 0; i < disassembleList.size(); i++) {
            AfterSaleSkuVO skuVO = disassembleList.get(i);
            // Exchange rows prefix the price with the normal-price label, refund rows with the
            // currency unit.
            skuVO.priceWrapper = mAfterSaleType == 2 ? (ResourceUtil.getString2(R.string.qda_goods_normal_price) + skuVO.actualPrice) :
                    (ResourceUtil.getString2(R.string.unit_yuan) + skuVO.actualPrice);
            mAdapterItems.add(new QueryDisassembleGoodsViewHolderItem(skuVO));
            if (i != (disassembleList.size() - 1)) {
                mAdapterItems.add(new QueryDisassembleGoodsDividerItem());
            }
        }
        addDivider(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), "");
        mAdapterItems.add(new ChooseDisassembleViewHolderItem(disassembleList.get(0).disassembleInfo));
        // The address text joins province, city, district and street with no separators, the same
        // way onActivityResult does for a picked address.
        ShipAddressVO address = disassembleList.get(0).disassembleInfo.address;
        mAddressVO = new ReturnStepAddressVO();
        StringBuilder addressSb = new StringBuilder(64);
        addressSb.append(address.getProvinceName()).append(address.getCityName()).append(address.getDistrictName()).append(address.getAddress());
        mAddressVO.setAddress(addressSb.toString());
        mAddressVO.setName(address.getName());
        mAddressVO.setMobile(address.getMobile());
        mAddressVO.setCompleted(address.isCompleted());
        mAddressVO.setIncompleteDesc(address.getIncompleteDesc());
        mAddressVO.setShipAddressId(address.getId());

        mAdapterItems.add(new RefundInfoRulesViewHolderItem(getRefundInfoRulesText()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is built only on the first start, so later starts, such as returning from
        // the address picker, keep the user's choice and the inserted address rows.
        if (mAdapter != null) {
            return;
        }
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 handles a ShipAddressVO returned under "address". A missing intent,
        // extras, key or value, or no mAddressVO yet, returns silently, and the result code is not
        // checked on this path.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            if (mAddressVO == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (!bundle.containsKey("address")) {
                return;
            }
            ShipAddressVO addressVO = (ShipAddressVO) bundle.getSerializable("address");
            if (addressVO == null) {
                return;
            }
            String provinceName = addressVO.getProvinceName();
            String cityName = addressVO.getCityName();
            String districtName = addressVO.getDistrictName();
            String address = addressVO.getAddress();
            mAddressVO.setAddress(provinceName + cityName + districtName + address);
            mAddressVO.setMobile(addressVO.getMobile());
            mAddressVO.setName(addressVO.getName());
            mAddressVO.setShipAddressId(addressVO.getId());
            mAddressVO.setCompleted(addressVO.isCompleted());
            mAddressVO.setIncompleteDesc(addressVO.getIncompleteDesc());
            // The address row was given this same mAddressVO object, so a full refresh redraws it
            // with the new fields.
            mAdapter.notifyDataSetChanged();
            return;
        } else if (requestCode == REQUEST_CODE) {
            // Only an OK result from the send screen is passed up; any other result leaves this
            // screen open.
            if (resultCode == Activity.RESULT_OK) {
                target.setResult(resultCode, data);
                target.finish();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The extras must be loaded here, before onStart builds the list from them.
        processIntent();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The navigation button and the submit button both route to the same continue logic.
        if (vId == R.id.nav_right_container || vId == R.id.refund_submit) {
            performContinue();
        }
    }

    /**
     * With no choice made it shows a toast. A choice of disassembly submits directly, and a choice
     * of no disassembly opens the send-back screen.
     */
    private void performContinue() {
        if (!mIsUserChooseDisassemble) {
            ToastUtils.show(ResourceUtil.getString2(R.string.qda_query_disassemble));
            return;
        }
        if (mIsUserNeedDisassemble) {
            submitDisassembleRequest();
        } else {
            jumpToChooseSendBack();
        }
    }

    @Override
    public boolean onEventNotify(String eventType, View triggerView, int position, Object... args) {
        // args[0] is the event code; for the disassemble choice, position carries the checked radio button id
        int viewHolderType = (int) args[0];
        // Code 10 is the disassembly choice, 12 continues, 2 opens the rules page and 5 opens the
        // address manager. An id matching neither radio button still marks a choice as made
        // without changing the other flag. Every event returns true.
        switch (viewHolderType) {
            case 10:
                mIsUserChooseDisassemble = true;
                if (position == R.id.rb_need_disassemble) {
                    mIsUserNeedDisassemble = true;
                    changeRightText(true);
                    showAddressLayout(true);
                } else if (position == R.id.rb_no_need_disassemble) {
                    mIsUserNeedDisassemble = false;
                    changeRightText(false);
                    showAddressLayout(false);
                }
                break;
            case 12:
                performContinue();
                break;
            case 2:
                TargetUrlActivity.startRefund(target);
                break;
            case 5:
                AddressManagementActivityV2.startForResult(target, 0, 4);
                break;
        }
        return true;
    }

    private void jumpToChooseSendBack() {
        // Passes REQUEST_CODE so that an OK result from the send screen also finishes this one in
        // onActivityResult.
        if (mAfterSaleType == 1) {
            AfterSaleSendActivity.startForResult(target, mRefundRequestVO, mGoodsSupportInfo, REQUEST_CODE);
        } else if (mAfterSaleType == 2) {
            AfterSaleSendActivity.startForResult(target, mExchangeRequestVO, mGoodsSupportInfo, REQUEST_CODE);
        }
    }

    public int getRightText(boolean isShowSubmit) {
        // True gives the submit label, used when disassembly is chosen and the request goes out
        // from here; false gives the next-step label.
        return isShowSubmit ? R.string.ria_submit : R.string.rsa_next_step;
    }

    private String getRefundInfoRulesText() {
        switch (mAfterSaleType) {
            case 1:
                return ResourceUtil.getString2(R.string.ria_btn_check_refund_rules);
            case 2:
                return ResourceUtil.getString2(R.string.eia_rule_text);
            default:
                return "";
        }
    }

    /**
     * Updates only the first item whose data model is a RefundBtnModel: it sets the text, enables
     * it and refreshes that single position. With no adapter or items it does nothing.
     */
    private void changeBtnTextAndState(String buttonStr) {
        if (mAdapter == null || mAdapterItems.size() < 1) {
            return;
        }
        for (int i = 0; i < mAdapterItems.size(); i++) {
            ItemModel itemModel = mAdapterItems.get(i);
            if (itemModel.getDataModel() instanceof RefundBtnModel) {
                RefundBtnModel btnModel = (RefundBtnModel) itemModel.getDataModel();
                btnModel.content = buttonStr;
                btnModel.enable = true;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void addDivider(int spaceHeight, String title) {
        mAdapterItems.add(new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(spaceHeight, title)));
    }

    private void changeRightText(boolean needDisassemble) {
        // Updates the navigation button text to match the choice and keeps the need-disassembly
        // flag in step with it.
        target.setBtnContent(ResourceUtil.getString2(getRightText(needDisassemble)));
        mIsUserNeedDisassemble = needDisassemble;
    }

    // The address title and address items sit just before the last (rules) item
    private void showAddressLayout(boolean isShow) {
        // exitsAddressLayout guards against inserting or removing the two rows twice. Insert
        // trace: with n items ending in the rules row, the titled divider goes in at n-1, then the
        // size is n+1 and the address goes in at n, still just before the rules.
        if (isShow && !target.exitsAddressLayout()) {
            mAdapter.addItem(mAdapterItems.size() - 1, new RefundInfoDividerViewHolderItem(new RefundInfoDividerModel(ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp), ResourceUtil.getString2(R.string.qda_disassemble_address))));
            mAdapter.addItem(mAdapterItems.size() - 1, new ConfirmAddressViewHolderItem(mAddressVO));
        } else if (!isShow && target.exitsAddressLayout()) {
            // Remove trace: with m items ending divider, address, rules, index m-2 removes the
            // address. The size then becomes m-1, so index m-3 removes the divider.
            mAdapter.removeItem(mAdapterItems.size() - 2);
            mAdapter.removeItem(mAdapterItems.size() - 2);
        }
    }

    private void submitDisassembleRequest() {
        // Marks the chosen request as needing disassembly with the selected address id and sends
        // it. The responses come back to this presenter's HTTP callbacks, which dismiss the
        // loading dialog.
        LoadingDialogHelper.show(target, true);
        if (mAfterSaleType == 1) {
            mRefundRequestVO.setNeedDisassemble(true);
            mRefundRequestVO.setDisassembleShipAddressId(mAddressVO.getShipAddressId());
            new RefundApplyRequest(mRefundRequestVO).query(this);
        } else if (mAfterSaleType == 2) {
            mExchangeRequestVO.needDisassemble = true;
            mExchangeRequestVO.disassembleShipAddressId = mAddressVO.getShipAddressId();
            new ExchangeApplyRequest(mExchangeRequestVO).query(this);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object data) {
        LoadingDialogHelper.dismiss(target);
        // Responses are matched by comparing the url argument with the request class names. Only
        // RefundRequestSimpleVO data closes the screen, returning the apply id as "returnid" with
        // RESULT_OK.
        if (TextUtils.equals(url, ExchangeApplyRequest.class.getName())
                || TextUtils.equals(url, RefundApplyRequest.class.getName())) {
            if (data instanceof RefundRequestSimpleVO) {
                Intent intent = new Intent();
                intent.putExtra("returnid", ((RefundRequestSimpleVO) data).getApplyId());
                target.setResult(Activity.RESULT_OK, intent);
                target.finish();
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int code, String msg) {
        // The loading dialog is dismissed before any url check, so it closes for any failed
        // request.
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(url, ExchangeApplyRequest.class.getName())
                || TextUtils.equals(url, RefundApplyRequest.class.getName())) {
            // No dialog is shown for an activity that is already finishing. Code 698 shows the
            // server message in a persistent dialog, and other codes go to the shared error
            // handler.
            if (target != null && !target.isFinishing()) {
                if (code == 698) {
                    showMultiDisassembleErrorDialog(msg);
                } else {
                    ErrorHandler.showErrorCode(code, msg);
                }
            }
        }
    }

    private void showMultiDisassembleErrorDialog(String message) {
        // Uses a persistent builder with only a cancel button, labelled with the R.string.iknown
        // text.
        MessageAlertBuilder builder = DialogUtil.createPersistentBuilder(target);
        builder.setMessage(message).withCancelText(ResourceUtil.getString2(R.string.iknown));
        builder.buildAndShow();
    }
}
