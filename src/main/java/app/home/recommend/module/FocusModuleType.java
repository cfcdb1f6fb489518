package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;

/**
 * 焦点图模块
 */
public class FocusModuleType extends BaseModuleType<IndexFocusModuleVO> {

}
