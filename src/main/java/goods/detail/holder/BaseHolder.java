package goods.detail.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.netease.yanxuan.module.goods.model.DataModel;

/**
 * Base for holders that each wrap one root view of the goods detail page. Subclasses fill their
 * view in bind and react to DataModel actions in onAction. Child lookups and the Context both
 * resolve against the root view. onStop does nothing by default.
 */
public abstract class BaseHolder<T extends View> {
    public T view;

    public BaseHolder(T itemView) {
        view = itemView;
    }

    public abstract void bind(@NonNull DataModel model);

    public abstract void onAction(@NonNull DataModel model, DataModel.Action action);

    /**
     * The result type is inferred at the call site, so a wrong target type fails only at runtime.
     */
    public final <V extends View> V findChildView(@IdRes int id) {
        return view.findViewById(id);
    }

    public Context getContext() {
        return view.getContext();
    }

    public void onStop() {
    }
}
