/*
 * Writes configuration name and version pairs into the feedback log through
 * FeedbackUtil.logAndSave, either for every downloader's request at once or for a single updated
 * config.
 */
package app.feedback.log;

import com.netease.talnolor.httptask.config.CommonConfigRequestVO;

import app.userconfig.cache.ConfigResourceDownloader;

import java.util.Collection;

public class ConfigLogUtil {
    /**
     * 记录配置版本信息
     */
    public static void logConfigInfos(Collection<ConfigResourceDownloader> downloaderList) {
        if (downloaderList == null) {
            return;
        }

        StringBuilder sb = new StringBuilder(256);
        sb.append("config infos: ");
        // All pairs go into one queued entry, one per line; an empty collection still writes the
        // bare prefix, while a null one writes nothing.
        for (ConfigResourceDownloader downloader : downloaderList) {
            CommonConfigRequestVO confVO = downloader.buildRequest();
            sb.append(confVO.configName).append("=").append(confVO.configVersion).append("\n");
        }
        FeedbackUtil.logAndSave(sb.toString());
    }

    /**
     * 记录某个具体的配置文件版本更新信息
     */
    public static void logConfigUpdate(String configName, String configVersion) {
        FeedbackUtil.logAndSave(new StringBuilder(32).append("config update: ")
                .append(configName).append("=").append(configVersion).toString());
    }
}
