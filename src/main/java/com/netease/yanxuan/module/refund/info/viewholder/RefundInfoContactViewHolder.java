/*
 * Lets the user view and edit the contact name and phone for a return. inflate binds the two
 * fields and adds watchers that write edits back into mModel, the model of the row currently
 * bound. refresh swaps in the new model and keeps a weak reference to the row item, whose
 * phone-changed flag decides whether the phone is shown masked or raw. Focusing a masked phone
 * clears it and sets that flag, so from then on the typed number is kept. Models that are not
 * editable make both fields unfocusable and swallow their touches.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.info.model.RefundInfoContactModel;
import com.netease.yanxuan.module.refund.info.viewholder.item.RefundInfoContactViewHolderItem;

import text.StringUtils2;

import java.lang.ref.WeakReference;

import app.filter4.InputFilterUtil;

/**
 * 退货联系人信息ViewHolder
 */
@ViewHolderParams(params = RefundInfoContactViewHolder.Params.class)

public class RefundInfoContactViewHolder extends TRecycleViewHolder<RefundInfoContactModel> implements View.OnTouchListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_contact;
        }
    }

    private EditText mEtName;
    private EditText mEtPhone;

    /**
     * Replaced on every refresh. The watchers write into whichever model is current, so edits
     * follow the bound row.
     */
    private RefundInfoContactModel mModel;
    /**
     * Set only when the bound item is a RefundInfoContactViewHolderItem. That item holds the
     * phone-changed flag across rebinds.
     */
    private WeakReference<RefundInfoContactViewHolderItem> mHolderItemRef;

    @Override
    public void inflate() {

        mEtName = view.findViewById(R.id.et_name_refund);
        mEtPhone = view.findViewById(R.id.et_phone_refund);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString();
                if (mModel != null) {
                    // Only a real difference from the stored name fires event 9. When refresh sets
                    // the same name, the watcher stores it again without notifying.
                    if (!TextUtils.equals(name, mModel.getName()) && listener != null) {
                        //通知监听者输入已变化
                        listener.onEventNotify("", mEtName, getAdapterPosition(), 9);
                    }
                    mModel.setName(name);
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // Masked text is never stored, so showing the masked number in refresh leaves the
                // real number in the model.
                if (mModel != null && !StringUtils2.isMaskedPhone(phone)) {
                    mModel.setPhoneNum(phone);
                }
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String content = mEtPhone.getText().toString();

                // Acts only when focus is gained while a masked number is shown. The field is
                // cleared so the user types a fresh number, and the cleared text also passes
                // through the phone watcher above.
                if (hasFocus && StringUtils2.isMaskedPhone(content)) {
                    mEtPhone.setText("");

                    if (mHolderItemRef.get() != null) {
                        // Once set, later refreshes show the raw phone from the model instead of
                        // masking it.
                        mHolderItemRef.get().setIsPhoneChanged(true); //之后以输入的号码为准
                    }
                    //通知监听者输入已变化
                    if (listener != null) {
                        listener.onEventNotify("", mEtName, getAdapterPosition(), 9);
                    }
                }


            }
        });

        // Limits the phone input to 20 characters.
        InputFilterUtil.applyMaxLength(mEtPhone, 20);
    }

    @Override
    public void refresh(ItemModel<RefundInfoContactModel> itemModel) {

        if (itemModel instanceof RefundInfoContactViewHolderItem) {
            mHolderItemRef = new WeakReference<>((RefundInfoContactViewHolderItem) itemModel);
        }

        // The model must be assigned before the setText calls below. Each setText fires a watcher,
        // and if the previous row's model were still current, this row's name and phone would be
        // written into it.
        mModel = itemModel.getDataModel();

        mEtName.setText(itemModel.getDataModel().getName());

        // Example: a phone stays masked on every rebind until the user has focused the masked
        // field once; after that, the raw stored number is shown.
        if (mHolderItemRef.get() != null && mHolderItemRef.get().isPhoneChanged()) {
            mEtPhone.setText(itemModel.getDataModel().getPhoneNum());
        } else {
            mEtPhone.setText(StringUtils2.maskPhone(itemModel.getDataModel().getPhoneNum()));
        }


        // A non-editable model blocks focus and installs this holder as touch listener, and
        // onTouch consumes every touch. The else branch undoes both, because a recycled holder may
        // still carry the read-only state.
        if (!itemModel.getDataModel().isEditable()) {
            mEtName.setFocusable(false);
            mEtPhone.setFocusable(false);

            //设置TouchListener
            mEtName.setOnTouchListener(this);
            mEtPhone.setOnTouchListener(this);
        } else {
            // setFocusableInTouchMode(true) also makes the view focusable again, which undoes the
            // setFocusable(false) above.
            mEtName.setFocusableInTouchMode(true);
            mEtPhone.setFocusableInTouchMode(true);

            mEtName.setOnTouchListener(null);
            mEtPhone.setOnTouchListener(null);
        }
    }

    public RefundInfoContactViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes each touch, so a read-only field never gets the event.
        return true;
    }
}
