/*
 * Shows a popup card image described by a SaveMoneyCardPopWindowVO. The image is sized to
 * CARD_WIDTH by the VO's ratio and loaded with rounded corners. Tapping it opens the VO's scheme
 * URL, dismisses the dialog and logs the click, while the cancel view only dismisses. Touches
 * outside are set not to cancel the dialog. The inherited cancel and confirm setters are
 * overridden as no-ops.
 */
package popup2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.dialog3.BaseAlertBuilder;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.common.SaveMoneyCardPopWindowVO;
import com.qiyukf.unicorn.R;

import router.SchemeRouter;
import ui.image.ImageLoadHelper;

/**
 * 省钱卡弹窗
 *
 */
public class SaveMoneyCardDialogBuilder extends BaseAlertBuilder<SaveMoneyCardDialogBuilder> {
    /**
     * Screen width minus the 30dp dimension on each side, computed once at class load.
     */
    public static final int CARD_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2( R.dimen.size_30dp ) * 2;

    public SaveMoneyCardDialogBuilder(Context context, SaveMoneyCardPopWindowVO cardVO) {
        super( context );
        // createDialog and openScheme use this copy of the context rather than the inherited one.
        context3 = context;
        this.cardVO = cardVO;
    }

    public Context context3;
    /**
     * createDialog reads picUrl and picRatio without a null check, so it must be non-null by then,
     * even though openScheme does check it.
     */
    public SaveMoneyCardPopWindowVO cardVO;

    private void openScheme(AlertDialog dialog, View view) {
        // With no scheme URL the tap does nothing and the dialog stays open.
        if (cardVO != null && !TextUtils.isEmpty( cardVO.schemeUrl )) {
            dialog.dismiss();
            SchemeRouter.open( context3, cardVO.schemeUrl );
            TrackEvents.clickMypageSmCardPopup();
        }
    }

    public final void loadCardImage(SimpleDraweeView imageView, String url, float ratio) {
        // An empty URL returns before any sizing, so the view keeps the size its layout gives it.
        if (TextUtils.isEmpty( url )) {
            return;
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = CARD_WIDTH;
        // ratio is height over width; with CARD_WIDTH 1000 and ratio 1.5 the view becomes 1000 by
        // 1500.
        lp.height = (int) (CARD_WIDTH * ratio);
        imageView.setLayoutParams( lp );

        // a zero ratio falls back to 1.04, used only to build the image url
        if (ratio == 0f) {
            ratio = 1.04f;
        }
        // With CARD_WIDTH 1000 and ratio 0, the view was sized 1000 by 0 above, but both the URL
        // here and the load below ask for 1000 by 1040.
        String imageUrl = UrlGenerator.thumbnailUrlX( url, CARD_WIDTH, (int) (CARD_WIDTH * ratio), 100 );
        // The same 8dp radius is applied to all four corners.
        float radius = ResourceUtil.getDimensionPixelSize2( R.dimen.radius_8dp ) * 1.0f;
        ImageLoadHelper.loadRoundedCorners( imageView, imageUrl, CARD_WIDTH, (int) (CARD_WIDTH * ratio), radius, radius, radius, radius );
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( context3, R.style.alert_dialog );
        setCanceledOnTouchOutside( false );
        final View view = inflateView( context3 );
        builder.setView( view );
        final AlertDialog dialog = builder.create();
        initDialog( dialog );

        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById( com.netease.yanxuan.R.id.save_money_card_pic );
        loadCardImage( imageView, cardVO.picUrl, cardVO.picRatio );
        // The dialog captured here is the one dismissed on a tap that has a scheme URL.
        imageView.setOnClickListener( v -> openScheme( dialog, v ) );

        view.findViewById( com.netease.yanxuan.R.id.cancel ).setOnClickListener( v -> dismissDialog( dialog, v ) );
        return dialog;
    }

    /**
     * The clicked view is not used; the method only dismisses the given dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
            dialog.dismiss();
    }

    /**
     * This override and the ones below return this without storing anything, since the image and
     * cancel views are wired directly in createDialog.
     */
    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setCancelListener( DialogUtils.DialogClickListener cancelListener ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setCancelTextRes( int cancelTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setCancelText( String cancelText ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setConfirmListener( DialogUtils.DialogClickListener confirmListener ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setConfirmTextRes( int confirmTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setConfirmText( String confirmText ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder setHideConfirm( boolean hideConfirm ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder withCancelListener( DialogUtils.DialogClickListener cancelListener ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder withCancelTextRes( int cancelTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public SaveMoneyCardDialogBuilder withCancelText( String cancelText ) {
        return this;
    }

    public View inflateView( Context context ) {
        // Inflated with a null parent; createDialog passes the result to the dialog builder
        // through setView.
        return LayoutInflater.from( context ).inflate( com.netease.yanxuan.R.layout.dialog_save_money_card, null );
    }
}
