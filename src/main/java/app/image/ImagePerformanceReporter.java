package app.image;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import app.lifecycle.ActivityTrackers;
import app.performance.PerformanceReporter;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.caesarapm.android.apm.metrics.a_2;

/**
 * 图片性能指标
 */
@StabilityInferred(parameters = 0)
public final class ImagePerformanceReporter {

    /**
     * Shared instance; the class keeps no state.
     */
    public static final ImagePerformanceReporter INSTANCE = new ImagePerformanceReporter();

    /**
     * 图片耗时
     *
     * @param url 图片地址
     * @param imgSize 图片大小
     * @param cost 耗时
     */
    public final void reportBigImage(String url, String imgSize, Long cost) {
        Field field = Field.c();
        field.h(PerformanceReporter.commonFields);
        field.g("url", url);
        field.g("imgSize", imgSize);
        // A null cost is reported as 0.
        field.f("cost", cost == null ? 0 : cost);
        // No tags for this metric; everything goes in fields.
        a_2.a("performance_bigImg", null, field);
    }

    public final void reportImage(String url, long imgFileSize, long cost) {
        Field field = Field.c();
        field.h(PerformanceReporter.commonFields);
        field.g("url", url);
        field.f("imgFileSize", imgFileSize);
        field.f("cost", cost);
        Tag tag = Tag.c();
        Activity lastCreatedActivity = ActivityTrackers.getLastCreatedActivity();
        // The page tag is the simple class name of the last created activity, or an empty string
        // when none is tracked.
        String simpleName = lastCreatedActivity == null ? null : lastCreatedActivity.getClass().getSimpleName();
        tag.e("page", simpleName == null ? "" : simpleName);
        a_2.a("performance_img", tag, field);
    }
}
