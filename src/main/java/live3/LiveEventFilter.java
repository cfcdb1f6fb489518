package live3;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.module.live.model.event.EventStream;

/**
 * Default handler that leaves every event unhandled.
 */
@StabilityInferred(parameters = 0)
public class LiveEventFilter implements EventRouter.EventHandler {

    /**
     * Override and return true to mark a command as handled. This base returns false for both
     * commands.
     */
    @Override
    public boolean handleCommand302(EventStream eventStream) {
        return false;
    }

    @Override
    public boolean handleCommand200(EventStream eventStream) {
        return false;
    }
}
