/*
 * Sends clicks on an in-app push view to the click statistics aspect. A static block builds the
 * onClick join-point signature once, when the class loads. Each onClick call then wraps the
 * presenter and the clicked view into a join point and passes it to ClickHookAspect, and it does
 * nothing else.
 */
package app.ui.innerpush;

import android.view.View;

import com.netease.yanxuan.common.view.innerpush.InnerPushView;

import app.base.presenter.BaseFrameLayoutPresenter;

import app.statistics.ClickHookAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * app内push view控制器类
 */
public class InnerPushPresenter extends BaseFrameLayoutPresenter<InnerPushView> implements View.OnClickListener {

    // onClick 织入点的静态信息，供点击切面使用
    public static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory joinPointFactory = new Factory("InnerPushViewPresenter.java", InnerPushPresenter.class);
        // The static part describes the execution of a public void onClick(View v) method, and
        // every join point created in onClick shares it.
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.innerpush.InnerPushViewPresenter", "android.view.View", "v", "", "void"), 22);
    }

    public InnerPushPresenter(InnerPushView v) {
        super(v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint binding = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onViewClick(binding);
    }
}
