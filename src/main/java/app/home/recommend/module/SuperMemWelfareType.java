package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;

/**
 * 超级会员福利模块
 */
public class SuperMemWelfareType extends BaseModuleType<SuperMemWelfareVO> {

}
