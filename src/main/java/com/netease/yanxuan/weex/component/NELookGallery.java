/*
 * A Weex component that hosts a LookCollectionView. JS calls setData with a JSON string, which
 * l_2.f turns into a TopicVO2. When that object's lookList is non-empty, the method refreshes the
 * view, keeps the model, registers itself as the item listener and starts scrolling. Item events
 * come back through onEventNotify. For event 8 it passes the look's video or picture URL and its
 * 1-based position, together with the topic's extra and topicId, to the synolor a_2.a.
 */
package com.netease.yanxuan.weex.component;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import com.netease.hearttouch.htrecycleview.b.b;
import com.netease.libs.yxcommonbase.a.a_2;
import com.netease.yanxuan.common.util.l_2;
import com.netease.yanxuan.common.util.n_2;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.view.LookCollectionView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class NELookGallery extends WXComponent<LookCollectionView> implements b {

    private TopicVO2 mModel;

    public NELookGallery(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected LookCollectionView initComponentHostView(@NonNull Context context) {
        return new LookCollectionView(context);
    }

    @JSMethod
    public void setData(String jsonData) {
        TopicVO2 topicVO = l_2.f(jsonData, TopicVO2.class);
        if (topicVO != null && !a_2.isEmpty(topicVO.lookList)) {
            // Any throwable from the view goes to n_2.d. Because refresh runs first, mModel keeps
            // its earlier value when refresh throws.
            try {
                getHostView().refresh(topicVO);
                mModel = topicVO;
                getHostView().setItemEventListener(this);
                getHostView().startScroll();
            } catch (Throwable tr) {
                n_2.d(tr);
            }
        }
    }

    @Override
    public boolean onEventNotify(String eventToken, View srcView, int position, Object... extras) {
        // Events that arrive before any successful setData are consumed and ignored.
        if (mModel == null) {
            return true;
        }
        if (com.netease.hearttouch.htrecycleview.b.a_2.aJ(eventToken)) {
            // Only extras[0] is type-checked; extras[1] is also cast to Integer, so it must be
            // present and must be an Integer.
            if (extras != null && extras[0] instanceof Integer) {
                final int event = (Integer) extras[0];
                final int index = (Integer) extras[1];
                // 8: click on a look item
                if (event == 8) {
                    String url = "";
                    // An out-of-range index leaves url empty but still calls a_2.a. For example,
                    // index 2 with two looks sends position 3 and an empty url.
                    if (index >= 0 && index < a_2.size(mModel.lookList)) {
                        // A look with a video sends its videoUrl; any other look sends its picUrl.
                        url = mModel.lookList.get(index).hasVideo ? mModel.lookList.get(index).videoUrl : mModel.lookList.get(index).picUrl;
                    }
                    com.netease.yanxuan.module.synolor.a_2.a(0, index + 1, mModel.extra, url, mModel.topicId);
                }
            }
            return true;
        }
        // Every path returns true, so each event counts as handled.
        return true;
    }
}
