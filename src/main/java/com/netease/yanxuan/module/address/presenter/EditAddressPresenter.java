/*
 * Backs the screen that creates a new shipping address or edits an existing one. processIntent
 * decides the mode and must run first. With an "address" extra it edits that object and copies its
 * region fields into this presenter; without one it creates a fresh ShipAddressVO and opens the
 * region picker once layout is done. Picker confirmations turn region names into ids through
 * RegionManager and rebuild the displayed region line. Text, focus and checkbox callbacks keep the
 * street text, the real mobile number and the default flag. Saving validates the input in a
 * domestic or an overseas branch, copies everything onto shipAddressVO and sends an upsert whose
 * response comes back to this presenter, which then returns the address to the caller and
 * finishes.
 */
package com.netease.yanxuan.module.address.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.dialog.LoadingDialogHelper;

import app.confirm.ui.ConfirmClickListener;

import app.http.address.UpsertAddressRequest;

import app.location.permission.RegionManager;

import app.network.ErrorHandler;

import app.util.KeyboardUtil;

import app.util.ResourceUtil;

import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.address.EditAddressModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.address.activity.EditAddressActivity;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

import text.StringUtils2;

import intent.IntentUtils;

import toast.Toaster;

/**
 * 新建地址和编辑地址的Presenter
 */
