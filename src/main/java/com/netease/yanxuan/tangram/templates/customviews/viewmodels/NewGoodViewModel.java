/*
 * Binds YxTangramBaseViewModel to CategoryItemVO data, with no extra members.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class NewGoodViewModel extends YxTangramBaseViewModel<CategoryItemVO> {
}
