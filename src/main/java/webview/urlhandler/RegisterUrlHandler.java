/*
 * URL interceptor that handles URLs beginning with a fixed register prefix. It posts a
 * RegisterEvent carrying the full URL, then closes the activity.
 */
package webview.urlhandler;

import android.app.Activity;

import com.netease.hearttouch.hteventbus.EventBusManager;

import com.netease.talnolor.eventbus.RegisterEvent;

public class RegisterUrlHandler implements UrlInterceptor {

    @Override
    public void handleUrl(Activity activity, String url) {
        postRegisterEvent(url);
        activity.finish();
    }

    @Override
    public boolean canHandle(String url) {
        // A case-sensitive prefix test; a null url would throw here.
        return url.startsWith("http://register.example/?username=");
    }


    public final void postRegisterEvent(String callBackUrl) {
        RegisterEvent event = new RegisterEvent();
        event.callBackUrl = callBackUrl;
        EventBusManager.getInstance().post(event);
    }
}
