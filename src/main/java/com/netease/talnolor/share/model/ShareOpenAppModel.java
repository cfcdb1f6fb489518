/*
 * Common share fields plus a close flag that starts false.
 */
package com.netease.talnolor.share.model;

public class ShareOpenAppModel extends BaseShareParamsModel {
    public boolean close = false;
}
