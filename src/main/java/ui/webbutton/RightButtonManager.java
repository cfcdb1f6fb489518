/*
 * Creates and recycles the right-side buttons of a web page by type. cacheButtons strips a
 * container of its views and keeps each BaseRightButton in a list for its type. createButton then
 * takes a cached button of the requested type before building a new one, and binds it to the model
 * and the web view. The cache lives as long as this manager.
 */
package ui.webbutton;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightBtnModel;
import com.netease.yanxuan.module.subject.view.BaseRightButton;
import com.netease.yanxuan.module.subject.view.CollectButton;
import com.netease.yanxuan.module.subject.view.HelpButton;
import com.netease.yanxuan.module.subject.view.MenuButton;
import com.netease.yanxuan.module.subject.view.ShareButton;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5页面右侧按钮管理类.
 */
public class RightButtonManager {
    //按类型缓存的按钮
    public Map<String, List<BaseRightButton>> buttonCache = new HashMap<>();

    public static boolean isButtonOfType(View view, String buttonType) {
        if (view instanceof BaseRightButton && buttonType != null) {
            BaseRightButton button = (BaseRightButton) view;
            return TextUtils.equals(buttonType, button.getType());
        }
        return false;
    }

    public View createButton(Context context, RightBtnModel model, WebView webView) {
        if (model == null) {
            return null;
        }
        String type = model.btnType;
        // A cached button is reused for its type without the url check below, so a cached help
        // button is bound even when the model has no url.
        BaseRightButton button = takeCachedButton(type);
        // Unknown types, and help without a non-empty params url, give null when nothing is
        // cached.
        if (button == null) {
            if ("help".equals(type) && model.params != null && !TextUtils.isEmpty(model.params.url)) {
                button = new HelpButton(context);
            } else if ("pureCollect".equals(type)) {
                button = new CollectButton(context);
            } else if ("share".equals(type)) {
                button = new ShareButton(context);
            } else if ("poplist".equals(type)) {
                button = new MenuButton(context);
            }
        }
        if (button != null) {
            button.bindModel(model, webView);
        }
        return button;
    }

    /**
     * 从缓存中获取指定类型的按钮
     *
     * @param type 按钮类型
     * @return 按钮
     */
    public final BaseRightButton takeCachedButton(String type) {
        List<BaseRightButton> cachedButtons = buttonCache.get(type);
        if (!CollectionUtils2.isCollectionEmpty(cachedButtons)) {
            // Taking from the front hands buttons back in the order they were cached.
            return cachedButtons.remove(0);
        }
        return null;
    }

    /**
     * 缓存按钮
     *
     * @param container 按钮容器
     */
    public void cacheButtons(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof BaseRightButton) {
                BaseRightButton button = (BaseRightButton) child;
                String type = button.getType();
                List<BaseRightButton> cachedButtons = buttonCache.get(type);
                if (cachedButtons == null) {
                    cachedButtons = new ArrayList<>();
                    buttonCache.put(type, cachedButtons);
                }
                cachedButtons.add(button);
            }
        }
        // Every child is removed here, including views that are not buttons, and those views are
        // not kept.
        container.removeAllViews();
    }
}
