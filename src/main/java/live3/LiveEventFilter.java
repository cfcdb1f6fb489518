/*
 * Gives EventRouter.EventHandler a base class in which all twenty handleCommand methods return
 * false without reading their event stream. A subclass overrides only the command numbers it acts
 * on and inherits false for the rest. The class holds no fields, so instances carry no state
 * between calls, and the order in which commands arrive makes no difference to the result.
 */
package live3;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.module.live.model.event.EventStream;

/**
 * Default handler that leaves every event unhandled.
 */
@StabilityInferred(parameters = 0)
public class LiveEventFilter implements EventRouter.EventHandler {

    /**
     * Override and return true to mark a command as handled. This base returns false for every
     * command.
     */
    @Override
    public boolean handleCommand113(EventStream eventStream) {
        // The stream is never read, so a null argument also yields false here and in every other
        // method below.
        return false;
    }

    @Override
    public boolean handleCommand200(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand420(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand400(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand401(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand410(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand411(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand430(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand431(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand100(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand101(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand102(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand105(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand106(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand107(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand108(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand300(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand301(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand302(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand303(EventStream eventStream) {
        return false;
    }
}
