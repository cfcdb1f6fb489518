/*
 * Backs the after-sale screen where the user chooses how goods go back: door pickup (the left
 * option, type 1) or sending them personally (the right option, any other type). The activity only
 * holds and updates views. AfterSaleSendPresenter is the click listener for the option buttons,
 * submit button, address row, time row and time picker, and it drives the screen through the
 * public setters here. onCreate binds the static views and then calls presenter.init. updateView
 * must run before switchType, bindAddress or bindHintAndContact, because those read panel fields
 * that updateView inflates. Callers open the screen through a startForResult overload, which packs
 * its arguments into query parameters of a deep link.
 */
package com.netease.yanxuan.module.refund.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.detail.PriceEntityVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackInfoVO;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackTimeVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.presenter.AfterSaleSendPresenter;
import com.netease.yanxuan.module.refund.info.view.RefundFreightView;
import com.netease.yanxuan.module.refund.info.view.TimePickerView;

import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import popup3.CenterPopupWindow;

import app.location.permission.RegionManager;

import app.network.DeepLinks;

import app.util3.CollectionUtils;

import text.StringUtils2;

/**
 * 退货/换货选择邮寄方式页
 */

@HTRouter(url = AfterSaleSendActivity.ROUTER_URL)
public class AfterSaleSendActivity extends BaseActionBarActivity<AfterSaleSendPresenter> {
    /**
     * The same host builds both ROUTER_URL and the launch links in startForResult, so the route
     * and the links stay consistent.
     */
    public static final String ROUTER_HOST = "choosesendback";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    /**
     * Panels for the two options, inflated by updateView. The pickup panel is attached first, and
     * switchView later swaps the panels in as the last child of mLlContainer.
     */
    private View mViewPickup;
    private View mViewSelf;
    private LinearLayout mLlContainer;
    private TextView mTvNotSupported;
    private TextView mTvRecommend;

    private TextView mTvTime;
    private TextView mTvHintSelf;
    private TextView mTvHintPick;
    private TextView mTvNamePick;
    private TextView mTvMobilePick;
    private TextView mTvAddress;
    private TextView mTvTimeStar;
    private View mRlAddress;
    private TextView mPriceDescPick;
    private TextView mPriceDescSelf;
    private EditText mEtName;
    private EditText mEtMobile;
    private TextView mTvIncompletedHint;
    private ImageView mIvTips;
    private View mFreightDecoration;
    private LinearLayout mFreightLayout;

    /**
     * The picker window and its view are created on the first showTimeSelector call and reused
     * after that.
     */
    private TimePickerView mPickerView;
    private CenterPopupWindow mPickerWindow;

    private View mLeftButtonLayout;
    private View mRightButtonLayout;
    private TextView mLeftTopTV;
    private TextView mLeftBottomTV;
    private TextView mRightTopTV;
    private TextView mRightBottomTV;
    private TextView mBtn;
    private View mBtnFL;
    private TextView mToOpenPro;//开通严选pro
    private TextView mProFreeSendBack;
    private View mProFreeSendBackLL;//开通严选pro提示内容
    private LinearLayout mProTipsLayout;//pro 用户升舱提示语

