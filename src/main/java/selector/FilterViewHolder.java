/*
 * Base for filter cells. The constructor stores the filter, builds the cell through the subclass's
 * createView, and tags the cell for click collection with the filter key. Subclasses handle taps
 * themselves and call the SelectionController they were given.
 */
package selector;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.libs.collector.allcover.CoverParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.category.SelectionController;
import app.category.SelectionItem;
import collector.view.ViewTags;

public abstract class FilterViewHolder implements View.OnClickListener {
    /**
     * Weak reference to the view given to the constructor, passed back to the controller's
     * handleClick.
     */
    public WeakReference<View> mViewRef;
    public View mItemView;
    public SelectionItem mFilter;
    public SelectionController mController;

    public FilterViewHolder(@NonNull View view, @NonNull SelectionItem filter, @NonNull SelectionController controller) {
        mViewRef = new WeakReference<>(view);
        mFilter = filter;
        // Runs before mController is set and before subclass field initializers, so createView may
        // use mFilter but not mController.
        mItemView = createView(view.getContext());
        mController = controller;

        mItemView.setTag(ViewTags.clickNameTag, "filter");

        CoverParams coverParams = new CoverParams();
        coverParams.toPage = false;
        coverParams.extras = new HashMap<>();
        coverParams.extras.put("name", mFilter.key);
        mItemView.setTag(ViewTags.clickDataTag, coverParams);
    }

    public View getItemView() {
        return mItemView;
    }

    public SelectionItem getFilter() {
        return mFilter;
    }

    public abstract View createView(@NonNull Context context);

    public abstract void setEnabledState(boolean state);

    public abstract void refresh();
}
