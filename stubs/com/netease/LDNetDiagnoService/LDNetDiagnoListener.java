// Stand-in for the network diagnosis SDK's listener: the log of a running diagnosis, line by line, then whole.
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log);

    void OnNetDiagnoUpdated(String log);
}
