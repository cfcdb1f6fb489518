/*
 * Staff identity card data: a scheme link, identity and validity text, and an icon link, all plain
 * strings.
 */
package com.netease.talnolor.httptask.userpage.staffwelfare;

import com.netease.libs.neimodel.BaseModel;

public class StaffSimpleVO extends BaseModel {
    // 员工福利码url
    public String schemeUrl;
    // 员工身份描述
    public String identityDesc;
    /**
     * 有效期描述
     */
    public String validTimeDesc;
    /**
     * 图标URL
     */
    public String iconUrl;
}
