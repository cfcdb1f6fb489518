/*
 * Holds one process-wide scene config and finds the scene that matches a scheme URL. Callers must
 * store a config with setConfig first; until then findScene returns null.
 */
package app.galronex;

import android.text.TextUtils;

import com.netease.talnolor.httptask.config.GalroNexConfigVO;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;

import app.util3.CollectionUtils;

public class GalroNexManager {

    public static class SingletonHolder {
        public static final GalroNexManager INSTANCE = new GalroNexManager();

        public static GalroNexManager getInstance() {
            return INSTANCE;
        }
    }

    public static GalroNexManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public GalroNexConfigVO config;

    public GalroNexManager() {

    }

    public GalroNexConfigVO getConfig() {
        return config;
    }

    public void setConfig(GalroNexConfigVO config) {
        this.config = config;
    }

    /**
     * Returns the first usable scene in list order, skipping scenes that lack a schemeUrl, a title
     * or contents. In fuzzy mode a scene matches when the scheme contains its URL. In exact mode
     * the URLs must be equal, except that any scheme starting with the delivery prefix matches a
     * scene whose URL is exactly that prefix. An empty scheme returns null.
     */
    public GalroNexSceneVO findScene(String scheme, boolean isFuzzy) {
        if (!TextUtils.isEmpty(scheme) && config != null && !CollectionUtils.isEmpty(config.sceneList)) {
            for (GalroNexSceneVO vo : config.sceneList) {
                if (TextUtils.isEmpty(vo.schemeUrl) || TextUtils.isEmpty(vo.title)
                        || CollectionUtils.isEmpty(vo.contents)) {
                    continue;
                }
                if (isFuzzy) {
                    if (scheme.contains(vo.schemeUrl)) {
                        return vo;
                    }
                } else {
                    if (vo.schemeUrl.equals(scheme)
                            || (scheme.startsWith("talnolor://delivery") && vo.schemeUrl.equals("talnolor://delivery"))) {
                        return vo;
                    }
                }
            }
        }
        return null;
    }

}
