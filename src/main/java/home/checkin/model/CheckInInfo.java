package home.checkin.model;

import app.webview.operator.WebViewState;

public class CheckInInfo extends WebViewState {
    /**
     * Check-in flags carried alongside the inherited web view state.
     */
    public boolean signedIn;

    public boolean rewardClaimed;
}
