/*
 * Keeps one prototype SkinAttr per supported XML attribute name and hands out filled copies of it.
 * AttrUtils checks contains before calling createAttr, so only registered names reach the
 * prototype lookup.
 */
package skin.attr;

import java.util.HashMap;

public class AttrRegistry {
  public static HashMap<String, SkinAttr> handlers = new HashMap<String, SkinAttr>();

  static {
    // The keys must match the attribute names that AttrUtils reads from layouts and styles, such
    // as "textColor" and "background".
    register("background", new BackgroundAttr());
    register("textColor", new TextColorAttr());
    register("src", new ImageSrcAttr());
    register("textColorHint", new TextHintColorAttr());
    register("text", new TextAttr());
  }

  public static void register(String attrName, SkinAttr attr) {
    handlers.put(attrName, attr);
  }

  /**
   * Clones the registered prototype, so every view gets its own attribute object, and stamps the
   * clone with the resource id and its entry and type names.
   */
  public static SkinAttr createAttr(String attrName, int resId, String entryName, String typeName) {
    SkinAttr attrTemp = handlers.get(attrName);
    SkinAttr attr = attrTemp.clone();
    if (attr == null) return null;
    attr.attrName = attrName;
    attr.resId = resId;
    attr.entryName = entryName;
    attr.typeName = typeName;
    return attr;
  }

  public static boolean contains(String attrName) {
    return handlers.containsKey(attrName);
  }
}
