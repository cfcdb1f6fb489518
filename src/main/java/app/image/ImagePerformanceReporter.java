/*
 * Records image-loading metrics asynchronously through MetricRecorder, called through the shared
 * INSTANCE. Both methods start from PerformanceReporter.commonFields and add the image url and
 * cost. reportBigImage records under performance_bigImg with a size string and no tags.
 * reportImage records under performance_img with a file-size number and tags the page with the
 * class name of the last created activity.
 */
package app.image;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import app.lifecycle.ActivityTrackers;
import app.performance.PerformanceReporter;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;

/**
 * 图片性能指标
 */
@StabilityInferred(parameters = 0)
public final class ImagePerformanceReporter {

    public static final ImagePerformanceReporter INSTANCE = new ImagePerformanceReporter();

    /**
     * 图片耗时
     *
     * @param url 图片地址
     * @param imgSize 图片大小
     * @param cost 耗时
     */
    public final void reportBigImage(String url, String imgSize, Long cost) {
        Field field = Field.create();
        field.merge(PerformanceReporter.commonFields);
        field.addString("url", url);
        field.addString("imgSize", imgSize);
        // A null cost is recorded as 0 instead of failing on unboxing.
        field.addLong("cost", cost == null ? 0 : cost);
        MetricRecorder.recordAsync("performance_bigImg", null, field);
    }

    public final void reportImage(String url, long imgFileSize, long cost) {
        Field field = Field.create();
        field.merge(PerformanceReporter.commonFields);
        field.addString("url", url);
        field.addLong("imgFileSize", imgFileSize);
        field.addLong("cost", cost);
        Tag tag = Tag.create();
        Activity lastCreatedActivity = ActivityTrackers.getLastCreatedActivity();
        String simpleName = lastCreatedActivity == null ? null : lastCreatedActivity.getClass().getSimpleName();
        // With no tracked activity the page tag is an empty string.
        tag.addTag("page", simpleName == null ? "" : simpleName);
        MetricRecorder.recordAsync("performance_img", tag, field);
    }
}
