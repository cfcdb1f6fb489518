/*
 * Shows time-limited resource icons on registered host pages, keeping one icon view per host in
 * step with a task list from the server. startLoading syncs server time once and then fetches
 * tasks; each successful task list registers the manager for countdown ticks, and each tick
 * estimates server time and picks the first task whose icon window contains it. A task appears
 * only on hosts whose page URL is in its white list, and other hosts' icons are hidden. Hosts
 * added later are bound at once through addIconHolder. The request fields act as in-flight guards,
 * cleared in the HTTP callbacks, which tell responses apart by the request class name passed as
 * url.
 */
package festival;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.all.SeverTimeModel;
import com.netease.talnolor.httptask.festival.ResourceTaskListVO;
import com.netease.talnolor.httptask.festival.ResourceTaskVO;
import com.netease.yanxuan.module.festival.icon.ResourceIcon;

import app.util.ResourceUtil;
import app.util.CountDownManager;
import app.util3.CollectionUtils;
import app.icon.IconViewHelper;
import app.scm.ScmTracker;
import app.resourcetask.ResourceTaskListApi;
import router.SchemeRouter;
import http.request.misc.ServerTimeRequest;

import java.util.HashSet;
import java.util.Set;

public class IconEntranceManager implements HttpCallback, CountDownManager.CountDownListener {

    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance publish a
     * fully constructed object.
     */
    public static volatile IconEntranceManager instance;

    /**
     * Resource ids used only as view tag keys: iconTagKey marks which host an icon was made for,
     * taskTagKey which task it currently shows.
     */
    public int iconTagKey;
    public int taskTagKey;
    public final int iconWidth;
    public final int iconHeight;

    /**
     * Server time and the elapsedRealtime at the moment it arrived; together they give an
     * estimated current server time that does not depend on the device wall clock.
     */
    public boolean timeSynced;
    public long serverTime;
    public long syncElapsedTime;

    public Handler handler;

    /**
     * Non-null while that request is in flight; startLoading and fetchTaskList return early on it,
     * so at most one of each runs at a time.
     */
    public Request serverTimeRequest;
    public ResourceTaskListVO taskList;
    public Request resourceRequest;
    /**
     * Hosts currently registered; as a HashSet, adding the same host twice keeps a single entry.
     */
    public Set<IconHost> icons;

    /**
     * Task last shown by showTaskAt, so repeated ticks inside the same window neither rebuild
     * icons nor report the show again.
     */
    public ResourceTaskVO currentTask;

    public static IconEntranceManager getInstance() {
        if (instance == null) {
            synchronized (IconEntranceManager.class) {
                if (instance == null) {
                    instance = new IconEntranceManager();
                }
            }
        }
        return instance;
    }

