/*
 * Data model for the privacy policy prompt, holding its rich-text segments and a consent version
 * number.
 */
package com.netease.yanxuan.httptask.splash;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class PrivatePolicy extends BaseModel {

    /**
     * 服务条款文案
     */
    public List<ComplexTextVO> textVO;

    /**
     * 是否需要重新同意版本号，值有变化要求重新同意
     */
    public int version;
}
