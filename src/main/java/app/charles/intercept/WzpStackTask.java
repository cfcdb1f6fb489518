/*
 * AspectJ around-closure whose run ignores its arguments, unpacks stack, request, header map and
 * join point from state in that order and returns WzpStack.performRequestWithApm's result.
 */
package app.charles.intercept;

import com.netease.volley.Request;
import com.netease.talnolor.http.wzp.WzpStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.Map;

public class WzpStackTask extends AroundClosure {

    public WzpStackTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return WzpStack.performRequestWithApm((WzpStack) state[0], (Request) state[1], (Map) state[2], (JoinPoint) state[3]);
    }
}
