/*
 * Keeps the singleton an AspectJ aspect needs. The instance is built in the static initializer and
 * any failure is kept. When no instance exists, getInstance throws NoAspectBoundException with
 * that failure as its cause.
 */
package fastclick;

import org.aspectj.lang.NoAspectBoundException;

/**
 * @description 防止快速点击的切面
 */
public class AntiFastClickAspect {

    public static Throwable initFailureCause;
    public static AntiFastClickAspect INSTANCE = null;

    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initFailureCause = throwable;
        }
    }

    public static void createInstance() {
        INSTANCE = new AntiFastClickAspect();
    }

    public static AntiFastClickAspect getInstance() {
        AntiFastClickAspect antiFastClickAspect = INSTANCE;
        if (antiFastClickAspect != null) {
            return antiFastClickAspect;
        }
        throw new NoAspectBoundException("com.netease.yanxuan.common.util.fastclick.AntiFastClickAspect", initFailureCause);
    }
}
