/*
 * Parameter model holding an extras map plus a toPage flag that marks page-jump handling.
 */
package com.netease.libs.collector.allcover;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

public class CoverParams extends BaseModel {
    /**
     * 扩展信息
     */
    public Map<String, Object> extras;
    /**
     * 跳转页面打开关闭
     */
    public boolean toPage;
}
