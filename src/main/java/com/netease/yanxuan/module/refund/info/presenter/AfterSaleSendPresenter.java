/*
 * Runs the after-sale screen where the user picks door pickup or self-send for returning goods.
 * onCreate reads the intent extras. init then picks a RequestHolder and calls fetchData, and the
 * DoorPickInitRequest reply is routed by its urlTag into bindData, which fills the view and picks
 * the starting way. Clicks, radio changes, the time picker, the address result and the two text
 * watchers all write into the shared fields mSendBackVO, mName and mMobile. onSubmitClick
 * validates those fields, and submit sends the holder's request; the callbacks given to each
 * holder copy the fields into its data object, and a successful reply finishes the activity with
 * RESULT_OK.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;

import app.dialog.LoadingDialogHelper;

import app.refund2.DoorPickInitRequest;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackInfoVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackTimeVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.yanxuan.module.address.activity.AddressManagementActivityV2;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.AfterSaleSendActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.view.TimePickerView;

import app.util.ToastUtils;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import app.refund2.RefundApplyRequest;
import app.refund2.SendBackWayRequest;
import refund2.ExchangeRequestHolder;
import refund2.SendBackWayData;
import refund2.RefundRequestHolder;
import refund2.RequestHolder;
import refund2.SendBackWayRequestHolder;

import exchange.ExchangeApplyRequest;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.List;

import app.network.ErrorHandler;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;
import app.account.UserPrefs;
import text.StringUtils2;
import app.userutil.NetworkErrorToast;
import app.track.TrackEvents;

/**
 * 售后寄回方式页面的主逻辑：上门取件或自行寄回
 */
public class AfterSaleSendPresenter extends BaseActivityPresenter<AfterSaleSendActivity> implements RadioGroup.OnCheckedChangeListener, TimePickerView.OnConfirmClickListener {
    // 售后类型，由跳转意图传过来
    public static final int AFTER_SALE_INVALID = 0;
    /**
     * mAfterSaleType is compared with these values; a value of 0 with an empty order id leaves no
     * holder, so init never loads data.
     */
    public static final int AFTER_SALE_REFUND = 1;
    public static final int AFTER_SALE_EXCHANGE = 2;

    // 寄回方式
    public static final int TYPE_INVALID = -1;
    /**
     * switchType writes these same numbers into mSendBackVO.sendBackWay, so the view state and the
     * submitted value share one encoding.
     */
    public static final int TYPE_SELF = 0;
    public static final int TYPE_PICK_UP = 1;

    /**
     * Starts as pickup, and switchType ignores a call for the current type, so a first
     * switchType(TYPE_PICK_UP) changes nothing; init sets sendBackWay to 1 to match.
     */
    private int mType = TYPE_PICK_UP;// 默认为上门退货
    private int mAfterSaleType;// 售后类型 1-退款 2-换货
    private GoodsSupportInfo mSupportInfo;// 进退换约束

    private String mOrderId;// 订单ID
    private String mApplyId;// 申请单ID
    private AfterSaleSendBackWaySubmitVO mSendBackVO = new AfterSaleSendBackWaySubmitVO();// 提交发货方式的Value Object

    private boolean mIsInit = false; // 初始化时的切换不统计
    private String mName;
    private String mMobile;
    /**
     * 初始化下来的时间段列表
     */
    private List<AfterSaleSendBackTimeVO> mTimeList;

    /**
     * The intent default is -1, so bindData treats an absent extra like any non-zero value and
     * starts with pickup when the goods allow it.
     */
    private int mInitType; // 初始寄回方式：0 为自行寄回，其他（含未传）为上门取件

    /**
     * Stays null when the order id is empty and the after-sale type is neither refund nor
     * exchange; init then stops before any request.
     */
    private RequestHolder mDataHandler;

    private String mDoorPickCheckType;//传递给后台的字段
    /**
     * Holds JSON of the holder's sku list only when its value is a RefundRequestVO; otherwise the
     * empty string is sent to DoorPickInitRequest.
     */
    private String skuList = "";//售后商品列表
    private String mDoorPickTopTip;
    private String mOnselfTopTip;
    private boolean mEconomicalCardFlag = false;//提交前是否需要二次确认
    private String proUrl;
    private String mNotSupportPickUpHint;
    private String mNotSupportSendHint;
    /**
     * 0：非R1普通用户
     * 1：R1用户
     * 2：非R1的Pro用户
     */
    public int user_type = 0;

