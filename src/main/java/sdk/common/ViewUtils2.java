/*
 * Derives tracking data from Android views: the host activity, a view's position among its
 * siblings, a path from a view up to the content root, and the open windows read by reflection on
 * the platform window manager. buildViewTrace combines these, using getActivity for the path's
 * root name and getViewPosition, which dispatches to getPositionInGroup, at each level. Position
 * counting and path names prefer the tag stored under ResourceIds.voiceHintResId and fall back to
 * the class name.
 */
package sdk.common;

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

import app.config5.ResourceIds;
import route.PathKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ViewUtils2 {
    /**
     * Unwraps ContextWrapper layers until an Activity appears, and returns null once the chain
     * reaches a context that is not a wrapper.
     */
    public static Activity getActivity(View v) {
        Context ctx = v.getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * A view whose parent is not a ViewGroup, such as a root view, gets position 0.
     */
    public static int getViewPosition(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return 0;
        }
        return getPositionInGroup((ViewGroup) view.getParent(), view);
    }

    /**
     * Asks for one window, so it returns the first decor view found with a readable window, or
     * null if there is none.
     */
    public static WindowInfo getTopWindowInfo() {
        List<WindowInfo> windowInfos = getWindowInfos(1);
        if (windowInfos.size() > 0) {
            return windowInfos.get(0);
        }
        return null;
    }

    // Walks the window manager's root views from the topmost one down
    public static List<WindowInfo> getWindowInfos(int count) {
        // count caps how many windows are collected, and 0 or less means no cap. The walk also
        // stops at the first window backed by an Activity, which is included. A reflection failure
        // returns whatever was gathered so far.
        List<WindowInfo> infos = new ArrayList<>();
        try {
            Class<?> wmgCls = Class.forName("android.view.WindowManagerGlobal");
            Object wmg = wmgCls.getMethod("getInstance").invoke(null);
            Field mViewField = wmg.getClass().getDeclaredField("mViews");
            mViewField.setAccessible(true);
            List views = (List) mViewField.get(wmg);
            if (views != null) {
                Field mField = null;
                for (int i = views.size() - 1; i >= 0; i--) {
                    // The decor view class and the field holding its Window depend on the API
                    // level: from N it is DecorView.mWindow, and before that it is the
                    // outer-instance reference of PhoneWindow$DecorView.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if ("com.android.internal.policy.DecorView".equals(views.get(i).getClass().getName())) {
                            mField = Class.forName("com.android.internal.policy.DecorView").
                                    getDeclaredField("mWindow");
                        }
                    } else {
                        if ("com.android.internal.policy.impl.PhoneWindow$DecorView".equals(views.get(i).getClass().getName())) {
                            mField = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView").
                                    getDeclaredField("this$0");
                        }
                    }
                    if (mField != null) {
                        WindowInfo info = new WindowInfo();
                        mField.setAccessible(true);
                        Window window = null;
                        try {
                            window = (Window) mField.get(views.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (window != null) {
                            // A dialog's window callback is the Dialog itself. Otherwise the
                            // callback is treated as AppCompat's wrapper, and getWrapped yields
                            // the inner callback, which is stored as activity when it is one. If
                            // that lookup fails, both fields stay null but the view is still
                            // recorded.
                            if (window.getCallback() instanceof Dialog) {
                                info.windowClass = window.getCallback().getClass();
                            } else {
                                try {
                                    Method getWrappedMethod = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl$AppCompatWindowCallback").
                                            getMethod("getWrapped");
                                    Object getWrappedObj = getWrappedMethod.invoke(window.getCallback());
                                    info.windowClass = getWrappedObj.getClass();
                                    if (getWrappedObj instanceof Activity) {
                                        info.activity = (Activity) getWrappedObj;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            info.view = (View) views.get(i);
                            infos.add(info);
                            if (info.activity != null) {
                                break;
                            } else {
                                if (count > 0 && infos.size() >= count) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * Pagers and tab hosts report their current page or tab whichever child is passed, while
     * ListView and RecyclerView report the item's adapter position. Other groups count earlier
     * siblings of the same type, so in a layout holding TextView, ImageView, TextView, the second
     * TextView gets 1. If the view is not a child, every matching child is counted.
     */
    public static int getPositionInGroup(ViewGroup group, View view) {
        if (group instanceof ViewPager) {
            return ((ViewPager) group).getCurrentItem();
        }
        if (group instanceof ListView) {
            return ((ListView) group).getPositionForView(view);
        }
        if (group instanceof RecyclerView) {
            View innerView = view;
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) group).getChildViewHolder(innerView);
            return viewHolder == null ? ((RecyclerView) group).getChildAdapterPosition(innerView) : viewHolder.getAdapterPosition();
        }
        if (group instanceof FragmentTabHost) {
            return ((FragmentTabHost) group).getCurrentTab();
        }
        int idx = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (view == child) {
                break;
            }
            boolean isChildAView = isSameViewType(view, child);
            if (isChildAView) {
                idx++;
            }
        }
        return idx;
    }

    /**
     * Starts the key with the activity's simple class name, or an empty name, then adds one name
     * and position pair per level from the view upward. It stops before the view whose id is
     * android.R.id.content, so that view is never added, or after a view whose parent is not a
     * ViewGroup. A tag under voiceHintResId is used as the name and must be a String.
     */
    public static PathKey buildViewTrace(View view) {
        if (null == view) {
            return null;
        }
        Activity activity = ViewUtils2.getActivity(view);
        PathKey.Builder builder = new PathKey.Builder(activity == null ? "" : activity.getClass().getSimpleName());

        while (view.getId() != android.R.id.content) {
            String name = hasViewTag(view) ? (String) view.getTag(ResourceIds.voiceHintResId) : view.getClass().getSimpleName();
            builder.addPair(name, String.valueOf(ViewUtils2.getViewPosition(view)));
            if (!(view.getParent() instanceof ViewGroup)) {
                break;
            }
            view = (View) view.getParent();
            if (view == null) {
                break;
            }
        }

        return builder.build();
    }

    /**
     * When view1 has a tag, only tag equality counts, so views of different classes with equal
     * tags match. Otherwise the full class names are compared, and a tag on view2 alone is
     * ignored.
     */
    public static boolean isSameViewType(View view1, View view2) {
        Object tag1 = view1.getTag(ResourceIds.voiceHintResId);
        Object tag2 = view2.getTag(ResourceIds.voiceHintResId);
        if (tag1 != null) {
            return tag1.equals(tag2);
        } else {
            return TextUtils.equals(view1.getClass().getName(),
                    view2.getClass().getName());
        }
    }

    public static boolean hasViewTag(View view) {
        return view.getTag(ResourceIds.voiceHintResId) != null;
    }
}
