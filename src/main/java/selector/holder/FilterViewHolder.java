/*
 * Base for the clickable sort and filter tabs. Each subclass inflates its own view, redraws it
 * from the shared SelectorItem in refresh, and reports clicks to the SelectorController.
 */
package selector.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.libs.collector.allcover.CoverParams;

import collector.view.ViewTags;
import selector.view.SelectorController;
import selector.view.SelectorItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class FilterViewHolder implements View.OnClickListener {

    /**
     * Weakly holds the parent container, which click handlers pass to the controller; get()
     * returns null once the container has been collected.
     */
    public WeakReference<View> viewRef;

    public View view;

    public SelectorItem item;

    public SelectorController callback;

    /**
     * 创建当前的ViewHolder
     * @param container ViewHolder的父容器
     * @param item ViewHolder绑定的Selector Identity
     * @param callback 分发点击事件的管理器
     */
    public FilterViewHolder(@NonNull View container, @NonNull SelectorItem item, @NonNull SelectorController callback) {
        // createView runs before callback and view are assigned, so it must not use them. Subclass
        // fields with no initializer keep what createView set; adding "= null" to one would wipe
        // it after this constructor returns.
        viewRef = new WeakReference<>(container);
        this.item = item;
        this.view = createView(container.getContext());
        this.callback = callback;
        view.setTag(ViewTags.clickNameTag,"filter");
        CoverParams coverParams = new CoverParams();
        coverParams.toPage = false;
        coverParams.extras= new HashMap<>();
        coverParams.extras.put("name",item.originalName);
        view.setTag(ViewTags.clickDataTag,coverParams);
    }

    public View getView() {
        return view;
    }

    public SelectorItem getState() {
        return item;
    }

    public abstract View createView(@NonNull Context context);

    public abstract void refresh();

    public abstract void setEnabledState(boolean enabled);
}
