package homeindex;

import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;

import org.json.JSONArray;

/**
 * IndexTacController.setListener sets one instance on both the controller and its module loader,
 * so it receives calls from both.
 */
public interface IndexTacListener {
    /**
     * tac加载后回调
     *
     * @param hasMore 标记是分页加载
     * @param isFirst 一屏的开始
     * @param data    加载的Tac数据
     */
    void onTacLoaded(boolean hasMore, boolean isFirst, IndexTacRetVO data);

    /**
     * tac结果存入缓存
     */
    void onTacCached(IndexTacRetVO cacheVO);

    /**
     * TAC加载异常
     */
    void onTacError(int errorCode, String message);

    /**
     * 按需加载单个模块后回调
     */
    void onModelRefreshed(String key, JSONArray array);

}
