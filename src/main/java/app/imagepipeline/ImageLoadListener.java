package app.imagepipeline;

import android.graphics.drawable.Animatable;

/**
 * Callbacks for one load request. id is the value returned by into() or intoRequestListener().
 */
public interface ImageLoadListener {
    /**
     * 图片加载成功回调
     * @param id id
     * @param imageSize 图片宽高
     * @param animatable 可动画对象
     */
    void onSuccess(long id, ImageSize imageSize, Animatable animatable);

    /**
     * 图片加载失败回调
     * @param id id
     * @param throwable reason
     */
    void onFailure(long id, Throwable throwable);

    /**
     * 图片开始加载的回调
     * @param id id
     */
    void onStart(long id);
}
