/*
 * Singleton that owns the float page windows: it builds pages from requests, adds their views to
 * the WindowManager, removes them by class and finds them by tag. init must run first, because
 * addPage and removePage use the window manager it stores and pages attach to the stored
 * application context. The pages list is the shared record of open windows, and listeners hear of
 * each page only after its view has been added.
 */
package floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.netease.libs.collector.model.YXSEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FloatPageManager {
    /**
     * The static field is created when the holder class first loads, which happens on the first
     * getInstance call.
     */
    public static class FloatPageManagerHolder {
        public static FloatPageManager manager = new FloatPageManager();

        public static FloatPageManager getManager() {
            return manager;
        }
    }

    public static FloatPageManager getInstance() {
        return FloatPageManagerHolder.getManager();
    }

    public Context appContext;
    public WindowManager windowManager;
    public List<FloatPage> pages = new ArrayList<>();
    public List<YXSEvent> events = new ArrayList<>();
    public List<OnPageAddedListener> listeners = new ArrayList<>();
    public View.OnClickListener clickListener;

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void addEvent(YXSEvent event) {
        events.add(event);
    }

    public void clearEvents() {
        events.clear();
    }

    public FloatPageManager setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public List<YXSEvent> getEvents() {
        return events;
    }

    public void addPage(FloatPageRequest request) {
        try {
            if (request.pageClass == null) {
                return;
            }

            // Unique mode drops the request if any open page is an instance of the class,
            // subclasses included.
            if (request.mode == FloatPageRequest.MODE_UNIQUE) {
                for (FloatPage page : pages) {
                    if (request.pageClass.isInstance(page)) {
                        return;
                    }
                }
            }
            // newInstance needs an accessible no-argument constructor; if there is none, the
            // exceptions caught below are printed and no page is added.
            final FloatPage page = request.pageClass.newInstance();
            page.setArguments(request.arguments);
            page.setTag(request.tag);
            pages.add(page);
            page.attach(appContext);
            // Exceptions other than the two caught below, including any thrown by addView,
            // propagate to the caller.
            windowManager.addView(page.getRootView(), page.getLayoutParams());

            for (OnPageAddedListener listener : listeners) {
                listener.onPageAdded(page);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    public void removePage(Class<? extends FloatPage> pageClass) {
        Iterator<FloatPage> iterator = pages.iterator();
        while (iterator.hasNext()) {
            FloatPage page = iterator.next();
            if (pageClass.isInstance(page)) {
                // The view is removed before detach because detach clears rootView, and removing
                // through the iterator keeps the loop valid while entries are deleted.
                windowManager.removeView(page.getRootView());
                page.detach();
                iterator.remove();
            }
        }
    }

    public FloatPage findPageByTag(String tag) {
        // A null or empty tag matches nothing; otherwise the first page in insertion order with an
        // equal tag is returned.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        for (FloatPage page : pages) {
            if (tag.equals(page.getTag())) {
                return page;
            }
        }
        return null;
    }

    public interface OnPageAddedListener {
        void onPageAdded(FloatPage page);
    }
}
