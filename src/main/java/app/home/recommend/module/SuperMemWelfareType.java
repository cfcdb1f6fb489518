package app.home.recommend.module;

import com.netease.yanxuan.httptask.home.newrecommend.SuperMemWelfareVO;

/**
 * 超级会员福利模块
 */
public class SuperMemWelfareType extends BaseModuleType<SuperMemWelfareVO> {

}
