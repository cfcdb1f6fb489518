package com.netease.talnolor.http.wzp;

import com.netease.mail.wzp.entity.WZPUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WzpRequestStartInvocation extends AroundClosure {

    public WzpRequestStartInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State must hold the request, the unit and the join point in that order, because the
        // casts depend on it.
        Object[] state = this.state;
        // The advised body: the request fills the unit's extra headers (the join point is the
        // advice's, not the body's).
        ((WzpRequest) state[0]).addExtraHeader((WZPUnit) state[1]);
        return null;
    }
}
