/*
 * Model of one trigger rule: a page name, a list of action strings and a long time limit, each
 * read and written through its getter and setter. The nested enum gives four action names, each
 * with a lowercase string.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class TriggerPageVO extends BaseModel {
    private String page;

    private List<String> action;

    private long timeLimit;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<String> getAction() {
        return action;
    }

    public void setAction(List<String> action) {
        this.action = action;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Each constant keeps its text in the public field value; for example, RETURN.value is
     * "return".
     */
    public enum TriggerAction {
        ENTER("enter"), RETURN("return"), LEAVE("leave"), STAY("stay");

        private TriggerAction(String value) {
            this.value = value;
        }

        public String value;
    }

}
