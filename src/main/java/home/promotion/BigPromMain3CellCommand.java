package home.promotion;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigPromMain3CellHolder;

import org.aspectj.runtime.internal.AroundClosure;

public class BigPromMain3CellCommand extends AroundClosure {

    public BigPromMain3CellCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the arguments given to the constructor, not the run parameter. Each of the
        // first two must have the cast type.
        ((TangramHomeBigPromMain3CellHolder) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
