/*
 * Sets up the scratch card dialog. The constructor keeps the prize data, open result, click
 * callback and event notifier. buildDialog inflates the layout and wires the close button, and
 * bindData then pushes the title, prize images, scheme link and listener into the views. bindData
 * must come after buildDialog, since titleView and scratchCard are only looked up there.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.scratchcard.ScratchCard;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;

import app.util3.ResourceUtil;
import app.dialog.DialogHelper;
import events.EventNotifier;

/**
 * 刮刮卡提示框，也叫刮刮乐
 */
public class ScratchCardAlertBuilder extends BaseAlertBuilder<ScratchCardAlertBuilder> {
    public String titleText;
    public TextView titleView;
    public ScratchCard scratchCard;
    public TextView closeButton;
    public ScratchCardVO prizeVO;
    public ScratchCardOpenModel openModel;
    public DialogHelper.DialogClickListener callback;

    public EventNotifier listener;

    // 读取刮刮卡高度，结果未使用
    static {
        ResourceUtil.getDimensionPixelSize(R.dimen.pca_scratch_card_height);
    }

    public ScratchCardAlertBuilder(Context context, ScratchCardVO prizeVO, ScratchCardOpenModel openModel, DialogHelper.DialogClickListener callback, EventNotifier listener) {
        super(context);
        this.prizeVO = prizeVO;
        this.openModel = openModel;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * Only stored here; it reaches the view when bindData runs.
     */
    public ScratchCardAlertBuilder setTitle(String title) {
        titleText = title;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        titleView = contentView.findViewById(R.id.title);
        scratchCard = contentView.findViewById(R.id.scratch_card);

        closeButton = contentView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback gets a null dialog with id 0 and position 0, and its return
                    // value is ignored: the dialog is dismissed either way.
                    callback.onDialogClick(null, 0, 0);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_scratch_card, null);
    }

    public void bindData() {
        titleView.setText(titleText);
        // Needs prizeVO and openModel to be non-null; both pictures and openModel.winPrize are
        // handed to the card in one call.
        scratchCard.setPrizeUrl(prizeVO.prizePic, prizeVO.missPic, openModel.winPrize);
        scratchCard.setSchemeUrl(openModel.prizeUrl);
        // Registers the notifier given to the constructor, with 0 as the second argument.
        scratchCard.setListener(listener, 0);

    }

}
