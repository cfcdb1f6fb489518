/*
 * Lets an open share dialog be refilled when a ShareAgainEvent arrives. The caller registers this
 * object on the shared event bus. Each event, handled on the main thread, either swaps in a new
 * image or open-app model or, when neither is usable, dismisses the dialog.
 */
package app.share.ui;

import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareOpenAppModel;
import com.netease.yanxuan.common.talnolor.util.share.view.ShareDialogFragment;
import com.netease.yanxuan.common.talnolor.util.share.view.img.IBmpFetcher;
import com.netease.talnolor.eventbus.ShareAgainEvent;

import com.netease.hearttouch.http.HttpResponseListener;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.share.ui.img.BmpFetcherFactory;

import com.netease.hearttouch.hteventbus.EventBusManager;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.io.File;

public class ShareAgainSubscriber implements HttpResponseListener {

    public ShareDialogFragment fragment;

    public ShareAgainSubscriber(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void register() {
        // The check keeps a repeated register call from registering this instance twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    public void unregister() {
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareAgainEvent event) {
        boolean success;
        // A local image path wins; openApp is read only when the path is null.
        if (event.shareLocalImgPath != null) {
            ShareImgParamsModel model = new ShareImgParamsModel();
            IBmpFetcher bs = BmpFetcherFactory.fromFile(new File(event.shareLocalImgPath));
            // fromFile gives null for a missing file, and a fetcher without a cover path also
            // counts as failure.
            if (bs != null && bs.getPath(PlatformType.COVER) != null) {
                model.setBmpFetcher(bs);
                fragment.setImgModel(model);
                success = true;
            } else {
                success = false;
            }
        } else {
            ShareOpenAppModel appModel = event.openApp;
            if (appModel != null && !appModel.close) {
                fragment.setOpenAppModel(appModel);
                success = true;
            } else {
                success = false;
            }
        }
        // Any failed branch closes the dialog instead of leaving the old content showing.
        if (!success) {
            fragment.dismiss();
        }
    }

}
