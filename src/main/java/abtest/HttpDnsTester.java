package abtest;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.binding.ABTestBinder;

/**
 * The HTTP DNS experiment that HttpDns reads: the default group resolves through the system DNS
 * only, the test group lets polluted hosts fall back to HTTP DNS.
 */
@ABTestGroup(groupId = "YX_HTTPDNS_001")
public class HttpDnsTester extends ABTestBinder {

    private boolean httpDnsEnabled = false;

    public HttpDnsTester() {
        initAB();
    }

    @ABTestMethod(defaultInit = true, testId = "000")
    public void initA(AbtExperimentVO testVO) {
        httpDnsEnabled = false;
    }

    @ABTestMethod(testId = "001")
    public void initB(AbtExperimentVO testVO) {
        httpDnsEnabled = true;
    }

    public boolean isHttpDnsEnabled() {
        return httpDnsEnabled;
    }
}
