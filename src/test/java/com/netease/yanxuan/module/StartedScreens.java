package com.netease.yanxuan.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXErrorView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the order, pay, refund and comment screens: starts a screen as its callers do (their own start method
 * from a host activity), builds it from the Intent that start sends, and waits for the answer of its first load. Their
 * loads go by WZP, which has no server in a test run: the refused connection comes back on the main looper as the
 * screen's error view.
 */
public final class StartedScreens {

    private StartedScreens() {
    }

    /** The Intent that the caller's start method sends from a plain host activity. */
    public static Intent startedBy(Consumer<Activity> start) {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Starts the screen through start, checks that it is the given class and builds it to resumed. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        Intent intent = startedBy(start);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Waits (up to 10 s) until the screen's first load has failed and its error view shows; returns its text. */
    public static String awaitErrorView(Activity activity) {
        await(() -> find(activity.getWindow().getDecorView(), YXErrorView.class) != null);
        YXErrorView error = find(activity.getWindow().getDecorView(), YXErrorView.class);
        return ((TextView) error.findViewById(R.id.tv_blank_view)).getText().toString();
    }

    /** Runs the main looper, as the answers of other threads reach it, until done holds (up to 10 s). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("waited 10 s", done.getAsBoolean());
    }

    /** The text of the last toast, whether set as its text or in its own view (the app's styled toasts). */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of the tree with exactly this text, or null. */
    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
