/*
 * Closure handed to WzpAspect's around advice. Its run method ignores its args and calls
 * FeedbackRequest.addExtraHeaders_aroundBody0 with the request, unit and join point held in state,
 * then returns null.
 */
package feedback.upload;

import com.netease.mail.wzp.entity.WZPUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddExtraHeaderTask extends AroundClosure {
    public AddExtraHeaderTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedbackRequest.addExtraHeaders_aroundBody0((FeedbackRequest) state[0], (WZPUnit) state[1], (JoinPoint) state[2]);
        return null;
    }
}
