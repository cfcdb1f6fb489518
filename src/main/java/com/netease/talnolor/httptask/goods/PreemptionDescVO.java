/*
 * Preemption description: title, button text and url strings.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class PreemptionDescVO extends BaseModel {
    public String title;
    public String button;
    public String url;

}
