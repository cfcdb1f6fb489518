/*
 * Connects the event bus to ShareDialogFragment: onCreate and onDestroy bracket the bus
 * registration. Each ShareAgainEvent delivered in between either reopens the dialog's share-again
 * view with an image or an open-app model, or dismisses the dialog.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.share.model.ShareAgainEvent;
import com.netease.talnolor.share.model.ShareOpenAppModel;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareImgParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.img.BmpFetcherFactory;
import com.netease.yanxuan.common.yanxuan.util.share.view.img.IBmpFetcher;

import java.io.File;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * Listens, while the share dialog lives, for a ShareAgainEvent (a poster saved, a command code
 * copied) and shows the dialog's share-again panel for it; an event with nothing usable closes
 * the dialog.
 */
public class ShareHelper {
    private final ShareDialogFragment fragment;

    public ShareHelper(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate() {
        // The check keeps a repeated onCreate from registering the same instance twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, since the handler drives the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareAgainEvent event) {
        // A local image path takes precedence: when it is set, openApp is not looked at, and a
        // file that the fetcher factory cannot turn into a fetcher dismisses the dialog.
        if (event.shareLocalImgPath != null) {
            IBmpFetcher fetcher = BmpFetcherFactory.fromFile(new File(event.shareLocalImgPath));
            if (fetcher != null) {
                ShareImgParamsModel model = new ShareImgParamsModel();
                model.setBmpFetcher(fetcher);
                fragment.showAgainWithImage(model);
                return;
            }
        } else {
            ShareOpenAppModel openApp = event.openApp;
            // An open-app model flagged close, or no model at all, falls through to dismiss.
            if (openApp != null && !openApp.close) {
                fragment.showAgainWithOpenApp(openApp);
                return;
            }
        }
        fragment.dismiss();
    }
}
