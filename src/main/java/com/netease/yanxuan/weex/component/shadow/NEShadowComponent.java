/*
 * Weex component that wraps a ShadowView and exposes six of its styling values as the properties
 * bRadius, sColor, sRadius, dx, dy and bgColor. Each property setter caches the value in a field
 * and, if the host view already exists, pushes it straight to the view. initComponentHostView
 * applies every cached field when the view is built. Properties can therefore arrive before or
 * after the host view is created, and the view ends up with the latest values either way.
 */
package com.netease.yanxuan.weex.component.shadow;

import android.content.Context;
import androidx.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class NEShadowComponent extends WXComponent<ShadowView> {

    /**
     * Cached property values. They stay at Java defaults (null or 0) until Weex sets the matching
     * property, and those defaults are what initComponentHostView hands to the view if a property
     * never arrives.
     */
    private String mShadowColor;
    private float mShadowRadius;
    private int mDx;
    private int mDy;
    private float mBorderRadius;
    private String mBackgroundColor;

    public NEShadowComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    public NEShadowComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, int type) {
        super(instance, dom, parent, type);
    }

    /**
     * Setters that fired before this point found getHostView() null, so the fields are the only
     * place their values live; copying all six here is what gets them onto the view.
     */
    @Override
    protected ShadowView initComponentHostView(@NonNull Context context) {
        ShadowView shadowView = new ShadowView(context);
        shadowView.setShadowColor(mShadowColor);
        shadowView.setShadowRadius(mShadowRadius);
        shadowView.setOffsetX(mDx);
        shadowView.setOffsetY(mDy);
        shadowView.setBackgroundColor(mBackgroundColor);
        shadowView.setBorderRadius(mBorderRadius);
        return shadowView;
    }

    /**
     * The WXComponentProp name is the attribute key used from the Weex side. The null check lets
     * this run before the host view exists, leaving the value in the field for
     * initComponentHostView.
     */
    @WXComponentProp(name = "bRadius")
    public void setBorderRadius(float borderRadius) {
        mBorderRadius = borderRadius;
        if (getHostView() != null) {
            getHostView().setBorderRadius(borderRadius);
        }
    }

    @WXComponentProp(name = "sColor")
    public void setShadowColor(String shadowColor) {
        mShadowColor = shadowColor;
        if (getHostView() != null) {
            getHostView().setShadowColor(shadowColor);
        }
    }

    @WXComponentProp(name = "sRadius")
    public void setShadowRadius(float radius) {
        mShadowRadius = radius;
        if (getHostView() != null) {
            getHostView().setShadowRadius(radius);
        }
    }

    @WXComponentProp(name = "dx")
    public void setDx(int dx) {
        mDx = dx;
        if (getHostView() != null) {
            getHostView().setOffsetX(mDx);
        }
    }

    @WXComponentProp(name = "dy")
    public void setDy(int dy) {
        mDy = dy;
        if (getHostView() != null) {
            getHostView().setOffsetY(mDy);
        }
    }

    /**
     * Despite the method name, this sets the shadow view's background colour from the bgColor
     * property, not a border colour.
     */
    @WXComponentProp(name = "bgColor")
    public void setBorderColor(String color) {
        mBackgroundColor = color;
        if (getHostView() != null) {
            getHostView().setBackgroundColor(mBackgroundColor);
        }
    }
}
