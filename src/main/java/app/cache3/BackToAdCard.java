/*
 * Holds a back-to-ad entry's target uri and title and reports its click and first exposure to the
 * shared tracker; the shown flag limits the exposure event to one per card instance.
 */
package app.cache3;

import android.net.Uri;

import yxs.core.Tracker;

public class BackToAdCard
{
    public boolean shown;
    public Uri uri;
    public String title;
    public int clickCount;

    public BackToAdCard(Uri uri)
    {
        this.uri = uri;
        this.title = null;
        this.clickCount = 0;
    }


    public void onClickBackToAd(){
        Tracker.getInstance().trackToPageEvent("click_default_backtoad", "default");
    }

    // 曝光只上报一次
    public void showBackToAd(){
        if(!shown){
            shown = true;
            Tracker.getInstance().trackEvent("show_default_backtoad", "default");
        }
    }



}
