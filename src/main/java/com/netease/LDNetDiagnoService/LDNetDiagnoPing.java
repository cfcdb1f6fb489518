/*
 * Declares only private state, a DiagnoseRecorder and four strings, with no methods.
 */
package com.netease.LDNetDiagnoService;

/**
 * ping工具
 *
 */
public class LDNetDiagnoPing {

    private DiagnoseRecorder mDiagnosRecorder;

    private String _gateWay;
    private String _localIp;
    private String _dns1;
    private String _dns2;
}
