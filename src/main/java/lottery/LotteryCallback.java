/*
 * Receives the outcome of a lottery request; LotteryPresenter hides loading before anything else.
 */
package lottery;

public interface LotteryCallback {

    void onDataLoaded(Object data);

    void onLoadStart();

    void hideLoading();
}
