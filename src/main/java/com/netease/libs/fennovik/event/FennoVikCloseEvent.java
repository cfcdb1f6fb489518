/*
 * Event type that adds nothing to SourceInfo; its constructor just calls the no-argument
 * superclass constructor.
 */
package com.netease.libs.fennovik.event;

import app.http.model.SourceInfo;

public class FennoVikCloseEvent extends SourceInfo {

    public FennoVikCloseEvent() {
        super();
    }

}
