/*
 * Binds YxTangramBaseViewModel to IndexCommonEntranceVO data and adds one public field.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;

/**
 * 新人专享
 */
public class NewUserPromotionListViewModel extends YxTangramBaseViewModel<IndexCommonEntranceVO> {
    /**
     * Starts as the simple class name, "NewUserPromotionListViewModel", for each instance; being
     * public and non-final, callers can overwrite it.
     */
    public String consumerId = NewUserPromotionListViewModel.class.getSimpleName();
}
