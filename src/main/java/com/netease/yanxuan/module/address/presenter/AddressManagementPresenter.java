/*
 * Loads the user's shipping addresses over HTTP and wraps each one in an edit-form item for a
 * shared recycler adapter. Row events then lead to one of three flows: opening the editor,
 * returning the address to the caller, or a confirm-then-delete request. initRecyclerViewAdapter
 * has to run first, because it creates the adapter that later rebinds and deletions redraw, and it
 * also starts the first load. mTAdapterItems is the same list instance the adapter displays, so
 * every change is made in place and followed by setFirstAndLast, which resets the per-row first
 * and last flags and refreshes the view.
 */
package com.netease.yanxuan.module.address.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;

import app.dialog.LoadingDialogHelper;

import app.dialog2.DialogUtils;

import e.i.r.p.address.AddressEditForm;

import app.http.address.AddressListRequest;

import app.http.address.DeleteAddressRequest;

import app.network.ErrorHandler;

import app.util.ResourceUtil;

import common.adapter.ItemModel;

import events.EventNames;

import events.EventNotifier;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.address.activity.AddressManagementActivity;
import com.netease.yanxuan.module.address.viewholder.AddressManageViewHolder;
import com.netease.yanxuan.module.address.viewholder.item.AddressManageViewHolderItem;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理收货地址
 */
public class AddressManagementPresenter extends BaseActivityPresenter<AddressManagementActivity> implements EventNotifier {

    private BGARecycleViewAdapter mRecycleViewAdapter;

    /**
     * The adapter is handed this exact list in initRecyclerViewAdapter, so it is cleared and
     * refilled in place and never reassigned.
     */
    private final List<ItemModel<AddressEditForm>> mTAdapterItems = new ArrayList<>();

    /**
     * View type 0 is the only type registered here, and it maps to AddressManageViewHolder.
     */
    private static SparseArray<Class<? extends BGARecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends BGARecycleViewHolder>>() {{
            this.put(0, AddressManageViewHolder.class);
        }};

    public AddressManagementPresenter(AddressManagementActivity target) {
        super(target);
    }

