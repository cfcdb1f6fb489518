/*
 * Reflection-driven base class. A subclass annotated with ABTestGroup has its group key resolved
 * to an experiment from the config store. One of its own ABTestMethod methods is then picked: a
 * method whose testId matches the testId in the experiment's extend JSON wins, and otherwise a
 * defaultInit method is used. The constructor does the first lookup and registers with the
 * manager. initAB invokes the picked method with the experiment, which may be null. Each later
 * config update repeats the lookup and selection and calls initAB itself, so annotated methods
 * should take one AbtExperimentVO argument.
 */
package abtest.binding;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.abtest2.model.ExtendsModel;

import abtest.annotation.ABTestGroup;
import abtest.annotation.ABTestMethod;
import abtest.manager.ABTestConfigStore;
import abtest.manager.ABTestManager;
import app.util3.JsonUtil;
import app.util3.LogUtils2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * AB测试的语法糖, 在此类中添加注解后, 可通过 {@link ABTestMethod} 标记初始化方法
 *
 */

public class ABTestBinder implements ABTestManager.ABTestListener {

    /**
     * The experiment for mGroupId. It is null when no config is loaded, nothing matches, or the
     * key is not four-part.
     */
    @Nullable public AbtExperimentVO mExperimentVO;
    @Nullable public String mGroupId;
    /**
     * Set by chooseInitMethod. It is null when no annotated method fits the current experiment.
     */
    @Nullable public Method mTargetABMethod;


    public ABTestBinder() {
        // getClass() is the runtime subclass, so the annotation must sit on it. Without the
        // annotation the binder does nothing and never registers as a listener.
        ABTestGroup annotation = getClass().getAnnotation(ABTestGroup.class);
        if (null != annotation) {
            mGroupId = annotation.groupId();

            // A key without exactly four pipe-separated parts throws once experiments are loaded.
            // That case is treated as no experiment, so a defaultInit method can still be chosen.
            try {
                mExperimentVO = ABTestConfigStore.getInstance().getExperimentByKey(mGroupId);
            } catch (IllegalArgumentException e) {
                mExperimentVO = null;
            }

            chooseInitMethod(mExperimentVO);
            // Registration comes after the first selection, but initAB is not called here. The
            // owner must call it to apply the initial choice.
            ABTestManager.getInstance().addListener(this);
        }

    }

    /**
     * Scans only methods declared on the concrete class. A testId match wins at once. With no
     * experiment, the first defaultInit method found wins at once. With an experiment but no
     * match, the last defaultInit method seen is kept as the fallback. getDeclaredMethods has no
     * fixed order, so duplicates give an unpredictable winner.
     */
    private void chooseInitMethod(AbtExperimentVO experimentVO) {
        Method[] declaredMethods = getClass().getDeclaredMethods();
        Method defaultMethod = null;
        // Reset so that a previous selection does not survive an update that matches nothing.
        mTargetABMethod = null;
        for (Method method : declaredMethods) {
            ABTestMethod abTestMethod = method.getAnnotation(ABTestMethod.class);
            if (null != abTestMethod) {

                //匹配成功直接返回
                if (null != experimentVO) {
                    // The extend JSON is parsed again for each annotated method.
                    if (testIdMatched(abTestMethod.testId(), experimentVO.extend)) {
                        mTargetABMethod = method;
                        return;
                    }
                }

                if (abTestMethod.defaultInit()) {
                    if (null == experimentVO) {
                        mTargetABMethod = method;
                        return;
                    } else {
                        defaultMethod = method;
                    }
                }

            }
        }

        if (null != defaultMethod) {
            mTargetABMethod = defaultMethod;
        }
    }

    /**
     * The experiment is passed as the only argument. Any failure, including exceptions thrown
     * inside the method, is reported and swallowed.
     */
    private void invokeMethod(Method method, @Nullable AbtExperimentVO experimentVO) {
        try {
            method.invoke(this, experimentVO);
        } catch (IllegalAccessException e) {
            LogUtils2.reportException(e);
        } catch (IllegalArgumentException e) {
            LogUtils2.reportException(e);
        } catch (InvocationTargetException e) {
            LogUtils2.reportException(e);
        } catch (Exception e) {
            LogUtils2.reportException(e);
        }
    }

    private boolean testIdMatched(String controlTestId, String extendString) {
        ExtendsModel extendsModel = JsonUtil.parseObject(extendString, ExtendsModel.class);
        // Extend JSON that parses to null counts as no match.
        if (null == extendsModel) {
            return false;
        }

        return TextUtils.equals(controlTestId, extendsModel.testId);
    }

    public void initAB() {
        // Does nothing when no method was chosen.
        if (null != mTargetABMethod) {
            invokeMethod(mTargetABMethod, mExperimentVO);
        }
    }

    /**
     * Runs on both success and failure. After a failure the store is cleared, so the lookup yields
     * null and the first defaultInit method, if any, runs.
     */
    @Override
    public void onABTestInfoUpdate(boolean success, int code, String msg) {
        try {
            mExperimentVO = ABTestConfigStore.getInstance().getExperimentByKey(mGroupId);
        } catch (IllegalArgumentException e) {
            mExperimentVO = null;
        }

        chooseInitMethod(mExperimentVO);
        initAB();
    }
}
