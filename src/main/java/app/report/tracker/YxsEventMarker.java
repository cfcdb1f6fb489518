/*
 * Gives each event a mark naming the module it belongs to, using the current page property of the
 * shared PagePathTracker as state. In that property, pageMarks records for each page whether it
 * was entered as an entrance and with which mark, and deliveredMark is the mark handed to the
 * events that follow. A page-leaving click on an entrance page attaches a module describing the
 * click to deliveredMark. An entrance view takes deliveredMark and starts a new mark named after
 * its page, while most other events inherit deliveredMark. Clicks on the splash page are recorded
 * under an "index" mark, and launchPathEvents tracks what follows such a click.
 */
package app.report.tracker;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;
import com.netease.talnolor.statistics.yxs.YXSEntranceVO;
import com.netease.talnolor.statistics.yxs.YXSMarkVO;
import com.netease.talnolor.statistics.yxs.YXSModuleVO;
import com.netease.talnolor.statistics.yxs.YXSPageProperty;

import app.stat.util.EventFilters;
import yxs.core.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断event的mark，也就是所属的模块
 */
public class YxsEventMarker implements EventListener {

    public PagePathTracker pathTracker;
    /**
     * Holds "click_launchpage" after each splash click, followed by the names of later views,
     * until an entrance view clears it.
     */
    public List<String> launchPathEvents;

    public YxsEventMarker(PagePathTracker tracker) {
        this.pathTracker = tracker;
        launchPathEvents = new ArrayList<>();
    }

    @Override
    public void onEvent(YXSEvent event, YXSFixDegradeVO degradeVO) {

        // On the splash page every event first gets an "index" mark. Only page-leaving clicks
        // update the property and return here; other splash events fall through to the general
        // handling.
        if (pathTracker.isSplashPage()) {
            YXSMarkVO launchMark = new YXSMarkVO();
            launchMark.page = "index";

            event.setMark(launchMark);

            if (EventFilters.isClickToPage(event)) {
                YXSPageProperty property = pathTracker.getCurrentProperty();
                if (property == null) {
                    return;
                }
                //尝试记录entrance
                YXSEntranceVO entrance = property.pageMarks.get(event.getLocPage());
                if (entrance == null) {
                    entrance = new YXSEntranceVO();
                    entrance.isEntrance = true;
                    property.pageMarks.put(event.getLocPage(), entrance);
                }
                //记录MARK
                YXSModuleVO module = new YXSModuleVO();
                module.name = event.getEventName();
                module.parameters = event.getExtras();
                module.abtest_dis = event.getABTestDis();
                module.mi = event.getMi();
                // deliveredMark is created only when absent, so an existing mark keeps its page
                // and only receives the click's module.
                if (property.deliveredMark == null) {
                    property.deliveredMark = launchMark;
                }
                property.deliveredMark.module = module;

                launchPathEvents.add("click_launchpage");
                return;
            }
        }

        //开始分析数据
        pathTracker.confirmDelivery();
        YXSPageProperty property = pathTracker.getCurrentProperty();
        if (property == null) {
            return;
        }
        if (EventFilters.isViewEvent(event)) {
            //处理进入事件

            //尝试记录entrance
            YXSEntranceVO entrance = property.pageMarks.get(event.getLocPage());
            if (entrance == null) {
                entrance = new YXSEntranceVO();
                property.pageMarks.put(event.getLocPage(), entrance);
            }

            // For an entrance view, a return keeps the mark stored when the page was first
            // entered. A new visit instead stores the current deliveredMark as that page's mark.
            if (event.isEntrance()) {
                //真实入口

                entrance.isEntrance = true;
                YXSMarkVO preMark = entrance.markVO;
                if (!event.isReturn()) {
                    //不是返回,则更新为最新的mark
                    preMark = property.deliveredMark;
                    entrance.markVO = preMark;
                    property.pageMarks.put(event.getLocPage(), entrance);
                }
                event.setMark(preMark);

                //新的mark
                YXSMarkVO newMark = new YXSMarkVO();
                newMark.page = event.getPageName();

                // After a splash click, the new page mark replaces deliveredMark only for
                // "view_index" with something recorded after the click. For example,
                // [click_launchpage] then view_index leaves it unchanged, while [click_launchpage,
                // view_a] then view_index replaces it. Other view names also leave it unchanged,
                // and the list is cleared in every case.
                if (launchPathEvents.size() > 0 && "click_launchpage".equals(launchPathEvents.get(0))) {

                    boolean toMark = false;
                    if ("view_index".equals(event.getEventName())) {
                        if (launchPathEvents.size() > 1) {
                            toMark = true;
                        }
                    }

                    if ("view_index".equals(event.getEventName())) {
                        if (launchPathEvents.size() == 1) {
                            toMark = false;
                        }
                    }

                    if (toMark) {
                        property.deliveredMark = newMark;
                    }

                    launchPathEvents.clear();
                } else {
                    property.deliveredMark = newMark;
                }

            } else {
                entrance.isEntrance = false;
                //需要重新设置mark
                event.setMark(property.deliveredMark);
            }

            // Appends view names only while a launch click is pending.
            if (launchPathEvents.size() > 0) {
                launchPathEvents.add(event.getEventName());
            }
            pathTracker.attachPathCache();


        } else if (EventFilters.isClickToPage(event)) {
            //处理跳转事件
            YXSEntranceVO entrance = property.pageMarks.get(event.getLocPage());
            // On an entrance page, the click's module goes into deliveredMark. The event itself
            // gets a fresh mark holding only deliveredMark's page, or an empty mark if
            // deliveredMark is null.
            if (entrance != null && entrance.isEntrance) {
                //is entrance
                //需要记录新的module
                YXSModuleVO module = new YXSModuleVO();
                module.name = event.getEventName();
                module.parameters = event.getExtras();
                module.abtest_dis = event.getABTestDis();
                module.mi = event.getMi();
                YXSMarkVO markVO = new YXSMarkVO();
                if (property.deliveredMark != null) {
                    property.deliveredMark.module = module;
                    markVO.page = property.deliveredMark.page;
                }
                event.setMark(markVO);
            } else {
                //not entrance
                event.setMark(property.deliveredMark);
            }

        } else {
            // Events that take the last mark use the mark stored for their page. deliveredMark is
            // switched to that mark, and its previous value is kept in deliveredMarkCopy.
            if (event.shouldTakeLast()) {
                YXSEntranceVO entrance = property.pageMarks.get(event.getLocPage());
                YXSMarkVO preEnterMark = null;
                if (entrance != null) {
                    preEnterMark = entrance.markVO;
                }
                event.setMark(preEnterMark);

                property.deliveredMarkCopy = property.deliveredMark;
                property.deliveredMark = preEnterMark;

                pathTracker.clearResumed();
            } else {
                event.setMark(property.deliveredMark);
            }
        }


    }
}
