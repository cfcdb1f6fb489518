/*
 * Renders the "src" prop into a SimpleDraweeView as a Weex component, with "resize" choosing the
 * Fresco scale type. Setting src and refreshing data both go through trySet. That method clears
 * the view for an empty src, loads http(s) addresses directly, and decodes "data:image" URIs. The
 * decoding runs on the c.iP() task queue, and the bitmap is posted back to the main thread through
 * mHandler. Any Throwable thrown while setting is caught and passed to n_2.d, so a bad src never
 * propagates to Weex.
 */
package com.netease.yanxuan.weex.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.e.c;
import com.netease.yanxuan.common.util.media.b_2;
import com.netease.yanxuan.common.util.n_2;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class NEImageView extends WXComponent<SimpleDraweeView> {

    private String mImageUrl;
    private String mPlaceHolder;
    private String mResize;

    private static final String SCALE_COVER = "cover";
    private static final String SCALE_CONTAIN = "contain";
    private static final String SCALE_STRETCH = "stretch";

    /**
     * Bound to the main looper, so decoded bitmaps are applied to the view on the UI thread even
     * though decoding runs elsewhere.
     */
    private Handler mHandler;

    public NEImageView(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }

    public NEImageView(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, int type) {
        super(instance, dom, parent, type);
    }

    { mHandler = new Handler(Looper.getMainLooper()); }

    @Override
    protected SimpleDraweeView initComponentHostView(@NonNull Context context) {
        return new SimpleDraweeView(context);
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        mImageUrl = src;
        // Loads at once. If the host view does not exist yet, trySet returns early and a later
        // refreshData retries.
        trySet();
    }

    @WXComponentProp(name = "placeholder")
    public void setPlaceHolder(String placeHolder) {
        mPlaceHolder = placeHolder;
    }

    @WXComponentProp(name = "resize")
    public void setResize(String resize) {
        mResize = resize;
        // Applies the scale type only if the view and its hierarchy already exist. Otherwise the
        // http path picks it up later through getScaleType.
        if (getHostView() != null && getHostView().getHierarchy() != null) {
            getHostView().getHierarchy().setActualImageScaleType(getScaleType());
        }
    }

    @Override
    public void refreshData(WXComponent component) {
        super.refreshData(component);
        trySet();
    }

    private void trySet() {
        try {
            if (getHostView() == null) {
                return;
            }
            if (TextUtils.isEmpty(mImageUrl)) {
                // An empty src clears any image shown before, by giving the view an empty URI.
                getHostView().setImageURI(Uri.parse(""));
                return;
            }
            if (mImageUrl.startsWith("data:image")) {
                // Captured so the posted result can be checked against whatever src is current
                // when it reaches the main thread.
                final String url = mImageUrl;
                c.iP().addTask(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Decodes the text after the first comma, the base64 payload in
                            // "data:image/png;base64,AAAA". With no comma, index 1 throws, and the
                            // catch below handles it.
                            byte[] bytes = Base64.decode(mImageUrl.split(",")[1], Base64.DEFAULT);
                            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SimpleDraweeView view = getHostView();
                                    // Drops the bitmap if the view is gone or src changed while
                                    // decoding, so an older image cannot overwrite a newer one.
                                    if (view == null || !url.equals(mImageUrl)) {
                                        return;
                                    }
                                    view.setImageBitmap(bitmap);
                                }
                            });
                        } catch (Throwable throwable) {
                            n_2.d(throwable);
                        }
                    }
                });
            } else if (mImageUrl.startsWith("http")) {
                // Layout width and height are truncated to int, for example 120.7 becomes 120. The
                // four corner radii are passed as 0. A src matching neither prefix loads nothing.
                b_2.a(getHostView(), mImageUrl, (int)getLayoutWidth(), (int)getLayoutHeight(), 300,
                        0f, 0f, 0f, 0f, getScaleType(), null, null, null, null);
            }
        } catch (Throwable throwable) {
            n_2.d(throwable);
        }
    }

    private ScalingUtils.ScaleType getScaleType() {
        // Empty or unknown values give FIT_XY, which stretches the image to the view. "contain"
        // gives FIT_CENTER, which shows the whole image inside the view. "cover" gives
        // CENTER_CROP, which fills the view and crops the overflow.
        if (TextUtils.isEmpty(mResize)) {
            return ScalingUtils.ScaleType.FIT_XY;
        }
        switch (mResize) {
            case SCALE_CONTAIN:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case SCALE_COVER:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case SCALE_STRETCH:
                return ScalingUtils.ScaleType.FIT_XY;
            default:
                return ScalingUtils.ScaleType.FIT_XY;
        }
    }
}
