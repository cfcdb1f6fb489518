/*
 * Returns the channel that HumeChannelHelper reports for the app context and logs it at verbose
 * level. If that channel is null or empty, it defers to the next source in the chain.
 */
package app.channel;

import android.text.TextUtils;
import android.util.Log;

import com.netease.yanxuan.application.AppContext;

import hume.HumeChannelHelper;

public class TalnolorChannelSource implements ChannelSource{
    @Override
    public String resolve(ChannelChain chain) {
        String channel = HumeChannelHelper.getChannel(AppContext.getContext());
        Log.v("Hume", "hume channel is " + channel);
        if (TextUtils.isEmpty(channel)) {
            return chain.next();
        }
        return channel;
    }
}
