/*
 * Keeps the shared goods list as LiveData; addItem and removeItem change that one list in place
 * and set it again so observers fire, with isAdd telling them whether the last change was an
 * addition.
 */
package com.netease.yanxuan.module.shoppingcart.share.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodListModel extends ViewModel {

    public static final int MAX_CHECK_AMMOUNT = 30;

    public MutableLiveData<List<CustomShareItemVO>> submitList = new MutableLiveData<>();

    // 记录是否是新增商品
    public boolean isAdd;

    public void addItem(CustomShareItemVO selectItem) {
        isAdd = true;
        List<CustomShareItemVO> list = submitList.getValue();
        if (list == null) {
            list = new ArrayList<>();
            // An absent list is created and stored first, so the in-place change below lands in
            // the list the LiveData holds.
            submitList.setValue(list);
        }
        list.add(selectItem);
        submitList.setValue(submitList.getValue());
    }

    public void removeItem(CustomShareItemVO selectItem) {
        isAdd = false;
        List<CustomShareItemVO> list = submitList.getValue();
        if (list == null) {
            list = new ArrayList<>();
            submitList.setValue(list);
        }
        list.remove(selectItem);
        submitList.setValue(submitList.getValue());
    }

}
