/*
 * Collects helpers for the credit-pay package. It keeps a small registry of typed converters,
 * chosen by reflection on their generic interface arguments. It also has device checks that read
 * Android system properties through the non-public SystemProperties class to detect Flyme and
 * MIUI, and a helper that sets the MIUI dark status-bar flag. finishActivity closes a page only
 * when it is not already finishing or destroyed.
 */
package com.netease.epay.sdk.creditpay;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.ErrorCode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreditPayUtils {
    public interface Converter<Raw, Target> {
        public Target convert(Raw raw);
    }

    /**
     * Searched from the end by convert, so a converter added later for the same source and target
     * pair wins over an earlier one.
     */
    public static List<Converter> converters = new ArrayList<Converter>() {
        {
            // Maps an EpayEvent to a FinanceRep code: success gives 0, user abort gives 8, code
            // "-107" gives 3, and anything else gives 7 with ":code:desp" appended to retDesc.
            add(new Converter<EpayEvent, FinanceRep>() {
                @Override
                public FinanceRep convert(EpayEvent epayEvent) {
                    FinanceRep rep = null;
                    if (epayEvent.isSucc) {
                        rep = FinanceRep.createRep(0, null);
                    } else {
                        // On the failure path epayEvent.code must be non-null, since equals is
                        // called on it.
                        if (epayEvent.code.equals(ErrorCode.CUSTOM_CODE.USER_ABORT.getCode())) {
                            //用户中途退出
                            rep = FinanceRep.createRep(8, null);
                        } else if (epayEvent.code.equals("-107")) {
                            rep = FinanceRep.createRep(3, null);
                        } else {
                            rep = FinanceRep.createRep(7, null);
                            if (null != rep) {
                                // For example code "E1" with desp "fail" turns retDesc "X" into
                                // "X:E1:fail".
                                rep.retDesc += ":" + epayEvent.code + ":" + epayEvent.desp;
                            }
                        }
                    }
                    return rep;
                }
            });


            // Identity converter, so callers can ask convert for an EpayEvent from an EpayEvent
            // through the same path.
            add(new Converter<EpayEvent, EpayEvent>() {
                @Override
                public EpayEvent convert(EpayEvent epayEvent) {
                    return epayEvent;
                }
            });

            // Builds an EpayEvent from a network response, copying retcode and retdesc and taking
            // success from isSuccess.
            add(new Converter<NewBaseResponse, EpayEvent>() {
                @Override
                public EpayEvent convert(NewBaseResponse newBaseResponse) {
                    EpayEvent event = new EpayEvent();
                    event.code = newBaseResponse.retcode;
                    event.desp = newBaseResponse.retdesc;
                    event.isSucc = newBaseResponse.isSuccess();
                    return event;
                }
            });
        }
    };


    /**
     * Returns the result of the first converter, scanning from the last, whose declared source
     * type equals the exact runtime class of srcData and whose target equals targetClass, or null
     * if none matches. Subclasses of a source type do not match, and srcData must be non-null.
     */
    public static <T> T convert(Object srcData, Class<T> targetClass) {
        for (int i = converters.size() - 1; i >= 0; i--) {
            Converter converter = converters.get(i);
            // Relies on each registered converter being an anonymous class whose first implemented
            // interface is Converter with concrete type arguments; a lambda would have no
            // ParameterizedType here and fail the cast.
            ParameterizedType parameterizedType = (ParameterizedType) converter.getClass().getGenericInterfaces()[0];
            Type[] goods = parameterizedType.getActualTypeArguments();
            Type srcType = goods[0];
            Type targetType = goods[1];
            if (srcType.equals(srcData.getClass()) && targetType.equals(targetClass)) {
                return (T) converter.convert(srcData);
            }
        }
        return null;
    }

    public static boolean isFlyme() {
        // Flyme is detected by its name appearing, case-insensitively, in the build display id.
        return getDisplayId().toLowerCase().contains("flyme");
    }

    private static final String KEY_VERSION_FLYME = "ro.build.display.id";


    /***
     * 获取系统发行版本名称
     */
    public static String getDisplayId() {
        // A missing property and a reflection failure both yield the empty default.
        return getSystemProperty(KEY_VERSION_FLYME, "");
    }


    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";

    public static boolean isMiui() {
        // MIUI is detected by the version-name property being present and non-empty.
        return !TextUtils.isEmpty(getSystemProperty(KEY_VERSION_MIUI, ""));
    }


    public static String getSystemProperty(String propName, String defaultValue) {
        String result = defaultValue;
        try {
            // SystemProperties is not public API, so it is reached by reflection; get is static,
            // so the receiver passed to invoke is ignored.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            result = (String) method.invoke(spClz, propName, defaultValue);
        } catch (Exception e) {
            // Any reflection failure is printed and the default is returned.
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns true only when the MIUI flag field and the window's setExtraFlags method both exist
     * and the call succeeds; a null window or any exception gives false.
     */
    public static boolean setStatusBarDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    // setExtraFlags takes a value and a mask; passing the flag as both sets that
                    // bit.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    // A value of 0 with the flag as mask clears only that bit.
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                return true;
            } catch (Exception e) {
                //ignore
            }
        }
        return false;
    }


    /***
     * isDestroyed 仅在 API 17 及以上可用
     */
    static public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // isDestroyed exists only from API 17, so older devices skip that check and finish
            // whenever the activity is not already finishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isDestroyed()) {
                activity.finish();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.finish();
            }
        }
    }


}
