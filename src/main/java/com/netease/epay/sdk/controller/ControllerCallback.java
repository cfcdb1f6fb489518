package com.netease.epay.sdk.controller;

/**
 * Receives the result of a controller started through ControllerRouter.route.
 */
public abstract class ControllerCallback {
    public abstract void dealResult(ControllerResult result);
}
