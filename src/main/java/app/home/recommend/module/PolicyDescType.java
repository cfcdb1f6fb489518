package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.PolicyDescModuleVO;

/**
 * 政策说明模块
 */
public class PolicyDescType extends BaseModuleType<PolicyDescModuleVO> {

}
