/*
 * Assigns each analytics event its source mark, meaning the page plus the module that led there,
 * as events pass through the fix-degrade hook. The running state lives on the tracker's current
 * page property. Splash clicks seed a mark on page "index" and open a pending queue. Views decide
 * which mark a page inherits and start a fresh mark naming that page, and clicks then fill that
 * mark's module. Take-last events restore a page's entry mark. Results depend on call order,
 * because every event reads what earlier ones left in deliveredMark.
 */
package app.statistics.yxs;

import analytics.FixDegradeListener;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;
import com.netease.talnolor.statistics.yxs.YXSEntranceVO;
import com.netease.talnolor.statistics.yxs.YXSMarkVO;
import com.netease.talnolor.statistics.yxs.YXSModuleVO;
import com.netease.talnolor.statistics.yxs.YXSPageProperty;

import java.util.ArrayList;
import java.util.List;

import sdk.common.EventFilters;

public class EventMarkProcessor implements FixDegradeListener {

    /**
     * Source of splash state, the current page property and the path cache. This processor mutates
     * that shared state directly.
     */
    public PagePathTracker tracker;
    /**
     * Event names seen since a splash click. When non-empty its head is always "click_launchpage",
     * and the next entrance view clears it.
     */
    public List<String> pendingEvents;

    public EventMarkProcessor(PagePathTracker tracker) {
        this.tracker = tracker;
        pendingEvents = new ArrayList<>();
    }

