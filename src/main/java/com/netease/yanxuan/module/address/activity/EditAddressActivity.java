/*
 * An address form for creating or editing a shipping address, whose user events go to an
 * EditAddressPresenter registered as the click, focus, text-change, check-change and
 * picker-confirm listener. onCreate binds the views, lets the presenter read the launching intent,
 * then fills the form from the presenter's address when editing. Name, detail address and phone
 * each have a domestic and an overseas edit field that are written together, and updateOverseaView
 * shows one set and hides the other. Region state (area code, fourth-level completeness and its
 * tip) lives in fields that setDetailAddress recomputes and the presenter reads back through
 * getters.
 */
package com.netease.yanxuan.module.address.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.address.presenter.EditAddressPresenter;
import com.netease.yanxuan.module.address.view.AddressPicker;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import app.util.ResourceUtil;

import text.StringUtils2;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.filter4.InputFilterUtil;

import popup3.CenterPopupWindow;

import app.network.DeepLinks;

import app.location.permission.RegionManager;

import app.tracking3.OrderTracker;
import com.netease.talnolor.module.address.activity.AddressPickerHelper;

/**
 * 地址管理界面
 */
@HTRouter(url = "talnolor://" + EditAddressActivity.ROUTER_HOST)
public class EditAddressActivity extends BaseActionBarActivity<EditAddressPresenter> {

    /**
     * Used both in the HTRouter annotation and in the links built by the launchers, so changing it
     * changes both the registered route and the launch target.
     */
    public static final String ROUTER_HOST = "addressedit";
    private EditText etDetailAddress;
    private CheckBox cbDefault;
    private TextView tvAddressPicker;
    private AddressPicker viewAddressPicker;
    private CenterPopupWindow popupWindowView;
    private EditText mEtName;
    private EditText mEtPhone;
    private View etDetailAddressLine;
    private EditText mEtEmail;
    private EditText mEtPostCode;
    private View mPostCodeLine;
    private View mNameLine;
    private EditText mEtEnglishName;
    private View mEnglishNameLine;
    private EditText mEtEnglishAddress;
    private View mEtEnglishAddressLine;
    private EditText mEtOverSeaMobile;
    private View mEtOverSeaMobileLine;
    /**
     * 地址第四级的提示
     */
    private TextView mTvFourthTips;
    /**
     * 地区编号
     */
    private String mAreaCode;

    private TextView mTvDistrictCode;
    /**
     * 第四级街道是否完整
     */
    private boolean mIsFourthComplete;

    /**
     * 如果mIsFourthComplete为false是显示给用户的提示文案
     */
    private String mFourthTips;

