/*
 * Process-wide holder for app and device identity, push settings and shared services, reached
 * through instance(). init fills the identity fields in one call and derives deviceType from the
 * OS enum, while the setters change single fields afterwards. The runtime also owns the single
 * NetworkStatusManager, and its performance preference stays
 * PerformancePreference.DEFAULT_PREFERENCE until it is set.
 */
package com.netease.mail.android.wzp;

import com.netease.mail.android.wzp.logger.OS_TYPE;
import com.netease.mail.android.wzp.push.AckedMessages;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.profiler.Profiler;

public class WZPRuntime {
    private static WZPRuntime instance = new WZPRuntime();

    private String appVersion;
    private int appid;
    private String deviceId;
    private String deviceType;
    private String manufacturer;
    private String osVersion;
    private OS_TYPE osType;

    private String permanentPushToken;

    private PerformancePreference performancePreference = PerformancePreference.DEFAULT_PREFERENCE;

    /**
     * Null until init runs; init substitutes a no-op implementation when it is given null.
     */
    private AckedMessages receivedMids = null;

    private WZPRuntime(){ }

    /**
     * Null until setProfiler is called.
     */
    private Profiler profiler;

    /**
     * Created together with the runtime, so the singleton's manager exists from class load onward.
     */
    private NetworkStatusManager networkStatusManager = new NetworkStatusManager();

    public void init(int appid,String deviceId,OS_TYPE osType,String osVer,String appVer,String manufacturer,String permanentPushToken, AckedMessages receivedMids){
        this.deviceId = deviceId;
        // osType must be non-null because name() is called on it; deviceType is the enum
        // constant's name.
        this.deviceType = osType.name();
        this.osVersion = osVer;
        this.appVersion = appVer;
        this.osType = osType;
        this.appid = appid;
        this.manufacturer = manufacturer;
        this.permanentPushToken = permanentPushToken;
        this.receivedMids = receivedMids;
        // A null store is replaced by one whose load and store do nothing, so getReceivedMids
        // never returns null after init.
        if(receivedMids == null){
            this.receivedMids = new AckedMessages() {
                @Override
                public void load() {

                }

                @Override
                public void store(String mids) {

                }
            };
        }
    }

    public boolean needSyncPushAccount() {
        // Returns true only when the manufacturer matches one of the two names below, ignoring
        // case, and a non-empty permanent push token is set. Any other manufacturer, or an empty
        // one, gives false.
        if(!StringUtils.isEmpty(this.getManufacturer()) && (this.getManufacturer().toLowerCase().equalsIgnoreCase("xiaomi") || this.getManufacturer().toLowerCase().equalsIgnoreCase("huawei"))){
            if(StringUtils.isEmpty(this.getPermanentPushToken())){

                return false;
            }else{

                return true;
            }
        } else {

            return false;
        }

    }

    public static WZPRuntime instance() {
        return instance;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppid() {
        return appid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public NetworkStatusManager getNetworkStatusManager() {
        return networkStatusManager;
    }

    public OS_TYPE getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public PerformancePreference getPerformancePreference() {
        return performancePreference;
    }

    public String getPermanentPushToken() {
        return permanentPushToken;
    }

    public Profiler getProfiler() {
        return profiler;
    }

    public AckedMessages getReceivedMids() {
        return receivedMids;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPerformancePreference(PerformancePreference performancePreference) {
        this.performancePreference = performancePreference;
    }

    public void setPermanentPushToken(String permanentPushToken){
        this.permanentPushToken = permanentPushToken;
    }

    public void setProfiler(Profiler profiler) {
        this.profiler = profiler;
    }
}
