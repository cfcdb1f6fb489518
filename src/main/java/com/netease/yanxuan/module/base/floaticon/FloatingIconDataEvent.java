/*
 * Wraps a FloatIconVO in a SourceInfo subclass so that floating-icon data can travel as an event
 * object.
 */
package com.netease.yanxuan.module.base.floaticon;

import com.netease.talnolor.httptask.config.FloatIconVO;

import app.http.model.SourceInfo;

public class FloatingIconDataEvent extends SourceInfo {
    public FloatIconVO floatIconVO;

    public FloatingIconDataEvent(FloatIconVO floatIconVO) {
        this.floatIconVO = floatIconVO;
    }
}
