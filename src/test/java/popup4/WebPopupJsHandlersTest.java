package popup4;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge.PageCalls;
import braterel.BrateRelHandler;

import static org.junit.Assert.assertEquals;

// The web window of the activity dialogs and the search page's egg (WebPopup, as TransWebViewWindow opens it):
// commands its page sends through the window's bridge.
@RunWith(RobolectricTestRunner.class)
public class WebPopupJsHandlersTest {
    private WebPopup popup;
    private final List<String> told = new ArrayList<>();

    @Before
    public void openWindow() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        popup = new WebPopup();
        // the search page's coupon egg: its handler joins the window's bridge as the window readies its page
        BrateRelHandler eggHandler = new BrateRelHandler(activity);
        eggHandler.setHandlerCallback(result -> told.add("coupon " + result));
        popup.setListener(eggHandler);
        popup.setController(new PopupController() {
            @Override
            public void onReady() {
                told.add("ready");
            }

            @Override
            public void dismiss() {
                told.add("dismiss");
            }
        });
        popup.show(activity, true);
    }

    private void send(int id, String method, String params) {
        PageCalls.send(popup.jsBridge.sender, id, method, params);
    }

    // ActivateCouponHandler (BrateRelHandler)
    @Test
    public void activateCouponResultTellsTheEggsCaller() {
        send(3, "nejActivateCouponResult", "{\"result\":2}");
        assertEquals("[coupon 2]", told.toString());
    }

    // SetPopWindowShowJsHandler
    @Test
    public void setPopWindowShowReadiesTheWindowOrClosesItWhenThePageWontShow() {
        send(1, "setPopWindowShow", "{\"show\":1}");
        assertEquals("[ready]", told.toString());
        send(2, "setPopWindowShow", "{\"show\":0}");
        assertEquals("[ready, dismiss]", told.toString());
    }
}
