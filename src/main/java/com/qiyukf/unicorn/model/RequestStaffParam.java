/*
 * Options for a staff request: human-only and robot-first flags plus staff, group, robot and qtype
 * ids, set through setters and compared field by field.
 */
package com.qiyukf.unicorn.model;

public class RequestStaffParam {

    public boolean humanOnly;
    public boolean robotFirst;
    public long staffId;
    public long groupId;
    public long robotId;
    public long qtype;

    public void setHumanOnly(boolean humanOnly) {
        this.humanOnly = humanOnly;
    }

    public void setRobotFirst(boolean robotFirst) {
        this.robotFirst = robotFirst;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public void setQtype(long qtype) {
        this.qtype = qtype;
    }

    /**
     * Equal only when all six fields match, so two params differing just in robotFirst are
     * unequal; null or any other class gives false through the instanceof check.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RequestStaffParam
                && this.staffId == ((RequestStaffParam) obj).staffId
                && this.groupId == ((RequestStaffParam) obj).groupId
                && this.robotId == ((RequestStaffParam) obj).robotId
                && this.humanOnly == ((RequestStaffParam) obj).humanOnly
                && this.robotFirst == ((RequestStaffParam) obj).robotFirst
                && this.qtype == ((RequestStaffParam) obj).qtype;
    }

}
