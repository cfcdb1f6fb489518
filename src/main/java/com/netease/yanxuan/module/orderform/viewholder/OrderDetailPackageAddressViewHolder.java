/*
 * Shows a package's delivery address row. When the address may be changed, a tap passes a
 * change-request model to the adapter's listener. One ChangeOrderPackageAddressModel is created in
 * inflate, and each refresh refills it with the package id, update status and address id, so the
 * model sent on click reflects the last bound package. refresh also sets mCanUpdate, which both
 * enables the row view and gates onClick.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.orderform.CommonSimpleAddressVO;
import com.netease.talnolor.httptask.orderform.OrderPackageAddressVO;
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO;
import com.netease.yanxuan.module.orderform.model.ChangeOrderPackageAddressModel;

@ViewHolderParams(params = OrderDetailPackageAddressViewHolder.Params.class)
public class OrderDetailPackageAddressViewHolder extends TRecycleViewHolder<OrderPackageDetailVO> implements View.OnClickListener {

    private YxTextView mTvChangeAddress;
    private YxTextView tvTitle;
    private YxTextView tvName;
    private YxTextView tvMobile;
    private YxTextView tvAddress;
    private View ivArrow;
    private View rvNameMobile;

    /**
     * Created once in inflate and reused for every package this holder binds.
     */
    private ChangeOrderPackageAddressModel mModel;
    private boolean mCanUpdate = false;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_package_address_holder;
        }
    }

    public OrderDetailPackageAddressViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Shows the text when it is non-empty and hides the view for null or empty input, so blank
     * fields take no space.
     */
    private void setTvStr(String source, YxTextView tv) {
        if (!TextUtils.isEmpty(source)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(source);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void inflate() {
        rvNameMobile = view.findViewById(R.id.ll_order_package_address_name_phone);
        tvTitle = (YxTextView) view.findViewById(R.id.tv_order_package_address_title);
        tvName = (YxTextView) view.findViewById(R.id.tv_order_package_address_name);
        tvMobile = (YxTextView) view.findViewById(R.id.tv_order_package_address_phone);
        tvAddress = (YxTextView) view.findViewById(R.id.tv_order_package_address_detail);
        ivArrow = view.findViewById(R.id.iv_write_order_arrow);
        mTvChangeAddress = (YxTextView) view.findViewById(R.id.tv_change_address_ing);
        view.setOnClickListener(this);
        mModel = new ChangeOrderPackageAddressModel();
    }

    @Override
    public void onClick(View v) {
        // Forwards event code 211 with the shared model; taps are dropped while the address cannot
        // be updated.
        if (mCanUpdate) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 211, mModel);
        }
    }

    @Override
    public void refresh(ItemModel<OrderPackageDetailVO> itemModel) {
        final OrderPackageDetailVO vo = itemModel.getDataModel();
        // Each early return leaves the views and mModel as the previous bind left them.
        if (vo == null) return;

        if (vo.getPackageAddressInfo() == null) return;

        // Guards against refresh running before inflate has created the model.
        if (mModel == null) return;
        mModel.packageId = vo.getId();

        OrderPackageAddressVO packageAddressInfo = vo.getPackageAddressInfo();
        //修改地址状态
        setTvStr(packageAddressInfo.addressTitle, tvTitle);
        //是否能修改地址
        mCanUpdate = (packageAddressInfo.addressUpdateStatus != 2);
        // Any status other than 2 allows an update and shows the arrow. Status 3 also shows the
        // "changing" label and is still tappable.
        ivArrow.setVisibility(mCanUpdate ? View.VISIBLE : View.GONE);
        view.setEnabled(mCanUpdate);
        //修改地址中
        mTvChangeAddress.setVisibility(packageAddressInfo.addressUpdateStatus == 3 ? View.VISIBLE : View.GONE);
        // The status is copied into the model so the click event carries it together with the
        // package id.
        mModel.status = packageAddressInfo.addressUpdateStatus;

        CommonSimpleAddressVO addressInfo = packageAddressInfo.addressInfo;
        // Without address info, all address views and the name/phone row are hidden, and
        // mModel.addressId keeps its previous value.
        if (addressInfo != null) {
            //用户信息
            mModel.addressId = addressInfo.addressId;
            setTvStr(addressInfo.name, tvName);
            setTvStr(addressInfo.mobile, tvMobile);
            setTvStr(addressInfo.fullAddress, tvAddress);
            // The name/phone row is shown whenever address info exists, even if setTvStr hid both
            // name and mobile.
            rvNameMobile.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            rvNameMobile.setVisibility(View.GONE);
        }
    }
}
