/*
 * Combines the fixed icon entrances, the newcomer guide banner and the system notice module into
 * one entrance module.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.notice.IndexNoticeModuleVO;

import java.util.List;

public class IndexEntranceModuleVO extends BaseModel {
    public List<SimpleIconVO> fixedEntranceList;
    /**
     * 新人指导
     */
    public SimpleAdBannerVO freshmanGuide;
    /**
     * 系统公告
     */
    public IndexNoticeModuleVO noticeModule;
}
