package app.envelope.task;

import android.view.View;

import com.netease.yanxuan.module.live.widget.redpackage.EnvelopeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnvelopeClickTask extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        // The captured state holds the envelope view, the clicked view and the join point
        Object[] state = this.state;
        // Only the state captured at construction is used and the run arguments are ignored, so a
        // different order in that state fails the casts.
        EnvelopeView.handleClick((EnvelopeView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public EnvelopeClickTask(Object[] args) {
        super(args);
    }

}
