/*
 * Extends the simple payment-method model with four more fields: an available amount kept as a
 * string, an optional flag, a status string, and a string-to-string map named for status
 * descriptions. It is a plain bean reached through getters and setters. TopayVO still carries one
 * of these in a deprecated field.
 */
package com.netease.talnolor.httptask.orderpay;

import java.util.Map;

public class QuHuaPay extends PayMethodSimpleVO {
    private String availableAmount;
    private boolean optional;
    private String status;
    private Map<String, String> statusDescMap;

    public QuHuaPay() {
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getStatus() {
        return status;
    }

    public Map<String, String> getStatusDescMap() {
        return statusDescMap;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescMap(Map<String, String> statusDescMap) {
        this.statusDescMap = statusDescMap;
    }
}
