/*
 * Handles a tap on one banner item through AspectJ join-point objects. The static initializer
 * builds the join-point description before any click. Each onClick first reports the click to
 * ClickHookAspect, then runs a repeated-click filter keyed on the @SingleClick annotation. Only if
 * the filter lets the click through does onClick_aop open the item's scheme URL and send its scm
 * tracking data.
 */
package com.netease.yanxuan.tangram.templates.customviews.mainbanner;

import android.text.TextUtils;
import android.view.View;

import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import fastclick.AntiFastClickAspect;
import fastclick.FastClickChecker;
import fastclick.SingleClick;
import app.home.floater.HomeTracker;
import app.statistics.ClickHookAspect;
import router.SchemeRouter;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class TangramHomeBanner3Holder$BannerAdapter$ClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The adapter and item are fixed at construction, so each listener serves one banner item.
     */
    public final TangramHomeBanner3Holder.BannerAdapter adapter;
    public final IndexFocusVO item;

    static {
        // Must run before any onClick, because onClick builds its join point from
        // onClickStaticPart.
        initStaticParts();
    }

    public TangramHomeBanner3Holder$BannerAdapter$ClickListener(TangramHomeBanner3Holder.BannerAdapter bannerAdapter, IndexFocusVO indexFocusVO) {
        this.adapter = bannerAdapter;
        this.item = indexFocusVO;
    }

    public static void initStaticParts() {
        Factory factory = new Factory("TangramHomeBanner3Holder.java", TangramHomeBanner3Holder$BannerAdapter$ClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.tangram.templates.customviews.mainbanner.TangramHomeBanner3Holder$BannerAdapter$2", "android.view.View", "v", "", "void"), 234);
    }

    // Runs the click body unless the @SingleClick check reports a too-fast repeated click.
    public static final void onClickAroundAdvice(TangramHomeBanner3Holder$BannerAdapter$ClickListener listener, View v, JoinPoint thisJoinPoint, AntiFastClickAspect singleClickAspect, ProceedingJoinPoint anonClick) {
        // A null join point drops the click entirely; the body never runs.
        if (anonClick == null) {
            return;
        }
        // Any case where the annotation or a View cannot be found falls through to running the
        // body with no throttling.
        if (!(anonClick.getSignature() instanceof MethodSignature)) {
            onClick_aop(listener, v, anonClick);
            return;
        }
        Method method = ((MethodSignature) anonClick.getSignature()).getMethod();
        if (method == null || !method.isAnnotationPresent(SingleClick.class)) {
            onClick_aop(listener, v, anonClick);
            return;
        }
        View view = null;
        Object[] args = anonClick.getArgs();
        // Only the first View argument is used; here the only argument is the clicked view v.
        for (Object obj : args) {
            if (obj instanceof View) {
                view = (View) obj;
                break;
            }
        }
        if (view == null) {
            onClick_aop(listener, v, anonClick);
            return;
        }
        SingleClick singleClickAnnotation = method.getAnnotation(SingleClick.class);
        if (singleClickAnnotation == null) {
            onClick_aop(listener, v, anonClick);
        } else if (!FastClickChecker.isFastClick(view, singleClickAnnotation.value())) {
            onClick_aop(listener, v, anonClick);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        JoinPoint anonClick = Factory.makeJP(onClickStaticPart, this, this, v);
        // The hook runs before the filter, so clicks that are later throttled are still reported.
        ClickHookAspect.getInstance().onViewClick(anonClick);
        onClickAroundAdvice(this, v, anonClick, AntiFastClickAspect.getInstance(), (ProceedingJoinPoint) anonClick);
    }

    public static final void onClick_aop(TangramHomeBanner3Holder$BannerAdapter$ClickListener listener, View v, JoinPoint joinPoint) {
        // A null or empty scheme URL does nothing, and tracking is sent only after a scheme is
        // opened.
        if (!TextUtils.isEmpty(listener.item.schemeUrl)) {
            SchemeRouter.openScheme(listener.adapter.context, listener.item.schemeUrl);
            if (listener.item.getNesScmExtra() != null) {
                HomeTracker.trackScm(listener.item.getNesScmExtra(), false);
            }
        }
    }
}
