/*
 * Replaces a TextView's text with the skin resource string when isString holds, and ignores any
 * other view.
 */
package skin.attr;

import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

public class TextAttr extends SkinAttr {

    @Override
    public void apply(View view)
    {
        if(view instanceof TextView)
        {
            TextView tv = (TextView)view;
            if(this.isString()) {
                tv.setText(SkinManager.getInstance().getResources().getString(resId));
            }
        }
    }
}
