/*
 * Sets a view's background from a drawable resource id, loaded through ContextCompat with the
 * given context.
 */
package app.ui.extension;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 背景设置
 */
public final class ViewBackgroundKt {
    public static final <T extends View> void setBackGroundDrawable(T receiver, @NonNull Context context, @DrawableRes int drawableId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$setBackGroundDrawable");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The drawable is loaded through ContextCompat using the given context, and both receiver
        // and context must be non-null.
        receiver.setBackground(ContextCompat.getDrawable(context, drawableId));
    }


}