public class EditAddressPresenter extends BaseActivityPresenter<EditAddressActivity> implements
        View.OnFocusChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, ConfirmClickListener {

    /**
     * Region ids are resolved from names by onConfirmClick or copied from the edited address.
     * District and town names are shown only when their id is above 0.
     */
    private long provinceId;
    private long cityId;
    private long districtId;

    /**
     * Comes either from the edited address or from RegionManager.getEnName for the chosen
     * province.
     */
    private String mEnCountryName;

    private String provinceStr;
    private String cityStr;
    private String districtStr;

    private long townId;
    private String townStr;

    /**
     * Holds the combined region line built by generateAddress, not the street text. Saving is
     * blocked while it is empty.
     */
    private String detailAddress;
    /*
     * 目标地址的细节描述
     */
    private String detailDistrict;

    /**
     * Follows the default checkbox through onCheckedChanged and is saved as dft.
     */
    private boolean isDefault;

    /**
     * True when an address came in through the intent. It decides the id sent with the upsert and
     * the result code.
     */
    private boolean isEdit;

    private ShipAddressVO shipAddressVO;

    /**
     * Keeps the real number while the field shows a masked one. onFocusChange clears it when the
     * user starts editing such a field.
     */
    private String lastSetMobile;

    public EditAddressPresenter(EditAddressActivity target) {
        super(target);
    }

    /**
     * Joins the region names with single spaces, and leaves the district or town as an empty
     * string unless its id is above 0. For example, province "A", city "B", districtId 0 and town
     * "T" with townId 5 give "A B  T", with two spaces. For an overseas address the province is
     * formatted with address_district_country_format, and enCountryName is inserted before the
     * city unless the city text already equals it.
     */
    private String generateAddress(String enCountryName, String provinceStr, String cityStr, String districtStr, long districtId, String townStr, long townId) {
        if (shipAddressVO.isOverSeaDistrict()) {
            if (TextUtils.equals(cityStr, enCountryName)) {
                return TextUtils.concat(ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceStr), " ", cityStr, " ",
                        districtId > 0 ? districtStr : "", " ", townId > 0 ? townStr : "").toString();
            } else {
                return TextUtils.concat(ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceStr), " ", enCountryName, " ", cityStr, " ",
                        districtId > 0 ? districtStr : "", " ", townId > 0 ? townStr : "").toString();
            }
        } else {
            return TextUtils.concat(provinceStr, " ", cityStr, " ", districtId > 0 ? districtStr : "", " ", townId > 0 ? townStr : "").toString();
        }
    }


    /**
     * 获得地址各项信息
     */
    private void getShipAddress() {
        // Copies the edited address's names, ids, mobile number and English country name into the
        // fields that saving reads, then builds the display line.
        provinceStr = shipAddressVO.getProvinceName();
        cityStr = shipAddressVO.getCityName();
        districtStr = shipAddressVO.getDistrictName();
        townId = shipAddressVO.getTownId();
        townStr = shipAddressVO.getTownName();

        provinceId = shipAddressVO.getProvinceId();
        cityId = shipAddressVO.getCityId();
        districtId = shipAddressVO.getDistrictId();

        lastSetMobile = shipAddressVO.getMobile();

        mEnCountryName = shipAddressVO.getEnCountryName();
        //直接显示拼合地址
        detailAddress = generateAddress(mEnCountryName, provinceStr, cityStr, districtStr, districtId, townStr, townId);
    }

    /**
     * Both branches require a name, a phone number, a region line and street text. The domestic
     * branch also demands a town in one case and passes null for post code, email, country name
     * and area code, which clears them on the address. The overseas branch also requires a post
     * code, checks the email only when it is non-empty, and sends the province's English name and
     * the area code.
     */
    private void saveAddress() {
        if (!isOverSeaDistrict()) {
            String strName = target.getName().trim();
            if (TextUtils.isEmpty(strName)) {
                ToastUtils.showToastByResId(R.string.please_edit_name);
                return;
            }

            String strPhone = target.getDisplayAddressPhoneNumber().trim();
            // A masked number on screen means the number was not changed, so the stored real
            // number is sent instead.
            strPhone = StringUtils2.isMaskedMobile(strPhone) ? lastSetMobile : strPhone;
            if (TextUtils.isEmpty(strPhone)) {
                ToastUtils.showToastByResId(R.string.please_edit_phone);
                return;
            }

            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.showToastByResId(R.string.edit_incomplete);
                return;
            }

            if (TextUtils.isEmpty(detailDistrict)) {
                ToastUtils.showToastByResId(R.string.please_edit_address);
                return;
            }

            // A town is demanded only when overseas regions are enabled, the fourth-level tip is
            // visible and townId is negative; a townId of 0 passes.
            if(RegionManager.isOverseasEnabled() && target.isFourthTipShow() && townId < 0L){
                ToastUtils.showToastText(ResourceUtil.getString2(R.string.please_choose_town));
                return;
            }

            updateShipAddress(strName, strPhone, null, null, null, null, target.ismIsFourthComplete(), target.getFourthTips());
            BaseWzpCommonRequestTask request = new UpsertAddressRequest(shipAddressVO);
            LoadingDialogHelper.show(target);
            // The response arrives in this presenter's onHttpSuccessResponse or
            // onHttpErrorResponse.
            request.query(this);
        } else {
            String strName = target.getEnglishName().trim();
            if (TextUtils.isEmpty(strName)) {
                ToastUtils.showToastByResId(R.string.please_edit_name);
                return;
            }

            String strPhone = target.getEnglishDisplayAddressPhoneNumber().trim();
            strPhone = StringUtils2.isMaskedMobile(strPhone) ? lastSetMobile : strPhone;
            if (TextUtils.isEmpty(strPhone)) {
                ToastUtils.showToastByResId(R.string.please_edit_phone);
                return;
            }

            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.showToastByResId(R.string.edit_incomplete);
                return;
            }

            if (TextUtils.isEmpty(detailDistrict)) {
                ToastUtils.showToastByResId(R.string.please_edit_address);
                return;
            }

            String postCode = target.getPostCode().trim();
            if (TextUtils.isEmpty(postCode)) {
                ToastUtils.showToastByResId(R.string.please_edit_post_code);
                return;
            }

            String email = target.getEmail().trim();
            if (!TextUtils.isEmpty(email) && !StringUtils2.isEmail(email)) {
                ToastUtils.showToastByResId(R.string.email_not_correct);
                return;
            }

            String areaCode = target.getAreaCode();

            updateShipAddress(strName, strPhone, postCode, email, RegionManager.getEnName(provinceId), areaCode, target.ismIsFourthComplete(), target.getFourthTips());
            BaseWzpCommonRequestTask request = new UpsertAddressRequest(shipAddressVO);
            LoadingDialogHelper.show(target);
            request.query(this);
        }
    }

    /**
     * Hides the keyboard so the picker is not covered by it.
     */
    private void showAddressPicker(View view) {
        KeyboardUtil.hideKeyboardForView(view);
        target.showAddressPicker();
    }

    /**
     * 更新数据
     */
    private void updateShipAddress(String name, String mobile, String postCode, String email, String enCountry, String areaCode, boolean isComplete, String completeDesc) {
        // A new address is sent with id -1. The id the server assigns is copied back in
        // onHttpSuccessResponse.
        shipAddressVO.setId(isEdit() ? getShipAddressId() : -1);
        shipAddressVO.setProvinceId(provinceId);
        shipAddressVO.setProvinceName(provinceStr);
        shipAddressVO.setCityId(cityId);
        shipAddressVO.setCityName(cityStr);
        shipAddressVO.setDistrictId(districtId);
        shipAddressVO.setTownId(townId);
        shipAddressVO.setTownName(townStr);

        shipAddressVO.setDistrictName(districtStr);
        shipAddressVO.setAddress(detailDistrict);
        shipAddressVO.setName(name);
        shipAddressVO.setMobile(mobile);
        shipAddressVO.setDft(isDefault);

        shipAddressVO.setZipCode(postCode);
        shipAddressVO.setEmail(email);
        shipAddressVO.setEnCountryName(enCountry);
        shipAddressVO.setAreaCode(areaCode);
        shipAddressVO.setCompleted(isComplete);
        shipAddressVO.setIncompleteDesc(completeDesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_left_container:
                KeyboardUtil.hideKeyboard(target);
                target.finish();
                break;
            case R.id.content_view:
                KeyboardUtil.hideKeyboard(target);
                break;
            case R.id.city_show_textview:
            case R.id.tv_district_code_edit_address:
            case R.id.tv_district_code_tips:
                showAddressPicker(v);
                break;
            case R.id.nav_right_container:
                saveAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirmClick(String provinceStr, String cityStr, String districtStr, String townStr) {
        this.provinceStr = provinceStr;
        this.cityStr = cityStr;
        this.districtStr = districtStr;
        this.townStr = townStr;

        provinceId = RegionManager.getProvinceCode(this.provinceStr);
        shipAddressVO.setOverSeaDistrict(RegionManager.hasEnName(provinceId));
        cityId = RegionManager.getCityCode(this.provinceStr, this.cityStr);
        districtId = RegionManager.getDistrictCode(this.provinceStr, this.cityStr, this.districtStr);
        townId = RegionManager.getStreetCode(this.cityStr, this.districtStr, this.townStr);

        mEnCountryName = RegionManager.getEnName(provinceId);

        detailAddress = generateAddress(mEnCountryName, provinceStr, cityStr, districtStr, districtId, townStr, townId);
        target.setDetailAddress(detailAddress);
        target.updateOverseaView(shipAddressVO.isOverSeaDistrict());
        target.dismissPicker();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.address_phonenumber_edit:
            case R.id.address_phonenumber_oversea_edit:
                if (hasFocus && StringUtils2.isMaskedMobile(((TextView) v).getText().toString())) {
                    lastSetMobile = "";
                    target.setAddressPhoneNumber("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        if (!ErrorHandler.handlePhoneError(errorCode, errorMsg)) {
            ErrorHandler.showError(target, errorCode, errorMsg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object reqResult) {
        if (UpsertAddressRequest.class.getName().equals(className) && reqResult instanceof EditAddressModel) {
            LoadingDialogHelper.dismiss(target);
            Toaster.showResId(R.string.save_successfully);
            if (!isEdit()) {
                shipAddressVO.setId(((EditAddressModel) reqResult).getId());
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", shipAddressVO);
            intent.putExtras(bundle);
            // The result code is 1 after an edit and 0 after a create, and in both cases the saved
            // address is in the "address" extra.
            target.setResult(isEdit() ? 1 : 0, intent);
            target.finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 100) {
            target.setDetailDistrict(s.subSequence(0, 100).toString());
            ToastUtils.showToastText(ResourceUtil.getFormattedString(R.string.address_max_length_hint, 100));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including a truncation, so detailDistrict always matches the
        // field.
        detailDistrict = s.toString();
    }

    public void processIntent() {
        Intent i = target.getIntent();
        // A source type of 1 makes a new address start with the default checkbox checked.
        int sourceType = IntentUtils.getIntExtra(i, "source_android", -1);

        shipAddressVO = IntentUtils.getSerializableExtra(i, "address", null, ShipAddressVO.class);
        isEdit = shipAddressVO != null;
        if (shipAddressVO == null) {
            target.setTitle(R.string.new_address);
            target.setDefaultCheckBoxChecked(sourceType == 1);
            shipAddressVO = new ShipAddressVO();

            target.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Posting to the decor view delays the picker until the window has been attached and
            // laid out.
            target.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    showAddressPicker(target.getWindow().getDecorView());
                }
            });
        } else {
            isDefault = shipAddressVO.isDft();
            getShipAddress();
            target.setTitle(R.string.edit_address);
        }

        // Shows or hides the overseas-only fields. A freshly created address uses whatever
        // overseas flag ShipAddressVO starts with.
        target.updateOverseaView(shipAddressVO.isOverSeaDistrict());
    }

    public ShipAddressVO getShipAddressVO() {
        return shipAddressVO;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    /**
     * 返回Districtd展示的字符串，如果ID小于0则返回空
     */
    public String getDistrictStr() {
        return getDistrictId() > 0 ? districtStr : "";
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getDistrictId() {
        return districtId;
    }

    /**
     * 返回Town展示的字符串，如果ID小于0则返回空
     */
    public String getTownStr() {
        return getTownId() > 0 ? townStr : "";
    }

    public long getTownId() {
        return townId;
    }

    /**
     * Returns the raw town name whatever townId is, unlike getTownStr.
     */
    public String getTownName() {
        return townStr;
    }

    public long getShipAddressId() {
        return shipAddressVO.getId();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Changing this changes whether saving sends the real id or -1, and which result code is
     * returned.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isOverSeaDistrict() {
        return shipAddressVO.isOverSeaDistrict();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isDefault = isChecked;
    }

}
