/*
 * A ViewModel for one activity that holds the entrance type and business id read from the launch
 * intent. It also holds a LiveData list of flow nodes that FennoVikActivity observes to show or
 * hide its flow-node bar.
 */
package com.netease.libs.aicustomer.ui;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.hearttouch.router.IntentParamUtil;
import com.netease.libs.aicustomer.model.EntranceType;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

import java.util.List;

/**
 * 在activity和presenter之间交互的数据
 */
public class FennoVikDataModel extends ViewModel {
    private int entranceType;
    private String busId;
    private MutableLiveData<List<KefuFlowNodeVO>> flowNodes = new MutableLiveData<>();

    public void parseIntent(Intent intent) {
        // A null intent leaves the defaults in place: entranceType 0 and busId null.
        if (intent == null) {
            return;
        }

        // If the intent has no entranceType, it becomes EntranceType.NONE rather than 0.
        entranceType = IntentParamUtil.getInt(intent, "entranceType", EntranceType.NONE);
        busId = IntentParamUtil.getString(intent, "busId", null);
    }

    public int getEntranceType() {
        return entranceType;
    }

    public String getBusId() {
        return busId;
    }

    public MutableLiveData<List<KefuFlowNodeVO>> getFlowNodes() {
        return flowNodes;
    }
}
