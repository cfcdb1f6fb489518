// Stand-in for SenseID's bank card scan callback, which the app implements (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.bank;

public interface OnBankCardScanListener {
    void onOnlineCheckBegin();

    void onSuccess(BankCardInfo bankCardInfo, CloudInfo cloudInfo);

    void onFailure(ResultStatus resultStatus, CloudInfo cloudInfo);
}
