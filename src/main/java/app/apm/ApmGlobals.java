/*
 * Static state shared by the APM code: the application context read by ApmAgent.getDefault, the
 * debug flag set by ApmAgent.setDebug, and a list of URL schemes that is filled once when the
 * class loads.
 */
package app.apm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * apm 全局变量
 */
public class ApmGlobals {

    public static Context appContext;

    public static boolean debug = false;

    /**
     * 业务采集自定义白名单
     */
    public static List<String> schemeWhitelist = new ArrayList<String>();

    static{
        // Entries are lowercase scheme names without the colon.
        schemeWhitelist.add("http");
        schemeWhitelist.add("https");
        schemeWhitelist.add("weixin");
        schemeWhitelist.add("sinaweibo");
        schemeWhitelist.add("snssdk1128");
        schemeWhitelist.add("zhihu");
        schemeWhitelist.add("xhsdiscover");
        schemeWhitelist.add("mqq");
        schemeWhitelist.add("mqzone");
        schemeWhitelist.add("talnolor");
        schemeWhitelist.add("alipays");
        schemeWhitelist.add("sms");
    }
}