    public IconEntranceManager() {
        timeSynced = false;
        iconTagKey = R.string.yxapp_name;
        taskTagKey = com.qiyukf.unicorn.R.string.yx_copy;
        iconWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_width);
        iconHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_height);
        handler = new Handler(Looper.getMainLooper());
        icons = new HashSet<>();
    }

    public final void fetchTaskList() {
        if (resourceRequest != null) {
            return;
        }
        resourceRequest = new ResourceTaskListApi().query(this);
    }

    /**
     * Records the sync point before loading tasks, because task windows are compared against
     * server time.
     */
    public final void onServerTime(SeverTimeModel data) {
        timeSynced = true;
        serverTimeRequest = null;
        serverTime = data.serverTime;
        syncElapsedTime = SystemClock.elapsedRealtime();
        fetchTaskList();
    }

    /**
     * A null or empty list hides every icon without registering for ticks; otherwise ticks start,
     * white lists are built and, if any host exists, one tick runs at once so icons update without
     * waiting.
     */
    public final void onTaskListLoaded(ResourceTaskListVO data) {
        if (data == null || CollectionUtils.isEmpty(data.resourceTasks)) {
            taskList = data;
            hideAllIcons();
            return;
        }
        CountDownManager.register(this);
        taskList = data;
        buildWhiteLists(data);
        if (icons.isEmpty()) {
            return;
        }
        onIntercept(0L);
    }

    /**
     * Copies each task's pageWhiteList into a HashSet for lookups; a task with a null or empty
     * list keeps localWhiteList unset, so isInWhiteList returns false for it.
     */
    public final void buildWhiteLists(ResourceTaskListVO courierTaskList) {
        for (ResourceTaskVO task : courierTaskList.resourceTasks) {
            if (task != null && !CollectionUtils.isEmpty(task.pageWhiteList)) {
                task.localWhiteList = new HashSet<>();
                for (String pageId : task.pageWhiteList) {
                    task.localWhiteList.add(pageId);
                }
            }
        }
    }

    /**
     * False for a null or empty set and for an empty URL; otherwise an exact string match.
     */
    public final boolean isInWhiteList(Set<String> whiteList, String universeUrl) {
        if (CollectionUtils.isEmpty(whiteList)) {
            return false;
        }
        if (TextUtils.isEmpty(universeUrl)) {
            return false;
        }
        return whiteList.contains(universeUrl);
    }

    /**
     * For each host, a white-listed page reuses or creates the icon, retags it with the task,
     * loads resized images and sets a click handler that opens the task's scheme URL and tracks
     * the click; any other host's existing icon is hidden.
     */
    public final void showTask(final ResourceTaskVO task) {
        for (IconHost holder : icons) {
            final ResourceIcon icon = findIcon(holder);
            if (isInWhiteList(task.localWhiteList, holder.getFestivalPageUrl())) {
                ResourceIcon newIcon;
                if (icon != null) {
                    icon.setVisibility(View.VISIBLE);
                    newIcon = icon;
                } else {
                    newIcon = createIcon(holder);
                }
                newIcon.setTag(taskTagKey, task);
                newIcon.setIconUrls(resizeUrl(task.indexIcon.bgUrl), resizeUrl(task.indexIcon.picUrl));
                newIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(task.indexIcon.schemeUrl)) {
                            return;
                        }
                        SchemeRouter.open(v.getContext(), task.indexIcon.schemeUrl);
                        ScmTracker.clickDefaultFloater(task.extra);
                    }
                });
            } else if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tasks are checked in list order with both ends inclusive, so overlapping windows go to the
     * earlier task. Example: tasks A [100,200] and B [150,300] at time 180 show A; at 250 they
     * show B.
     */
    public final void showTaskAt(long time) {
        if (icons.isEmpty()) {
            return;
        }
        for (final ResourceTaskVO task : taskList.resourceTasks) {
            if (time >= task.indexIcon.startTime && time <= task.indexIcon.endTime) {
                if (task == currentTask) {
                    return;
                }
                showTask(task);
                currentTask = task;
                // The show tracking is posted to the main looper instead of running inline.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScmTracker.showDefaultFloater(task.extra);
                    }
                });

                return;
            }
        }
        // Reached only when no task window contains the time.
        hideAllIcons();
    }

    public final void hideAllIcons() {
        if (icons.isEmpty()) {
            return;
        }
        for (IconHost holder : icons) {
            View icon = findIcon(holder);
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty URLs and GIFs pass through unchanged; any other URL is turned into a thumbnail URL
     * sized to the icon width and height.
     */
    public final String resizeUrl(String oriUrl) {
        if (TextUtils.isEmpty(oriUrl)) {
            return oriUrl;
        }
        if (oriUrl.endsWith(".gif")) {
            return oriUrl;
        }
        return UrlGenerator.thumbnailUrlX(oriUrl, iconWidth, iconHeight, 75);
    }

    /**
     * Binds one host right away, using the same time estimate as onIntercept; it skips work only
     * when this host's icon already carries the matching task tag, so each host keeps its own
     * state apart from currentTask.
     */
    public final void bindIcon(IconHost iconHost) {
        ResourceIcon icon = findIcon(iconHost);
        if (taskList == null || CollectionUtils.isEmpty(taskList.resourceTasks)) {
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            return;
        }
        long elapsedTime = SystemClock.elapsedRealtime() - syncElapsedTime;
        long curTime = serverTime + elapsedTime;
        for (final ResourceTaskVO task : taskList.resourceTasks) {
            if (curTime >= task.indexIcon.startTime && curTime <= task.indexIcon.endTime) {
                if (isInWhiteList(task.localWhiteList, iconHost.getFestivalPageUrl())) {
                    if (icon == null) {
                        icon = createIcon(iconHost);
                    }
                    // The same task is already bound to this icon, so nothing is refreshed or
                    // reported again.
                    if (icon.getTag(taskTagKey) == task) {
                        return;
                    }
                    icon.setTag(taskTagKey, task);
                    icon.setIconUrls(resizeUrl(task.indexIcon.bgUrl), resizeUrl(task.indexIcon.picUrl));
                    icon.setVisibility(View.VISIBLE);
                    icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(task.indexIcon.schemeUrl)) {
                                return;
                            }
                            SchemeRouter.open(v.getContext(), task.indexIcon.schemeUrl);
                            ScmTracker.clickDefaultFloater(task.extra);
                        }
                    });
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ScmTracker.showDefaultFloater(task.extra);
                        }
                    });

                    return;
                }
            }
        }
        // No active window white-lists this host's page.
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a bottom-aligned icon sized from the dimension resources, tags it with its host so
     * findIcon can check ownership, and adds it to the host through IconViewHelper.
     */
    public final ResourceIcon createIcon(IconHost iconHost) {
        ResourceIcon icon = new ResourceIcon(iconHost.getIconContainer().getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_width),
                ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_height));
        lp.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_falling_margin_bottom));
        icon.setSize(lp.width, lp.height);
        lp.gravity = Gravity.BOTTOM;
        icon.setLayoutParams(lp);
        icon.setTag(iconTagKey, iconHost);
        IconViewHelper.addIcon(iconHost, icon, IconViewHelper.TAG_MULTI_ICON);
        return icon;
    }

    /**
     * Returns the host's icon only if it was created for this very host, compared by identity; an
     * icon under the same helper tag that belongs to another host yields null.
     */
    public final ResourceIcon findIcon(IconHost iconHost) {

        if (iconHost == null) {
            return null;
        }

        ResourceIcon icon = (ResourceIcon) IconViewHelper.findIcon(iconHost, IconViewHelper.TAG_MULTI_ICON);

        if (icon != null && icon.getTag(iconTagKey) != iconHost) {
            return null;
        }
        return icon;
    }

    /**
     * Registers the host and binds it at once, so a page added between ticks shows the current
     * icon straight away.
     */
    public void addIconHolder(IconHost iconHost) {
        icons.add(iconHost);
        bindIcon(iconHost);
    }

    /**
     * Only unregisters; an icon already added to the host's view is left as it is.
     */
    public void removeIconHolder(IconHost iconHost) {
        icons.remove(iconHost);
    }

    /**
     * Ticks stop until the task-list request completes. The server time is requested
     * only once; later calls just refetch the tasks.
     */
    public void startLoading() {
        if (serverTimeRequest != null) {
            return;
        }
        CountDownManager.unregister(this);
        if (!timeSynced) {
            serverTimeRequest = new ServerTimeRequest().query(this);
        } else {
            fetchTaskList();
        }
    }

    /**
     * A failed server-time request only frees its guard so startLoading can try again, while a
     * failed task list also restarts ticks so the list loaded before, if any, keeps driving the
     * icons.
     */
    @Override
    public void onHttpErrorResponse(int id, String url, int code, String errorMsg) {
        if (ServerTimeRequest.class.getName().equals(url)) {
            serverTimeRequest = null;
        } else if (ResourceTaskListApi.class.getName().equals(url)) {
            resourceRequest = null;
            CountDownManager.register(this);
        }
    }

    /**
     * resourceRequest is cleared before onTaskListLoaded so a later fetchTaskList can issue a new
     * request.
     */
    @Override
    public void onHttpSuccessResponse(int id, String url, Object data) {
        if (ServerTimeRequest.class.getName().equals(url)) {
            onServerTime((SeverTimeModel) data);
        } else if (ResourceTaskListApi.class.getName().equals(url)) {
            resourceRequest = null;
            onTaskListLoaded((ResourceTaskListVO) data);
        }
    }

    /**
     * Countdown tick; the second argument is not used. A missing or empty task list stops the
     * ticks and hides every icon.
     */
    @Override
    public void onIntercept(long second) {
        if (taskList == null || CollectionUtils.isEmpty(taskList.resourceTasks)) {
            CountDownManager.unregister(this);
            hideAllIcons();
            return;
        }
        // 同步时的服务器时间加上本地流逝的时间，估算当前服务器时间
        long elapsedTime = SystemClock.elapsedRealtime() - syncElapsedTime;
        long curTime = serverTime + elapsedTime;
        showTaskAt(curTime);
    }
}
