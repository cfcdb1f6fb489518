package home.ui;

import android.view.View;

import com.netease.yanxuan.module.home.mainframe.HomePresenter;

import yv.a_2;

public class HomeClickAdvice extends a_2 {

    public HomeClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object c(Object[] args) {
        Object[] state = this.a_5;
        // The stored arguments must be in the order presenter, clicked view, join point. This
        // always returns null.
        HomePresenter.onClick_aroundBody0((HomePresenter) state[0], (View) state[1], (wv.a_2) state[2]);
        return null;
    }
}
