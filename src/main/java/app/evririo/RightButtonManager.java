/*
 * Pools the right-hand buttons of a web page by type string. recycleButtons moves each
 * BaseRightButton child of a container into a per-type list and then empties the container.
 * createButton first reuses a pooled button of the requested type and builds a new one only when
 * none is pooled, then binds the model and WebView to it. The buttonsByType map is the state
 * shared between the two paths.
 */
package app.evririo;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

public class RightButtonManager {

    //右侧按钮的缓存结构
    public Map<String, List<BaseRightButton>> buttonsByType = new HashMap<>();

    //按钮是否是特定类型
    public static boolean isButtonOfType(View btnView, String btnType) {
        // A null type or a view that is not a BaseRightButton gives false without comparing.
        if (btnView instanceof BaseRightButton && null != btnType) {
            return TextUtils.equals(btnType, ((BaseRightButton) btnView).getType());
        }
        return false;
    }

    //创建特定的按钮
    public View createButton(Context context, RightBtnModel model, WebView webView) {
        //模型为空
        if (null == model) {
            return null;
        }
        //获取按钮
        BaseRightButton button = this.takeCachedButton(model.btnType);
        //根据类型，获取不同的按钮
        if (null == button) {
            // Type checks run only when the pool has no button of that type, so a pooled help
            // button is reused even without a url. A new help button needs a non-empty params.url.
            // Any unknown type yields null.
            if ("help".equals(model.btnType) && null != model.params && !TextUtils.isEmpty(model.params.url)) {
                button = new HelpButton(context);
            } else if ("pureCollect".equals(model.btnType)) {
                button = new CollectButton(context);
            } else if ("share".equals(model.btnType)) {
                button = new ShareButton(context);
            } else if ("poplist".equals(model.btnType)) {
                button = new MenuButton(context);
            }
        }
        //给button绑定模型
        if (null != button) {
            // Reused buttons are rebound too, so a pooled button always shows the new model rather
            // than its old one.
            button.bindModel(model, webView);
        }
        return button;
    }

    //获取缓存的button
    public final BaseRightButton takeCachedButton(String type) {
        List<BaseRightButton> buttonList = buttonsByType.get(type);
        if (!CollectionUtils.isEmpty(buttonList)) {
            // Removing the head hands each pooled button out once; the list may end empty but
            // stays in the map.
            return buttonList.remove(0);
        }
        return null;
    }

    /**
     * 回收右侧的按钮
     */
    public void recycleButtons(ViewGroup parentView) {
        // No child is removed inside the loop, so indices stay valid. Example: for children
        // [ShareButton, TextView, ShareButton], the share list gains two entries, and the TextView
        // is dropped when removeAllViews clears the container.
        int count = parentView.getChildCount();
        View btnView;
        List<BaseRightButton> buttonList;
        for (int i = 0; i < count; i++) {
            btnView = parentView.getChildAt(i);
            if (btnView instanceof BaseRightButton) {
                BaseRightButton button = (BaseRightButton) btnView;
                String type = button.getType();
                buttonList = buttonsByType.get(type);
                if (null == buttonList) {
                    buttonList = new ArrayList<>();
                    buttonsByType.put(type, buttonList);
                }
                //把按钮加入到缓存列表中
                buttonList.add(button);
            }
        }
        parentView.removeAllViews();
    }
}
