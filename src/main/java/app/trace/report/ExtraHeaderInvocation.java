/*
 * Runs as an AspectJ around-closure. When run, it unpacks its state array as request, unit and
 * join point, in that order, passes them to UploadRequest.writeExtraHeaders, and returns null.
 */
package app.trace.report;

import com.netease.mail.wzp.entity.WZPUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExtraHeaderInvocation extends AroundClosure {
    public ExtraHeaderInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        UploadRequest.writeExtraHeaders((UploadRequest) closureState[0], (WZPUnit) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
