// Stand-in for the device id (OAID) SDK's id holder, the ids the app reads (a device id service, not rebuilt).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
