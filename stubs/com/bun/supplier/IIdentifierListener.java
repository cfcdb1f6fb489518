// Stand-in for the device id (OAID) SDK's callback, which the app implements (a device id service, not rebuilt).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
