/*
 * Base for annotated A/B experiment singletons. The subclass's @TestGroup id is looked up in
 * AbtConfigHolder. chooseInitMethod then picks one of the subclass's @TestMethod methods by
 * comparing its testId with the testId parsed from the record's extend string, and initAB invokes
 * that method reflectively. The constructor only selects and registers with ABTestManager, so
 * subclasses must call initAB() themselves. Each config update repeats the lookup, selection and
 * invocation on the same instance.
 */
package com.netease.talnolor.abtest2.tester;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import abtest.ABTestManager;
import abtest.AbtConfigHolder;
import annotation.test.TestGroup;
import annotation.test.TestMethod;
import app.util.JsonUtil;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.abtest2.model.ExtendsModel;
import com.netease.talnolor.common.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExperimentBase implements ABTestManager.ABTestInfoListener {
    protected String mGroupId;
    /**
     * Stays null until some method is chosen. It keeps its previous value when a later selection
     * finds neither a match nor a default.
     */
    private Method mTargetABMethod;
    protected AbtExperimentVO mExperimentVO;


    public ExperimentBase() {
        TestGroup classAnn = this.getClass().getAnnotation(TestGroup.class);
        if (classAnn != null) {
            mGroupId = classAnn.groupId();
            try {
                mExperimentVO = AbtConfigHolder.getInstance().findByExperimentId(mGroupId);
            } catch (Exception e) {
                // An IllegalArgumentException from the lookup is rethrown with a message requiring
                // four pipe-separated parts, which aborts construction. Any other failure is
                // treated as no config, which steers selection to the default plan.
                if (e instanceof IllegalArgumentException) {
                    throw new IllegalArgumentException("实验id必须包含页面|模块|位置|服务标识4个部分, 并以竖线隔开");
                } else {
                    mExperimentVO = null;
                }
            }
            chooseInitMethod(mExperimentVO);
            ABTestManager.getInstance().addListener(this);
        }

    }

    private void chooseInitMethod(AbtExperimentVO testInfo) {
        // Sees only methods declared in the runtime subclass, in no fixed order. Plans must
        // therefore live there, and if two plans share a testId, which one wins is not fixed.
        Method[] methods = getClass().getDeclaredMethods();
        Method defaultMethod = null;
        for (Method method : methods) {
            TestMethod methodAnn = method.getAnnotation(TestMethod.class);
            if (methodAnn != null) {
                // A match returns at once. For example, if extend parses to testId "003", the
                // method annotated "003" is chosen even if a default plan was seen earlier.
                if (testInfo != null && testIdMatched(methodAnn.testId(), testInfo.extend)) {
                    mTargetABMethod = method;
                    return;
                }
                if (methodAnn.defaultInit()) {
                    // With no config, the first default found is taken at once. With config, it is
                    // only remembered, since a later method may still match.
                    if (testInfo == null) {
                        mTargetABMethod = method;
                        return;
                    } else {
                        defaultMethod = method;
                    }
                }
            }
        }
        if (defaultMethod != null) {
            mTargetABMethod = defaultMethod;
        }
    }

    /**
     * 初始化AB实验分组
     *
     * @param method 指定AB实验对应的方法
     */
    private void invokeMethod(Method method, @Nullable AbtExperimentVO testInfo) {
        try {
            // The plan must take exactly one AbtExperimentVO. Any failure, including an exception
            // thrown inside the plan, is reported and swallowed, leaving the fields unchanged.
            method.invoke(this, testInfo);
        } catch (IllegalAccessException e) {
            LogUtil.reportException(e);
        } catch (IllegalArgumentException e) {
            LogUtil.reportException(e);
        } catch (InvocationTargetException e) {
            LogUtil.reportException(e);
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
    }


    /**
     * 匹配 extend ext-testId
     */
    private boolean testIdMatched(String testId, String extend) {
        ExtendsModel extendsModel = JsonUtil.parseObject(extend, ExtendsModel.class);

        if (extendsModel == null) {
            return false;
        }
        // Exact string comparison: "001" does not match "1".
        return TextUtils.equals(testId, extendsModel.testId);
    }

    public void initAB() {
        if (mTargetABMethod != null) {
            invokeMethod(mTargetABMethod, mExperimentVO);
        }
    }

    @Override
    public void onABTestInfoUpdate(boolean isSuccess, int resultSource, String result) {
        try {
            mExperimentVO = AbtConfigHolder.getInstance().findByExperimentId(mGroupId);
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                throw new IllegalArgumentException("实验id必须包含页面|模块|位置|服务标识4个部分, 并以竖线隔开");
            } else {
                mExperimentVO = null;
            }
        }
        // Reselect, then invoke, so a changed testId switches the subclass's flags on the live
        // singleton.
        chooseInitMethod(mExperimentVO);
        initAB();
    }
}
