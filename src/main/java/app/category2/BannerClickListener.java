/*
 * Callback interface with one no-argument method reporting a banner click.
 */
package app.category2;

public interface BannerClickListener {

    void onBannerClicked();

}
