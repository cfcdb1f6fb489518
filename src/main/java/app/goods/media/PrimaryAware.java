/*
 * Lets a component be told whether it is currently primary.
 */
package app.goods.media;

public interface PrimaryAware {

    void setPrimary(boolean isPrimary);

}
