/*
 * Receives the outcome of prefetching a roof's index image and reports it to RoofPresenter. Each
 * outcome is posted to the presenter's main-thread handler, which marks the index image done,
 * ready only on success, and then calls tryShowRoof, which also waits for the background image.
 */
package app.recommend;

import android.net.Uri;

import com.netease.talnolor.httptask.home.recommend.RoofModel;

import app.gallery.EmptyImageUriListener;

public class RoofIndexImageCallback extends EmptyImageUriListener {

    private final RoofModel model;
    private final RoofPresenter presenter;

    public RoofIndexImageCallback(RoofPresenter presenter, RoofModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onFetchFailure(Uri uri, String bkAddr, Throwable error) {
        // Posting keeps the flag writes and tryShowRoof on the main thread, matching the
        // cached-image path in loadRoofImages.
        RoofPresenter.getMainHandler(presenter).post(new Runnable() {
            @Override
            public void run() {
                RoofPresenter.setIndexImageReady(presenter, false);
                RoofPresenter.setIndexImageDone(presenter, true);
                RoofPresenter.checkAndShowRoof(presenter, model);
            }
        });
    }

    @Override
    public void onFetchSuccess(Uri uri, String bkAddr) {
        RoofPresenter.getMainHandler(presenter).post(new Runnable() {
            @Override
            public void run() {
                RoofPresenter.setIndexImageReady(presenter, true);
                RoofPresenter.setIndexImageDone(presenter, true);
                RoofPresenter.checkAndShowRoof(presenter, model);
            }
        });
    }

    @Override
    public void onFetchCancellation(Uri uri, String bkAddr) {
        // Cancellation is treated like failure: done but not ready, so the roof is dropped.
        RoofPresenter.getMainHandler(presenter).post(new Runnable() {
            @Override
            public void run() {
                RoofPresenter.setIndexImageReady(presenter, false);
                RoofPresenter.setIndexImageDone(presenter, true);
                RoofPresenter.checkAndShowRoof(presenter, model);
            }
        });
    }
}
