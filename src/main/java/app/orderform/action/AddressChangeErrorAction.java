/*
 * Handles a failed address change on the order detail screen by showing an explanation dialog
 * built from a JSON description. onAction parses the content into a bean and picks the dialog: a
 * single-button dialog when the bean has no scheme URL, otherwise a two-button dialog whose rule
 * button opens that URL through the scheme router. The activity and scheme URL are kept in fields
 * because the dialog builders and the click callback read them after onAction returns.
 */
package app.orderform.action;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.module.orderform.model.OrderChangeAddressErrorMsgBean;
import com.netease.yanxuan.module.orderform.presenter.OrderDetailPresenter;

import app.dialog.DialogHelper;
import router.SchemeRouter;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;

/**
 * 修改地址失败时，弹出说明弹窗或规则弹窗
 *
 */

public class AddressChangeErrorAction extends OrderAction implements DialogHelper.DialogClickListener {

    public AddressChangeErrorAction(OrderDetailPresenter presenter) {
        super(presenter);
    }

    public Activity activity;

    public String schemeUrl;

    @Override
    public void onAction(Activity activity, String content) {
        super.onAction(activity, content);
        // A missing activity or empty content ends the action without any dialog; a null parse
        // result below does the same.
        if (activity == null || TextUtils.isEmpty(content)) {
            return;
        }

        this.activity = activity;
        OrderChangeAddressErrorMsgBean bean = JsonUtil.parseObject(content, OrderChangeAddressErrorMsgBean.class);
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(bean.schemeUrl)) {
            showConfirmDialog(bean.title, bean.desc);
        } else {
            // The rule dialog is shown only after this assignment, so its rule button opens the
            // URL from the current bean.
            this.schemeUrl = bean.schemeUrl;
            showRuleDialog(bean.title, bean.desc);
        }
    }

    /**
     * show an textDialog with confirm button
     *
     * @param title      标题
     * @param desc       描述
     */
    public final void showConfirmDialog(String title, String desc) {
        MessageAlertBuilder builder = DialogUtil.newTextBuilder(activity);
        builder.setTitle(title);
        builder.setMessageText(desc);
        builder.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_desc));
        // The single button takes its label from the cancel alias, and no click listener is
        // attached to it, so pressing it opens no URL.
        builder.setCancelTextAlias(ResourceUtil.getString3(com.netease.yanxuan.R.string.confirm));
        BaseAlertBuilder singleBuilder = builder.setCanceledOnTouchOutside(true);
        singleBuilder.setSingleButton(true);
        AlertDialog dialog = singleBuilder.createDialog();

        DialogHelper.showSafely(dialog);
    }

    /**
     * show an textDialog with rule button
     *
     * @param title      标题
     * @param desc       描述
     */
    public final void showRuleDialog(String title, String desc) {
        MessageAlertBuilder builder = DialogUtil.newTextBuilder(activity);
        builder.setTitle(title);
        builder.setMessageText(desc);
        builder.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_desc));
        // The labels are crossed over: the cancel slot shows the go-to-rule text and routes to
        // this object's onDialogClick, while the confirm slot shows confirm and only dismisses the
        // dialog.
        builder.setCancelTextAlias(ResourceUtil.getString3(com.netease.yanxuan.R.string.oda_change_address_go_to_rule));
        builder.setConfirmTextAlias(ResourceUtil.getString3(com.netease.yanxuan.R.string.confirm));
        AlertDialog dialog = builder.setCanceledOnTouchOutside(true).setCancelListener(this).setConfirmListener(new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog alertDialog, int id, int value) {
                alertDialog.dismiss();
                return false;
            }
        }).createDialog();
        DialogHelper.showSafely(dialog);
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int id, int value) {
        // Button indexes are ignored: only the rule button reports here; it dismisses the dialog and opens
        // schemeUrl.
        alertDialog.dismiss();
        SchemeRouter.openScheme2(activity, schemeUrl);
        return false;
    }
}
