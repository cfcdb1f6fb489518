/*
 * Contract for a per-screen skin helper: refresh skinned views, skin one view attribute, schedule
 * cleanup and release resources.
 */
package app.skin.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public interface SkinDelegate {
    // 刷新换肤
    void refreshSkin();

    void applySkinTo(@NonNull Context context, @NonNull View view, String attrName, int attrIndex);

    void scheduleIdleCheck();

    // 回收释放
    void release();
}
