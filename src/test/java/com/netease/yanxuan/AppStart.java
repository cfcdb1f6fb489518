package com.netease.yanxuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app under Robolectric from the manifest's Application and launcher activity,
 * follows the activities it starts (splash, then the main page), agrees to the privacy dialog the
 * first start shows, prints the text on each screen, then taps each tab of the main page and prints
 * the page it opens.
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The screens that launch started, until closeLaunched. */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Activity activity = launch(true);
        TabWidget tabs = find(activity.getWindow().getDecorView(), TabWidget.class);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            tabs.getChildTabViewAt(i).performClick();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== tab " + i + ": " + (next != null
                    ? "opens " + next.getComponent().getClassName() : shownPage(activity)));
            print(activity.getWindow().getDecorView());
        }
    }

    /**
     * Starts the launcher activity and each activity it starts in turn, agreeing to the privacy
     * dialog where one shows; returns the last one.
     */
    public static Activity launch(boolean print) throws Exception {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock is
        // moved on, so idling the looper for a while ends.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            launched.add(controller);
            activity = controller.get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            if (print) {
                System.out.println("== " + screen.getName());
                print(activity.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                if (print) {
                    System.out.println("== dialog");
                    print(root);
                }
                View agree = findText(root, context.getString(R.string.private_dialog_agree));
                if (agree != null) {
                    agree.performClick();
                }
                ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            }
            // A screen may open the next one only when its request answers or times out.
            intent = shadowOf(activity).getNextStartedActivity();
            for (int second = 0; intent == null && second < 30 && !activity.isFinishing(); second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        if (print && activity != null) {
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
        }
        return activity;
    }

    /**
     * Pauses, stops and destroys what is left of the screens that launch started (Robolectric destroys no screen of an
     * earlier test): a home left running reloads on a later test's sign-out, toasts its failed loads and takes that
     * test's queued answers.
     */
    public static void closeLaunched() {
        for (ActivityController<? extends Activity> controller : launched) {
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                controller.destroy();
            }
        }
        launched.clear();
    }

    /** The class of the page (fragment) that shows now, or null. */
    public static String shownPage(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass().getName();
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
