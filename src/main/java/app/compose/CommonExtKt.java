/*
 * Returns a painter for the given drawable only while Compose runs in inspection (preview) mode,
 * and null at runtime, so previews can show a placeholder where real content loads later. The body
 * sits inside a replaceable group with optional trace events around it, the calling pattern
 * Compose uses for composable functions.
 */
package app.compose;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * 通用Compose扩展函数
 */

public final class CommonExtKt {

    @Composable
    public static final Painter debugPlaceholder(@DrawableRes int debugPreview, Composer composer, int changed) {
        // This start must stay paired with endReplaceableGroup before the return; a path that
        // skipped the end call would leave the composer's group nesting unbalanced.
        composer.startReplaceableGroup(271175999);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(271175999, changed, -1,
                    "com.netease.talnolor.compose.extension.debugPlaceholder (CommonExt.kt:11)");
        }
        // 仅在预览模式下返回占位图
        Painter painter = composer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()
                ? PainterResources_androidKt.painterResource(debugPreview, composer, changed & 0xe) : null;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }
}
