package home.ui;

import android.view.View;

import com.netease.yanxuan.module.home.mainframe.HomePresenter;

import org.aspectj.runtime.internal.AroundClosure;

public class HomeClickAdvice extends AroundClosure {

    public HomeClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The stored arguments must be in the order presenter, clicked view, join point. This
        // always returns null.
        ((HomePresenter) state[0]).onClick((View) state[1]);
        return null;
    }
}
