/*
 * Shows a time-limited festival icon in every registered host, choosing the task by an estimated
 * server clock. requestServerTime fetches the server time once, then the task list, and
 * onHttpSuccessResponse routes each result by request tag. After a non-empty list arrives the
 * manager registers with IntervalTimer. Each onIntercept tick estimates the server time and shows
 * the first task whose window contains it on hosts whose page is whitelisted, hiding the icon
 * elsewhere. addHost calls refreshIcon so a new host is brought up to date at once instead of on
 * the next tick.
 */
package app.festival.icon;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.all.SeverTimeModel;
import com.netease.talnolor.httptask.festival.ResourceTaskListVO;
import com.netease.talnolor.httptask.festival.ResourceTaskVO;
import com.netease.yanxuan.module.festival.icon.ResourceIcon;

import app.http.request.ResponseCallback;
import app.festival.ResourceListRequest;
import app.home.floater.HomeTracker;
import app.icon.util.IconViewUtils;
import app.util3.IntervalTimer;
import app.util3.ResourceUtil;
import router.SchemeRouter;
import e.i.r.p.event.ServerTimeTask;
import util.collection.CollectionUtils2;

import java.util.HashSet;
import java.util.Set;

public class FestivalIconManager implements ResponseCallback, IntervalTimer.InterceptListener{

    //图标需要执行的任务列表
    public ResourceTaskListVO resourceTaskList;
    //从服务器拿到的时间
    public long serverTimeBase;
    //开机时间
    public long elapsedTimeBase;
    //是否从服务器拿到时间了
    public boolean serverTimeReady = false;

    /**
     * View-tag key under which createIcon stores the owning host; findIcon rejects an icon whose
     * value under this key is not the host it was looked up for.
     */
    public int iconTagKey = com.vivo.push.R.string.app_name;
    /**
     * View-tag key holding the task an icon currently shows; refreshIcon compares it by reference
     * to skip rebinding the same task.
     */
    public int clickTagKey = R.string.yx_copy;
    /**
     * Non-null while the server-time request is in flight, so requestServerTime returns early;
     * onServerTimeLoaded and the error callback set it back to null.
     */
    public Request serverTimeRequest;
    /**
     * Non-null while the task-list request is in flight, so fetchFestivalList never starts a
     * second one; both response callbacks clear it.
     */
    public Request festivalListRequest;

    /**
     * Task last shown to all hosts by updateByTime, compared by reference so a tick inside the
     * same window does no view work.
     */
    public ResourceTaskVO currentTask;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile FestivalIconManager instance;

    public static FestivalIconManager getInstance() {
        if (instance == null) {
            synchronized (FestivalIconManager.class) {
                if (instance == null) {
                    instance = new FestivalIconManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pixel size that buildIconUrl asks the thumbnail service for.
     */
    public final int iconWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_width);
    public final int iconHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_height);

    /**
     * Used to post show-tracking calls onto the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered hosts; as a HashSet each host is kept once and iteration order is unspecified.
     */
    public Set<FestivalIconHost> hosts = new HashSet<>();

    public final void fetchFestivalList() {
        if (festivalListRequest != null) {
            return;
        }
        festivalListRequest = new ResourceListRequest().query(this);
    }

    /**
     * A null host, no icon, or an icon whose iconTagKey value is a different host all give null,
     * so a host never picks up a view created for another host.
     */
    public final ResourceIcon findIcon(FestivalIconHost host) {
        if (host == null) {
            return null;
        }
        ResourceIcon icon = (ResourceIcon) IconViewUtils.findIconView(host, IconViewUtils.iconDefaultTag);
        if (icon != null) {
            Object tag = icon.getTag(iconTagKey);
            if (tag != host) {
                return null;
            }
        }
        return icon;
    }

    /**
     * Empty sources and GIF URLs are returned unchanged; any other URL is rewritten by
     * UrlGenerator into a thumbnail sized iconWidth by iconHeight.
     */
    public final String buildIconUrl(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        }

        if (src.endsWith(".gif")) {
            return src;
        }

        return UrlGenerator.buildXThumbnailUrl(src, iconWidth, iconHeight, 75);
    }

    /**
     * Only sets visibility; icons stay attached to their containers and keep their task tag.
     */
    public final void hideAllIcons() {
        if (hosts.isEmpty()) {
            return;
        }
        for (FestivalIconHost host : hosts) {
            ResourceIcon icon = findIcon(host);
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * False for a null or empty whitelist or an empty page, so a task without a whitelist is shown
     * on no page.
     */
    public final boolean isPageWhitelisted(Set<String> whiteList, String page) {
        if (CollectionUtils2.isCollectionEmpty(whiteList) || TextUtils.isEmpty(page)) {
            return false;
        }
        return whiteList.contains(page);
    }

    /**
     * Bottom-aligned with a 10dp left margin and a bottom margin, and tagged with its host before
     * IconViewUtils adds it under the default tag. That tag always passes isTagAllowed, so the
     * view is always attached.
     */
    public final ResourceIcon createIcon(FestivalIconHost host) {
        ResourceIcon icon = new ResourceIcon(host.getIconContainer().getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_width), ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_height));
        layoutParams.setMargins(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.red_envelope_falling_margin_bottom));
        icon.setSize(layoutParams.width, layoutParams.height);
        layoutParams.gravity = Gravity.BOTTOM;
        icon.setLayoutParams(layoutParams);
        icon.setTag(iconTagKey, host);
        IconViewUtils.addIconView(host, icon, IconViewUtils.iconDefaultTag);
        return icon;
    }

