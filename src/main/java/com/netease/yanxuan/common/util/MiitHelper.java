/*
 * Starts the MdidSdkHelper SDK and turns its identifier reply into an OaidVO for a caller-supplied
 * callback. init starts the SDK with this object as listener, and the SDK's reply then arrives in
 * OnSupport, which builds the OaidVO and passes it on.
 */
package com.netease.yanxuan.common.util;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.netease.libs.neimodel.BaseModel;

public class MiitHelper implements IIdentifierListener {

    private MiitHelper.OaidCallback callback;

    public interface OaidCallback {
        void onResult(OaidVO vo);
    }

    public MiitHelper(MiitHelper.OaidCallback callback) {
        this.callback = callback;
    }
    /**
     * Any exception from starting the SDK is printed and swallowed, so the callback may simply
     * never fire.
     */
    public void init(Context context) {
        try {
            initSdk(context);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // Without a supplier there are no identifiers to read, so no result is delivered.
        if (_supplier==null){
            return;
        }
        try {
            OaidVO vo = new OaidVO();
            vo.oaid = _supplier.getOAID();
            vo.vaid = _supplier.getVAID();
            vo.aaid = _supplier.getAAID();
            vo.support = isSupport;
            if (callback!=null){
                callback.onResult(vo);
            }
        } catch (Throwable e) {
            //ignore
        }
    }

    public static class OaidVO extends BaseModel {
        public boolean support;

        public String oaid;

        public String vaid;

        public String aaid;
    }
}