    public AfterSaleSendPresenter(AfterSaleSendActivity activity) {
        super(activity);
    }

    /**
     * Each extra is read with a fallback: a new GoodsSupportInfo, type 0, empty ids and -1 for the
     * send-back way.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 从Intent读取上个Activity传过来的必要参数
        Intent intent = target.getIntent();
        mSupportInfo = IntentUtils.getObjectExtra(intent, "goods_support_info", new GoodsSupportInfo(), GoodsSupportInfo.class);
        mAfterSaleType = IntentUtils.getIntExtra(intent, "after_sale_type", AFTER_SALE_INVALID);
        mOrderId = IntentUtils.getStringExtra(intent, "orderid", "");
        mApplyId = IntentUtils.getStringExtra(intent, "returnid", "");

        mInitType = IntentUtils.getIntExtra(intent, "send_back_way", -1);
    }

    /**
     * Needs a non-null mDataHandler for the package id; init checks that, and the retry button of
     * the error view calls this again only after a first fetch. The reply comes back through
     * onHttpSuccessResponse or onHttpErrorResponse keyed by the DoorPickInitRequest class name.
     */
    private void fetchData() {
        LoadingDialogHelper.showLoading(target, true);
        BaseWzpCommonRequestTask request = new DoorPickInitRequest(String.valueOf(mDataHandler.getPackageId()),mOrderId, mAfterSaleType == AFTER_SALE_EXCHANGE,mApplyId,skuList);
        request.query(this);
    }

    /**
     * 将接口数据渲染到页面上
     *
     * @param data 接口数据
     */
    private void bindData(AfterSaleSendBackInfoVO data) {
        target.setProFreeTips(data.proInterestTip);
        target.setLeftBottomDesc(data.doorPickButtonTip);
        target.setRightBottomDesc(data.oneselfButtonTip);
        // Kept for onSubmitClick, which shows a confirmation dialog before submitting when this is
        // true.
        mEconomicalCardFlag = data.economicalCardFlag;
        mDoorPickTopTip = data.doorPickTopTip;
        mOnselfTopTip = data.onselfTopTip;
        // Stored here and copied into mSendBackVO.doorPickCheckType by the holder callbacks when
        // the request is built.
        mDoorPickCheckType = data.doorPickCheckType;
        mTimeList = data.sendBackTimeList;
        mNotSupportPickUpHint = data.unsupportDoorPicTip;
        mNotSupportSendHint = data.unsupportOneselfTip;
        target.updateView();

        ((AfterSaleSendActivity) target).updateFreightView(data.priceEntityList);
        target.setDoorPickNotSupportTip(data.unsupportDoorPicTip);

        // 填充地址信息
        ShipAddressVO address = data.shipAddress;
        // Without an address, name and mobile become empty and the address id 0, so a self-send
        // submit stops at the name check until the user types one.
        if (address != null) {
            target.bindAddress(address, getDetailedAddress(address));
            target.bindHintAndContact(data);// 提示语及联系人信息
            mSendBackVO.shipAddressId = data.shipAddress.getId();
            mName = data.shipAddress.getName();
            mMobile = data.shipAddress.getMobile();
        }else {
            mName = "";
            mMobile = "";
            mSendBackVO.shipAddressId = 0;
        }

        target.setDoorPickTitle(data.doorPickTitle);
        // The recommendation tag is shown only when the goods support pickup.
        if (isSupportPickUp()) {
            target.setRecommendText(data.doorPickTag);
        }
        this.proUrl = data.proUrl;
        checkUserType(data.userR1);
        // showTopFreeTips returns a View visibility constant, so the top tips show only for user
        // type 0.
        target.setProFreeTipsVisible(showTopFreeTips());

        // Example: goodsSupportPickup true with mInitType -1 selects pickup; mInitType 0, or
        // pickup not supported, selects self-send.
        if (mSupportInfo.goodsSupportPickup && mInitType != 0) {
            target.checkByPick();
            switchType(TYPE_PICK_UP);
        } else {
            target.checkBySelf();
            switchType(TYPE_SELF);
        }
        if (mSupportInfo.goodsSupportPickup) {
            target.setPickUpBarHeight(user_type, true);
        } else {
            target.setLeftLLGray();
        }
        // Set after the starting switchType, so the next switchType that really changes the type
        // skips tracking once and clears the flag.
        mIsInit = true;
    }

