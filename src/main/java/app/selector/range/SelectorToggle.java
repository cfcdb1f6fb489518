/*
 * Keeps an on/off flag for one choice option and reports each change of that flag to registered
 * callbacks. isSingleSelect turns the flag on and isSelectable turns it off. Each returns true
 * only when the flag actually changed, and only then calls notifyObservers, so callbacks hear each
 * transition once. isExpandable reports the flag, and getSortBean turns the option's sort value
 * into a sort request.
 */
package app.selector.range;

import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.yanxuan.module.selector.view.SelectorsViewModel;

import j.Unit;
import j.g.q;
import functions.Function1;

import list.filter.FilterOption;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关按钮，单独处理
 */
public final class SelectorToggle extends FilterSelectorViewModel<FilterOption.ValuedOption.ChoiceOption> {

    /**
     * Each callback receives the new flag value. The same callback can be added twice, and each
     * copy is then called.
     */
    public final List<Function1<Boolean, Unit>> observers = new ArrayList<>();
    public boolean checked;

    public SelectorToggle(SelectorsViewModel parent, FilterOption.ValuedOption.ChoiceOption selector) {
        super(parent, selector);
    }

    /**
     * 取消已经选中的状态
     */
    @Override
    public boolean isSelectable() {
        if (this.checked) {
            this.checked = false;
            notifyObservers();
            return true;
        }
        return false;
    }

    @Override
    public boolean isExpandable() {
        return checked;
    }

    @Override
    public boolean isSingleSelect() {
        if (!this.checked) {
            this.checked = true;
            notifyObservers();
            return true;
        }
        return false;
    }

    @Override
    public ItemSortBean getSortBean() {
        ItemSortBean itemSortBean = new ItemSortBean();
        itemSortBean.type = getSelector().getSortValue();
        return itemSortBean;
    }

    // 遍历观察者列表的副本，避免回调中增删观察者
    public final void notifyObservers() {
        for (Function1<Boolean, Unit> observable : q.D(observers)) {
            observable.invoke(checked);
        }
    }

    @SuppressWarnings("unchecked")
    public final void addObserver(@NotNull Function1<? super Boolean, Unit> observer) {
        this.observers.add((Function1<Boolean, Unit>) observer);
        // Called right after registering, so a new observer starts from the current flag without
        // waiting for a change.
        observer.invoke(checked);
    }

    public final void removeObserver(@NotNull Function1<? super Boolean, Unit> observer) {
        this.observers.remove(observer);
    }

}
