/*
 * Sets an ImageView's image from the skin resources. A drawable is used directly, and a color is
 * wrapped in a ColorDrawable; any other view is ignored.
 */
package skin.attr;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import app.skin.SkinManager;

public class ImageSrcAttr extends SkinAttr {
  @Override
  public void apply(View view) {
    if (view instanceof ImageView) {
      ImageView img = (ImageView) view;
      if (this.isDrawable()) {
        img.setImageDrawable(SkinManager.getInstance().getResources().getDrawable(resId));
      } else if (this.isColor()) {
        // The color is wrapped because setImageDrawable takes only a Drawable.
        ColorDrawable colorDrawable =
            new ColorDrawable(SkinManager.getInstance().getResources().getColor(resId));
        img.setImageDrawable(colorDrawable);
      }
    }
  }
}
