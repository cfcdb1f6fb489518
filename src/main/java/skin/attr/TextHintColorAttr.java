/*
 * Sets a TextView's hint color from the skin resources as a ColorStateList, and only when the
 * attribute is a color.
 */
package skin.attr;

import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

public class TextHintColorAttr extends SkinAttr {

    @Override
    public void apply(View view)
    {
        if(view instanceof TextView)
        {
            TextView tv = (TextView)view;
            if(this.isColor()) {

                tv.setHintTextColor(SkinManager.getInstance().getResources().getColorStateList(resId));
            }
        }
    }
}
