/*
 * Builds a cell view whose layout is inflated asynchronously into a placeholder FrameLayout. The
 * subclass's onInflated runs only after inflation has finished and show has been called, in
 * whichever order those two happen.
 */
package app.tangram.asyncholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.tmall.wireless.tangram.extend.AsyncInflatorHelper;

public abstract class AsyncCellHolder<T> {

    public Context context;
    public T data;
    public FrameLayout container;
    public View rootView;
    public boolean inflated = false;
    public boolean pendingShow = false;


    public AsyncCellHolder(@NonNull Context context, T data) {
        this.context = context;
        this.data = data;
    }


    /**
     * 子类重写，在子类中开始异步inflate视图，以及相关操作
     *
     * @param parent 容器
     */
    @CallSuper
    public View createView(ViewGroup parent) {
        // The placeholder is returned at once, and the inflated view is added into it later.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reset so that a show arriving before this new inflation finishes is deferred, rather
        // than run against an older view.
        inflated = false;
        AsyncInflatorHelper.from(context).inflate(getLayoutId(), container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(final View view, int resid, ViewGroup parent) {
                inflated = true;
                AsyncCellHolder.this.rootView = view;
                AsyncCellHolder.this.container.addView(view);
                AsyncCellHolder.this.onViewInflated(view);
                // show was called before inflation completed, so the deferred work runs now.
                if (pendingShow) {
                    onInflated();
                }
            }
        });
        this.container = container;
        return container;
    }


    /**
     * inflate结束接口
     */
    public abstract void onInflated();


    /**
     * inflate过程中获取视图id
     */
    @LayoutRes
    public abstract int getLayoutId();


    /**
     * 在inflate过程中获取view， 一般用于inflate特殊视图
     */
    public abstract void onViewInflated(View view);


    @CallSuper
    public void show() {
        // If the view is already inflated, onInflated runs now and any earlier deferral is
        // dropped; otherwise the request is remembered for the inflate callback.
        if (inflated) {
            pendingShow = false;
            onInflated();
        } else {
            pendingShow = true;
        }
    }
}
