/*
 * SdkCheck that keeps a Context but whose check adds no errors.
 */
package diagnostics;

import android.content.Context;

public class ContextCheck implements SdkCheck {

    public Context context;

    public ContextCheck(Context context) {
        this.context = context;
    }

    @Override
    public void check(CheckCollector collector) {
    }
}
