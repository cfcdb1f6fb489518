package home.promotion;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.bigpromotion.TangramHomeBigProm4CellHolder;

import command.TaskCommand;
import invocation.CallContext;

public class BigProm4CellCommand extends TaskCommand {

    public BigProm4CellCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] args) {
        // Uses the arguments given to the constructor, not the execute parameter. Each of the
        // three must have the cast type.
        TangramHomeBigProm4CellHolder.openFirstCell((TangramHomeBigProm4CellHolder) this.args[0], (View) this.args[1], (CallContext) this.args[2]);
        return null;
    }
}
