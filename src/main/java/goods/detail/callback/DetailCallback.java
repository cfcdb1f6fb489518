/*
 * Section callbacks for a detail screen, typed by its model, covering render, errors, numbered
 * updates, resume and destroy.
 */
package goods.detail.callback;

import com.netease.yanxuan.module.goods.model.DataModel;

public interface DetailCallback<T> {

    void renderUi(T model);

    void showError(int code, String msg);

    void update(T model, DataModel.Action action);

    void onResume(T model);

    void onDestroy(T model);

}
