/*
 * Supplies the app id and key the rest of the SDK signs requests with, fetching them from the
 * server when the configured pair fails validation. The fetched pair is written back into the
 * shared config, so later calls reuse it instead of calling the server again. Whether the pair
 * comes from the config or the server, the caller gets it as a map with keys "id" and "key".
 */
package com.netease.loginapi.impl.task;

import com.netease.loginapi.BaseTask;
import com.netease.loginapi.ClickInvocation;
import com.netease.loginapi.DoubleUtils;
import com.netease.loginapi.HttpMethod;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.RequestBuilder;
import com.netease.loginapi.ResultLog;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.library.vo.PSdkInit;
import com.netease.loginapi.library.vo.RSdkInit;
import com.netease.loginapi.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化SDK
 */
public class SdkInitTask extends BaseTask implements MethodReserved {
    public SdkInitTask(NEConfig config) {
        super(config);
    }

    @Override
    public URSAPI getAPI() {
        return URSAPI.SDK_INIT;
    }

    @Override
    public synchronized Object execute() throws ClickInvocation {
        String id = config.getAppId(), key = config.getKey();
        NEConfig cfg = config;
        if (!SdkUtils.validateIdAndKey(id, key)) {
            try {
                String url = DoubleUtils.buildApiUrl("/yd/nonlogin/client/initSdk.do");
                URSAPIBuilder builder = new URSAPIBuilder(null, null).config(cfg);
                RSdkInit init = RequestBuilder.create(builder).want(RSdkInit.class)
                        .read(HttpMethod.POST, url, new PSdkInit(cfg));
                // The decode step already verifies the signature, but only for result code 201.
                // Any other code leaves id, key and sign null, so this check fails and ends in
                // error 4444.
                if (!init.validSign()) {
                    throw URSException.ofBisuness(4444, "Invalid sign");
                }
                id = init.getId();
                key = init.getKey();
                // Stores the pair in the shared config before marking init done, so later tasks
                // read the new values.
                cfg.setAppIdAndKeyInner(id, key);
                cfg.newInitDone();
                ResultLog log = new ResultLog(cfg).withCode(201);
                log.message = "同步初始化成功";
                log.report(null);
            } catch (Exception e) {
                throw new ClickInvocation(this, URSException.from(e));
            }
        }
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("id", id);
        params.put("key", key);
        return params;
    }
}
