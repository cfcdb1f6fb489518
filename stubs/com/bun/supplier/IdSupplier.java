// Stand-in for the device id (OAID) SDK's id holder, the ids the app reads.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
