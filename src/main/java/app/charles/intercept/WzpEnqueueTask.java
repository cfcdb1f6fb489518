/*
 * AspectJ around-closure whose run ignores its arguments, unpacks the captured request, unit and
 * join point from state in that order, passes them to WzpRequest.fillExtraHeaders and returns
 * null.
 */
package app.charles.intercept;

import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.talnolor.http.wzp.WzpRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WzpEnqueueTask extends AroundClosure {

    public WzpEnqueueTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WzpRequest.fillExtraHeaders((WzpRequest) state[0], (WZPUnit) state[1], (JoinPoint) state[2]);
        return null;
    }
}
