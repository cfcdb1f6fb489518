/*
 * Holds one attribute's type code and name, from which a skin attribute is built for a view.
 */
package skin.item;

public class SkinAttrInfo {

    public int attrType;

    public String attrName;

}
