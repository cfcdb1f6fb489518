/*
 * Keeps inflated toast views in a static set for reuse. obtainView hands out a detached cached
 * view or inflates a new one, then reapplies the icon, padding and width for the requested style.
 * recycle puts a view back once its caller is done with it. ToastHelper and WindowToast share this
 * pool.
 */
package toast;

import android.view.View;
import android.view.ViewGroup;

import com.netease.libs.netoast.R;
import com.netease.libs.netoast.ToastApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ViewPool {
    /**
     * Being a set, it keeps one entry when the same view is recycled twice. Its iteration order is
     * unspecified.
     */
    public static final Set<View> cachedViews = new HashSet<>();

    public static ViewPool instance;

    public static ViewPool getInstance() {
        if (instance == null) {
            synchronized (ViewPool.class) {
                if (instance == null) {
                    instance = new ViewPool();
                }
            }
        }

        return instance;
    }

    public View obtainView(int style) {
        View view = null;
        Iterator<View> it = cachedViews.iterator();
        List<View> trash = new LinkedList<>();

        // Reuse the first cached view that is detached; attached ones are dropped from the pool
        while (it.hasNext()) {
            View test = it.next();
            if (test.getParent() == null) {
                view = test;
                break;
            }

            // Attached views met before a detached one are gathered here and removed after the
            // loop, because removing from the set while iterating over it would fail.
            trash.add(test);
        }

        Iterator<View> trashIterator = trash.iterator();
        while (trashIterator.hasNext()) {
            View vv = trashIterator.next();
            cachedViews.remove(vv);
        }

        if (view != null) {
            // Removed from the pool so the same view is not handed to a second caller while it is
            // in use.
            cachedViews.remove(view);
        } else {
            view = View.inflate(ToastApplication.getApplication(), R.layout.view_toast, (ViewGroup)null);
        }

        // Reapplied on every call, because a reused view may have been set up for a different
        // style.
        ActivityTracker.getInstance().setupIcon(view, style);
        ActivityTracker.getInstance().limitWidth(view);

        return view;
    }

    public void recycle(View view) {
        if (view != null) {
            cachedViews.add(view);
        }
    }
}
