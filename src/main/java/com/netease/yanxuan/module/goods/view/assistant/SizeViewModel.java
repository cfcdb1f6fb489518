/*
 * Holds one SizeLiveData instance for as long as this ViewModel lives.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import androidx.lifecycle.ViewModel;

public class SizeViewModel extends ViewModel {
    public SizeLiveData sizeLiveData = new SizeLiveData();
}
