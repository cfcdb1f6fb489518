/*
 * Holds observable login state shared per activity; the account input layouts post mode 1 here
 * when the change-number button is tapped.
 */
package com.netease.yanxuan.module.login.accountlogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {
    public MutableLiveData<Integer> mode = new MutableLiveData<>();
    public MutableLiveData<Boolean> stateFlag = new MutableLiveData<>();
}
