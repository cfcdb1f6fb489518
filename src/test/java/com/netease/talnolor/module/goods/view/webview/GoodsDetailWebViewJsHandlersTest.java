package com.netease.talnolor.module.goods.view.webview;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.NotifyDetailScrollToRecJsHandler;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

// The goods page's web detail (GoodsDetailWebView, bound to the page's DataModel as the detail binds it): commands
// its page sends through the view's bridge reach the goods page as the model's actions.
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailWebViewJsHandlersTest {
    private GoodsDetailWebView webView;
    private final List<DataModel.Action> actions = new ArrayList<>();

    @Before
    public void bindDetail() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        FragmentActivity goodsPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        webView = new GoodsDetailWebView(goodsPage);
        DataModel model = new DataModel(goodsPage.getLifecycle(), 1009L, 0, 0, false, null, null);
        model.register(new DataObserver() {
            @Override
            public void renderUi(DataModel dataModel) {
            }

            @Override
            public void update(DataModel dataModel, DataModel.Action action) {
                actions.add(action);
            }
        });
        webView.bindDetail(model, null);
    }

    // NotifyDetailScrollToRecJsHandler
    @Test
    public void didScrollToAreaTellsTheGoodsPageWhichAreaShows() {
        webView.jsBridge.sender.invoke(1, "nejDidScrollToArea", "{\"area\":2}");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, actions.size());
        assertEquals(DataModel.ActionType.JS_NOTIFY_SCROLL_TO_REC, actions.get(0).type);
        assertEquals(2, ((NotifyDetailScrollToRecJsHandler.Param) actions.get(0).data).area);
    }
}