    @Override
    public void onFixDegrade(YXSEvent event, YXSFixDegradeVO fixVO) {
        //如果是启动首页，需要处理的mark特殊处理
        if (tracker.isSplash()) {
            //首页mark 永远都是index
            YXSMarkVO mark = new YXSMarkVO();
            // The mark is set before anything else, so the event keeps page "index" if an early
            // return follows. Splash events that are not clicks go on below and usually get
            // another mark there.
            mark.page = "index";
            event.setMark(mark);
            //当前事件是从启动页点击来的,所以需要设置页面mark
            if (EventFilters.isClickWithToPage(event)) {
                //首页的track.mark和page.mark是一样的，都是index
                YXSPageProperty property = tracker.getCurrentProperty();
                if (property == null) {
                    return;
                }
                // Registers the event's location page as an entrance, so later clicks there take
                // the entrance branch further down.
                YXSEntranceVO entranceVO = property.pageMarks.get(event.getLocPage());
                if (entranceVO == null) {
                    entranceVO = new YXSEntranceVO();
                    entranceVO.isEntrance = true;
                    property.pageMarks.put(event.getLocPage(), entranceVO);
                }
                //这里要记录fromModules，后续事件需要通过此mark来判断是否是首页前缀，然后通过property.deliveredMark回填页面跳转数据
                YXSModuleVO module = new YXSModuleVO();
                module.name = event.getEventName();
                module.parameters = event.getExtras();
                module.abtest_dis = event.getABTestDis();
                module.mi = event.getMi();
                // The first splash click turns this event's mark into the delivered mark. Later
                // splash clicks keep it and only replace its module, so the last click wins.
                if (property.deliveredMark == null) {
                    property.deliveredMark = mark;
                }
                property.deliveredMark.module = module;
                //正常初次事件
                pendingEvents.add("click_launchpage");

                // Returning here skips markDelivered, leaving the splash click to be resolved by
                // the next entrance view through pendingEvents.
                return;
            }
        }

        // Runs for every event except splash clicks. If there is no current property, the event
        // keeps whatever mark it already had.
        tracker.markDelivered();
        YXSPageProperty property = tracker.getCurrentProperty();
        if (property == null) {
            return;
        }

        if (EventFilters.isViewEvent(event)) {
            YXSEntranceVO entranceVO = property.pageMarks.get(event.getLocPage());
            if (entranceVO == null) {//没有页面记录，新建一个
                entranceVO = new YXSEntranceVO();
                property.pageMarks.put(event.getLocPage(), entranceVO);
            }
            if (event.isEntrance()) {//新页面
                entranceVO.isEntrance = true;
                //如果是入口进来的页面，赋值
                YXSMarkVO mark = entranceVO.markVO;
                // A return view reuses the mark stored when the page was first entered. A forward
                // view inherits the delivered mark and stores it for later returns. For example,
                // after A then B, B keeps A's mark even when the user comes back to B from C.
                if (!event.isReturn()) {
                    mark = property.deliveredMark;//接上一个页面的mark
                    entranceVO.markVO = mark;
                    property.pageMarks.put(event.getLocPage(), entranceVO);
                }
                event.setMark(mark);
                // Fresh mark naming this page, with no module yet; a later click on this page
                // fills it in.
                YXSMarkVO newMark = new YXSMarkVO();
                newMark.page = event.getPageName();
                // After a splash click the queue is ["click_launchpage", ...]. Only a "view_index"
                // view with something queued after the click replaces the delivered mark. With a
                // queue of one, or any other view name, the splash click's mark stays delivered.
                // Either way the queue is emptied.
                if (pendingEvents.size() > 0 && "click_launchpage".equals(pendingEvents.get(0))) {
                    //如果只有一个view_index完事儿了，带了mark,但没push出去，有两个就覆盖who
                    boolean override = false;
                    if ("view_index".equals(event.getEventName()) && pendingEvents.size() > 1) {
                        override = true;
                    }
                    if ("view_index".equals(event.getEventName()) && pendingEvents.size() == 1 ) {
                        override = false;
                    }
                    if (override) {
                        property.deliveredMark = newMark;
                    }
                    pendingEvents.clear();
                } else {
                    // Normal navigation: events after this view deliver this page's own mark.
                    property.deliveredMark = newMark;
                }
                //页面点击事件已经回来了，但是因为无法确认跳转页面是从哪个点击事件来的，所以没敢回填
                if (PagePathTracker.getInstance().eventPending) {
                    //没有点击事件，直接view上报的无mark值的view事件补一个mark跳转
                    if (property.deliveredMark == null || property.deliveredMark.module == null) {
                        // A click is pending on the tracker but the delivered mark has no module.
                        // The module is rebuilt from the tracker's last event and this view gets a
                        // page-only mark. The flag is then cleared so the repair runs once.
                        YXSModuleVO module = new YXSModuleVO();
                        YXSEvent e = PagePathTracker.getInstance().lastEvent;
                        module.name = e.getEventName();
                        module.parameters = e.getExtras();
                        module.abtest_dis = e.getABTestDis();
                        module.mi = e.getMi();
                        //这里要记录fromModules，后续事件需要通过此mark来判断是否是首页前缀，然后通过property.deliveredMark回填页面跳转数据
                        property.deliveredMark.module = module;
                        //这次回填不需要完整的msg
                        YXSMarkVO small = new YXSMarkVO();
                        small.page = property.deliveredMark.page;
                        event.setMark(small);

                        PagePathTracker.getInstance().eventPending = false;
                    }
                }
            } else {
                // A non-entrance view marks its page as not an entrance, so later clicks there
                // send the full delivered mark.
                entranceVO.isEntrance = false;
                event.setMark(property.deliveredMark);
                //页面点击事件已经回来了，但是因为无法确认跳转页面是从哪个点击事件来的，所以没敢回填
                if (PagePathTracker.getInstance().eventPending) {
                    //没有点击事件，可能是首页被杀退回来的事件，null处理，补一个mark跳转
                    if (property.deliveredMark == null || property.deliveredMark.module == null) {
                        // This is the same one-time repair as for entrance views. Here the
                        // delivered mark is created for this page if absent and sent whole on the
                        // event.
                        YXSModuleVO module = new YXSModuleVO();
                        YXSEvent e = PagePathTracker.getInstance().lastEvent;
                        module.name = e.getEventName();
                        module.parameters = e.getExtras();
                        module.abtest_dis = e.getABTestDis();
                        module.mi = e.getMi();
                        //这里要记录fromModules，后续事件需要通过此mark来判断是否是首页前缀，然后通过property.deliveredMark回填页面跳转数据
                        if (property.deliveredMark == null) {
                            property.deliveredMark = new YXSMarkVO();
                            property.deliveredMark.page = event.getPageName();
                        }
                        property.deliveredMark.module = module;
                        event.setMark(property.deliveredMark);
                        PagePathTracker.getInstance().eventPending = false;
                    }
                }
            }
            // Views arriving while the splash queue is open grow it past one entry. An entrance
            // view that matched the queue has already emptied it, so it adds nothing.
            if (pendingEvents.size() > 0) {
                pendingEvents.add(event.getEventName());
            }
            tracker.putPathCacheToIntent();
        } else if (EventFilters.isClickWithToPage(event)) {
            YXSEntranceVO entranceVO = property.pageMarks.get(event.getLocPage());
            // A click on an entrance page sets the delivered mark's module, which the next page's
            // view inherits. The click itself carries only the page name.
            if (entranceVO != null && entranceVO.isEntrance) {
                //新页面的mark的规则
                //临时处理，新建交互mark，同view_page的第一个点击事件策略一样
                //这里要记录fromModules，后续事件需要通过此mark来判断是否是首页前缀，然后通过property.deliveredMark回填页面跳转数据
                YXSModuleVO module = new YXSModuleVO();
                module.name = event.getEventName();
                module.parameters = event.getExtras();
                module.abtest_dis = event.getABTestDis();
                module.mi = event.getMi();
                property.deliveredMark.module = module;
                //这次回填不需要完整的msg
                YXSMarkVO small = new YXSMarkVO();
                small.page = property.deliveredMark.page;
                event.setMark(small);
            } else {
                // Clicks on pages that are not entrances carry the full delivered mark.
                event.setMark(property.deliveredMark);
            }
        } else if (event.shouldTakeLast()) {
            YXSEntranceVO entranceVO = property.pageMarks.get(event.getLocPage());
            // Take-last events use the mark saved when the page was entered, or null if none was
            // saved. That mark becomes the delivered one, and the previous mark is kept in
            // deliveredMarkCopy.
            YXSMarkVO mark = entranceVO == null ? null : entranceVO.markVO;
            event.setMark(mark);
            //去除后续事件
            property.deliveredMarkCopy = property.deliveredMark;
            property.deliveredMark = mark;
            // Called after the marks are swapped, so the tracker is deactivated with the restored
            // mark in place.
            tracker.deactivate();
        } else {
            // Any other event carries the delivered mark unchanged.
            event.setMark(property.deliveredMark);
        }
    }
}
