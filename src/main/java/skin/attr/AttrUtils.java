/*
 * Turns layout attribute values into SkinAttr objects. parseReference handles a direct "@<id>"
 * value, and parseStyle reads textColor and background from a referenced style. Both paths end in
 * createAttr, which looks up the resource's entry and type names and builds the attribute through
 * AttrRegistry. The optional parsedAttributes set limits which attribute names are kept, and null
 * means all of them.
 */
package skin.attr;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.Nullable;

import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AttrUtils {
  public static final String TAG = "e";

  public static List<SkinAttr> parseStyle(
      Context context,
      String viewName,
      String attrValue,
      @Nullable Set<String> parsedAttributes) {
    List<SkinAttr> attrs = new ArrayList<>();

    // 需要判断<style>中是否包含此属性。
    String resName = attrValue.substring(attrValue.indexOf("/") + 1);
    // For "@style/Title", the text after the first slash, "Title", is looked up as a style in the
    // app's package; an id of 0 means there is no such style, so the list comes back empty.
    int styleId =
        context.getResources().getIdentifier(resName, "style", context.getPackageName());
    if (styleId == 0) {
      return attrs;
    }

    // The two arrays stay in step, so index i of the TypedArray holds the resource for
    // attrNames[i].
    String[] attrNames = new String[] {"textColor", "background"};
    int[] attrs_s = {android.R.attr.textColor, android.R.attr.background};
    TypedArray a = context.getTheme().obtainStyledAttributes(styleId, attrs_s);

    for (int i = 0; i < attrNames.length; ++i) {
      // -1 is the default returned when the style does not set that attribute.
      int resId = a.getResourceId(i, -1);
      // no define in style.
      if (resId == -1) {
        continue;
      }

      // 只处理指定集合中的属性
      if (parsedAttributes != null && !parsedAttributes.contains(attrNames[i])) {
        continue;
      }

      SkinAttr attr = createAttr(context, attrNames[i], resId);
      if (attr != null) attrs.add(attr);
    }
    // Recycle only after the loop, because the TypedArray is read at every index.
    a.recycle();
    return attrs;
  }

  public static SkinAttr createAttr(Context context, String attrName, int resId) {
    // Unregistered names return null before AttrRegistry.createAttr is reached.
    if (!AttrRegistry.contains(attrName)) return null;

    try {
      return AttrRegistry.createAttr(
          attrName, resId, context.getResources().getResourceEntryName(resId),
          context.getResources().getResourceTypeName(resId));
    } catch (Exception e) {
      // A failed lookup of the entry or type name is logged and gives null, so the caller skips
      // this attribute.
      LogFacade.exception(TAG, e);
    }
    return null;
  }

  // 根据属性值。
  public static SkinAttr parseReference(Context context, String attrName, String attrValue,
                                        @Nullable Set<String> parsedAttributes) {
    if (parsedAttributes != null && !parsedAttributes.contains(attrName)) return null;

    // 是否支持这个属性
    if (AttrRegistry.contains(attrName)) {
      // Only literal references are handled. "?attr/x" does not start with "@" and gives null,
      // while "@color/x" fails parseInt, is logged and also gives null.
      if (attrValue.startsWith("@")) {
        try {
          int id = Integer.parseInt(attrValue.substring(1));
          // "@0" is an empty reference and yields no attribute.
          if (id == 0) {
            return null;
          }
          return createAttr(context, attrName, id);
        } catch (NumberFormatException e) {
          LogFacade.exception(TAG, e);
        }
      }
    }
    return null;
  }
}