    /**
     * Only forgets the host; an icon already in its container stays where it is.
     */
    public void removeHost(FestivalIconHost host) {
        hosts.remove(host);
    }

    /**
     * Registering alone would leave the host blank until the next tick, so its icon is refreshed
     * against the current list right away.
     */
    public void addHost(FestivalIconHost host) {
        hosts.add(host);
        refreshIcon(host);
    }

    /**
     * A null or empty list is stored, every icon is hidden, and the timer is not registered.
     * Otherwise the timer starts and whitelists are built, and if any host exists an immediate
     * tick shows the matching task.
     */
    public final void onTaskListLoaded(ResourceTaskListVO data) {
        if (data == null || CollectionUtils2.isCollectionEmpty(data.resourceTasks)) {
            resourceTaskList = data;
            hideAllIcons();
            return;
        }
        IntervalTimer.register(this);
        resourceTaskList = data;
        // Must run before the first tick, because isPageWhitelisted reads the localWhiteList built
        // here.
        buildLocalWhiteList(data);
        if (hosts.isEmpty()) {
            return;
        }
        onIntercept(0);
    }

    /**
     * Pairs the server timestamp with elapsedRealtime taken at the same moment. Later ticks add
     * the realtime that has passed since then; elapsedRealtime keeps counting in deep sleep and
     * ignores wall-clock changes.
     */
    public final void onServerTimeLoaded(SeverTimeModel data) {
        serverTimeReady = true;
        serverTimeRequest = null;
        serverTimeBase = data.serverTime;
        elapsedTimeBase = SystemClock.elapsedRealtime();
        fetchFestivalList();
    }

    /**
     * Copies each task's pageWhiteList into a HashSet for fast contains checks. Null tasks and
     * tasks with an empty list are skipped, and their localWhiteList is left untouched.
     */
    public final void buildLocalWhiteList(ResourceTaskListVO data) {
        for (ResourceTaskVO resourceTaskVO : data.resourceTasks) {
            if (resourceTaskVO == null || CollectionUtils2.isCollectionEmpty(resourceTaskVO.pageWhiteList)) {
                continue;
            }

            resourceTaskVO.localWhiteList = new HashSet<>();
            for (String page : resourceTaskVO.pageWhiteList) {
                resourceTaskVO.localWhiteList.add(page);
            }
        }
    }