    /**
     * These four getters return null until bindData has stored the server texts.
     */
    public String getDoorPickTopTip() {
        return mDoorPickTopTip;
    }

    public String getOnselfTopTip() {
        return mOnselfTopTip;
    }

    public String getUnsupportPickUpTip() {
        return mNotSupportPickUpHint;
    }

    public String getUnsupportSendBackTip() {
        return mNotSupportSendHint;
    }

    /**
     * Joins province, city, district and street with no separator, e.g. "A","B","C","D" gives
     * "ABCD"; every part must be non-null because length() is called on each.
     */
    private String getDetailedAddress(ShipAddressVO address) {
        String province = address.getProvinceName();
        String city = address.getCityName();
        String district = address.getDistrictName();
        String addr = address.getAddress();
        StringBuilder detailedAddress = new StringBuilder(province.length() + city.length() + district.length() + addr.length());
        detailedAddress.append(province).append(city).append(district).append(addr);
        return detailedAddress.toString();
    }

    public boolean getIsInit() {
        return mIsInit;
    }

    public int getUserType() {
        return user_type;
    }

    // 根据用户信息计算使用哪种UI
    private void checkUserType(Boolean isR1){
        // The R1 flag wins over paid membership; the results 1, 2 and 0 match the USER_TYPE_
        // constants at the end of the class.
        if (isR1) {
            user_type = 1;
        } else {
            if (UserPrefs.isPaidMember()) {
                user_type = 2;
            } else {
                user_type = 0;
            }
        }
    }

