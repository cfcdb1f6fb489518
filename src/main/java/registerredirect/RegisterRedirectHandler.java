/*
 * Handles the registration callback URL by posting a RegisterEvent that carries it on the event
 * bus and then finishing the activity.
 */
package registerredirect;

import android.app.Activity;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.eventbus.RegisterEvent;

public class RegisterRedirectHandler implements RedirectHandler {

    @Override
    public void onRedirect(Activity activity, String url) {
        postRegisterEvent(url);
        activity.finish();
    }

    @Override
    public boolean matchesUrl(String url) {
        // Matches only URLs that start with this exact prefix; a null url throws
        // NullPointerException.
        return url.startsWith("http://app.you.163.com/?username=");
    }


    public final void postRegisterEvent(String url) {
        RegisterEvent event = new RegisterEvent();
        event.callBackUrl = url;
        EventBusManager.getInstance().post(event);
    }
}
