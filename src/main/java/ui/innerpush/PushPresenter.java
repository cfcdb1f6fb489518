/*
 * Presenter over an InnerPushView, built through BasePresenter2, that also registers as a view
 * click listener.
 */
package ui.innerpush;

import android.view.View;

import com.netease.yanxuan.common.view.innerpush.InnerPushView;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;

public class PushPresenter extends BasePresenter2<InnerPushView> implements View.OnClickListener {
    public PushPresenter(InnerPushView view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
    }
}
