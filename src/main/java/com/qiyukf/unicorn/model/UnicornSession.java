/*
 * Session record created from its id alone; staff identity, group, type, message and
 * enableOperator stay at defaults until assigned.
 */
package com.qiyukf.unicorn.model;

public class UnicornSession {

    public long id;
    public long staffId;
    public long groupId;

    public String staffName;
    public String staffAvatar;
    public String staffNimId;

    public int staffType;
    public String message;
    public int enableOperator;

    public UnicornSession(long id) {
        this.id = id;
    }

}
