/*
 * APM item tagged jsonError with upload type 1, adding the wrong JSON text to the request fields.
 */
package com.netease.libs.obnemex.model;

@YXApmType(type = "jsonError", uploadType = 1)
public class YXJsonErrorItem extends RequestModel{
    public String wrongJson;
}
