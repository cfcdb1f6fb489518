/*
 * Formats configuration names with their versions, or an update note, into one block of text and
 * records it through FeedbackLog.reportCrash, which sends it to the crash reporter and the
 * feedback journal.
 */
package com.netease.talnolor.common.talnolor.util.log;

import app.config3.ConfigDownloader;

import com.netease.talnolor.httptask.config.CommonConfigRequestVO;

import java.util.Collection;

public class ConfigLog {

    /**
     * A null collection logs nothing; each downloader's request adds one name=version line.
     */
    public static void logConfigInfos(Collection<ConfigDownloader> downloaders) {
        if (downloaders == null) {
            return;
        }
        StringBuilder info = new StringBuilder(256);
        info.append("config infos: ");
        CommonConfigRequestVO vo;
        for (ConfigDownloader cd : downloaders) {
            vo = cd.createRequest();
            info.append(vo.configName).append("=").append(vo.configVersion).append("\n");
        }

        FeedbackLog.reportCrash(info.toString());
    }

    public static void logConfigUpdate(String configName, String info) {
        // This is only the builder's initial capacity, and longer text grows it.
        final int flag = 32;
        StringBuilder msg = new StringBuilder(flag);
        msg.append("config update: ").append(configName).append("=").append(info);
        FeedbackLog.reportCrash(msg.toString());
    }

}
