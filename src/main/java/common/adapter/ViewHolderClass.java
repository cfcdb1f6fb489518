/*
 * Runtime type annotation naming a holder class through its required holderClass element.
 */
package common.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewHolderClass {
    Class holderClass();
}
