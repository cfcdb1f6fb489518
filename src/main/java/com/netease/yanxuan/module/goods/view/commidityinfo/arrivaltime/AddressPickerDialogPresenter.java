/*
 * Handles clicks and selections for the address dialog and publishes the chosen address as an
 * ArrivalRequestVO through an AddressViewModel scoped to the hosting activity. setAdapter must run
 * before any confirm or list event, because that is where the view model, default id and item id
 * are set. It builds one SingleLineAddressItem per saved address and scrolls to the default one.
 * Confirming in the region picker fills names and region codes with type 1. Tapping a list row
 * copies that saved address with type 2. Both paths set addressPicked, post the request and ask
 * the fragment to dismiss.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.viewholder.SingleLineAddressItem;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.viewholder.SingleLineAddressViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.location.permission.RegionManager;

import common.adapter.ItemModel;

import app.confirm.ui.ConfirmClickListener;

import app.tracking2.DetailEventTracker;

import app.http.address.AddressEditState;

import app.util3.CollectionUtils;

/**
 * 地址选择弹窗逻辑
 */
public class AddressPickerDialogPresenter extends BasePresenter<AddressPickerDialogFragment> implements EventNotifier, ConfirmClickListener {

    /**
     * 列表
     */
    private TRecycleViewAdapter recycleAdapter;
    /**
     * adapter 属性items
     */
    private List<ItemModel> adapterItems = new ArrayList<>();
    /**
     * Id of the saved address to flag and scroll to; filled from the arguments in setAdapter.
     */
    private long mDefaultId;
    /**
     * Zero means no item, and then no click tracking is sent.
     */
    private long mItemId;
    /**
     * Activity-scoped, so whatever observes requestLiveData in the activity receives the pick
     * after the dialog closes.
     */
    private AddressViewModel mAddressViewModel;

    public AddressPickerDialogPresenter(AddressPickerDialogFragment target) {
        super(target);
    }

    /**
     * Only view type 1 is registered, and it maps to SingleLineAddressViewHolder.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, SingleLineAddressViewHolder.class);
        }
    };

    @Override
    public void onClick(View v) {
        // The "select other" button reveals the picker; every other view given this listener
        // (cancel, list container) closes the dialog.
        if (v.getId() == R.id.btn_select_other) {
            if (mItemId != 0) {
                DetailEventTracker.clickOtherAddress(mItemId);
            }
            target.showAddressPicker();
        } else {
            target.dismissIfNotAnimating();
        }
    }

    @Override
    public void onConfirmClick(String province, String city, String district, String street) {
        mAddressViewModel.addressPicked = true;
        // Reuses the current request so fields not set here, such as skuId, carry over; the
        // existing object is changed in place before it is posted again.
        ArrivalRequestVO requestVO = mAddressViewModel.requestLiveData.getValue();
        if (null == requestVO) {
            requestVO = new ArrivalRequestVO();
        }
        requestVO.type = 1;
        requestVO.provinceName = province;
        requestVO.cityName = city;
        requestVO.districtName = district;
        requestVO.townName = street;
        // Ids come from RegionManager lookups by name and are stored as strings.
        requestVO.cityId = String.valueOf(RegionManager.getCityCode(province, city));
        requestVO.provinceId = String.valueOf(RegionManager.getProvinceCode(province));
        requestVO.districtId = String.valueOf(RegionManager.getDistrictCode(province, city, district));
        requestVO.townId = String.valueOf(RegionManager.getStreetCode(city, district, street));
        // An empty address and a localAddressId of -1 mark a picked region rather than a saved
        // address.
        requestVO.address = "";
        requestVO.localAddressId = -1;
        // postValue delivers asynchronously on the main thread, so observers run after this method
        // returns.
        mAddressViewModel.requestLiveData.postValue(requestVO);
        target.dismissIfNotAnimating();
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int event, Object... data) {
        mAddressViewModel.addressPicked = true;
        ArrivalRequestVO requestVO = mAddressViewModel.requestLiveData.getValue();
        if (null == requestVO) {
            requestVO = new ArrivalRequestVO();
        }
        // The event value is used as the index into adapterItems, which matches the tapped row's
        // position.
        if (adapterItems.get(event) instanceof SingleLineAddressItem) {
            AddressEditState editState = (AddressEditState) adapterItems.get(event).getDataModel();
            // copy changes requestVO in place and returns it, so the posted object is the reused
            // or new request filled with type 2.
            mAddressViewModel.requestLiveData.postValue(requestVO.copy(editState.getSelectedAddress()));
        }
        if (mItemId != 0) {
            DetailEventTracker.clickChangeAddress(mItemId);
        }
        target.dismissIfNotAnimating();
        // Returns false whether or not the row was an address item.
        return false;
    }

    public void setAdapter(RecyclerView rc_list) {
        recycleAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, adapterItems);
        rc_list.setAdapter(recycleAdapter);
        recycleAdapter.setEventListener(this);
        // Uses the activity as the ViewModel owner so the value outlives this dialog.
        mAddressViewModel = new ViewModelProvider(target.getActivity()).get(AddressViewModel.class);
        mDefaultId = target.getArguments().getLong("id");
        mItemId = target.getArguments().getLong("itemId");
        String addressJson = target.getArguments().getString("list");
        // Same emptiness check as the fragment's updateListVisibility, so the items are built only
        // when the list view is shown.
        if (!TextUtils.isEmpty(addressJson) && !CollectionUtils.isEmpty(JSON.parseArray(addressJson))) {
            List<ShipAddressVO> addressItems = JSON.parseArray(addressJson, ShipAddressVO.class);
            int defaultPosition = 0;
            for (ShipAddressVO address : addressItems) {
                AddressEditState addressEditState = new AddressEditState();
                addressEditState.setSelectedAddress(address);
                // The deleting flag is set only on the item whose id equals mDefaultId.
                addressEditState.setDeleting(address.getId() == mDefaultId);
                if (address.getId() == mDefaultId) {
                    // Example: default id 42 at index 3 gives defaultPosition 3 and a scroll to
                    // row 3; if no id matches, the list stays at row 0.
                    defaultPosition = addressItems.indexOf(address);
                }
                final SingleLineAddressItem addressItem = new SingleLineAddressItem(addressEditState);
                adapterItems.add(addressItem);
            }
            recycleAdapter.notifyDataSetChanged();
            rc_list.scrollToPosition(defaultPosition);
        }
    }
}
