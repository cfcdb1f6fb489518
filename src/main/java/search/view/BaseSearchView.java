/*
 * Base for search page sections: the constructor inflates the subclass's layout, sized against the
 * activity's decor view but not attached to it, and subclasses then set data and look up children
 * through findView.
 */
package search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.netease.yanxuan.module.search.activity.SearchActivity;

public abstract class BaseSearchView<T> {
    public T data;
    public View rootView;

    public BaseSearchView(SearchActivity activity) {
        // A layout id of zero or less leaves rootView null, so findView would then throw.
        if (getLayoutId() <= 0) {
            return;
        }
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), (ViewGroup) activity.getWindow().getDecorView(), false);
    }

    public abstract int getLayoutId();

    public <V extends View> V findView(@IdRes int resId) {
        return this.rootView.findViewById(resId);
    }

    public View getRootView() {
        return rootView;
    }

    public T getData() {
        return data;
    }

    public int getSectionType() {
        return 0;
    }

    public void trackExposure() {
    }
}
