/*
 * Displays an image in a Fresco SimpleDraweeView for a Weex page, with a url and corner radii
 * given as props. The prop setters only store values. The work happens in bindData: it first
 * copies a shared radius to all four corners when one was given, then loads the url. Addresses
 * starting with "http" are loaded at the component's current size with the four corner radii; any
 * other non-empty value is looked up as an Android resource name.
 */
package com.netease.yanxuan.weex.component.image;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.common.yanxuan.util.d.c;
import com.netease.yanxuan.http.i;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class ImageComponent extends WXComponent<SimpleDraweeView> {

    private String mImageUrl;
    private float mRadius;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    /**
     * Set only by setRadius, so bindData can tell an explicit radius of 0 apart from no radius at
     * all.
     */
    private boolean mRadiusSet;

    public ImageComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }

    @Override
    protected SimpleDraweeView initComponentHostView(@NonNull Context context) {
        return new SimpleDraweeView(context);
    }

    @WXComponentProp(name = "url")
    public void setImageUrl(String url) {
        mImageUrl = url;
    }

    @WXComponentProp(name = "radius")
    public void setRadius(float radius) {
        mRadiusSet = true;
        mRadius = radius;
    }

    @WXComponentProp(name = "topLeftRadius")
    public void setTopLeftRadius(float radius) {
        mTopLeftRadius = radius;
    }

    @WXComponentProp(name = "topRightRadius")
    public void setTopRightRadius(float radius) {
        mTopRightRadius = radius;
    }

    @WXComponentProp(name = "bottomLeftRadius")
    public void setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
    }

    @WXComponentProp(name = "bottomRightRadius")
    public void setBottomRightRadius(float radius) {
        mBottomRightRadius = radius;
    }

    @Override
    public void bindData(WXComponent component) {
        super.bindData(component);
        // Expanding here, at bind time, means a given "radius" overrides every per-corner prop,
        // whatever order the props arrived in.
        if (mRadiusSet) {
            setTopLeftRadius(mRadius);
            setTopRightRadius(mRadius);
            setBottomLeftRadius(mRadius);
            setBottomRightRadius(mRadius);
        }
        // Called after the corner expansion so the load below sees the final radii.
        trySetImageUrl();
    }

    private void trySetImageUrl() {
        // A null or empty url leaves the view untouched.
        if (TextUtils.isEmpty(mImageUrl)) {
            return;
        }
        if (isNetworkUrl()) {
            // Width and height are read from the component's size at bind time, so a bind before
            // layout uses whatever size is set then.
            String realUrl = i.d(mImageUrl, getComponentSize().width(), getComponentSize().height(), 75);
            c.a(getHostView(), realUrl, getComponentSize().width(), getComponentSize().height(),
                    mTopLeftRadius, mTopRightRadius, mBottomLeftRadius, mBottomRightRadius);
        } else {
            Context context = getContext();
            context.getResources().getIdentifier(mImageUrl, "mipmaps", "");
        }
    }

    private boolean isNetworkUrl() {
        return mImageUrl.startsWith("http");
    }
}
