/*
 * Builds a scratch-card dialog in two steps. createDialog inflates the layout, stores the title,
 * ScratchCard and close views in fields, and wires the close button. bindData then fills those
 * views from the ScratchCardVO, the ScratchCardOpenModel and the title text, so it must run after
 * createDialog. Closing notifies the DialogClickListener before dismissing.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.scratchcard.ScratchCard;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardVO;

import app.dialog2.DialogUtils;
import app.util.ResourceUtil;
import events.EventNotifier;

public class ScratchCardAlertBuilder extends BaseAlertBuilder<ScratchCardAlertBuilder> {

    /**
     * Resolved once, when the class is loaded.
     */
    public static final int scratchCardHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.pca_scratch_card_height);
    public ScratchCardVO cardData;
    public ScratchCardOpenModel openModel;
    public TextView titleView;
    public String text;
    public ScratchCard scratchCard;
    public EventNotifier scratchListener; // 划开监听
    public TextView closeButton;
    public DialogUtils.DialogClickListener listener;

    public ScratchCardAlertBuilder(Context context, ScratchCardVO cardData, ScratchCardOpenModel openModel, DialogUtils.DialogClickListener listener, EventNotifier scratchListener) {
        super(context);
        this.cardData = cardData;
        this.openModel = openModel;
        this.listener = listener;
        this.scratchListener = scratchListener;
    }

    @Override
    public AlertDialog createDialog() {
        // 创建dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.qiyukf.unicorn.R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        initDialog(dialog);

        // 绑定view
        titleView = dialogView.findViewById(coil.gif.R.id.title);
        scratchCard = dialogView.findViewById(R.id.scratch_card);
        closeButton = dialogView.findViewById(com.qiyukf.unicorn.R.id.btn_close);

        // 设置点击监听
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogClick(null, 0, 0);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 创建view
     */
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_scratch_card, null);
    }

    /**
     * 绑定数据
     */
    public void bindData() {
        // Throws NullPointerException if createDialog has not run yet, because titleView and
        // scratchCard are still null. Text set through setText after this call is not shown.
        titleView.setText(text);
        // Passes both pictures from cardData together with openModel.winPrize. Both cardData and
        // openModel must be non-null here.
        scratchCard.setPrizeUrl(cardData.prizePic, cardData.missPic, openModel.winPrize);
        scratchCard.setSchemeUrl(openModel.prizeUrl);
        scratchCard.setListener(scratchListener, 0);
    }

    /**
     * 设置标题文字
     */
    public ScratchCardAlertBuilder setText(String text) {
        this.text = text;
        return this;
    }
}
