/*
 * An icon that, when tapped, either broadcasts a bank card scan request or shows a tip dialog
 * chosen by its type. The type comes from the epaysdk_tipsType XML attribute or from setType, but
 * only setType changes the icon. Dialogs are built by a TipDialogBuilder that is either injected
 * or created on the first tap, and are shown on the FragmentActivity found when the view is
 * constructed. Titles, messages and images are read at tap time, so their setters take effect on
 * the next tap.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.epay.sdk.base.R;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.simpleimpl.TipDialogBuilder;
import com.netease.epay.sdk.base.ui.ImageMessageFragment;
import com.netease.epay.sdk.base.ui.TitleMessageFragment;
import com.netease.epay.sdk.base.util.LogicUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipsView extends ImageView {
    public static final int PHONE = 0;
    public static final int BANKSCAN = 1;
    public static final int NAME = 4;
    public static final int CVV = 5;
    public static final int EXPIRE = 6;
    /**
     * Default type. With it, a tap shows a dialog only when setContent has given a non-empty title
     * and desc.
     */
    public static final int NULL_TYPE= -6;

    /**
     * Source retention lets lint check values passed to setType; it has no runtime effect.
     */
    @IntDef(value = {PHONE, BANKSCAN, NAME, CVV, EXPIRE, NULL_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipsType {

    }

    public int type = NULL_TYPE;
    public FragmentActivity activity;
    /**
     * Stays null until the first tap or until tipDialogBuilder is called. Once set, it is reused
     * for every later tap, so if the first tap is PHONE and setType(CVV) comes later, the
     * title-message builder is still used.
     */
    public TipDialogBuilder dialogBuilder = null;

    /**
     * Read only by setType, so calling setIconRes after setType does not change the shown image.
     */
    public int defTipIconRes = R.drawable.epaysdk_icon_tips;
    public int defBankScanIconRes = R.drawable.epaysdk_icon_camera_scan;

    public int resExDateImg = R.drawable.epaysdk_img_expire;
    public int resSafeCodeImg = R.drawable.epaysdk_img_cvv;
    /**
     * A format string that receives BaseData.getSerivcePhone() as its argument.
     */
    public int resNameTipString = R.string.epaysdk_account_desc;

    public TipsView(Context context) {
        super(context);
        init(null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    /**
     * Used only when the type is NULL_TYPE.
     */
    public String title;
    public String desc;

    public void setContent(@NonNull String title, @NonNull String desc) {
        this.title = title;
        this.desc = desc;
    }

    public void setCreditDialogShowRes(int resExDateImg, int resSafeCodeImg) {
        this.resExDateImg = resExDateImg;
        this.resSafeCodeImg = resSafeCodeImg;
    }

    public void setIconRes(int defTipIconRes, int defBankScanIconRes) {
        this.defTipIconRes = defTipIconRes;
        this.defBankScanIconRes = defBankScanIconRes;
    }

    public void setNameTipString(@StringRes int resNameTipString) {
        this.resNameTipString = resNameTipString;
    }

    private void init(AttributeSet attrs) {
        setScaleType(ScaleType.CENTER);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.epaysdk_TipsView, 0, 0);
            //noinspection ResourceType
            type = a.getInt(R.styleable.epaysdk_TipsView_epaysdk_tipsType, NULL_TYPE);
            // recycle returns the TypedArray for reuse, so it must not be read after this call.
            a.recycle();
        }
        // Found once at construction. If it is null, every tap returns without doing anything.
        activity = (FragmentActivity) LogicUtil.getActivityFromView(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) return;
                // Bank scan shows no dialog; it only sends a local, in-process broadcast with this
                // action for a receiver to start scanning.
                if (type == BANKSCAN) {
                    Intent intent = new Intent("com.netease.epaysdk.scan.bankcard");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                } else {
                    DialogFragment frag = null;
                    if (dialogBuilder == null) {
                        // CVV and EXPIRE need a builder that supports topImage; all other types
                        // use a title-and-message builder.
                        if (type == CVV || type == EXPIRE) {
                            dialogBuilder = new ImageMessageFragment.Builder();
                        } else {
                            dialogBuilder = new TitleMessageFragment.Builder();
                        }
                    }

                    switch (type) {
                        // The PHONE title and message strings both depend on CoreData.inKaola().
                        case PHONE:
                            frag = dialogBuilder.setTitle(
                                    getResources().getString(CoreData.inKaola() ? R.string.epaysdk_bank_phone : R.string.epaysdk_phone))
                                    .setMsg(getResources().getString(CoreData.inKaola() ? R.string.epaysdk_phone_desc_kl : R.string.epaysdk_phone_desc))
                                    .build();
                            break;
                        case NAME:
                            frag = dialogBuilder.setTitle(
                                    getResources().getString(R.string.epaysdk_account_tips))
                                    .setMsg(getResources().getString(resNameTipString, BaseData.getSerivcePhone()))
                                    .build();
                            break;
                        // CVV and EXPIRE also place the image set through setCreditDialogShowRes
                        // above the message.
                        case CVV:
                            frag = dialogBuilder.setTitle(
                                    getResources().getString(CoreData.inKaola() ? R.string.epaysdk_cvv : R.string.epaysdk_cvv_tips))
                                    .setMsg(getResources().getString(R.string.epaysdk_cvv_desc))
                                    .topImage(resSafeCodeImg)
                                    .build();
                            break;
                        case EXPIRE:
                            frag = dialogBuilder.setTitle(
                                    getResources().getString(CoreData.inKaola() ? R.string.epaysdk_expire : R.string.epaysdk_expire_tips))
                                    .setMsg(getResources().getString(R.string.epaysdk_expire_desc))
                                    .topImage(resExDateImg)
                                    .build();
                            break;
                    }
                    // Checked after the switch, because NULL_TYPE has no case there. A type that
                    // matches no case, such as an unknown integer from XML, leaves frag null, so
                    // nothing is shown.
                    if (type == NULL_TYPE && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
                        frag = dialogBuilder.setTitle(title)
                                .setMsg(desc)
                                .build();
                    }
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // onStateNotSaved marks the fragment state as not saved before show(). This
                    // keeps show() from throwing IllegalStateException when the tap comes after
                    // the activity saved its state. The simple class name is used as the fragment
                    // tag.
                    if (frag != null && !fm.isDestroyed()) {
                        activity.onStateNotSaved();
                        frag.show(fm, frag.getClass().getSimpleName());
                    }
                }
            }
        });
    }

    /**
     * Also sets the icon: the scan icon for BANKSCAN and the tip icon for every other type.
     */
    public void setType(@TipsType int type) {
        this.type = type;
        if (type == BANKSCAN) {
            setImageResource(defBankScanIconRes);
        } else {
            setImageResource(defTipIconRes);
        }
    }

    /**
     * Replaces any builder, including one created earlier by a tap, and is used for every type
     * except BANKSCAN.
     */
    public void tipDialogBuilder(TipDialogBuilder tipDialogBuilder) {
        dialogBuilder = tipDialogBuilder;
    }

}
