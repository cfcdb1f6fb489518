// Stand-in for the APM agent's network-diagnosis callback, which the app's diagnosis screen implements.
package com.netease.mam.agent.netdiagno;

public interface OnNetDiagnoListener {
    void onDiagnoFinished(String result);
}
