/*
 * Keeps a lazily created LiveData holding an integer translation state, so every caller of the
 * getter on one ViewModel observes and sets the same holder.
 */
package com.netease.yanxuan.module.festival.icon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RITranslationVM extends ViewModel {

    public MutableLiveData<Integer> translationState;

    public MutableLiveData<Integer> getTranslationState() {
        if (translationState == null) {
            translationState = new MutableLiveData<>();
        }
        return translationState;
    }
}
