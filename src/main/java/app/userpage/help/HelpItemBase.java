/*
 * Base holding an Intent. The shown items set it only through Intent constructors; the rest leave
 * it null.
 */
package app.userpage.help;

import android.content.Intent;

public abstract class HelpItemBase implements HelpItem {
    public Intent intent;

}
