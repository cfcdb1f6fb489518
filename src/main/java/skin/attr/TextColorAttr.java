/*
 * Sets a TextView's text color from the skin resources as a ColorStateList, so colors that change
 * with state keep working.
 */
package skin.attr;

import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

public class TextColorAttr extends SkinAttr{

  @Override
  public void apply(View view)
  {
    if(view instanceof TextView)
    {
      TextView tv = (TextView)view;
      if(this.isColor()) {
        tv.setTextColor(SkinManager.getInstance().getResources().getColorStateList(resId));
      }
    }
  }
}
