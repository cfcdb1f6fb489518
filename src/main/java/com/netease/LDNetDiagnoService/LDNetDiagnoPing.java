package com.netease.LDNetDiagnoService;

import com.netease.libs.obnemex.NetDiagnoseRecorder;

/**
 * ping工具
 *
 */
public class LDNetDiagnoPing {

    /**
     * Local network details for the ping diagnosis, held as strings.
     */
    private NetDiagnoseRecorder mDiagnosRecorder;

    private String _gateWay;
    private String _localIp;
    private String _dns1;
    private String _dns2;
}
