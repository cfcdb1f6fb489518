/*
 * Base help-center entry; it adds only an optional Intent field.
 */
package usercenter.helpcenter;

import android.content.Intent;

/**
 * @description 基础帮助中心项
 * <p>
 */
public abstract class BaseHelpCenterItem implements HelpCenterItem {

    public Intent intent;

}
