/*
 * Shows one address as a tappable text line in a RecyclerView row, colored by the checked flag of
 * its AddressVO. inflate binds the text view and makes this holder its click listener. refresh
 * stores the item's model and sets the text and color. onClick first reports the click to
 * ClickHookAspect through a join point built once in the static block. It then marks the stored
 * model checked and notifies the adapter listener with the row position. refresh must run before
 * any click, because onClick writes to the model that refresh saved.
 */
package com.netease.yanxuan.module.address.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.address.view.viewholder.item.AddressVO;

import app.track.ClickHookAspect;
import app.util3.ResourceUtil;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ViewHolderLayout(resId = R.layout.item_address_list)
public class AddressViewHolder extends TRecycleViewHolder<AddressVO> implements View.OnClickListener {
    // Join point describing the execution of onClick, passed to the click aspect
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Builds the join point description once, when the class loads, so it exists before any
        // instance's onClick can use it.
        initStaticParts();
    }

    public static final int TEXT_COLOR_NORMAL = ResourceUtil.getColor(R.color.gray_33);
    public static final int TEXT_COLOR_CHECKED = ResourceUtil.getColor(R.color.yx_red);

    public TextView tvAddress;
    public AddressVO model;

    public AddressViewHolder(View itemView, Context mContext, RecyclerView recyclerView) {
        super(itemView, mContext, recyclerView);
    }

    public static void initStaticParts() {
        Factory factory = new Factory("AddressViewHolder.java", AddressViewHolder.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.address.view.viewholder.AddressViewHolder",
                        "android.view.View", "v", "", "void"), 45);
    }

    @Override
    public void inflate() {
        tvAddress = view.findViewById(R.id.tv_data_address_manage);
        tvAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        model.setChecked(true);
        // getAdapterPosition returns -1 when the holder is detached or its item was removed, so no
        // event is sent with an invalid index.
        if (listener != null && getAdapterPosition() > -1) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<AddressVO> item) {
        model = item.getDataModel();
        tvAddress.setText(item.getDataModel().getAddress());
        // Color comes from the checked flag alone; onClick sets the flag but does not recolor, so
        // the change shows on the next refresh.
        tvAddress.setTextColor(model.isChecked() ? TEXT_COLOR_CHECKED : TEXT_COLOR_NORMAL);
    }

}
