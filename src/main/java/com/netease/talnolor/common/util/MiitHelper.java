/*
 * Reads device identifiers through the MdidSdkHelper SDK. initSdk registers this object as the
 * SDK's listener. The SDK then calls OnSupport with an IdSupplier, which is copied into an OaidVO
 * holding the three ids and the support flag. That OaidVO is passed to the OaidListener given at
 * construction.
 */
package com.netease.talnolor.common.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.netease.libs.neimodel.BaseModel;

import app.util3.LogUtils2;

public class MiitHelper implements IIdentifierListener {
    public OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        // A null supplier ends the callback without notifying the listener.
        if (idSupplier == null) {
            return;
        }
        try {
            OaidVO oaidVO = new OaidVO();
            oaidVO.oaid = idSupplier.getOAID();
            oaidVO.vaid = idSupplier.getVAID();
            oaidVO.aaid = idSupplier.getAAID();
            oaidVO.support = supported;
            if (listener != null) {
                listener.onOaidReceived(oaidVO);
            }
        } catch (Throwable e) {
            // Catching Throwable covers failures from the supplier getters and from the listener,
            // so none escape back into the SDK.
            LogUtils2.reportException(e);
        }
    }

    public final int initSdk(Context context) {
        // Returns the SDK's int result unchanged.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void initSdkQuietly(Context context) {
        try {
            // The SDK's result code is discarded here.
            initSdk(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OaidListener {
        void onOaidReceived(@NonNull OaidVO oaidVO);
    }

    /**
     * oaid value object
     */
    public static class OaidVO extends BaseModel {
        public String oaid;
        public String vaid;
        public String aaid;
        public boolean support;
    }
}
