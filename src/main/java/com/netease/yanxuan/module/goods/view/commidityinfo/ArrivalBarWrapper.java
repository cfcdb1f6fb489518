/*
 * Drives the detail page's delivery-time bar. The selected address flows through a shared
 * AddressViewModel LiveData. renderUi, update and location results all post an ArrivalRequestVO
 * carrying the current SKU id into that LiveData. The observer, onAddressSelected, then shows the
 * address, queries the arrival time and saves the address to preferences. The query's success may
 * prompt for location permission once; a successful fix is posted back into the LiveData, which
 * triggers another query. The listener given via onResult runs after every query response, whether
 * it succeeded or failed.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.module.goods.model.PurchaseTypeKt;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.AddressViewModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalTimeVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.LocalAddressVO;

import app.goods.arrival.ArrivalTimeRequest;

import app.account.UserSession;

import app.dialog.DialogUtil;

import kotlin.Unit;

import app.location.LocationHelper;

import app.permission.LocationPermission;

import app.setting.PrefsUtils;

import app.tracking2.DetailEventTracker;

import analytics.EventTracker;

import infocollect.InfoCollector;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public class ArrivalBarWrapper extends BaseGooDetailModuleViewWrapper<ArrivalLayout> implements DataRequestListener {

    public FragmentActivity activity;
    public ArrivalLayout arrivalLayout;
    public DataModel dataModel;
    public AddressViewModel addressViewModel;
    public Request arrivalRequest;
    public LocationHelper locationHelper;
    public Function0<Unit> callback;

    public ArrivalBarWrapper(ArrivalLayout binding) {
        super(binding);
        arrivalLayout = binding;
        // The view model comes from the activity, so it is shared with other code that uses the
        // same activity. Its observer is bound to the activity's lifecycle.
        if (getContext() instanceof Activity) {
            activity = (FragmentActivity) getContext();
            addressViewModel = new ViewModelProvider(activity).get(AddressViewModel.class);
            addressViewModel.requestLiveData.observe((FragmentActivity) getContext(), this::onAddressSelected);
            //如果用户没有拒绝过，并且已经打开过一次地理位置权限，则检查定位权限并定位
            if (!UserSession.isHasLocationOnce() || UserSession.isHasRejectedLocation()) {
                //否则仅在已有定位权限时定位
                if (LocationPermission.getInstance().hasPermission()) {
                    startLocation(null);
                }
            } else {
                checkLocationPermission(null);
            }

        } else if (binding.isInEditMode()) {
            // In the layout editor there is no activity, so a plain instance keeps renderUi and
            // update from hitting a null view model.
            addressViewModel = new AddressViewModel();
        }
    }


    //读取上次保存的地址
    @Nullable
    public static LocalAddressVO loadLastLocation() {
        // An empty default means nothing saved yet, so the method returns null instead of parsing.
        String lastLocation = PrefsUtils.getDefaultString("last_location", "");
        LocalAddressVO localAddressVO = null;
        if (!TextUtils.isEmpty(lastLocation)) {
            localAddressVO = JSON.parseObject(lastLocation, LocalAddressVO.class);
        }
        return localAddressVO;
    }

    //保存上次使用的收货地址
    public static void saveLastLocation(@NonNull LocalAddressVO addressVO) {
        String lastLocationJson = JSON.toJSONString(addressVO);
        PrefsUtils.putDefaultString("last_location", lastLocationJson);
    }

    //地址变化时显示地址、查询到货时间并保存地址
    private void onAddressSelected(ArrivalRequestVO arrivalRequestVO) {
        // Values posted before renderUi has set dataModel are dropped, because queryArrivalTime
        // needs the detail model and selected SKU.
        if (arrivalRequestVO != null && dataModel != null) {
            // City, district, town and street address are joined with no separators after the
            // fixed prefix.
            arrivalLayout.setAddressText(String.format("至 %s%s%s%s", arrivalRequestVO.cityName,
                    arrivalRequestVO.districtName, arrivalRequestVO.townName, arrivalRequestVO.address));
            queryArrivalTime(arrivalRequestVO);
            LocalAddressVO localAddressVO = new LocalAddressVO(arrivalRequestVO);
            saveLastLocation(localAddressVO);
            // The address is saved before the query returns, so the next renderUi restores it even
            // if the query fails.
            arrivalLayout.setmDefaultId(arrivalRequestVO.localAddressId);
        }

    }

    //查询到货时间
    public final void queryArrivalTime(ArrivalRequestVO arrivalRequestVO) {
        // Clears the old time right away so it is not shown against the new address or SKU while
        // the query runs.
        arrivalLayout.setTimeText(null);
        // Cancels the request still in flight, so only the newest query stays pending.
        if (arrivalRequest != null) {
            arrivalRequest.cancel();
        }
        // The purchase type is derived from the detail model and the selected SKU and sent along
        // with the address.
        int type = PurchaseTypeKt.selectedPurchaseType(dataModel.getDetailModel(), dataModel.getSelectSku());
        ArrivalTimeRequest arrivalTimeRequest = new ArrivalTimeRequest(arrivalRequestVO, type);
        arrivalRequest = arrivalTimeRequest.query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int biz, String url, int errorCode, String msg) {
                // On failure the whole bar is hidden.
                arrivalLayout.setVisibility(View.GONE);
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onHttpSuccessResponse(int biz, String url, Object data) {
                if (data instanceof ArrivalTimeVO) {
                    ArrivalTimeVO arrivalTimeVO = (ArrivalTimeVO) data;
                    //缓存服务器当前地址id
                    UserSession.setLastAddressId(arrivalTimeVO.addressId);
                    // Time is bound only when an address request exists, using its local address
                    // id so the layout can match the chosen address.
                    if (addressViewModel.requestLiveData.getValue() != null) {
                        arrivalLayout.bindArrivalTime(arrivalTimeVO, addressViewModel.requestLiveData.getValue().localAddressId);
                        addressViewModel.arrivalTime = arrivalTimeVO;
                    }
                    // The first-time location prompt happens only while the user has neither
                    // located before nor rejected location. With status 2, hasLocationOnce is set
                    // before prompting, so this branch cannot run again.
                    if (!UserSession.isHasLocationOnce() && !UserSession.isHasRejectedLocation()) {
                        if (arrivalTimeVO.status == 2) {
                            UserSession.setHasLocationOnce(true);
                            checkLocationPermission(new LocationHelper.LocationCallback() {
                                @Override
                                public void onLocationSuccess(AMapLocation location) {
                                    // Reuses the current request so its SKU id is kept, overwrites
                                    // its address from the fix, and posts it. The observer then
                                    // runs a new arrival-time query for the located address.
                                    ArrivalRequestVO arrivalRequestVO = addressViewModel.requestLiveData.getValue();
                                    if (arrivalRequestVO == null) {
                                        arrivalRequestVO = new ArrivalRequestVO();
                                    }
                                    arrivalRequestVO.copy(location);
                                    addressViewModel.requestLiveData.postValue(arrivalRequestVO);
                                }

                                @Override
                                public void onLocationFailure(AMapLocation location) {
                                    arrivalLayout.setAddressText(null);
                                    arrivalLayout.setTimeText(null);
                                }
                            });

                            DetailEventTracker.callAmapLocation(dataModel.getItemId());
                        } else {
                            // With any other status, the permission check still runs, but the fix
                            // is only reported and the shown address stays unchanged.
                            checkLocationPermission(null);
                        }
                    }
                } else {
                    // A payload of any other type hides the bar, the same as an HTTP error.
                    arrivalLayout.setVisibility(View.GONE);
                }
                // Runs after the bar is updated, on every successful response.
                if(callback != null){
                    callback.invoke();
                }
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Releases the location client, which exists only if startLocation ran at least once.
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        // When address editing is disabled, the bar is hidden and nothing is posted. update also
        // returns early for a hidden bar.
        if (dataModel.getDetailModel().disableAddressEditing()) {
            arrivalLayout.setVisibility(View.GONE);
        } else {
            arrivalLayout.setVisibility(View.VISIBLE);
            arrivalLayout.setItemId(this.dataModel.getItemId());
            ArrivalRequestVO arrivalRequestVO = addressViewModel.requestLiveData.getValue();
            if (arrivalRequestVO == null) {
                arrivalRequestVO = new ArrivalRequestVO();
            }
            //刷新到货时间
            arrivalRequestVO.skuId = dataModel.getSelectSku() == null ? dataModel.getDetailModel().primarySkuId :
                    dataModel.getSelectSku().id;
            LocalAddressVO localAddressVO = null;
            // The layout editor cannot read preferences, so the saved address is skipped there.
            if (!arrivalLayout.isInEditMode()) {
                localAddressVO = loadLastLocation();
            }

            if (localAddressVO != null) {
                // The saved address overrides the address fields of any request already in the
                // LiveData, while the skuId set above is kept.
                arrivalRequestVO.copy(localAddressVO);
            }
            // Even with no saved address, posting still triggers onAddressSelected and therefore a
            // query.
            addressViewModel.requestLiveData.postValue(arrivalRequestVO);
        }
    }

    public final void checkLocationPermission(@Nullable LocationHelper.LocationCallback callback) {
        if (LocationPermission.getInstance().hasPermission()) {
            startLocation(callback);
        } else {
            // The dialog can only be closed with a button. Agree requests the system permission;
            // deny records the rejection, so the constructor never prompts again.
            DialogUtil.createBuilder(getContext())
                    .setMessageRes(R.string.gda_commodity_location_permission)
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.gda_commodity_location_permission_agree)
                    .setPositiveListener((dialog, dialogAction, position) ->
                            requestLocationPermission(callback, dialog, dialogAction, position))
                    .setNegativeButton(R.string.gda_commodity_location_permission_deny)
                    .setNegativeListener(ArrivalBarWrapper::onPermissionDenied)
                    .show();
        }
    }

    public final void startLocation(LocationHelper.LocationCallback locationCallback) {
        // Created lazily and reused, so repeated calls share one client until onDestroy.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(activity);
        }
        // Replaces any earlier callback, so only the latest caller's locationCallback hears about
        // the next fix.
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                //定点上报
                HashMap<String, Object> parentEventParams = new HashMap<>();
                // The tracking event has type 0 and an extra map of the fix's address parts and
                // coordinates. It is sent before the caller's callback runs.
                parentEventParams.put("type", 0);
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("country", location.getCountry());
                extra.put("province", location.getProvince());
                extra.put("city", location.getCity());
                extra.put("district", location.getDistrict());
                extra.put("street", location.getStreet());
                extra.put("citycode", location.getCityCode());
                extra.put("adcode", location.getAdCode());
                extra.put("number", location.getStreetNum());
                extra.put("POIName", location.getPoiName());
                extra.put("AOIName", location.getAoiName());
                extra.put("latitude", location.getLatitude());
                extra.put("longitude", location.getLongitude());
                parentEventParams.put("extra", extra);
                EventTracker.getInstance().trackWithParams("special_default_location_report", "detail", parentEventParams);

                if (locationCallback != null) {
                    locationCallback.onLocationSuccess(location);
                }
                // Every successful fix is reported to InfoCollector, even when there is no caller
                // callback.
                InfoCollector.reportLocation(location.getCountry(), location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet(), location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onLocationFailure(AMapLocation location) {
                if (locationCallback != null) {
                    locationCallback.onLocationFailure(location);
                }
            }
        });
        locationHelper.start();
    }

    /**
     * Its parameters match the dialog's positive-listener signature so it can be used as that
     * lambda. The location callback travels inside PermissionCallback and is used once permission
     * is granted.
     */
    private boolean requestLocationPermission(LocationHelper.LocationCallback callback, AlertDialog dialog, int dialogAction, int position) {
        LocationPermission.getInstance().requestPermission(activity, new PermissionCallback(this, callback));
        return true;
    }

    public static boolean onPermissionDenied(AlertDialog dialog, int dialogAction, int position) {
        UserSession.setHasRejectedLocation(true);
        return true;
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action model) {
        // A hidden bar, because address editing is disabled or a query failed, ignores all
        // actions.
        if (arrivalLayout.getVisibility() == View.GONE) {
            return;
        }
        switch (model.type) {
            // Action type 2 refreshes the SKU id on the current request, marks the address as
            // picked and reposts, which re-queries the arrival time. Other action types are
            // ignored.
            case 2:
                ArrivalRequestVO arrivalRequestVO = addressViewModel.requestLiveData.getValue();
                if (arrivalRequestVO == null) {
                    arrivalRequestVO = new ArrivalRequestVO();
                }
                //刷新到货时间
                arrivalRequestVO.skuId = dataModel.getSelectSku() == null ? dataModel.getDetailModel().primarySkuId :
                        dataModel.getSelectSku().id;
                addressViewModel.addressPicked = true;
                addressViewModel.requestLiveData.postValue(arrivalRequestVO);

                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(@Nullable Function0<Unit> callback) {
        // Replaces any earlier listener. It is called once per query response, on error and on
        // success alike.
        this.callback = callback;
    }
}
