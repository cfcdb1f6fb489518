/*
 * Finds a view's hosting activity and its position in its parent, and builds a path of segments
 * from a view up to the content root, using stat tag descriptions where present. It also lists
 * window root views by reflecting on WindowManagerGlobal, walking its view list from the end, to
 * find dialogs and activities; getTopWindowInfo takes the first entry.
 */
package app.stat.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.stat.resource.StatTag;
import collector.resource.path.ResourcePath;

public class ViewUtils2 {

    /**
     * Unwraps ContextWrapper layers until an Activity appears; gives null when the chain ends
     * without one, for example for a view built with the application context.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * A view whose parent is not a ViewGroup, such as a window root or a detached view, gets
     * position 0.
     */
    public static int getViewPosition(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        return getChildPosition(viewGroup, view);
    }

    public static WindowInfo getTopWindowInfo() {
        List<WindowInfo> windows = getWindowInfos(1);
        if (windows.size() > 0) {
            return windows.get(0);
        } else {
            return null;
        }
    }

    /**
     * Below API 17 this gives null. Only root views matching the platform DecorView class are
     * kept. Collection stops at the first window with an activity, or once maxCount entries exist
     * when maxCount is positive. Example: a dialog over an activity with maxCount 0 gives [dialog,
     * activity].
     */
    public static List<WindowInfo> getWindowInfos(int maxCount) {

        List<WindowInfo> windowInfoList = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 17) {
            return null;
        }
        try {
            Class globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object windowManagerGlobal = globalClass.getMethod("getInstance").invoke(null);

            Field viewsField = windowManagerGlobal.getClass().getDeclaredField("mViews");
            viewsField.setAccessible(true);
            //noinspection unchecked
            List<View> views = (List<View>) viewsField.get(windowManagerGlobal);

            if (views != null) {
                Field mWindow = null;
                for (int i = views.size() - 1; i >= 0; i--) {
                    // From API 24 DecorView is a top-level class holding mWindow; earlier it is an
                    // inner class of PhoneWindow, whose this$0 field refers to the owning window.
                    if (Build.VERSION.SDK_INT >= 24) {
                        if ("com.android.internal.policy.DecorView".equals(views.get(i).getClass().getName())) {
                            mWindow = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mWindow");
                        }
                    } else {
                        if ("com.android.internal.policy.impl.PhoneWindow$DecorView".equals(views.get(i).getClass().getName())) {
                            mWindow = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView").getDeclaredField("this$0");
                        }
                    }
                    // mWindow stays set after the first match, so a later non-decor view fails
                    // inside mWindow.get. The catch leaves mWindowField null, and that view is
                    // skipped.
                    if (mWindow == null) {
                        continue;
                    }
                    WindowInfo w = new WindowInfo();
                    mWindow.setAccessible(true);
                    Window mWindowField = null;
                    try {
                        mWindowField = (Window) mWindow.get(views.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mWindowField != null) {
                        // Dialog windows record only the callback class. For other windows, if
                        // unwrapping the AppCompat callback fails, the entry is still added with
                        // callbackClass and activity null.
                        if (mWindowField.getCallback() instanceof Dialog) {
                            w.callbackClass = mWindowField.getCallback().getClass();
                        } else {
                            try {
                                Class AppCompatWindowCallbackClass = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl$AppCompatWindowCallback");
                                Object callback = AppCompatWindowCallbackClass.getMethod("getWrapped").invoke(mWindowField.getCallback());
                                w.callbackClass = callback.getClass();
                                if (callback instanceof Activity) {
                                    w.activity = (Activity) callback;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        w.view = views.get(i);
                        windowInfoList.add(w);
                        if (w.activity != null) {
                            break;
                        }
                        if (maxCount > 0 && windowInfoList.size() >= maxCount) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowInfoList;
    }

    /**
     * What the position means depends on the container: the current page for ViewPager and tab
     * host, the adapter position for ListView and RecyclerView. Otherwise it is the count of
     * earlier siblings of the same type. For example, with children [TextView, ImageView,
     * TextView], the last TextView gets 1.
     */
    public static int getChildPosition(ViewGroup viewGroup, View child) {
        if (viewGroup instanceof ViewPager) {
            return ((ViewPager) viewGroup).getCurrentItem();
        }
        if (viewGroup instanceof ListView) {
            ListView listView = (ListView) viewGroup;
            return listView.getPositionForView(child);
        }
        if (viewGroup instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) viewGroup;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            if (viewHolder == null) {
                return recyclerView.getChildAdapterPosition(child);
            }
            return viewHolder.getAdapterPosition();
        }
        if (viewGroup instanceof FragmentTabHost) {
            FragmentTabHost tabHost = (FragmentTabHost) viewGroup;
            return tabHost.getCurrentTab();
        }
        // If child is not among the children, the loop counts every sibling of its type.
        int position = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (child == view) {
                break;
            }
            if (isSameViewType(child, view)) {
                position += 1;
            }
        }
        return position;
    }

    /**
     * Walks upward, stopping before the view with id android.R.id.content, and adds one segment
     * per view. Each segment is its stat tag description, which must be a String, or its class
     * simple name, plus getViewPosition. Example: a TextView after one other TextView, in a
     * LinearLayout directly inside content, adds (TextView, 1), then the LinearLayout's segment,
     * then stops.
     */
    public static ResourcePath buildViewPath(View view) {
        if (view == null) {
            return null;
        }
        Activity activity = getActivity(view);
        ResourcePath.ResourcePathBuilder builder = new ResourcePath.ResourcePathBuilder(activity == null ? "": activity.getClass().getSimpleName());
        while (view != null) {
            if (view.getId() == android.R.id.content) {
                break;
            }
            builder.addSegment(hasStatTag(view) ? (String) view.getTag(StatTag.STAT_TAG_DES) : view.getClass().getSimpleName(), String.valueOf(getViewPosition(view)));
            // The walk also ends at a view whose parent is not a ViewGroup, so a view outside the
            // content area yields segments up to its window root.
            if (!(view.getParent() instanceof ViewGroup)) {
                break;
            }
            view = (View) view.getParent();
        }
        return builder.build();
    }

    public static boolean hasStatTag(View view) {
        return view.getTag(StatTag.STAT_TAG_DES) != null;
    }

    /**
     * The check is asymmetric. When view1 has a stat tag, view2 must carry an equal one; when
     * view1 has none, only class names are compared and view2's tag is ignored. So an untagged
     * TextView matches a tagged TextView, but not in the reverse order.
     */
    public static boolean isSameViewType(View view1, View view2) {
        Object info1 = view1.getTag(StatTag.STAT_TAG_DES);
        Object info2 = view2.getTag(StatTag.STAT_TAG_DES);
        if (info1 != null) {
            return info1.equals(info2);
        } else {
            return TextUtils.equals(view1.getClass().getName(), view2.getClass().getName());
        }
    }
}
