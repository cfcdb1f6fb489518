/*
 * A skinnable view attribute holding its name, resource id, entry name and resource type;
 * subclasses reapply it to a view in apply.
 */
package skin.attr;

import android.view.View;

/**
 * 一个可换肤的 View 属性：属性名、资源 id、资源名和资源类型；换肤时 apply 用皮肤包里同名的资源重设它。
 * AttrRegistry 为每个属性名注册一个原型，按需 clone。
 */
public abstract class SkinAttr implements Cloneable {
    public String attrName;
    public int resId;
    public String entryName;
    public String typeName;

    public abstract void apply(View view);

    public boolean isColor() {
        return "color".equals(typeName);
    }

    public boolean isDrawable() {
        // A mipmap resource counts as a drawable too.
        return "drawable".equals(typeName) || "mipmap".equals(typeName);
    }

    public boolean isString() {
        return "string".equals(typeName);
    }

    @Override
    public SkinAttr clone() {
        try {
            return (SkinAttr) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the copy it
            // returns is a shallow field copy.
            throw new AssertionError(e);
        }
    }
}
