/*
 * Transparent host activity that runs device registration with optional loading UI and forwards
 * the result to the "register" controller's deal method. onCreateSdkActivity reads the cookie and
 * loading flags from the intent, preloads remote config, executes the request on the controller's
 * bus, starts config sync, initializes tracking with batch settings from that config and uploads
 * stored data points. A back press is turned into a user-abort event for the same controller.
 */
package com.netease.epay.sdk.register;

import android.os.Bundle;

import com.netease.epay.sdk.base.datacoll.DataCollect;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.qconfig.ConfigQuery;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.datac.DATrackUtil;
import com.netease.epay.sdk.datac.DataCollectInit;
import com.netease.epay.sdk.base.datacoll.DataPointWrapper;
import com.netease.epay.sdk.datac.config.DataCollectConfig;
import com.netease.epay.sdk.messenger.R;
import com.netease.epay.sdk.model.JsonBuilder;

/**
 * 透明的activity，用来处理dialog和http请求。
 */
public class RegisterActivity extends SdkActivity {
    public static final Object lock = new Object();

    /**
     * Each callback looks the controller up by key "register"; if it is gone the result is dropped
     * and the activity stays open.
     */
    public RegisterDeviceRequest.RegisterListener deviceRegisterListener = new RegisterDeviceRequest.RegisterListener() {
        @Override
        public void onSuccess() {
            DeviceRegisterController controller = (DeviceRegisterController) ControllerRouter.getController("register");
            if (controller != null) {
                controller.deal(new BaseEvent("000000", null, RegisterActivity.this));
            }
        }

        @Override
        public void onFailure(NewBaseResponse response) {
            DeviceRegisterController controller = (DeviceRegisterController) ControllerRouter.getController("register");
            if (controller != null) {
                controller.deal(new BaseEvent(response, RegisterActivity.this));
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity here; the controller decides
        // through deal.
        DeviceRegisterController controller = (DeviceRegisterController) ControllerRouter.getController("register");
        if (controller != null) {
            controller.deal(new BaseEvent(ErrorCode.CUSTOM_CODE.USER_ABORT, this));
        }
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        setContentView(R.layout.epaysdk_actv_transparent);
        boolean mustCookie = false;
        boolean needLoading = true;
        // Defaults match the controller's JSON defaults, used when no intent is present.
        if (getIntent() != null) {
            mustCookie = getIntent().getBooleanExtra("isMustCookie", false);
            needLoading = getIntent().getBooleanExtra("isNeedLoading", true);
        }
        //如果未初始化远程配置，就走一次，云控里可能会有开启hubble批量上传开关
        ConfigQuery.getInstance().preInit();
        // The bus is fetched by the same "register" key, so the request shares the controller's
        // bus.
        RegisterDeviceRequest mRequest = new RegisterDeviceRequest(RegisterActivity.this, ControllerRouter.getBusByCtrlKey("register"), deviceRegisterListener, mustCookie);
        mRequest.setShowLoading(needLoading);
        mRequest.execute();
        //启动云控
        ConfigQuery.getInstance().sync(this, new JsonBuilder().build(), null);
        // buildDataCollectInit reads batch settings through queryCfg, which relies on the preInit
        // above having run.
        DATrackUtil.init(this, buildDataCollectInit());
        // Uploads data points saved on disk once tracking is initialized.
        DataCollect.uploadDiskDps();
    }

    private DataCollectInit buildDataCollectInit() {
        // Used only if queryCfg returns null; otherwise size and the enable flag come from the
        // returned config, e.g. size 10 with batching on gives batches of 10.
        int batchNumber = 6;
        boolean enableBatch = false;
        DataCollectConfig c = (DataCollectConfig) ConfigQuery.getInstance().queryCfg("NEP_Batch_Hubble_Config", new DataCollectConfig());
        if (c != null) {
            batchNumber = c.size;
            enableBatch = c.enableBatchHubblePost;
        }
        return new DataCollectInit("YOUR_DA_PRODUCT_KEY", enableBatch, batchNumber, DataPointWrapper.class);
    }
}
