/*
 * Method channel plugin whose handler only delegates to the empty base implementation, so calls
 * arriving on it do nothing and get no reply.
 */
package app.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 业务数据 flutter 端-原生端 数据交互
 */
public class ExchangePlugin extends MethodChannelPlugin {


    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        super.onMethodCall(call, result);
    }

    @Override
    public String channelName() {
        return "business_data_exchange";
    }

}
