/*
 * Web page state extended with check-in and reward-claim flags.
 */
package home.checkin.model;

import app.webview.WebPageState;

public class CheckInInfo extends WebPageState {
    public boolean signedIn;

    public boolean rewardClaimed;
}
