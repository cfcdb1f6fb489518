package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;

/**
 * 金刚位模块
 */
public class QuavoZaType extends BaseModuleType<IndexQuavoZaModule> {

}
