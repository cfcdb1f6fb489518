/*
 * Hooks the app.belvaren block monitor into the module lifecycle. onInit installs its printer
 * after the base setup, and onRelease uninstalls it. startBelvaRen sets the block threshold and a
 * listener that hands each block text to this module's report.
 */
package app.monitor;

import android.content.Context;

import module.ModuleBase;
import module.ModuleConfig;
import module.ModuleEnvironment;

public class BelvaRen extends ModuleBase {
    @Override
    public void onInit(Context context, ModuleConfig moduleConfig, ModuleEnvironment moduleEnvironment) {
        super.onInit(context, moduleConfig, moduleEnvironment);
        app.belvaren.BelvaRen.installPrinter();
    }

    @Override
    public void onRelease() {
        app.belvaren.BelvaRen.uninstallPrinter();
    }

    /**
     * Each detected block is sent through report under the "BelvaRen" tag.
     */
    public void startBelvaRen(long threshold) {
        app.belvaren.BelvaRen.configure(threshold, new app.belvaren.BelvaRen.BlockListener() {
            @Override
            public void onBlock(String str) {
                // Qualified with BelvaRen.this to reach the enclosing module's report from inside
                // the anonymous listener.
                BelvaRen.this.report(str, "BelvaRen");
            }
        });
    }

}