    /**
     * 编辑收货地址Activity启动方法
     *
     * @param act            启动器
     * @param sourceAndroid  来源
     * @param requestCode    返回码
     */
    public static void startForResult(Context act, final int sourceAndroid, int requestCode) {
        // The int source travels as a string query parameter, for example 3 becomes "3" under
        // "source_android"; this launcher sends no "address" parameter.
        SchemeRouter.startForResult(act, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("source_android", Integer.toString(sourceAndroid));
        }}), requestCode);
    }

    public static void startForResult(Context act, final ShipAddressVO address, int requestCode) {
        // The address is serialized with fastjson into a single "address" query parameter, the
        // same key returned by provideFilterKeys.
        SchemeRouter.startForResult(act, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("address", JSON.toJSONString(address));
        }}), requestCode);
    }


    @Override
    public void initPresenter() {
        // onCreate calls into presenter right after super.onCreate, so the presenter must exist by
        // then.
        presenter = new EditAddressPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_edit_address);
        // Views are bound before processIntent and fillData, which write into them; fillData runs
        // after processIntent so isEdit and getShipAddressVO reflect the intent.
        initContentView();
        setRightText(R.string.save);
        setRightClickListener(presenter);
        setNavigationOnClickListener(presenter);
        presenter.processIntent();
        fillData();
    }

    private void fillData() {
        if (presenter.isEdit()) {
            ShipAddressVO shipAddressVO = presenter.getShipAddressVO();
            // The third argument is the region text shown on the picker label, taken from the
            // presenter, while the VO's address goes in as the street-level detail text.
            updateView(shipAddressVO.getName(), shipAddressVO.getMobile(), presenter.getDetailAddress(),
                    shipAddressVO.getAddress(), shipAddressVO.isDft(), shipAddressVO.getEmail(), shipAddressVO.getZipCode(), shipAddressVO.getAreaCode(), shipAddressVO.isCompleted(), shipAddressVO.getIncompleteDesc());
        }
    }

    private void initContentView() {
        contentView.setOnClickListener(presenter);
        cbDefault = findView(R.id.address_default_cb);
        cbDefault.setOnCheckedChangeListener(presenter);

        tvAddressPicker = findView(R.id.city_show_textview);
        tvAddressPicker.setOnClickListener(presenter);

        mEtName = findView(R.id.address_name_edit);
        mEtPhone = findView(R.id.address_phonenumber_edit);
        mEtPhone.setOnFocusChangeListener(presenter);

        etDetailAddress = findView(R.id.address_detial_edit);
        etDetailAddress.addTextChangedListener(presenter);
        etDetailAddressLine = findViewById(R.id.address_detail_edit_line);

        mEtEmail = findViewById(R.id.address_e_mail_edit);
        mEtPostCode = findViewById(R.id.address_post_code_edit);
        mPostCodeLine = findViewById(R.id.address_post_code_line);
        mNameLine = findViewById(R.id.address_name_edit_line);

        mEtEnglishName = findViewById(R.id.address_name_oversea_edit);
        mEnglishNameLine = findViewById(R.id.address_name_oversea_edit_line);
        mEtEnglishAddress = findViewById(R.id.address_detail_oversea_edit);
        mEtEnglishAddress.addTextChangedListener(presenter);
        mEtEnglishAddressLine = findViewById(R.id.address_detail_oversea_line);
        mEtOverSeaMobile = findViewById(R.id.address_phonenumber_oversea_edit);
        mEtOverSeaMobile.setOnFocusChangeListener(presenter);
        mEtOverSeaMobileLine = findViewById(R.id.address_phonenumber_oversea_edit_line);
        mTvFourthTips = findViewById(R.id.tv_district_code_tips);
        // Only the domestic phone field gets the 20-character cap here; the overseas phone field
        // has none set in this class.
        InputFilterUtil.applyMaxLength(mEtPhone, 20);
        mTvDistrictCode = findView(R.id.tv_district_code_edit_address);

        mTvDistrictCode.setOnClickListener(presenter);
        mTvFourthTips.setOnClickListener(presenter);
    }

    public void updateView(String name, String mobile, String areaText, String detail,
                           boolean isDefault, String email, String postCode, String areaCode, boolean isFourthComplete, String fourthTips) {
        // These fields are set before setDetailAddress runs because it reads mIsFourthComplete; it
        // then replaces mAreaCode with a value looked up from the province and may rewrite
        // mIsFourthComplete.
        mAreaCode = areaCode;
        mIsFourthComplete = isFourthComplete;
        mFourthTips = fourthTips;
        mEtName.setText(name);
        // Moves the cursor to the end of the filled text.
        mEtName.setSelection(mEtName.getText().length());
        mEtEnglishName.setText(name);
        mEtEnglishName.setSelection(mEtEnglishName.getText().length());
        // Both phone fields receive the same formatted number so either layout shows it.
        setAddressPhoneNumber(mobile);
        setDetailAddress(areaText);
        etDetailAddress.setText(detail);
        mEtEnglishAddress.setText(detail);
        mEtEmail.setText(email);
        mEtPostCode.setText(postCode);
        cbDefault.setChecked(isDefault);
    }

    public String getDisplayAddressPhoneNumber() {
        return mEtPhone.getText().toString();
    }

    public void setDefaultCheckBoxChecked(boolean isChecked) {
        cbDefault.setChecked(isChecked);
    }

    public String getName() {
        return mEtName.getText().toString();
    }

    public String getEnglishName() {
        return mEtEnglishName.getText().toString();
    }

    public String getEmail() {
        return mEtEmail.getText().toString();
    }

    public String getPostCode() {
        return mEtPostCode.getText().toString();
    }

    public String getEnglishDisplayAddressPhoneNumber() {
        return mEtOverSeaMobile.getText().toString();
    }

    public void updateOverseaView(boolean isOversea) {
        isShowEmailAndPostCode(isOversea);
    }

    public void setAddressPhoneNumber(String phoneNumber) {
        mEtOverSeaMobile.setText(StringUtils2.formatPhoneNumber(phoneNumber));
        mEtPhone.setText(StringUtils2.formatPhoneNumber(phoneNumber));
    }

    public void setDetailAddress(String area) {
        tvAddressPicker.setText(area);
        // The code is derived from the presenter's province id; an empty result hides the district
        // code label.
        mAreaCode = RegionManager.getAreaCode(presenter.getProvinceId());
        if (TextUtils.isEmpty(mAreaCode)) {
            mTvDistrictCode.setVisibility(View.GONE);
        } else {
            mTvDistrictCode.setVisibility(View.VISIBLE);
            mTvDistrictCode.setText(ResourceUtil.getFormattedString(R.string.address_district_formatter, mAreaCode));
        }
        // The tip shows only when every condition holds: not yet complete, picker never built or
        // on its last tab, no area code, not an overseas district, town id negative, overseas
        // enabled. Example: incomplete, picker null, empty code, domestic, town id -1 shows the
        // tip. Any failing condition hides it and marks the level complete, and once complete
        // every later call takes the else branch until updateView resets the flag.
        if (!mIsFourthComplete && (viewAddressPicker == null || viewAddressPicker.isAtLastTab()) && TextUtils.isEmpty(mAreaCode) &&
                !presenter.isOverSeaDistrict() && (presenter.getTownId() < 0) && RegionManager.isOverseasEnabled()) {
            mTvFourthTips.setVisibility(View.VISIBLE);
            mTvFourthTips.setText(ResourceUtil.getString(R.string.address_edit_fourth_tips));
            mIsFourthComplete = false;
        } else {
            mTvFourthTips.setVisibility(View.GONE);
            mIsFourthComplete = true;
        }
    }

    /**
     * Each domestic field and its divider is the inverse of its overseas partner; email and post
     * code appear only in overseas mode.
     */
    private void isShowEmailAndPostCode(boolean isOversea) {
        etDetailAddress.setVisibility(isOversea ? View.GONE : View.VISIBLE);
        etDetailAddressLine.setVisibility(isOversea ? View.GONE : View.VISIBLE);
        mEtEnglishAddress.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtEnglishAddressLine.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtName.setVisibility(isOversea ? View.GONE : View.VISIBLE);
        mNameLine.setVisibility(isOversea ? View.GONE : View.VISIBLE);
        mEtEnglishName.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEnglishNameLine.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtPhone.setVisibility(isOversea ? View.GONE : View.VISIBLE);
        mEtOverSeaMobile.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtOverSeaMobileLine.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mPostCodeLine.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtEmail.setVisibility(isOversea ? View.VISIBLE : View.GONE);
        mEtPostCode.setVisibility(isOversea ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the same text into both detail fields and puts each cursor at the end, so switching
     * layouts keeps the value.
     */
    public void setDetailDistrict(String address) {
        etDetailAddress.setText(address);
        etDetailAddress.setSelection(etDetailAddress.getText().length());
        mEtEnglishAddress.setText(address);
        mEtEnglishAddress.setSelection(mEtEnglishAddress.getText().length());
    }

    /**
     * 显示地址选择器
     */
    public void showAddressPicker() {
        // The picker and its popup are built on the first call and reused; viewAddressPicker stays
        // null until then, which setDetailAddress checks for.
        if (popupWindowView == null) {
            viewAddressPicker = new AddressPicker(this);
            // The list gets a fixed height from resources; -1 and -2 are match_parent and
            // wrap_content.
            viewAddressPicker.findViewById(R.id.rv_address_manage).getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.eea_address_picker_list_height);
            viewAddressPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            viewAddressPicker.setOnConfirmClickListener(presenter);
            popupWindowView = new CenterPopupWindow(this, Gravity.BOTTOM);
            popupWindowView.addContentView(viewAddressPicker, new FrameLayout.LayoutParams(-1, -2));
        }
        String district = presenter.getDistrictStr();
        // Empty district or town names are replaced by RegionManager.otherText so the set lookups
        // below use that placeholder instead of an empty string.
        district = TextUtils.isEmpty(district) ? RegionManager.otherText : district;
        String street = presenter.getTownStr();
        street = TextUtils.isEmpty(street) ? RegionManager.otherText : street;
        // Levels are validated in order and the first one not found is passed as empty: unknown
        // city blanks the city, known city but unknown district blanks the district, unknown
        // street blanks the street, all found passes all four. For example a known province and
        // city with an unmatched district gives (province, city, "", street).
        if (RegionManager.getProvinceNames().contains(presenter.getProvinceStr())) {
            Set<String> citySet = RegionManager.getCityNames(presenter.getProvinceStr());
            Set<String> districtSet = RegionManager.getDistrictNames(presenter.getProvinceStr(), presenter.getCityStr());
            // Street names are looked up by city and district, not by province.
            Set<String> streetSet = RegionManager.getStreetNames(presenter.getCityStr(), district);
            if (!citySet.contains(presenter.getCityStr())) {
                viewAddressPicker.setAddress(presenter.getProvinceStr(), "", district, street, mIsFourthComplete);
            } else if (!districtSet.contains(district)) {
                viewAddressPicker.setAddress(presenter.getProvinceStr(), presenter.getCityStr(), "", street, mIsFourthComplete);
            } else {
                if (!streetSet.contains(street)) {
                    viewAddressPicker.setAddress(presenter.getProvinceStr(), presenter.getCityStr(), district, "", mIsFourthComplete);
                } else {
                    viewAddressPicker.setAddress(presenter.getProvinceStr(), presenter.getCityStr(), district, street, mIsFourthComplete);
                }
            }
        } else {
            // An unknown province clears every level and labels the first tab with the "please
            // choose" text.
            viewAddressPicker.setAddress("", "", "", "", mIsFourthComplete);
            viewAddressPicker.setTabTextByPosition(0, ResourceUtil.getString(R.string.address_please_choose));
        }
        // Shown anchored to the bottom of the content view.
        popupWindowView.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
    }

    public void dismissPicker() {
        // Does nothing if the popup was never built or is already hidden.
        if (popupWindowView != null && popupWindowView.isShowing()) {
            popupWindowView.dismissPopup();
        }
    }


    @Override
    public void onPageStatistics() {
        OrderTracker.viewAddressEdit();
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public boolean isFourthTipShow() {
        // Reflects the visibility last set by setDetailAddress.
        return mTvFourthTips.getVisibility() == View.VISIBLE;
    }

    public boolean ismIsFourthComplete() {
        // Returns the flag as last written by updateView or recomputed by setDetailAddress.
        return mIsFourthComplete;
    }

    public String getFourthTips() {
        // Only updateView sets this value; the visible tip text comes from a string resource
        // instead.
        return mFourthTips;
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Returns a fresh set each call, built as an anonymous HashSet subclass holding the one
        // key "address".
        return new HashSet<String>() {{
            add("address");
        }};
    }

    public void showComposeAddressPicker() {
        // Opens a separate picker through the helper; it does not use or build popupWindowView, so
        // dismissPicker does not close it.
        AddressPickerHelper.Companion.show(getActivity());
    }

}
