package home.promotion;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigProm4CellHolder;

import org.aspectj.runtime.internal.AroundClosure;

public class BigProm4CellCommand extends AroundClosure {

    public BigProm4CellCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the arguments given to the constructor, not the run parameter. Each of the
        // first two must have the cast type.
        ((TangramHomeBigProm4CellHolder) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
