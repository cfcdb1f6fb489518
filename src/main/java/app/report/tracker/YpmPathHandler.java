/*
 * Attaches a page-path trail to each tracked event, using the shared PagePathTracker to hold
 * per-page path lists and the current page model. A view event appends an EventPathModel to the
 * current list and registers that list under the event's page. Page-leaving clicks and tail events
 * (add, collect, click) get a trail built from the newest five entries, and each writes itself as
 * the click model of the newest entry. While the tracker is on the splash page, events only get
 * empty trails. Events must arrive in order, because each handler reads the list the previous
 * event left.
 */
package app.report.tracker;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;
import com.netease.libs.collector.model.YXSPageModel;
import com.netease.talnolor.statistics.yxs.EventPathModel;
import com.netease.talnolor.statistics.yxs.YXSPageProperty;

import app.stat.util.EventFilters;
import app.util3.LogUtils2;
import util.collection.CollectionUtils2;
import yxs.core.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块路径(ypm)
 */
public class YpmPathHandler implements EventListener {

    public PagePathTracker pathTracker;

    public YpmPathHandler(PagePathTracker tracker) {
        this.pathTracker = tracker;
    }

    @Override
    public void onEvent(YXSEvent event, YXSFixDegradeVO degradeVO) {

        // On the splash page no path is recorded. A click that leaves the page only moves the page
        // model. Both clicks and views get an empty trail, because buildYpmList(null) returns an
        // empty list.
        if (pathTracker.isSplashPage()) {

            if (EventFilters.isClickToPage(event)) {
                //entering another page from splash
                pathTracker.updatePageModel(event);

                event.setYPMList(buildYpmList(null));
            } else if (EventFilters.isViewEvent(event)) {
                event.setYPMList(buildYpmList(null));
            }
            return;
        }

        if (EventFilters.isViewEvent(event)) {
            //enter page
            handleEnterEvent(event);
        } else if (EventFilters.isClickToPage(event)) {
            handleTrackedEvent(event);
        } else if (EventFilters.isAddEvent(event) || EventFilters.isCollectEvent(event) || EventFilters.isClickEvent(event)) {
            // Degradation turns off trails only for tail events; views and page-leaving clicks are
            // still handled.
            if (degradeVO != null && degradeVO.ypmListDegrade) {
                return;
            }
            handleTailEvent(event);
        }
    }

    /**
     * Takes at most the newest five entries and adds each entry's view model, then its click
     * model, so five entries give ten models. For example, seven entries start at index 2. An
     * entry that throws is logged and skipped, so the result can be shorter.
     */
    public final List<YXSPageModel> buildYpmList(List<EventPathModel> srcList) {
        List<YXSPageModel> ypmList = new ArrayList<>();
        if (CollectionUtils2.isCollectionEmpty(srcList)) {
            return ypmList;
        }
        int startIndex = Math.max(0, srcList.size() - 5);
        for (int i = startIndex; i < srcList.size(); i++) {
            //可能会有空指针异常导致未知问题
            try {
                EventPathModel event = srcList.get(i);
                ypmList.add(event.vYPM);
                ypmList.add(event.cYPM);
            } catch (Throwable t) {
                LogUtils2.reportException(t);
            }
        }
        return ypmList;
    }

    public final void handleTailEvent(YXSEvent event) {
        if (pathTracker == null) {
            return;
        }
        YXSPageProperty property = pathTracker.getCurrentProperty();

        if (property == null) {
            return;
        }

        List<EventPathModel> pathList = property.getCurrentPathList();
        if (pathList == null) {
            pathList = new ArrayList<>();
        }

        List<EventPathModel> tempPathList = new ArrayList<>(pathList);

        // The trail is built before the newest entry's click model is replaced below, so it still
        // holds the previous click model.
        List<YXSPageModel> ypmList = buildYpmList(tempPathList);
        if (ypmList.size() > 0) {
            // Dropping the last model removes the newest entry's click model, which this event is
            // about to replace. The trail therefore ends with the current page's view.
            ypmList.remove(ypmList.size() - 1);
        }

        event.setYPMList(ypmList);

        if (pathList.isEmpty()) {
            return;
        }
        //exe next line may cause NPE here, for safety, check the isEmpty condition first
        pathList.get(pathList.size() - 1).cYPM = new YXSPageModel(event);
        // The event's own position is the tracker's current page model, read before any update.
        event.setYPM(pathTracker.getPageModel());
    }

    public final void handleTrackedEvent(YXSEvent event) {
        if (pathTracker == null) {
            return;
        }
        YXSPageProperty property = pathTracker.getCurrentProperty();

        if (property == null) {
            return;
        }

        List<EventPathModel> pathList = property.getCurrentPathList();
        if (pathList == null) {
            pathList = new ArrayList<>();
        }

        List<EventPathModel> tempPathList = new ArrayList<>(pathList);

        List<YXSPageModel> ypmList = buildYpmList(tempPathList);
        if (ypmList.size() > 0) {
            ypmList.remove(ypmList.size() - 1);
        }

        event.setYPMList(ypmList);

        if (pathList.isEmpty()) {
            return;
        }
        //exe next line may cause NPE here, for safety, check the isEmpty condition first
        pathList.get(pathList.size() - 1).cYPM = new YXSPageModel(event);

        event.setYPM(pathTracker.getPageModel());

        // Only page-leaving clicks move the tracker's page model to this event and store the path
        // cache, so the next view starts from the new page.
        pathTracker.updatePageModel(event);
        pathTracker.attachPathCache();
    }

    public final void handleEnterEvent(YXSEvent event) {
        List<EventPathModel> pathList;

        // A return visit reuses the list stored for the event's page, which rolls the trail back
        // to how it stood then. If no list was stored, the current list continues.
        if (event.isReturn()) {
            pathList = pathTracker.getCurrentProperty().getPathList(event.getLocPage());
            if (pathList == null) {
                pathList = pathTracker.getCurrentProperty().getCurrentPathList();
            }
        } else {
            pathList = pathTracker.getCurrentProperty().getCurrentPathList();
        }

        pathTracker.getCurrentProperty().putPathList(event.getLocPage(), pathList);

        // A view's trail is built before its own entry is added and keeps its last model, so it
        // ends with the click that led here.
        event.setYPMList(buildYpmList(pathList));
        event.setYPM(pathTracker.getPageModel());

        // At six entries the oldest is dropped before the append, so the list is back to six
        // afterwards.
        if (pathList.size() == 6) {
            pathList.remove(0);
        }

        pathList.add(new EventPathModel(event));

        pathTracker.getCurrentProperty().setCurrentPathList(pathList);

        // The cache is stored before the page model moves to this view.
        pathTracker.attachPathCache();

        pathTracker.updatePageModel(event);
    }
}