    /**
     * Returns View.VISIBLE or View.GONE, not a boolean, so callers pass it straight to
     * setProFreeTipsVisible.
     */
    private int showTopFreeTips() {
        if (user_type == 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Each call makes a new watcher; only afterTextChanged acts, storing the whole field text into
     * mName after every edit.
     */
    public TextWatcher getNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mName = s.toString();
            }

        };
    }

    /**
     * Works like the name watcher but writes into mMobile.
     */
    public TextWatcher  getMobileWatcher() {
       return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String p = s.toString();
                // Text containing an asterisk is ignored, so mMobile keeps its last value, such as
                // the mobile taken from the ship address in bindData.
                if (p.contains("*")){
                    return;
                }
                mMobile = p;
            }

        };
    }

    /**
     * sendBackWay is set to 1 here because switchType does not run for the default pickup type,
     * and the submitted value must still match mType.
     */
    public void init() {
        mSendBackVO.sendBackWay = 1;
        initDataHandler();
        if (mDataHandler == null) {
            return;
        }
        // 售后类型无效且没有订单号时不请求
        if (mAfterSaleType == 0 && TextUtils.isEmpty(mOrderId)) {
            return;
        }
        fetchData();
    }

    /**
     * With no order id, the after-sale type picks an exchange or refund holder whose data gets the
     * send-back info and contact; with an order id, a SendBackWayRequestHolder is used and
     * mApplyId goes into its remark.
     */
    private void initDataHandler() {
        if (TextUtils.isEmpty(mOrderId)) {
            switch (mAfterSaleType) {
                case AFTER_SALE_EXCHANGE:
                    mDataHandler = new ExchangeRequestHolder(new RequestHolder.Callback2<ExchangeRequestVO>() {
                        @Override
                        public void onResult(ExchangeRequestVO data) {
                            // Copied when the callback runs, so it carries the value bindData
                            // stored from the init reply.
                            mSendBackVO.doorPickCheckType = mDoorPickCheckType;
                            data.sendBackWaySubmit = mSendBackVO;
                            // The exchange data takes name and mobile through userContactInfo,
                            // while the refund data takes them directly.
                            data.userContactInfo.setName(mName);
                            data.userContactInfo.setMobile(mMobile);
                        }
                    });
                    break;
                case AFTER_SALE_REFUND:
                    mDataHandler = new RefundRequestHolder(new RequestHolder.Callback2<RefundRequestVO>() {
                        @Override
                        public void onResult(RefundRequestVO data) {
                            mSendBackVO.doorPickCheckType = mDoorPickCheckType;
                            data.sendBackWaySubmit = mSendBackVO;
                            data.setName(mName);
                            data.setMobile(mMobile);
                        }
                    });
                    break;
            }
        } else {
            mDataHandler = new SendBackWayRequestHolder(new RequestHolder.Callback2<SendBackWayData>() {
                @Override
                public void onResult(SendBackWayData data) {
                    // For this holder the contact goes into mSendBackVO itself instead of the
                    // outer data object.
                    mSendBackVO.name = mName;
                    mSendBackVO.mobile = mMobile;
                    mSendBackVO.doorPickCheckType = mDoorPickCheckType;
                    data.sendBackWay = mSendBackVO;
                    data.remark = mApplyId;
                }
            });
        }
        if (mDataHandler == null) {
            return;
        }
        // The holder reads its own state from the same intent before getPackageId and getValue are
        // used.
        mDataHandler.applyIntent(target.getIntent());
        if (mDataHandler.getValue() instanceof RefundRequestVO) {
            skuList = JsonUtil.toJsonString(((RefundRequestVO) mDataHandler.getValue()).getSkuList(), true);
        }

    }

    // 统计：查看选择寄回方式
    public void viewChooseSendBackWay() {
        // Tracking needs the package id, so nothing is sent when init built no holder.
        if (mDataHandler == null) {
            return;
        }
        TrackEvents.viewChooseSendBackWay(
                mDataHandler.getPackageId(),
                mOrderId,
                mApplyId);
    }

    /**
     * 提交申请
     */
    private void submit() {
        LoadingDialogHelper.showLoading(target, false);
        // createRequest builds the request from the holder; its reply reaches the HTTP callbacks
        // below under the request's class name.
        mDataHandler.createRequest().query(this);
    }

    private void onSubmitClick() {
        // 校验约束：不支持上门取件/自行发货
        if (!mSupportInfo.goodsSupportPickup && mType == TYPE_PICK_UP) {
            ToastUtils.show(R.string.ria_hint_submit_fail);
            return;
        }
        if (!mSupportInfo.goodsSupportSend && mType == TYPE_SELF) {
            ToastUtils.show(R.string.ria_hint_submit_fail);
            return;
        }
        // 校验其它约束：上门取件时间没填
        if (mType == TYPE_PICK_UP && checkPickUpInfo()) {
            return;
        }
        // 校验其它约束：自行发货信息没填
        if (mType == TYPE_SELF && checkSelfSendInfo()) {
            return;
        }
        // With the flag set, submit runs only from the dialog's positive button; cancelling sends
        // nothing.
        if (mEconomicalCardFlag) {
            DialogUtil.createBuilder(target.getActivity())
                    .setMessageRes(R.string.assa_dialog_content)
                    .setPositiveButton(R.string.assa_dialog_confirm)
                    .setNegativeButton(R.string.dialog_cancel_btn_text)
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                            submit();
                            return true;
                        }
                    }).show();
        } else submit();

    }

    /**
     * @return true：上门取件时间没填；false：一切ok
     */
    private boolean checkPickUpInfo() {
        // sortId is filled only by onConfirmClick, so pickup cannot be submitted before a time
        // slot is confirmed.
        if (TextUtils.isEmpty(mSendBackVO.sortId)) {
            ToastUtils.show(R.string.assa_toast_pick_time);
            return true;
        }
        return false;
    }

    /**
     * 自寄
     *
     * @return true：自行发货信息没填；false：一切ok
     */
    private boolean checkSelfSendInfo() {
        // Name is checked before mobile, so only the first missing value gets a toast.
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.show(R.string.assa_toast_enter_name);
            return true;
        }
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.show(R.string.assa_toast_enter_mobile);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------
    //                          页面逻辑
    // ---------------------------------------------------------------


    /**
     * 判断请求类型，处理请求成功
     */
    @Override
    public void onHttpSuccessResponse(int resultType, String urlTag, Object object) {
        // Loading is hidden for every tag, including ones that match no branch below.
        LoadingDialogHelper.hideLoading(target);
        if (TextUtils.equals(urlTag, DoorPickInitRequest.class.getName())) {
            target.showErrorView(false);
            // Only a reply of the expected type is bound; any other object leaves the screen
            // without data and without onLoadFinished.
            if (object instanceof AfterSaleSendBackInfoVO) {
                bindData((AfterSaleSendBackInfoVO) object);
                target.onLoadFinished();
            }
        } else if (TextUtils.equals(urlTag, ExchangeApplyRequest.class.getName()) || TextUtils.equals(urlTag, RefundApplyRequest.class.getName())) {
            if (object instanceof RefundRequestSimpleVO) {
                Intent intent = new Intent();
                intent.putExtra("returnid", ((RefundRequestSimpleVO) object).getApplyId());
                target.setResult(Activity.RESULT_OK, intent);
                target.finish();
            }
        } else if (TextUtils.equals(urlTag, SendBackWayRequest.class.getName())) {
            // Changing the way for an existing order returns RESULT_OK with no extras.
            target.setResult(Activity.RESULT_OK);
            target.finish();
        }
    }


    /**
     * 判断HTTP请求类型，处理请求失败：初始化失败显示错误页，提交失败弹框或提示
     */
    @Override
    public void onHttpErrorResponse(int resultType, String urlTag, int code, String errorMsg) {
        LoadingDialogHelper.hideLoading(target);
        // A failed init hides the button and tips and shows an error view whose retry runs
        // fetchData again.
        if (TextUtils.equals(urlTag, DoorPickInitRequest.class.getName())) {
            target.setBtnVisible(View.GONE);
            target.setProFreeTipsVisible(View.GONE);
            ErrorHandler.showError(target, code, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        } else if (TextUtils.equals(urlTag, ExchangeApplyRequest.class.getName())
                || TextUtils.equals(urlTag, RefundApplyRequest.class.getName())
                || TextUtils.equals(urlTag, SendBackWayRequest.class.getName())
        ) {
            // Nothing is shown once the activity is gone or finishing.
            if (target == null || target.isFinishing()) {
                return;
            }
            if (showErrorDialog(code, errorMsg)) {
                return;
            }
            // Codes 651 and 613 show the server message as it is; all other codes go through
            // ErrorHandler.showErrorCode.
            if (code == 651) {
                ToastUtils.showText(errorMsg);
            } else if (code == 613) {
                ToastUtils.showText(errorMsg);
            } else {
                ErrorHandler.showErrorCode(code, errorMsg);
            }
        }
    }

    private boolean showErrorDialog(int code, String errorMsg) {
        // Only 692 and 691 open a dialog, with the cga_error_hint_sold_out or
        // cga_inventory_not_enough text; any other code returns false so onHttpErrorResponse goes
        // on to its toast branches.
        boolean dialog = (code == 692 || code == 691);
        String message = code == 692 ? ResourceUtil.getString(R.string.cga_error_hint_sold_out) : (code == 691 ? ResourceUtil.getString(R.string.cga_inventory_not_enough) : "");
        DialogUtils.DialogClickListener listener = new DialogUtils.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                return true;
            }
        };
        if (dialog) {
            // For these codes errorMsg is parsed as JSON into OrderErrorMsgBean to get the sku
            // list shown in the dialog.
            OrderErrorMsgBean errorMsgBean = JSON.parseObject(errorMsg, OrderErrorMsgBean.class);
            DialogUtil.showSkuDialog(target, message, errorMsgBean.getSkuList(), listener);
        }
        return dialog;
    }


    @Override
    public void onConfirmClick(String date, String time, String price, String serial) {
        // The label is built from date, time and price, while the stored values are the date and
        // the serial.
        target.setTime(StringUtils2.format("", date, time, price));
        target.dismissPicker();
        target.setRedStarInvisible();
        mSendBackVO.day = date;
        // The serial becomes sortId, which is what checkPickUpInfo requires before a pickup
        // submit.
        mSendBackVO.sortId = serial;
    }

    // 选择地址后回填
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the address pick result is handled; a missing intent, bundle or "address" key, or a
        // disabled address view, leaves everything unchanged.
        switch (requestCode) {
            case REQUEST_CODE_PICK_ADDRESS:
                Bundle bundle;
                if (data == null) {
                    return;
                }
                bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (!bundle.containsKey("address")) {
                    return;
                }
                if (!target.isAddressViewEnabled()) {
                    return;
                }
                ShipAddressVO address = (ShipAddressVO) bundle.getSerializable("address");
                // Only the address id and its display change here; mName and mMobile keep their
                // current values.
                mSendBackVO.shipAddressId = address.getId();
                target.bindAddress(address, getDetailedAddress(address));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the two radio buttons to the two ways; switchType ignores a selection equal to the
        // current type.
        switch (checkedId) {
            case R.id.rb1_after_sale_send:
                switchType(TYPE_PICK_UP);
                break;
            case R.id.rb2_after_sale_send:
                switchType(TYPE_SELF);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_after_sale_send:
                // 地址
            	AddressManagementActivityV2.startForResult(target, REQUEST_CODE_PICK_ADDRESS, 3);
                break;
            case R.id.rl_send_time_after_sale_send:
                // TIME
            	if (CollectionUtils.isEmpty(mTimeList)) {
                    return;
                }
                ((AfterSaleSendActivity) target).showTimeSelector(mTimeList);
                break;
            case R.id.rb1_after_sale_send:
                // 上门取件
                switchType(TYPE_PICK_UP);
                // Besides switchType, the click path also updates the left panel's selected state,
                // which onCheckedChanged does not do.
                target.setLeftSelected(true);
                break;
            case R.id.rb2_after_sale_send:
                // 自行发货
                target.setLeftSelected(false);
                switchType(TYPE_SELF);
                break;
            // The navigation button and the submit button share the same validation and submit
            // path.
            case R.id.nav_right_container:
            case R.id.refund_submit:
                // 提交申请
                onSubmitClick();
                break;
            // This case falls through into default, which only breaks.
            case R.id.tv_to_open_pro:
                if (!TextUtils.isEmpty(proUrl)) {
                    SchemeRouter.route(target, proUrl);
                } else {
                    NetworkErrorToast.showNetworkError();
                }
            default:
                break;
        }
    }

    public boolean isRefund() {
        return mAfterSaleType == AFTER_SALE_REFUND;
    }

    /**
     * These read the GoodsSupportInfo passed in the intent, not the server reply.
     */
    public boolean isSupportSendBack() {
        return mSupportInfo.goodsSupportSend;
    }

    public boolean isSupportPickUp() {
        return mSupportInfo.goodsSupportPickup;
    }

    /**
     * 切换寄回方式时调用
     *
     * @param type 寄回方式
     */
    private void switchType(int type) {
        // A request for the current type returns early, so no view update, no sendBackWay change
        // and no tracking happen.
        if (type == mType) {
            return;
        }
        mType = type;
        target.switchType(type);
        // sendBackWay takes the same value as the type constant, e.g. TYPE_SELF gives 0.
        mSendBackVO.sendBackWay = type;

        // 统计相关
        if (mIsInit) {
            mIsInit = false;
            return;
        }
        // Uses mDataHandler without a null check; switchType runs only after bindData or user
        // input, both of which follow a fetch that needed the holder.
        TrackEvents.clickChooseSendBackWay(
                type,
                mDataHandler.getPackageId(),
                mOrderId,
                mApplyId);
    }

    /**
     * Shared by onClick, which starts the address screen, and onActivityResult, which matches its
     * result.
     */
    public static final int REQUEST_CODE_PICK_ADDRESS = 1;
    /**
     * Named values for user_type; checkUserType assigns the same numbers as literals.
     */
    public static final int USER_TYPE_NOR1_DEFAULT = 0; // 非R1普通用户
    public static final int USER_TYPE_R1 = 1; // R1用户
    public static final int USER_TYPE_NOR1_PRO = 2;  // 非R1的Pro用户

}
