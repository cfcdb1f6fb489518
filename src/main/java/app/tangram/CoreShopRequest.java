/*
 * Request task for the core-shop refresh endpoint that declares GuessLikeTimeBuyCardVO as its
 * model class. GuessLikeTimeBuyLoader checks for that type on success.
 */
package app.tangram;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.timebuy.GuessLikeTimeBuyCardVO;

public final class CoreShopRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/rcmd/refresh/coreShop.json";
    }

    @Override
    public Class<GuessLikeTimeBuyCardVO> getModelClass() {
        return GuessLikeTimeBuyCardVO.class;
    }
}
