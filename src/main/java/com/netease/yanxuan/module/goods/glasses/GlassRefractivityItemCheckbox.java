/*
 * One refractive-index option: a title and a description that show selected and enabled states,
 * with the whole item as its click target. bind fills the texts from the info object and enables
 * clicks only for options that are not disabled. A click marks the item selected and passes its
 * info to the RefractivityCheckListener, which in GlassRefractivityView unselects the other items.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GlassRefractivityItemCheckbox extends FrameLayout implements View.OnClickListener {

    public interface RefractivityCheckListener {
        void onRefractivityItemChecked(GlassRefractivityInfoVO vo);
    }

    /**
     * Built once in the static initializer and handed with every click to ClickHookAspect.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public TextView titleView;
    public TextView descView;
    public RefractivityCheckListener checkListener;
    /**
     * The last bound info; it is passed to the listener on click and is also set as the view's
     * tag.
     */
    public GlassRefractivityInfoVO refractivityInfo;

    static {
        initJoinPoints();
    }

    public GlassRefractivityItemCheckbox(Context context) {
        this(context, null);
    }

    public GlassRefractivityItemCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassRefractivityItemCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 点击埋点所用的切入点信息
    public static void initJoinPoints() {
        Factory factory = new Factory("GlassRefractivityItemCheckbox.java", GlassRefractivityItemCheckbox.class);
        // Describes this class's public void onClick(View v) method for the tracking join point.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.glasses.GlassRefractivityItemCheckbox",
                        "android.view.View", "v", "", "void"), 68);
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.item_glasses_refractivity, this);
        this.titleView = findViewById(R.id.tv_title);
        this.descView = findViewById(R.id.tv_desc);
    }

    public void bind(GlassRefractivityInfoVO refractivity) {
        this.refractivityInfo = refractivity;
        // The tag is what GlassRefractivityView reads back when it compares sku ids to set the
        // selected state.
        this.setTag(refractivityInfo);
        this.titleView.setText(refractivity.name);
        this.descView.setText(refractivity.desc);

        //不可用时置为不可用状态
        this.setLayoutEnable(!refractivity.disabled);
        //优化点击区域，整个view都可响应点击
        this.setOnClickListener(refractivity.disabled ? null : this);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Marked selected before the listener runs; clearing the other options is left to the
        // listener.
        this.setLayoutChecked(true);
        if (checkListener != null) {
            checkListener.onRefractivityItemChecked(refractivityInfo);
        }
    }

    public void setLayoutChecked(boolean checked) {
        // Selected state is set on both texts and on the container so state-dependent backgrounds
        // and colors on each follow it.
        this.titleView.setSelected(checked);
        this.descView.setSelected(checked);
        this.setSelected(checked);
    }

    public void setLayoutEnable(boolean enable) {
        this.titleView.setEnabled(enable);
        this.descView.setEnabled(enable);
    }

    public void setOnRefractivityItemCheckListener(RefractivityCheckListener checkListener) {
        this.checkListener = checkListener;
    }

}
