/*
 * Fetches card data for a given feed position and announces it on the event bus. requestCards
 * throttles calls and starts a CoreShopRequest with this singleton as the callback. The success
 * callback turns the response into a TimeBuyCardCell and posts it with the stored cardPosition,
 * while errors are only logged.
 */
package app.tangram;

import android.os.SystemClock;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeTimeBuyCardEvent;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.timebuy.GuessLikeTimeBuyCardVO;
import com.netease.talnolor.tangram.templates.customviews.guesslike.timebuy.TimeBuyCardCell;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

public final class GuessLikeTimeBuyLoader implements HttpCallback{

    public static final GuessLikeTimeBuyLoader INSTANCE = new GuessLikeTimeBuyLoader();
    public static final String TAG = GuessLikeTimeBuyLoader.class.getSimpleName();
    /**
     * Position from the most recent request that actually fired. Its starting value of -1 stops
     * any event from being posted.
     */
    public static int cardPosition = -1;
    public static long lastQueryTime = 0;

    public final TimeBuyCardCell toCardCell(GuessLikeTimeBuyCardVO cardVO) {
        TangrameHomeIndexRecCardHolderVO holderVO = new TangrameHomeIndexRecCardHolderVO();
        IndexRcmdCardDataVO dataVO = new IndexRcmdCardDataVO();
        // Only the flush-sale card from the response goes into the cell, wrapped in an
        // IndexRcmdCardDataVO inside the holder the cell is built from.
        dataVO.coreShoppingCard = cardVO.getFlushSaleCard();
        holderVO.setYxData(dataVO);
        return new TimeBuyCardCell(holderVO);
    }

    public final void requestCards(int index) {
        long curTime = SystemClock.elapsedRealtime();

        // lastQueryTime is refreshed on every call, throttled or not, so a request fires only
        // after a gap of more than 10 s since the previous call. After a call that fires, one 8 s
        // later and another 7 s after that are both skipped, and one 11 s after that fires.
        if (curTime - lastQueryTime > 10 * 1000) {
            cardPosition = index;
            CoreShopRequest request = new CoreShopRequest();
            request.query(this);
        }
        lastQueryTime = curTime;
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
        // Any other model type, or a null model, is ignored.
        GuessLikeTimeBuyCardVO cardVO = modelObject instanceof GuessLikeTimeBuyCardVO ? (GuessLikeTimeBuyCardVO) modelObject : null;
        if (cardVO != null) {
            if (cardPosition < 0) {
                return;
            }
            GuessLikeTimeBuyCardEvent event = new GuessLikeTimeBuyCardEvent(cardPosition, INSTANCE.toCardCell(cardVO));
            EventBusManager.getInstance().post(event);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LogUtil.logError(TAG, errorMsg);
    }
}
