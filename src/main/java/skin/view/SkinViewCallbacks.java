/*
 * Callbacks for applying skins, scheduling idle cleanup, reporting views created with a style id,
 * and releasing tracked state.
 */
package skin.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Skin callback interface
 */
public interface SkinViewCallbacks {
    void applySkin();

    void registerIdleHandler();

    void onViewCreated(@NonNull Context context, @NonNull View view, String name, int styleId);

    void release();
}
