/*
 * Keeps a three-value sort direction for one order option and sends each change to registered
 * callbacks. isSingleSelect advances the direction, isSelectable clears it, and getSortBean turns
 * the direction and the option's sort value into a request bean.
 */
package com.netease.yanxuan.module.selector.view;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.home.list.ItemSortBean;

import list.filter.FilterOption;
import app.selector.range.FilterSelectorViewModel;

import j.g.q;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 双向排序
 */
public final class BiSortViewModel extends FilterSelectorViewModel<FilterOption.ValuedOption.OrderOption> {
    /**
     * 双向排序状态
     */
    public enum State {
        NONE,
        ASC,
        DESC
    }

    /**
     * Writing this field directly skips notifyObservers, so callbacks would miss the change.
     */
    public State state = State.NONE;
    public final List<Function1<? super State, Unit>> observers = new ArrayList<>();

    public BiSortViewModel(@NonNull SelectorsViewModel parent, @NonNull FilterOption.ValuedOption.OrderOption selector) {
        super(parent, selector);
    }

    /**
     * 重置为无排序状态，状态有变化时返回 true
     */
    @Override
    public boolean isSelectable() {
        // Notifies only on a real change, so a reset from NONE stays silent and returns false.
        if (state != State.NONE) {
            state = State.NONE;
            notifyObservers();
            return true;
        }

        return false;
    }

    /**
     * 是否处于排序状态
     */
    @Override
    public boolean isExpandable() {
        return getState() != State.NONE;
    }

    /**
     * 双向排序
     */
    @Override
    public boolean isSingleSelect() {
        // Cycles NONE→ASC→DESC→ASC, so toggling alone never goes back to NONE; only isSelectable
        // does.
        switch (state) {
            case NONE:
                state = State.ASC;
                break;
            case ASC:
                state = State.DESC;
                break;
            case DESC:
                state = State.ASC;
                break;
        }

        notifyObservers();
        return true;
    }

    /**
     * 获取排序信息
     */
    @Override
    public ItemSortBean getSortBean() {
        ItemSortBean itemSortBean = new ItemSortBean();
        itemSortBean.type = getSelector().getSortValue();
        // asc is false for both DESC and NONE, so the bean alone cannot tell them apart.
        itemSortBean.asc = (getState() == State.ASC);
        return itemSortBean;
    }

    public final State getState() {
        return state;
    }

    // 遍历副本，回调中可安全增删观察者
    public final void notifyObservers() {
        for (Function1<? super State, Unit> observer : q.D(observers)) {
            observer.invoke(state);
        }
    }

    /**
     * The new observer gets the current state at once; adding the same callback twice makes it
     * fire twice per change.
     */
    public final void addObserver(@NonNull Function1<? super State, Unit> observer) {
        observers.add(observer);
        observer.invoke(state);
    }

    public final void removeObserver(@NonNull Function1<? super State, Unit> observer) {
        observers.remove(observer);
    }
}
