package app.quavoza;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.quavoza.TangramHomeQuavoza3Holder.ItemAdapter.ItemViewHolder.ItemClickListener;

import app.command.TaskCommand;
import app.joinpoint.JoinPoint;

/**
 * Runs the stored click handler with the arguments held in the constructor array, not the ones
 * passed to execute.
 */
public class BindQuavozaTask extends TaskCommand {
    public BindQuavozaTask(Object[] args) {
        super(args);
    }

    @Override
    public Object execute(Object[] args) {
        // Arguments come from the array handed to the constructor, not from the call
        Object[] state = this.state;
        // The constructor array must hold the listener, view and join point in that order, or
        // these casts fail.
        ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
