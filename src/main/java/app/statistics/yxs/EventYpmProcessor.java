/*
 * Attaches page-path models (the ypm list) to analytics events, using a path list kept on the
 * tracker's current property. Each path entry pairs the view model of a page (vYPM) with the click
 * that left it (cYPM). View events append an entry, keeping at most six. Clicks fill the latest
 * entry's cYPM and move the tracker's page model forward. Add, collect and plain click events only
 * read the path. Splash events record nothing in the path.
 */
package app.statistics.yxs;

import analytics.FixDegradeListener;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;
import com.netease.libs.collector.model.YXSPageModel;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.statistics.yxs.EventPathModel;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import sdk.common.EventFilters;

public class EventYpmProcessor implements FixDegradeListener {

    /**
     * Holds the current property with its path lists, the last page model and the path cache that
     * each handler reads and updates.
     */
    public PagePathTracker tracker;

    public EventYpmProcessor(PagePathTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onFixDegrade(YXSEvent event, YXSFixDegradeVO fixVO) {
        //如果是启动首页，需要处理的Path特殊处理
        if (tracker.isSplash()) {
            // On splash, a click only saves its page model as the tracker's page model. Both
            // branches attach an empty list, because buildYpmList(null) returns one, and no path
            // entry is added.
            if (EventFilters.isClickWithToPage(event)) {
                //第一个deliver的ypm需要记录下来
                tracker.setPageModel(event);
                //设置ypmList,内容可以设置，但是不记录
                List<YXSPageModel> ypmList = buildYpmList(null);
                event.setYPMList(ypmList);
            } else if (EventFilters.isViewEvent(event)) {
                //暂时不记录
                List<YXSPageModel> ypmList = buildYpmList(null);
                event.setYPMList(ypmList);
            }
            return;
        }

        if (EventFilters.isViewEvent(event)) {
            handlePageViewYpm(event);
        } else if (EventFilters.isClickWithToPage(event)) {
            attachClickYpm(event);
        } else if (EventFilters.isAddEvent(event) || EventFilters.isCollectEvent(event)
                || EventFilters.isClickEvent(event)) {
            // A null fixVO counts as not degraded. When ypmListDegrade is set, these events get no
            // path at all.
            if (fixVO == null || !fixVO.ypmListDegrade) {
                attachCurrentPathYpm(event);
            }
        }
    }

    /**
     * Flattens the last five path entries into pairs in the order view model, click model, so the
     * result has at most ten items. For example, seven entries start at index 2 and give 10 items.
     * A missing cYPM adds a null. Null or empty input gives an empty list.
     */
    public final List<YXSPageModel> buildYpmList(List<EventPathModel> currentPathList) {
        List<YXSPageModel> ypmList = new ArrayList<>();
        if (CollectionUtils.isEmpty(currentPathList)) {
            return ypmList;
        }
        for (int i = Math.max(0, currentPathList.size() - 5); i < currentPathList.size(); i++) {
            try {
                EventPathModel model = currentPathList.get(i);
                ypmList.add(model.vYPM);
                ypmList.add(model.cYPM);
            } catch (Throwable t) {
                // A failure on one entry is reported and skipped, and the rest of the path is
                // still added.
                LogUtil.reportException(t);
            }
        }
        return ypmList;
    }

    /**
     * 到打到ypmlist一定是view page event之后的行为，所以事件会挂在page_view的后面
     *
     * @param event
     */
    public final void attachCurrentPathYpm(YXSEvent event) {
        //dummy避空保护
        if (tracker == null || tracker.getCurrentProperty() == null) {
            return;
        }
        List<EventPathModel> currentPathList = tracker.getCurrentProperty().getCurrentPathList();
        if (currentPathList == null) {
            currentPathList = new ArrayList<>();
        }

        // The list is built from a copy, so the path held on the property is not touched here.
        List<YXSPageModel> ypmList = buildYpmList(new ArrayList<>(currentPathList));

        //当前view事件，是规律的入队操作：当前事件之前的view和click都在path 中，规律就是倒2(view)和倒1(click)
        if (ypmList.size() > 0) {
            // The last element is the latest entry's cYPM. For example, a path [A] with no click
            // yet gives [vA, null], which becomes [vA].
            ypmList.remove(ypmList.size() - 1);//当前事件ypm已经存放在上一个click事件里了，因此，不需要计算当前事件的ypm，需要剔除(null也剔除掉)
        }
        //带当前路径的YPMList
        event.setYPMList(ypmList);

        //记录当前页记录
        if (currentPathList.isEmpty()) {
            // With an empty path the event gets only the empty list and no page model.
            return;
        }
        //view_page模块，在pageModel记录下来模块信息，注意不是全路径
        event.setYPM(tracker.getPageModel());

    }

    /**
     * 点击事件需要加入到路径中，保证事件的完整性，所以会新建一个事件位
     *
     * @param event
     */
    public final void attachClickYpm(YXSEvent event) {
        //dummy避空保护
        if (tracker == null || tracker.getCurrentProperty() == null) {
            return;
        }
        List<EventPathModel> currentPathList = tracker.getCurrentProperty().getCurrentPathList();
        if (currentPathList == null) {
            currentPathList = new ArrayList<>();
        }
        List<YXSPageModel> ypmList = buildYpmList(new ArrayList<>(currentPathList));

        //当前view事件，是规律的入队操作：当前事件之前的view和click都在path 中，规律就是倒2(view)和倒1(click)
        if (ypmList.size() > 0) {
            // The list is built before this click is written into the path, so it never contains
            // the click itself.
            ypmList.remove(ypmList.size() - 1);//当前事件ypm已经存放在上一个click事件里了，因此，不需要计算当前事件的ypm，需要剔除(null也剔除掉)
        }
        //带当前路径的pathList
        event.setYPMList(ypmList);

        //记录当前页记录
        if (currentPathList.isEmpty()) {
            // With an empty path there is no entry to attach the click to, so the page model is
            // left unchanged as well.
            return;
        }
        //一个pv中click事件会穿插多个，需要把click后面的ypm补上
        currentPathList.get(currentPathList.size() - 1).cYPM = new YXSPageModel(event);
        //view_page模块，在pageModel记录下来模块信息，注意不是全路径：view_page之前最近的模块
        event.setYPM(tracker.getPageModel());
        // The order matters. The event has just taken the previous page model and now becomes the
        // page model seen by the next event.
        tracker.setPageModel(event);

        // Persists the updated cYPM and page model.
        tracker.putPathCacheToIntent();
    }

    /**
     * 页面路径由用户在页面上流转的行为组成（不一定有下单动作）
     * 进入新页面时，要记录路径
     *
     * @param event
     */
    public final void handlePageViewYpm(YXSEvent event) {
        List<EventPathModel> currentPathList;
        boolean consumed = false;
        // A return view resumes the path saved for its location page, or the current path if none
        // was saved.
        if (event.isReturn()) {
            currentPathList = tracker.getCurrentProperty().getPathList(event.getLocPage());
            if (currentPathList == null) {
                currentPathList = tracker.getCurrentProperty().getCurrentPathList();
            }
        } else {
            currentPathList = tracker.getCurrentProperty().getCurrentPathList();
            //这种情况一般是跳转事件已经到了，也有pathList，完事儿后把click记录到path 中
            if (PagePathTracker.getInstance().eventReady && currentPathList.size() > 0) {
                // A jump click already received (eventReady) is written into the latest entry as
                // its cYPM. The flag is cleared so it is used once, and consumed makes that click
                // this view's page model.
                currentPathList.get(currentPathList.size() - 1).cYPM = new YXSPageModel(PagePathTracker.getInstance().lastEvent);
                PagePathTracker.getInstance().eventReady = false;
                //不再弹出自己
                consumed = true;
            }
        }
        //保持一个页面对应一条路径的集合，一条路径是互斥的，有进入才有出，遵从栈规则
        tracker.getCurrentProperty().putPathList(event.getLocPage(), currentPathList);
        // Built before this view is appended, so the list ends at the previous page. Unlike for
        // clicks, no element is removed.
        List<YXSPageModel> ypmList = buildYpmList(currentPathList);
        //记录路径，封装到当前事件中，这里如果是点击进入的下一个页面，需要在之前最近的事件后拼接入act的值
        event.setYPMList(ypmList);

        //记录当前页记录
        if (!consumed) {
            event.setYPM(tracker.getPageModel());
        } else {
            event.setYPM(new YXSPageModel(PagePathTracker.getInstance().lastEvent));
        }

        //如果超过6条了要切掉第一条
        if (currentPathList.size() == 6) {
            // Checking for exactly six before the add keeps the path at most six long. For
            // example, six entries lose the oldest, and adding this view makes six again.
            currentPathList.remove(0);
        }
        //增加ypm信息,cVisY需要设置视角y轴，等下一个click事件补上
        EventPathModel pathModel = new EventPathModel(event);
        // The new entry has no cYPM until the next click fills it in.
        currentPathList.add(pathModel);
        tracker.getCurrentProperty().setCurrentPathList(currentPathList);

        // Persists the path after it is stored as the current path.
        tracker.putPathCacheToIntent();

        if (!consumed) {
            //本次新进入的页面view事件上报后，记录当前事件页面
            tracker.setPageModel(event);
        } else {
            // When a pending click was consumed, the page model becomes that click rather than
            // this view.
            tracker.setPageModel(PagePathTracker.getInstance().lastEvent);
        }

    }
}
