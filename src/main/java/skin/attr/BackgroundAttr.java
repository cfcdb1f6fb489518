/*
 * Sets a view's background from the skin resources, as a color when isColor holds, otherwise as a
 * drawable when isDrawable holds. If neither holds, the view is left unchanged.
 */
package skin.attr;

import android.view.View;

import app.skin.SkinManager;

public class BackgroundAttr extends SkinAttr {

  @Override
  public void apply(View view) {
    if (isColor()) {
      view.setBackgroundColor(SkinManager.getInstance().getResources().getColor(this.resId));
    } else if (this.isDrawable()) {
      view.setBackgroundDrawable(SkinManager.getInstance().getResources().getDrawable(this.resId));
    }
  }
}
