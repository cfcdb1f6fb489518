/*
 * Wraps a payment SDK callback so that a failed event reaches it with a cleaned description and a
 * mapped error code. After each delivered result, the crypto proxy session is ended. With no
 * delegate, results are dropped and the proxy is not quit.
 */
package app.epay;

import com.netease.epay.sdk.base.crypto.CryptoProxy;
import com.netease.epay.sdk.base.error.ErrorCodeUtil;
import com.netease.epay.sdk.base.error.MappingErrorManager;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.core.EpayCallBack;

public class ErrorMappingCallback implements EpayCallBack {
    public EpayCallBack delegate;

    public ErrorMappingCallback(EpayCallBack callBack) {
        this.delegate = callBack;
    }

    @Override
    public void result(EpayEvent epayEvent) {
        if (this.delegate != null) {
            //处理错误类回调
            if (epayEvent != null && !epayEvent.isSucc) {
                mapErrorEvent(epayEvent);
            }
            this.delegate.result(epayEvent);
            CryptoProxy.getProxy().quit();
        }
    }

    public final void mapErrorEvent(EpayEvent event) {
        //删除引导链接
        String desp = ErrorCodeUtil.eraseGuideLink(event.desp);
        //如果需要拼接码值，则拼接码值
        desp = ErrorCodeUtil.appendStdCodeIfNeed(event.code, desp);
        event.desp = desp;
        // The code is mapped only after the description is built, so appendStdCodeIfNeed still
        // sees the original code.
        event.code = MappingErrorManager.getInstance().getMappingCode(event.code);
    }

}