    /**
     * On a whitelisted host page the icon is shown, or created, then rebound to this task's images
     * and click route; on any other page an existing icon is hidden.
     */
    public final void showTask(ResourceTaskVO task) {
        for (FestivalIconHost host : hosts) {
            ResourceIcon icon = findIcon(host);

            if (isPageWhitelisted(task.localWhiteList, host.getFestivalPageUrl())) {
                if (icon != null) {
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon = createIcon(host);
                }

                icon.setTag(clickTagKey, task);
                icon.setIconUrls(buildIconUrl(task.indexIcon.bgUrl), buildIconUrl(task.indexIcon.picUrl));

                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A blank scheme URL makes the click do nothing, click tracking included.
                        if (TextUtils.isEmpty(task.indexIcon.schemeUrl)) {
                            return;
                        }
                        SchemeRouter.route(v.getContext(), task.indexIcon.schemeUrl);
                        //点击悬浮框図
                        HomeTracker.clickDefaultFloater(task.extra);
                    }
                });
            } else {
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks the first task in list order whose inclusive start and end times contain serverTime.
     * Example: 1,015,000 against a window of 1,010,000 to 1,020,000 matches, and any later
     * overlapping task is never reached.
     */
    public final void updateByTime(long serverTime) {
        if (hosts.isEmpty()) {
            return;
        }

        for (final ResourceTaskVO task : resourceTaskList.resourceTasks) {
            if (serverTime >= task.indexIcon.startTime && serverTime <= task.indexIcon.endTime) {
                // The task is unchanged since the last tick and the views are already bound, so
                // stop here.
                if (task == currentTask) {
                    return;
                }
                showTask(task);
                currentTask = task;

                // Show tracking fires only when the displayed task changes, posted to the main
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HomeTracker.showDefaultFloater(task.extra);
                    }
                });
                return;
            }
        }

        // No window contains the time, so every host's icon is hidden.
        hideAllIcons();
    }

    /**
     * Polling stops until the task-list request completes. Server time is fetched only until one
     * call succeeds; after that only the list is refetched.
     */
    public void requestServerTime() {
        if (serverTimeRequest != null) {
            return;
        }
        // Ticks stop here; onTaskListLoaded or the list error callback registers the timer again.
        IntervalTimer.unregister(this);
        if (!serverTimeReady) {
            serverTimeRequest = new ServerTimeTask().query(this);
        } else {
            fetchFestivalList();
        }
    }

    @Override
    public void onHttpErrorResponse(int id, String tag, int code, String errorMessage) {
        if (ServerTimeTask.class.getName().equals(tag)) {
            serverTimeRequest = null;
        } else if (ResourceListRequest.class.getName().equals(tag)) {
            festivalListRequest = null;
            IntervalTimer.register(this);
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String tag, Object object) {
        // Responses are told apart by a tag compared with the request class name.
        if (ServerTimeTask.class.getName().equals(tag)) {
            onServerTimeLoaded((SeverTimeModel) object);
        } else if (ResourceListRequest.class.getName().equals(tag)) {
            festivalListRequest = null;
            onTaskListLoaded((ResourceTaskListVO) object);
        }
    }

    @Override
    public void onIntercept(long millisUntilFinished) {
        if (resourceTaskList == null || CollectionUtils2.isCollectionEmpty(resourceTaskList.resourceTasks)) {
            IntervalTimer.unregister(this);
            hideAllIcons();
        } else {
            long localTimeOffset = SystemClock.elapsedRealtime() - elapsedTimeBase;
            updateByTime(serverTimeBase + localTimeOffset);
        }
    }

    /**
     * Single-host form of updateByTime using the same time estimate. The icon is hidden when the
     * list is empty, when no task is active, or when the first active task is not whitelisted for
     * this page.
     */
    public final void refreshIcon(FestivalIconHost host) {
        ResourceIcon icon = findIcon(host);

        if (resourceTaskList == null || CollectionUtils2.isCollectionEmpty(resourceTaskList.resourceTasks)) {
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            return;
        }

        long localTimeOffset = SystemClock.elapsedRealtime() - elapsedTimeBase;
        long serverTime = serverTimeBase + localTimeOffset;

        for (final ResourceTaskVO task : resourceTaskList.resourceTasks) {
            if (serverTime >= task.indexIcon.startTime && serverTime <= task.indexIcon.endTime) {
                if (isPageWhitelisted(task.localWhiteList, host.getFestivalPageUrl())) {
                    if (icon == null) {
                        icon = createIcon(host);
                    }

                    // The same task object is already bound, so the rebind and the repeated show
                    // tracking are skipped.
                    if (icon.getTag(clickTagKey) == task) {
                        return;
                    }

                    icon.setTag(clickTagKey, task);
                    icon.setIconUrls(buildIconUrl(task.indexIcon.bgUrl), buildIconUrl(task.indexIcon.picUrl));
                    icon.setVisibility(View.VISIBLE);

                    icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (TextUtils.isEmpty(task.indexIcon.schemeUrl)) {
                                return;
                            }
                            SchemeRouter.route(v.getContext(), task.indexIcon.schemeUrl);
                            //点击悬浮框図
                            HomeTracker.clickDefaultFloater(task.extra);
                        }
                    });
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HomeTracker.showDefaultFloater(task.extra);
                        }
                    });
                    return;
                }
                // Only the first active task is considered, as in updateByTime; a later active
                // task whitelisted for this page is not used.
                break;
            }
        }

        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }
}
