/*
 * Single callback that receives a selected integer index.
 */
package app.category.popup;

/**
 * 获取position的接口
 */
public interface IndexListener {
    void onIndexSelected(int index);
}
