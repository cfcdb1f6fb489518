package app.tangram.tac;

import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;

import org.json.JSONArray;

/**
 * Each batch of home modules triggers onTacLoaded. onAllModulesLoaded follows once no batch is
 * left. onModuleLoaded answers single-module refreshes.
 */
public interface IndexTacCallback {
    /**
     * 首页tac点位模块数据部分加载成功
     *
     * @param hasNext 是否还有下一页
     * @param fresh 是否是刷新操作
     * @param indexTacRetVO 首页数据
     */
    void onTacLoaded(boolean hasNext, boolean fresh, IndexTacRetVO indexTacRetVO);

    /**
     * 请求单个模块数据成功
     * @param moduleId 请求成功的模块id
     * @param models 请求到的模块内容
     */
    void onModuleLoaded(String moduleId, JSONArray models);

    /**
     * 全部模块请求成功
     * @param indexTacRetVO 首页数据
     */
    void onAllModulesLoaded(IndexTacRetVO indexTacRetVO);

    /**
     * 首页tac接口请求失败
     * @param code 错误码
     * @param msg 错误原因
     */
    void onTacError(int code, String msg);
}
