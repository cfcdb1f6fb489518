/*
 * Reports clicks on views tagged with a click name to Tracker, naming the event after the hosting
 * activity's page and the chain of tagged views from the clicked view upward. findActivity finds
 * the activity by unwrapping ContextWrappers, and views without a name tag or outside a
 * PageNameProvider activity are ignored.
 */
package collector.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import app.stat.page.PageNameProvider;

import com.netease.libs.collector.allcover.CoverParams;

import yxs.core.Tracker;

/** 该类用于统计View的点击事件
 * **/
public class ViewTracker {

    /**
     * 统计控件的常见操作（点击事件）
     */
    public static void reportViewClick(View view) {
        if (view.getTag(ViewTags.clickNameTag) == null) {
            return;
        }

        //view 所在的页面
        if (!(findActivity(view) instanceof PageNameProvider)) {
            return;
        }




        StringBuilder target = new StringBuilder();
        String pageName = ((PageNameProvider) findActivity(view)).getStatisticsPageName();
        target.append("td").append("_").append(pageName);

        //最小粒度,给自己加上名，再逐级向上拼接父控件的名
        View current = view;
        // Example: page Home, with a view tagged buy inside a parent tagged card, gives
        // td_Home_tbuy_tcard; the walk stops at the first untagged ancestor or at a parent that is
        // not a ViewGroup.
        while (current != null && current.getTag(ViewTags.clickNameTag) != null) {
            //当前控件的名字
            target.append("_").append("t").append(current.getTag(ViewTags.clickNameTag));
            if (current.getParent() != null && current.getParent() instanceof ViewGroup) {
                current = (View) current.getParent();
            } else {
                break;
            }
        }



        //事件名
        String event = target.toString();
        //对此view制定的参数 上报给统计模块
        CoverParams params = (CoverParams) view.getTag(ViewTags.clickDataTag);
        // Extras and the toPage choice come only from the clicked view's data tag; without one,
        // the event is sent with null extras.
        if (params != null) {
            if (params.toPage) {
                Tracker.getInstance().trackToPageEventWithExtras(event, pageName, params.extras);
            } else {
                Tracker.getInstance().trackEventWithExtras(event, pageName, params.extras);
            }
        } else {
            Tracker.getInstance().trackEventWithExtras(event, pageName, null);
        }
    }



    public static Activity findActivity(View view) {
        Context context = view.getContext();
        // Returns null when unwrapping reaches a context that is not a ContextWrapper without
        // having found an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            //Wrapper 很多实现了context接口的类
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }


}
