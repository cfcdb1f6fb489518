package com.netease.epay.sdk.core;

import android.content.Context;

import com.netease.epay.sdk.SdkInit;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.BizType;

import org.json.JSONObject;

/**
 * Opens the wallet's own pages (account, bank cards). They belong to the wallet module: without it
 * in the build, the router ends the business with -101.
 */
class WalletPageLauncher {

    static void launchAccountDetail(Context context, EpayCallBack callBack) {
        launch(context, callBack, "walletAccountDetail");
    }

    static void launchCbgAccountDetail(Context context, EpayCallBack callBack) {
        launch(context, callBack, "walletCbgAccountDetail");
    }

    static void launchBankCard(Context context, EpayCallBack callBack) {
        launch(context, callBack, "walletBankCard");
    }

    private static void launch(Context context, EpayCallBack callBack, String key) {
        new SdkInit.Builder().setBiz(BizType.BIZ_H5).setCallBack(callBack).build().trigger(context);
        ControllerRouter.route(key, context, new JSONObject(), null);
    }
}
