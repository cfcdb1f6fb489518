/*
 * Gets the advertising identifier by binding to an ad-identifier service through an explicit
 * action and package. It passes the callback to ServiceBinder along with a reader that turns the
 * bound IBinder into the id string. isSupported only checks that the store package is installed
 * and does not probe the service.
 */
package app.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.netease.epay.brick.dfs.identifier.oaid.OAIDException;

import aidl.AdIdInterface;
import log.Logger2;
import supplier.OaidCallback;
import supplier.OaidSupplier;

public class GoogleOaidSupplier implements OaidSupplier {

    public final Context context;

    public GoogleOaidSupplier(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false.
            return pm.getPackageInfo("com.android.vending", 0) != null;
        } catch (Exception e) {
            Logger2.log(e);
            return false;
        }
    }

    @Override
    public void getOaid(OaidCallback callback) {
        // With a null context or callback nothing happens, and the callback is never invoked.
        if (context != null && callback != null) {
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            ServiceBinder.bindAndGet(context, intent, callback, new ServiceBinder.IdReader() {
                @Override
                public String read(IBinder service) throws OAIDException, RemoteException {
                    AdIdInterface adIdInterface = AdIdInterface.Stub.asInterface(service);
                    // Limited tracking is only logged, and the id is still returned.
                    if (adIdInterface.isAdTrackingLimited(true)) {
                        Logger2.log("User has disabled advertising identifier");
                    }
                    return adIdInterface.getId();
                }
            });
        }
    }
}
