/*
 * Shows a full-screen dialog that offers either the user's saved delivery addresses or a region
 * picker, and slides its content container up from the bottom when it opens. The arguments bundle
 * carries the default address id, the item id, the address list as a JSON string and a flag for
 * the "select other" button. onCreate builds the presenter before onViewCreated registers it as
 * the listener for every click and for picker confirmation. onViewCreated hands the recycler to
 * the presenter last, once all views are found. Dismissal requests are ignored while the slide-in
 * animation is still running.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.address.view.AddressPicker;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import java.util.List;

import app.ui.StatusBarUtil;

import app.util3.CollectionUtils;

/**
 * 地址选择弹窗
 */
public class AddressPickerDialogFragment extends FullScreenSubDialogFragment {

    /**
     * @param id              地址id
     * @param itemId          商品id
     * @param addressListJson 用户地址列表
     * @return DialogFragment
     */
    public static AddressPickerDialogFragment newInstance(long id, long itemId, List<ShipAddressVO> addressListJson, boolean canPickOtherAddress) {
        // Every value goes through the Bundle; the address list is stored as a JSON string, which
        // both updateListVisibility and the presenter parse back.
        AddressPickerDialogFragment fragment = new AddressPickerDialogFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("itemId", itemId);
        args.putString("list", JSON.toJSONString(addressListJson));
        args.putBoolean("canPickOtherAddress", canPickOtherAddress);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance with the "select other" button always enabled.
     */
    public static AddressPickerDialogFragment newInstanceAllowingOther(long id, long itemId, List<ShipAddressVO> addressListJson) {
        return newInstance(id, itemId, addressListJson, true);
    }

    public AddressPicker addressPicker;

    public AddressPickerDialogPresenter presenter;
    public View listContainer;
    public View addressListView;
    public RecyclerView addressRecyclerView;
    /**
     * Kept so that dismissIfNotAnimating can tell whether the slide-in is still running.
     */
    public ObjectAnimator slideAnimator;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_address_picker, container, false);
        return root;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    /**
     * A dismiss request that arrives during the slide-in is dropped, not queued, so the user has
     * to tap again; dismissAllowingStateLoss avoids the exception a normal dismiss throws after
     * state is saved.
     */
    public void dismissIfNotAnimating() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Only makes the picker visible; the list view's visibility is left unchanged.
     */
    public void showAddressPicker() {
        addressPicker.setVisibility(View.VISIBLE);
    }

    public final void updateListVisibility() {
        String addressJson = getArguments().getString("list");
        // A list counts only if the string is non-empty and parses to a non-empty array, so "[]"
        // hides the list and shows the picker.
        boolean hasList = !TextUtils.isEmpty(addressJson) && !CollectionUtils.isEmpty(JSON.parseArray(addressJson));
        addressListView.setVisibility(hasList ? View.VISIBLE : View.GONE);
        addressPicker.setVisibility(hasList ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not in onViewCreated, because onViewCreated passes it as the listener
        // straight away.
        presenter = new AddressPickerDialogPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressPicker = view.findViewById(R.id.address_pick);
        // Starts the picker with no region selected.
        addressPicker.setAddress("", "", "", "", false);
        addressPicker.setOnConfirmClickListener(presenter);

        addressPicker.setTabTextByPosition(0, ResourceUtil.getString2(R.string.send_to));

        listContainer = view.findViewById(R.id.lv_container);
        View selectOtherButton = view.findViewById(R.id.btn_select_other);
        // If the flag is missing, the button is shown.
        boolean canSelectOther = getArguments().getBoolean("canPickOtherAddress", true);
        if (canSelectOther) {
            selectOtherButton.setOnClickListener(presenter);
            selectOtherButton.setVisibility(View.VISIBLE);
        } else {
            selectOtherButton.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(presenter);
        listContainer.setOnClickListener(presenter);
        // Animates translationY from the full screen height to 0, moving the container in from
        // below the screen.
        slideAnimator = ObjectAnimator.ofFloat(listContainer, "translationY", ScreenUtils2.getScreenHeight(), 0);
        slideAnimator.start();

        //地址列表
        addressListView = view.findViewById(R.id.lv_address_list);
        // Must run after addressListView is assigned, because it sets that view's visibility.
        updateListVisibility();
        addressRecyclerView = view.findViewById(R.id.rc_list);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter reads the arguments and fills the list here, so the RecyclerView needs its
        // layout manager first.
        presenter.setAdapter(addressRecyclerView);
    }

}
