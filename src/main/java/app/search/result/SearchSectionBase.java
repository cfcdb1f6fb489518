/*
 * Base for search page sections. It inflates the subclass layout against the activity's decor view
 * and exposes the result with a typed findView. It also carries a data holder, an onAttach hook
 * and a mode value.
 */
package app.search.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.netease.yanxuan.module.search.activity.SearchActivity;

public abstract class SearchSectionBase<T> {
    public View view;
    public T holder;

    public SearchSectionBase(SearchActivity activity) {
        // getLayoutId runs from this constructor, before subclass fields are initialised. A value
        // of 0 or less leaves view null, and findView would then throw.
        if (getLayoutId() <= 0) {
            return;
        }
        // attachToRoot is false: the decor view is used only to resolve layout params, and the
        // view is not added to it.
        view = LayoutInflater.from(activity).inflate(getLayoutId(), (ViewGroup) activity.getWindow().getDecorView(), false);
    }

    public <T extends View> T findView(@IdRes int id) {
        return view.findViewById(id);
    }

    public T getHolder() {
        return holder;
    }

    public View getView() {
        return view;
    }

    public void onAttach() {

    }

    public abstract int getLayoutId();

    public int getMode() {
        return 0;
    }
}
