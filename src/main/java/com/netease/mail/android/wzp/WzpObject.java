/*
 * Wraps a payload with the addressing and transport flags needed to send it. WzpObjectBuilder sets
 * the application, service, compression and security flags, and createUnitTemplate copies them
 * into a WZPUnit header. The serial id arrives later through setSerialId, which
 * WZPChannel.sendRequest calls, so the template must be made after that call to carry the right
 * id.
 */
package com.netease.mail.android.wzp;

import com.netease.mail.wzp.entity.CompressType;
import com.netease.mail.wzp.entity.WZPUnit;

/**
 * a wrapper of any object that is goning to send out from WZP
 */
public final class WzpObject<T> {

    private boolean compress;

    private int serialId;

    private T obj;

    private int application;

    private int service;

    private boolean security = false;

    /**
     * needed by {@link WzpObjectBuilder}
     */
    private WzpObject(){
    }

    public static <T> WzpObjectBuilder<T> newBuilder(T obj) {
        return new WzpObjectBuilder<T>(obj);
    }

    /**
     * Inner method of wzp
     * 
     * @return
     */
    public WZPUnit createUnitTemplate() {
        WZPUnit unit = new WZPUnit();
        unit.setAppId(this.application);
        unit.setServiceId(this.service);
        unit.setSerialId(this.serialId);
        // The only compression ever requested is LZ4; when compress is off the unit keeps its
        // default compress type.
        if (this.compress) {
            unit.setNeedCompressType(CompressType.LZ4);
        }
        // TransferMessage payloads add their own extra header fields to the unit.
        if (this.obj instanceof TransferMessage) {
            ((TransferMessage) this.obj).addExtraHeader(unit);
        }
        // Only a security object changes forcePlainText; otherwise the WZPUnit default stands.
        if (this.security) {
            unit.setForcePlainText(false);
        }
        return unit;
    }

    /**
     * not intended to be used by user
     */
    public void complete(){
        throw new RuntimeException("method not implement");
    }

    public int getApplication() {
        return application;
    }

    public T getObject(){
        return obj;
    }

    public int getService() {
        return service;
    }

    public boolean isCompress() {
        return compress;
    }

    /**
     * Drops the payload reference; createUnitTemplate still works afterwards, but getObject
     * returns null.
     */
    public void purify() {
        this.obj = null;
    }


    /**
     * needed by WZPChannel to set SerialId
     * 
     * @param serialId
     */
    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public static class WzpObjectBuilder<T> {

        WzpObject<T> wzp;

        public WzpObjectBuilder(T o) {
            this.wzp = new WzpObject<T>();
            this.wzp.obj = o;
        }

        /**
         * Returns the built object and starts a fresh empty one. A second build with no setters in
         * between therefore yields an object with a null payload and default fields.
         */
        public WzpObject<T> build() {
            WzpObject<T> ret = this.wzp;
            this.wzp = new WzpObject<T>();
            return ret;
        }

        /**
         * marks this as a security transaction
         * @return {@link WzpObjectBuilder} itself
         */
        public WzpObjectBuilder<T> asSecurity(){
            this.wzp.security = true;
            return this;
        }

        public WzpObjectBuilder<T> setApplication(int application) {
            this.wzp.application = application;
            return this;
        }

        public WzpObjectBuilder<T> setCompress(boolean compress) {
            this.wzp.compress = compress;
            return this;
        }

        public WzpObjectBuilder<T> setService(int service) {
            this.wzp.service = service;
            return this;
        }
    }
}
