/*
 * Lifecycle-aware observable holder whose inherited setValue/postValue publish SizeLiveDataVO
 * values to observers.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import androidx.lifecycle.MutableLiveData;

public class SizeLiveData extends MutableLiveData<SizeLiveDataVO> {
}
