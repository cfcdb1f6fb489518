/*
 * Wraps one AspectJ runtime Factory bound to a source file name and a class, and offers each of
 * its calls under several names. Signatures and static parts are made through the instance, where
 * every alias forwards to makeMethodSig or makeSJP; join points are made statically through
 * Factory.makeJP and need no instance. A static part built from a signature is what the join point
 * methods later take, together with this, the target and one argument.
 */
package aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 织入点的工厂：类加载时为被切的方法建静态部分（方法签名与行号），每次调用时建 JoinPoint 交给切面。
 */
public class JoinPointFactory {
    /**
     * Every signature and static part made here comes from this one Factory and carries the file
     * name and class given to the constructor.
     */
    private final Factory factory;

    public JoinPointFactory(String fileName, Class<?> lexicalClass) {
        factory = new Factory(fileName, lexicalClass);
    }

    /**
     * kind is an AspectJ join point kind such as method-execution; line is the source line the
     * static part records.
     */
    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    /**
     * Parameter types, parameter names and exception types each arrive as one string in AspectJ's
     * encoded form.
     */
    public Signature makeMethodSig(String modifiers, String name, String declaringType, String paramTypes,
                                   String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    /**
     * This and the next three methods only forward to makeSJP and behave the same.
     */
    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.StaticPart createStaticPart(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.StaticPart makeMethodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    public JoinPoint.StaticPart createMethodExecution(String kind, Signature signature, int line) {
        return makeSJP(kind, signature, line);
    }

    /**
     * This and the next two methods only forward to makeMethodSig.
     */
    public Signature makeMethodSignature(String modifiers, String name, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public Signature createMethodSignature(String modifiers, String name, String declaringType, String paramTypes,
                                           String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public Signature createSignature(String modifiers, String name, String declaringType, String paramTypes,
                                     String paramNames, String exceptionTypes, String returnType) {
        return makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    /**
     * Takes exactly one argument object; this and the next three methods all call Factory.makeJP
     * the same way, so call and execution join points are built alike.
     */
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint createJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeCallJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeExecutionJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target, Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }
}
