/*
 * Tests the in-app push banner view in two ways. First, setData fills the title and content and
 * shows the picture view only when the model carries a picture URL. Second, a straight upward
 * swipe is handled as a dismissal and never fires the click listener that would open the banner's
 * link. Each test sets up AppContext and Fresco before building the view. The swipe test also
 * attaches the view to an activity so that it receives touch events.
 */
package com.netease.yanxuan.common.view.innerpush;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The view runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class InnerPushViewTest {

    @Test
    public void showsThePushTextAndItsPictureOnlyWhenItHasOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start hands the application to AppContext and sets up Fresco, which the push's
        // picture view needs.
        AppContext.init(app);
        Fresco.initialize(app);
        InnerPushView view = new InnerPushView(app);
        // The two-argument model has no picture URL, so the picture view starts out gone.
        InnerPushModel model = new InnerPushModel("Card transferred", "Open it in your cards");

        view.setData(model);
        assertEquals("Card transferred", ((TextView) view.findViewById(R.id.inner_push_title)).getText().toString());
        assertEquals("Open it in your cards", ((TextView) view.findViewById(R.id.inner_push_content)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.inner_push_pic).getVisibility());

        // The field is changed on the same model and the model is bound again, so the view must
        // read the picture URL on every setData call.
        model.picUrl = "https://img.example.com/card.png";
        view.setData(model);
        assertEquals(View.VISIBLE, view.findViewById(R.id.inner_push_pic).getVisibility());
    }

    @Test
    public void swipingThePushStraightUpDismissesItWithoutOpeningItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Fresco.initialize(app);
        // An activity is needed here so that the view sits in a window and touches reach it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerPushView view = new InnerPushView(activity);
        // The second argument is the banner's link, which the swipe must not open.
        view.setData(new InnerPushModel("Card transferred", "Open it in your cards"), "yanxuan://giftcard");
        // A one-element array lets the lambda count taps, because a lambda can capture only
        // effectively final locals.
        int[] clicks = {0};
        view.setListener(v -> clicks[0]++);
        activity.setContentView(view);
        // Runs queued main-looper work so the view is laid out before the touches land.
        shadowOf(Looper.getMainLooper()).idle();

        // The banner follows the finger, so the finger stays over it all the way up.
        View root = (View) view.getParent();
        // All events share one timestamp; only their positions differ.
        long now = System.currentTimeMillis();
        // Down at y 40, moves in 10 px steps to y 0, then lifts at x 100 throughout: a purely
        // vertical upward drag.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 40, 0));
        for (int y = 30; y >= 0; y -= 10) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 0, 0));
        // Lets any posted dismissal or click work run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Zero taps shows that the drag was taken as a swipe and not as a click.
        assertEquals(0, clicks[0]);
    }
}
