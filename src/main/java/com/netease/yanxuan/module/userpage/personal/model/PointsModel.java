/*
 * Holds one shared copy of the personal page's points-tips data and fans server results out to
 * subscribers. syncPointsTipsInfoFromServer keeps at most one PointsTipsRequest in flight, and the
 * singleton itself receives the response. On success the result is cached and handed to every live
 * subscriber; on failure only the code and message are passed on. Subscribers are held as weak
 * references keyed by hash code, and dead entries are pruned each time a callback registers.
 */
package com.netease.yanxuan.module.userpage.personal.model;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import http.user.PointsTipsRequest;

/**
 * 个人中心积分载具
 */
public class PointsModel implements HttpCallback {
    private static PointsModel sInstance;
    private PointsTipsVO mPointTipsCache;
    private Request mCurrentPointTipsRequest;
    /**
     * Keyed by each callback's hashCode, so registering a second object with an equal hash
     * replaces the first. The values are weak, so a subscriber that is otherwise unreachable can
     * still be collected.
     */
    private SparseArray<WeakReference<IOnPointsTipsInfoSync>> mPointsTipsCallbacks = new SparseArray<>();
    public static final int REQUEST_POINTS_SIGN_PAGE = 1001;

    public interface IOnPointsTipsInfoSync {
        void syncPointsTipSuccess(PointsTipsVO pointsTipObj);

        void syncPointsTipFail(int code, String message);
    }

    private PointsModel() {
    }

    /**
     * 单例
     */
    public static PointsModel getInstance() {
        if (sInstance == null) {
            synchronized (PointsModel.class) {
                if (sInstance == null) {
                    sInstance = new PointsModel();
                }
            }
        }
        return sInstance;
    }

    /**
     * 数据发生变化，通知所有订阅者
     */
    public void notifyAllSycSuccess(PointsTipsVO pointsTipObj) {
        for (int i = 0; i < mPointsTipsCallbacks.size(); i++) {
            IOnPointsTipsInfoSync callBack = mPointsTipsCallbacks.get(mPointsTipsCallbacks.keyAt(i)).get();
            if (callBack != null) {
                callBack.syncPointsTipSuccess(pointsTipObj);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int respondType, String requestName, final int code, final String msg) {
        // Responses for any other request name are ignored.
        if (TextUtils.equals(requestName, PointsTipsRequest.class.getName())) {
            // Cleared before notifying, so a subscriber can start a new sync from inside its
            // callback.
            mCurrentPointTipsRequest = null;
            for (int i = 0; i < mPointsTipsCallbacks.size(); i++) {
                IOnPointsTipsInfoSync callBack = mPointsTipsCallbacks.get(mPointsTipsCallbacks.keyAt(i)).get();
                if (callBack != null) {
                    callBack.syncPointsTipFail(code, msg);
                }
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(final int respondType, String requestName, Object object) {
        if (TextUtils.equals(requestName, PointsTipsRequest.class.getName())) {
            mCurrentPointTipsRequest = null;
            mPointTipsCache = ((PointsTipsVO) object);
            for (int i = 0; i < mPointsTipsCallbacks.size(); i++) {
                IOnPointsTipsInfoSync callBack = mPointsTipsCallbacks.get(mPointsTipsCallbacks.keyAt(i)).get();
                if (callBack != null) {
                    callBack.syncPointsTipSuccess(mPointTipsCache);
                }
            }
        }
    }

    private void clearCallback() {
        // Keys are gathered first and removed after the scan, because removing while walking by
        // index would shift later entries and skip some.
        List<Integer> deleteKeys = new ArrayList<>();
        for (int i = 0; i < mPointsTipsCallbacks.size(); i++) {
            int index = mPointsTipsCallbacks.keyAt(i);
            if (mPointsTipsCallbacks.get(index) == null || mPointsTipsCallbacks.get(index).get() == null) {
                deleteKeys.add(index);
            }
        }
        for (int i = 0; i < deleteKeys.size(); i++) {
            mPointsTipsCallbacks.remove(deleteKeys.get(i));
        }
    }

    /**
     * 注册积分提示消息订阅回调
     */
    public void registerPointsTipsInfoCallback(IOnPointsTipsInfoSync callBack) {
        if (callBack != null) {
            mPointsTipsCallbacks.put(callBack.hashCode(), new WeakReference<>(callBack));
        }
        // Pruning runs even when callBack is null, so passing null just clears dead entries.
        clearCallback();
    }

    /**
     * 同步积分提示信息
     */
    public void syncPointsTipsInfoFromServer() {
        syncPointsTipsInfoFromServer(false);
    }

    /**
     * 同步积分提示信息
     */
    public void syncPointsTipsInfoFromServer(boolean isPop) {
        // While a request is in flight, further calls return at once and their isPop value is
        // dropped.
        if (mCurrentPointTipsRequest != null) {
            return;
        }
        mCurrentPointTipsRequest = new PointsTipsRequest().withNeedPop(isPop).query(this);
    }

    /**
     * 清楚数据
     */
    public void clearData() {
        // Drops only the cache; subscribers and any in-flight request stay, and the next success
        // fills the cache again.
        mPointTipsCache = null;
    }

    @Nullable
    public PointsTipsVO getPointsTips() {
        return mPointTipsCache;
    }

    /**
     * 取消注册积分提示消息订阅回调
     */
    public void unRegisterPointsTipsInfoCallback(IOnPointsTipsInfoSync callBack) {
        if (callBack != null) {
            // Removal is by hash code, so it also removes any other subscriber stored under the
            // same hash.
            mPointsTipsCallbacks.remove(callBack.hashCode());
        }
    }
}