    /**
     * Inflating with a null parent ignores the root layout params from the XML, so the panel is
     * added with explicit MATCH_PARENT width and WRAP_CONTENT height.
     */
    private void initPickUpView() {
        mViewPickup = LayoutInflater.from(this).inflate(R.layout.view_after_sale_send_pick_up, null);
        mLlContainer.addView(mViewPickup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRlAddress = mViewPickup.findViewById(R.id.rl_address_after_sale_send);
        mTvNamePick = mViewPickup.findViewById(R.id.tv_name_after_sale_send);
        mTvMobilePick = mViewPickup.findViewById(R.id.tv_mobile_after_sale_send);
        mTvAddress = mViewPickup.findViewById(R.id.tv_address_after_sale_send);
        mTvTimeStar = mViewPickup.findViewById(R.id.red_star);
        // The required-field star starts visible; setRedStarInvisible is the only place that hides
        // it.
        mTvTimeStar.setVisibility(View.VISIBLE);
        mTvTime = mViewPickup.findViewById(R.id.tv_time_after_sale_send);
        mPriceDescPick = mViewPickup.findViewById(R.id.pay_after_use_price);
        mTvHintPick = mViewPickup.findViewById(R.id.tv_hint_after_sale_send);

        mRlAddress.setOnClickListener(presenter);
        mViewPickup.findViewById(R.id.rl_send_time_after_sale_send).setOnClickListener(presenter);

        mTvIncompletedHint = mViewPickup.findViewById(R.id.tv_incompleted);
        mIvTips = mViewPickup.findViewById(R.id.iv_incompleted);
        mFreightDecoration = mViewPickup.findViewById(R.id.back_freight_decoration);
        mFreightLayout = mViewPickup.findViewById(R.id.back_freight_layout);
    }

    /**
     * Only inflates and binds the self-send panel. It is not attached here; it enters mLlContainer
     * only when switchView(mViewSelf) runs.
     */
    private void initSelfView() {
        mViewSelf = LayoutInflater.from(this).inflate(R.layout.view_after_sale_send_self, null);

        mEtName = mViewSelf.findViewById(R.id.et_name_after_sale_send);
        mEtMobile = mViewSelf.findViewById(R.id.et_phone_after_sale_send);
        mPriceDescSelf = mViewSelf.findViewById(R.id.pay_after_use_price);
        mTvHintSelf = mViewSelf.findViewById(R.id.tv_hint_after_sale_send);

        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field holds the masked number set by bindHintAndContact, so text containing
                // '*' is cleared on focus and the user types a full number instead of editing the
                // masked one.
                if (hasFocus && mEtMobile.getText().toString().contains("*")) {
                    mEtMobile.setText("");
                }
            }
        });

        // The watchers are attached here, before bindHintAndContact, so its setText calls also
        // reach the presenter's watchers.
        mEtName.addTextChangedListener(presenter.getNameWatcher());
        mEtMobile.addTextChangedListener(presenter.getMobileWatcher());
    }

    /**
     * Binds only views that live in the activity layout; the two option panels come later from
     * updateView.
     */
    private void initViews() {
        mTvNotSupported = findView(R.id.tv_not_supported_after_sale_send);
        mLlContainer = findView(R.id.ll_after_sale_send);
        mTvRecommend = findView(R.id.tv_recommend_after_sale_send);

        mLeftButtonLayout = findView(R.id.rb1_after_sale_send);
        mLeftButtonLayout.setOnClickListener(presenter);

        mRightButtonLayout = findView(R.id.rb2_after_sale_send);
        mRightButtonLayout.setOnClickListener(presenter);

        mLeftTopTV = findView(R.id.left_top_desc);
        mLeftBottomTV = findView(R.id.left_bottom_desc);

        mRightTopTV = findView(R.id.right_top_desc);
        mRightBottomTV = findView(R.id.right_bottom_desc);

        mBtn = findView(R.id.refund_submit);
        mBtnFL = findView(R.id.fl_refund_submit);

        mProFreeSendBack = findView(R.id.tv_pro_free_sendback);
        mProFreeSendBackLL = findView(R.id.ll_pro_free_sendback);
        mBtn.setOnClickListener(presenter);

        mToOpenPro = findView(R.id.tv_to_open_pro);
        mToOpenPro.setOnClickListener(presenter);
        mProTipsLayout = findView(R.id.ll_pro_tips);
    }

    /**
     * userType 2 is the pro user and 1 or 0 are other users; type 1 is pickup and anything else is
     * self-send. When enable is true, a pro user sees the pro tip layout, and users 0 and 1 see
     * the presenter's top tip in gray_33. Any other userType leaves both tip views untouched. When
     * enable is false, the unsupported tip is shown in gray_7f and the pro tips are hidden.
     */
    private void showTips(int userType, boolean enable, int type) {
        if (enable) {
            // If mProTipsLayout is null, a pro user matches neither branch, so nothing changes.
            if (userType == 2 && mProTipsLayout != null) {//proUser
                mProTipsLayout.setVisibility(View.VISIBLE);
                // The left background goes with the left (pickup) option, the right background
                // with self-send.
                mProTipsLayout.setBackground(type == 1 ? ResourceUtil.getDrawable(R.mipmap.order_return_pro_left_tips_bg) : ResourceUtil.getDrawable(R.mipmap.order_return_pro_right_tips_bg));
                mTvNotSupported.setVisibility(View.GONE);
            } else if (userType == 1 || userType == 0) {
                if (type == 1) {
                    boolean hasTip = !TextUtils.isEmpty(presenter.getDoorPickTopTip());
                    mTvNotSupported.setVisibility(hasTip ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(presenter.getDoorPickTopTip())) {
                        mTvNotSupported.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                        mTvNotSupported.setText(presenter.getDoorPickTopTip());
                    }
                } else {
                    // The flag is true when the tip is empty, so an empty self-send tip hides the
                    // text. For example, an empty tip gives GONE.
                    boolean hasTip = TextUtils.isEmpty(presenter.getOnselfTopTip());
                    mTvNotSupported.setVisibility(hasTip ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(presenter.getOnselfTopTip())) {
                        mTvNotSupported.setTextColor(ResourceUtil.getColor(R.color.gray_33));
                        mTvNotSupported.setText(presenter.getOnselfTopTip());
                    }
                }
            }

        } else {
            if (type == 1) {
                // An empty or null tip hides the line; the text is still set either way.
                mTvNotSupported.setVisibility(TextUtils.isEmpty(presenter.getUnsupportPickUpTip()) ? View.GONE : View.VISIBLE);
                mTvNotSupported.setText(presenter.getUnsupportPickUpTip());
            } else {
                mTvNotSupported.setVisibility(TextUtils.isEmpty(presenter.getUnsupportSendBackTip()) ? View.GONE : View.VISIBLE);
                mTvNotSupported.setText(presenter.getUnsupportSendBackTip());
            }
            mProTipsLayout.setVisibility(View.GONE);
            mTvNotSupported.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
        }
    }

    /**
     * Example: isRefund true with sendBackType 1 yields after_sale_type=1 and send_back_way=1. An
     * exchange yields after_sale_type=2. goodsSupportInfo travels as fastjson JSON text.
     */
    public static void startForResult(Activity activity, boolean isRefund, String orderId, String refundId, int sendBackType, GoodsSupportInfo goodsSupportInfo, int reqCode) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderid", orderId);
        paramsMap.put("returnid", refundId);
        paramsMap.put("goods_support_info", JSON.toJSONString(goodsSupportInfo));
        paramsMap.put("send_back_way", String.valueOf(sendBackType));
        paramsMap.put("after_sale_type", isRefund ? String.valueOf(1) : String.valueOf(2));
        String scheme = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paramsMap);
        SchemeRouter.startForResult(activity, scheme, reqCode);//Router跳转
    }

    //跳转至 换货
    public static void startForResult(Activity activity, ExchangeRequestVO exchangeRequestVO, GoodsSupportInfo goodsSupportInfo, int reqCode) {
        // exchange_request and refund_request carry whole request objects as JSON. They are the
        // two keys that provideFilterKeys returns.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goods_support_info", JSON.toJSONString(goodsSupportInfo));
        paramsMap.put("exchange_request", JSON.toJSONString(exchangeRequestVO));
        paramsMap.put("after_sale_type", String.valueOf(2));
        String scheme = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paramsMap);
        SchemeRouter.startForResult(activity, scheme, reqCode);//Router跳转
    }

    //跳转至 退货
    public static void startForResult(Activity activity, RefundRequestVO refundRequest, GoodsSupportInfo goodsSupportInfo, int reqCode) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goods_support_info", JSON.toJSONString(goodsSupportInfo));
        paramsMap.put("refund_request", JSON.toJSONString(refundRequest));
        paramsMap.put("after_sale_type", String.valueOf(1));
        String scheme = DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, paramsMap);
        SchemeRouter.startForResult(activity, scheme, reqCode);//Router跳转
    }

    /**
     * A view that already has a parent is left alone, so re-selecting the shown option does
     * nothing. Otherwise the container's last child is removed, on the assumption that it is the
     * current panel. Any child appended after the panel would be removed in its place.
     */
    private void switchView(View view) {
        if (view.getParent() != null) {
            return;
        }
        mLlContainer.removeViewAt(mLlContainer.getChildCount() - 1);
        mLlContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Name and address show as given, while the phone number is masked. The incomplete-address
     * warning appears only when overseas regions are enabled, the address is not completed, and a
     * description exists.
     */
    public void bindAddress(ShipAddressVO address, String addressDetail) {
        mTvNamePick.setText(address.getName());
        mTvMobilePick.setText(StringUtils2.maskPhoneNumber(address.getMobile()));
        mTvAddress.setText(addressDetail);

        if (RegionManager.isOverseasEnabled() && !address.isCompleted() && !TextUtils.isEmpty(address.getIncompleteDesc())) {
            mIvTips.setVisibility(View.VISIBLE);
            mTvIncompletedHint.setVisibility(View.VISIBLE);
            mTvIncompletedHint.setText(address.getIncompleteDesc());
        } else {
            mIvTips.setVisibility(View.GONE);
            mTvIncompletedHint.setVisibility(View.GONE);
        }
    }

    /**
     * The extra price description goes to both panels, so whichever panel is attached shows the
     * same text. An empty value hides it on both.
     */
    public void bindHintAndContact(AfterSaleSendBackInfoVO sendBackInfoVO) {
        if (TextUtils.isEmpty(sendBackInfoVO.priceEntityExtDesc)) {
            mPriceDescSelf.setVisibility(View.GONE);
            mPriceDescPick.setVisibility(View.GONE);
        } else {
            mPriceDescSelf.setVisibility(View.VISIBLE);
            mPriceDescPick.setVisibility(View.VISIBLE);
            mPriceDescSelf.setText(sendBackInfoVO.priceEntityExtDesc);
            mPriceDescPick.setText(sendBackInfoVO.priceEntityExtDesc);
        }

        mTvHintPick.setText(sendBackInfoVO.doorPickTip);
        mTvHintSelf.setText(sendBackInfoVO.oneselfTip);

        // The self-send contact fields are prefilled from the shipping address, with the mobile
        // number masked. The focus listener in initSelfView clears that masked value.
        mEtName.setText(sendBackInfoVO.shipAddress.getName());
        mEtMobile.setText(StringUtils2.maskPhoneNumber(sendBackInfoVO.shipAddress.getMobile()));
    }

    /**
     * Does nothing if the picker was never created or is not showing.
     */
    public void dismissPicker() {
        if (mPickerWindow != null && mPickerWindow.isShowing()) {
            mPickerWindow.dismissPopup();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened by this page are handled by the presenter; the activity only
        // forwards them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_after_sale_send);
        setTitle(R.string.assa_title);

        // Views are bound before presenter.init starts, so the presenter's setter calls find their
        // fields.
        initViews();

        presenter.init();
    }

    /**
     * Reveals the scroll content and the submit bar together once the presenter has finished
     * loading.
     */
    public void onLoadFinished() {
        View contentView = findViewById(R.id.sv_after_sale_send);
        contentView.setVisibility(View.VISIBLE);
        setBtnVisible(View.VISIBLE);
    }

    public void setBtnVisible(int visibility) {
        // The null check covers calls made before initViews has bound the bar.
        if (mBtnFL == null) {
            return;
        }
        mBtnFL.setVisibility(visibility);
    }

    public void setDoorPickTitle(String doorPickTitle) {
        // An empty title keeps whatever text the layout already shows.
        if (TextUtils.isEmpty(doorPickTitle)) {
            return;
        }
        mLeftTopTV.setText(doorPickTitle);
    }

    public void setLeftBottomDesc(String desc) {
        // An empty description hides the line, and the old text stays in the view.
        mLeftBottomTV.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(desc)) {
            mLeftBottomTV.setText(desc);
        }
    }

    /**
     * A disabled view delivers no clicks, so the presenter no longer gets taps on the pickup
     * option.
     */
    public void setLeftLLGray() {
        setLeftBottomDesc(ResourceUtil.getString(R.string.after_sale_send_nosupport_tips));
        mLeftButtonLayout.setEnabled(false);
    }

    /**
     * Each side's selected state is mirrored on its layout and both texts, so exactly one option
     * looks selected.
     */
    public void setLeftSelected(boolean isLeftSelect) {
        mLeftButtonLayout.setSelected(isLeftSelect);
        mRightButtonLayout.setSelected(!isLeftSelect);

        mLeftTopTV.setSelected(isLeftSelect);
        mLeftBottomTV.setSelected(isLeftSelect);
        mRightTopTV.setSelected(!isLeftSelect);
        mRightBottomTV.setSelected(!isLeftSelect);
    }

    /**
     * Despite the name, this toggles the pickup panel's visibility and then refreshes the top tip
     * for type 1.
     */
    public void setPickUpBarHeight(int userType, boolean enable) {
        mViewPickup.setVisibility(enable ? View.VISIBLE : View.GONE);
        showTips(userType, enable, 1);
    }

    public void setProFreeTips(String recommendText) {
        // An empty text keeps the previous pro text.
        if (TextUtils.isEmpty(recommendText)) {
            return;
        }
        mProFreeSendBack.setText(recommendText);
    }

    public void setProFreeTipsVisible(int visibility) {
        if (mProFreeSendBackLL == null) {
            return;
        }
        mProFreeSendBackLL.setVisibility(visibility);
    }

    /**
     * An empty text uses INVISIBLE, so the tag keeps its space. Otherwise the tag is hidden, given
     * the text, and positioned in a posted runnable that runs after layout, when measured widths
     * are known.
     */
    public void setRecommendText(String recommendText) {
        if (TextUtils.isEmpty(recommendText)) {
            mTvRecommend.setVisibility(View.INVISIBLE);
        } else {
            mTvRecommend.post(new Runnable() {
                @Override
                public void run() {
                    View leftBtn = findViewById(R.id.rb1_after_sale_send);
                    // Right-aligns the tag with the left button's right edge. Example: left 24,
                    // button width 300, tag width 80 gives translationX 244.
                    mTvRecommend.setTranslationX(leftBtn.getLeft() + leftBtn.getMeasuredWidth() - mTvRecommend.getMeasuredWidth());
                    mTvRecommend.setTranslationY(leftBtn.getTop());
                    mTvRecommend.setVisibility(View.VISIBLE);
                }
            });

            mTvRecommend.setVisibility(View.INVISIBLE);
            mTvRecommend.setText(recommendText);
        }
    }

    public void setRecommendBg(boolean enable) {
        // switchType enables this for pickup and disables it for self-send.
        mTvRecommend.setEnabled(enable);
    }

    public void setRedStarInvisible() {
        if(mTvTimeStar != null){
            mTvTimeStar.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightBottomDesc(String desc) {
        mRightBottomTV.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(desc)) {
            mRightBottomTV.setText(desc);
        }
    }

    /**
     * Counterpart of setPickUpBarHeight for the self-send panel, passing type 0 to showTips.
     */
    public void setSendBarHeight(int userType, boolean enable) {
        mViewSelf.setVisibility(enable ? View.VISIBLE : View.GONE);
        showTips(userType, enable, 0);
    }

    public void showTimeSelector(List<AfterSaleSendBackTimeVO> timeList) {
        // A null or empty list returns before anything is shown.
        if (CollectionUtils.isEmpty(timeList)) {
            return;
        }
        if (mPickerWindow == null) {
            mPickerWindow = new CenterPopupWindow(this, Gravity.BOTTOM);
            mPickerView = new TimePickerView(this);
            mPickerView.setOnConfirmClickListener(presenter);

            mPickerWindow.addContentView(mPickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize(R.dimen.assa_time_picker_height)));

            // The list is handed to the picker only when the window is first created. Later calls
            // reshow the same picker with that first list.
            mPickerView.setData(timeList);
        }

        mPickerWindow.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        // Restored after showing, so the picker reopens on the last confirmed choice.
        mPickerView.restoreSelection();
    }

    /**
     * Type 1 attaches the pickup panel; any other value attaches the self-send panel. Tips and the
     * recommend tag follow the presenter's support flags for that option.
     */
    public void switchType(int type) {
        if (type == 1) {
            //上门取件
            switchView(mViewPickup);
            setRecommendBg(true);
            setPickUpBarHeight(presenter.getUserType(), presenter.isSupportPickUp());
        } else {
            switchView(mViewSelf);
            setRecommendBg(false);
            setSendBarHeight(presenter.getUserType(), presenter.isSupportSendBack());
        }
    }

    /**
     * 根据value动态更新退货运费信息
     *
     * @param priceEntityList
     */
    public void updateFreightView(List<PriceEntityVO> priceEntityList) {
        // A null decoration means the pickup panel has not been inflated yet.
        if (mFreightDecoration == null) {
            return;
        }
        // The breakdown shows only for refunds with a non-empty list; exchanges and empty lists
        // hide it.
        if (presenter.isRefund() && !CollectionUtils.isEmpty(priceEntityList)) {
            // Rows are rebuilt on every call, so repeated updates never stack duplicates.
            mFreightLayout.removeAllViews();
            // The first pass finds the last visible entry. Example: visibility [true, true, false]
            // gives index 1, so entry 0 keeps its divider and entry 1 drops it.
            int lastVisibleIndex = -1;
            for (int j = 0; j < priceEntityList.size(); j++) {
                if (priceEntityList.get(j).isVisibleOption()) {
                    lastVisibleIndex = j;
                }
            }
            for (int i = 0; i < priceEntityList.size(); i++) {
                final PriceEntityVO priceEntityVO = priceEntityList.get(i);
                if (priceEntityVO.isVisibleOption()) {
                    RefundFreightView freightView = new RefundFreightView(this);
                    freightView.setTitle(priceEntityVO.getTitle());
                    freightView.setValue(priceEntityVO.showPrice);
                    freightView.setIconVisible(priceEntityVO.tagUrl);
                    freightView.setFundClickListener(new RefundFreightView.OnFundClickListener() {
                        @Override
                        public void onFundClick(String link) {
                            // A tapped fee row opens its link through the scheme router.
                            SchemeRouter.start(AfterSaleSendActivity.this, link);
                        }
                    });
                    // The divider is dropped only for the last visible entry.
                    freightView.setDecorationVisible(i != lastVisibleIndex);
                    mFreightLayout.addView(freightView);
                }
            }
            mFreightDecoration.setVisibility(View.VISIBLE);
            mFreightLayout.setVisibility(View.VISIBLE);
        } else {
            mFreightDecoration.setVisibility(View.GONE);
            mFreightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The self panel is inflated first but left detached. The pickup panel attaches itself and
     * becomes the initial panel.
     */
    public void updateView() {
        initSelfView();
        initPickUpView();
    }

    @Override
    public void initPresenter() {
        presenter = new AfterSaleSendPresenter(this);
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    /**
     * True once updateView has inflated the pickup panel.
     */
    public boolean isAddressViewEnabled() {
        return mTvNamePick != null;
    }

    @Override
    public void onPageStatistics() {
        presenter.viewChooseSendBackWay();
    }

    @Override
    public Set<String> provideFilterKeys() {
        // An anonymous HashSet subclass, filled in its instance initializer with the two JSON
        // request keys.
        return new HashSet<String>() {{
            add("exchange_request");
            add("refund_request");
        }};
    }

    public void setDoorPickNotSupportTip(String notSupportTip) {
        // Only the text changes; showTips decides the line's visibility and color.
        mTvNotSupported.setText(notSupportTip);
    }

    public void setTime(String st) {
        mTvTime.setText(st);
    }

    /**
     * Changes only the selected state; switchType is what swaps panels.
     */
    public void checkByPick() {
        setLeftSelected(true);
    }

    public void checkBySelf() {
        setLeftSelected(false);
    }

}
