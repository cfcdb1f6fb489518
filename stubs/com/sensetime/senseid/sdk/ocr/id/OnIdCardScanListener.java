// Stand-in for SenseID's ID card scan callback, which the app implements (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.id;

import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

public interface OnIdCardScanListener {
    void onSuccess(String session, IdCardInfo idCard);

    void onOneSideSuccess(IdCardInfo idCard);

    void onError(String session, ResultCode resultCode);

    void onOnlineCheckBegin();
}