    /**
     * Deletes the address at the given row index, using that row's id. On success the row is
     * removed locally instead of reloading the list, the row flags are recomputed, and the blank
     * view appears once the last row is gone. On error a message is shown and the list stays
     * unchanged.
     */
    private void deleteAddress(final int position) {
        final BaseWzpCommonRequestTask request = new DeleteAddressRequest(mTAdapterItems.get(position)
                .getDataModel().getShipAddress().getId());
        LoadingDialogHelper.show(this.target);
        request.query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                ErrorHandler.showError(target, errorCode, errorMsg, false, null);
                LoadingDialogHelper.dismiss(target);
                LogUtil.logInfo("delete address fail");
            }

            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                // Removes by the index that was captured when the confirm dialog was opened.
                mTAdapterItems.remove(position);
                setFirstAndLast();
                if (mTAdapterItems.isEmpty()) {
                    target.showBlankView();
                }
                LoadingDialogHelper.dismiss(target);
            }
        });
    }

    /**
     * 编辑收货地址
     */
    private void onEditClick(int position) {
        // Reads the model through the adapter. Only an AddressEditForm model opens the editor; any
        // other model is ignored.
        Object dataModel = mRecycleViewAdapter.getDataModel2(position);
        if (dataModel instanceof AddressEditForm) {
            ShipAddressVO address = ((AddressEditForm) dataModel).getShipAddress();
            target.jumpToEditAddress(address);
        }
    }

    /**
     * 点击选择地址
     */
    private void selectAndFinish(ShipAddressVO address) {
        // The chosen address goes back under the "address" extra. The result code is
        // RESULT_CANCELED, so the caller has to read the extra without checking for RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        intent.putExtras(bundle);
        target.setResult(Activity.RESULT_CANCELED, intent);
        target.finish();
    }

    /**
     * Only index 0 gets setDefaultAddress(true) and only the last index gets setCompleted(true). With
     * a single row, that row gets both.
     */
    private void setFirstAndLast() {
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            mTAdapterItems.get(i).getDataModel().setDefaultAddress(i == 0);
            mTAdapterItems.get(i).getDataModel().setCompleted(i == mTAdapterItems.size() - 1);
        }
        // A full refresh is needed because removing one row can change the first and last flags of
        // other rows.
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(final int position) {
        DialogUtil.createBuilder(target)
                .setMessageRes(R.string.dialog_confirm_delete_hint_text)
                .setPositiveButton(R.string.dialog_confirm_delete_btn_text)
                .setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveButtonListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int actionButtonType) {
                        deleteAddress(position);
                        return true;
                    }
                }).show();
    }

    /**
     * Rebuilds every row from the server list. A null list returns at once and keeps the current
     * rows. An empty list clears the rows and shows the blank view.
     */
    public void bindData(List<ShipAddressVO> data) {
        if (data == null) {
            return;
        }
        // The selected id and the select mode are read once, before the loop, and apply to every
        // row built in it.
        long selectedId = target.getSelectedId();
        boolean isClickToSelect = target.isClickToSelect();
        mTAdapterItems.clear();
        for (ShipAddressVO addressItem : data) {
            AddressEditForm addressEditForm = new AddressEditForm();
            addressEditForm.setShipAddress(addressItem);
            // setSelected is true only in click-to-select mode, and only for the row whose id
            // equals the caller's selected id.
            addressEditForm.setSelected(isClickToSelect && addressItem.getId() == selectedId);
            mTAdapterItems.add(new AddressManageViewHolderItem(addressEditForm));
        }
        setFirstAndLast();
        // Hides any error view left by an earlier failed load, because this data has now arrived.
        target.showErrorView(false);
        if (data.isEmpty()) {
            target.showBlankView();
        } else {
            target.hideBlankView();
        }
    }

    public int getAddressCount() {
        return mTAdapterItems != null ? mTAdapterItems.size() : 0;
    }

    /**
     * Fetches the list while a loading dialog is shown. On error, the error view's retry click
     * calls this method again, and its bottom margin is twice the address_error_margin_bottom
     * dimension. A null success result leaves the rows as they were.
     */
    public void getAddressData() {
        LoadingDialogHelper.showLoading(target, true);
        AddressListRequest request = new AddressListRequest(0);
        request.queryArray(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                ErrorHandler.showErrorView(target, errorCode, errorMsg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddressData();
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.address_error_margin_bottom) * 2);
                LoadingDialogHelper.dismiss(target);
            }

            @Override
            public void onHttpSuccessResponse(int tid, String className, Object reqResult) {
                if (reqResult != null) {
                    // The result is cast without checking, as a list of ShipAddressVO that is then
                    // passed to bindData.
                    bindData((List) reqResult);
                }
                LoadingDialogHelper.dismiss(target);
            }
        });
    }

    /**
     * Registers this presenter as the adapter's event listener, so row clicks reach onEventNotify.
     * It then starts the first load.
     */
    public void initRecyclerViewAdapter() {
        mRecycleViewAdapter = new BGARecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        target.setRecyclerViewAdapter(mRecycleViewAdapter);
        getAddressData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.address_add_new_btn) {
            target.jumpToNewAddress();
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        int vId = view.getId();
        if (EventNames.isClickEvent(eventName)) {
            if (vId == R.id.address_edit_btn) {
                onEditClick(position);
                return true;
            }
            if (target.isClickToSelect()) {
                selectAndFinish(mTAdapterItems.get(position).getDataModel().getShipAddress());
            }
        } else if (EventNames.isLongClickEvent(eventName)) {
            if (!target.isClickToSelect()) {
                showDeleteDialog(position);
            }
        }
        return true;
    }
}
