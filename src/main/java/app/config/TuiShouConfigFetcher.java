/*
 * Holds one cached entrance config and uses it to add share parameters to URLs. The config arrives
 * from UserCheckConfigManager through onUserCheckConfig and is cleared on logout. Each change is
 * saved as a string, and onRestored reads that string back when the in-memory cache is empty. The
 * constructor registers with the event bus before restoring, and getInstance builds the single
 * shared object.
 */
package app.config;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.userpage.userdetail.TuiShouEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import app.restore.Restorable;
import app.setting.PrefValue;
import app.util.JsonUtil;
import app.util.UrlUtil;
import app.util3.CollectionUtils;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.List;

/**
 * 推手统计业务配置gis抓取、缓存、刷新
 */
public class TuiShouConfigFetcher extends Restorable implements UserCheckConfigManager.UserCheckConfigListener, PageSelectable {

    public static TuiShouConfigFetcher instance;
    public PrefValue<TuiShouEntranceVO> configCache = new PrefValue<>("TuiShouConfigFetcher", null, TuiShouEntranceVO.class);

    public TuiShouConfigFetcher() {
        super("TuiShouConfigFetcher");
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        restoreIfEnabled();
    }

    public static TuiShouConfigFetcher getInstance() {
        if (instance == null) {
            synchronized (TuiShouConfigFetcher.class) {
                if (instance == null) {
                    instance = new TuiShouConfigFetcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRestored(String data) {
        if (!TextUtils.isEmpty(data)) {
            configCache.setValue(JsonUtil.parseObject(data, TuiShouEntranceVO.class));
        }
    }

    /**
     * An empty list matches every non-empty uri. Otherwise the uri's host joined with its encoded
     * path must start with a listed prefix: host goods with path /detail gives goods/detail, which
     * the prefix goods matches.
     */
    public final boolean matchesPathList(List<String> list, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }

        Uri targetUri = Uri.parse(uri);
        String path = targetUri.getHost() + targetUri.getEncodedPath();

        for (String key : list) {
            if (path.startsWith(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldRestore() {
        return configCache.getValue() == null;
    }

    public final void saveConfig(TuiShouEntranceVO vo) {
        configCache.setValue(vo);
        // Clearing saves an empty string, which onRestored skips, so after a logout there is
        // nothing to restore.
        save(vo != null ? JSON.toJSONString(vo) : "");
    }

    public String applyShareParams(String url) {
        TuiShouEntranceVO config = configCache.getValue();
        // Parameters are added only when a config is cached, switched on, has share parameters and
        // its path list matches. Otherwise the url comes back unchanged.
        if (config != null && config.open && !CollectionUtils.isMapEmpty(config.shareParams) && matchesPathList(config.pathList, url)) {
            return UrlUtil.appendQueryParams(url, config.shareParams);
        }
        return url;
    }

    @Override
    public void onUserCheckConfig(UserCheckConfigVO vo) {
        saveConfig(vo != null ? vo.tuiShou : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        saveConfig(null);
    }
}
