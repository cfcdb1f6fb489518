/*
 * Builds the super-member rights dialog from a SpmcDialogVO. It shows a title and subtitle, a
 * table with one ProDialogTableItemView per savings row, and a group name and description. Below
 * them sits a five-column grid RecyclerView that uses the inherited adapter and is sized to
 * listHeight. The single button goes through handleClick, which lets the inherited cancelListener
 * decide whether the dialog closes. setSpmcDialog must be called first, because spmcDialog and its
 * spmcPrivilegeVO are dereferenced without null checks.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration;
import com.netease.talnolor.httptask.orderpay.SaveMoneyTableRowVO;
import com.netease.talnolor.httptask.orderpay.SpmcDialogVO;
import com.netease.yanxuan.module.pay.view.ProDialogTableItemView;

import app.util.ResourceUtil;

import java.util.List;

public class SuperMemRightsAlertBuilder extends ListDialogBuilder {

    public SpmcDialogVO spmcDialog;

    public SuperMemRightsAlertBuilder(Context context) {
        super(context);
    }

    public SuperMemRightsAlertBuilder setSpmcDialog(SpmcDialogVO dialog) {
        spmcDialog = dialog;
        return this;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, style);
        View dialogView = createView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        // Without a window the method returns null before initDialog runs, so callers must handle
        // a null dialog.
        if (dialog.getWindow() == null) {
            return null;
        } else {
            initDialog(dialog);
        }
        ((TextView) dialogView.findViewById(R.id.dlg_title)).setText(spmcDialog.title);
        ((TextView) dialogView.findViewById(R.id.dlg_sub_title)).setText(spmcDialog.subTitle);
        // 添加权益
        LinearLayout table = (dialogView.findViewById(R.id.table));
        // Cleared first so that only rows from savemoneyTable remain. A null or empty table leaves
        // it empty.
        table.removeAllViews();
        List<SaveMoneyTableRowVO> saveMoneyTable = spmcDialog.savemoneyTable;
        for (int i = 0; saveMoneyTable != null && i < saveMoneyTable.size(); i++) {
            ProDialogTableItemView taItemView = new ProDialogTableItemView(context);
            taItemView.setRowData(saveMoneyTable.get(i));
            table.addView(taItemView);
        }
        // 权益及描述
        ((TextView) dialogView.findViewById(R.id.dlg_group_name)).setText(spmcDialog.spmcPrivilegeVO.groupName);
        ((TextView) dialogView.findViewById(R.id.dlg_group_desc)).setText(spmcDialog.spmcPrivilegeVO.groupDescName);
        // 设置recyclerView
        RecyclerView rv = dialogView.findViewById(R.id.rv_dialog);
        final ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        // The height comes from the inherited listHeight rather than from the content, so items
        // beyond that height scroll inside the grid.
        layoutParams.height = this.listHeight;
        rv.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rv.setLayoutManager(layoutManager);
        // Uses five spans to match the layout manager, with a size_5dp gap and 0 as the third
        // argument.
        GridLayoutItemDecoration decoration = new GridLayoutItemDecoration(5, ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_5dp), 0);
        rv.addItemDecoration(decoration);

        rv.setAdapter(adapter);
        // 设置按钮
        Button closeButton = dialogView.findViewById(R.id.super_mem_single_btn);
        closeButton.setOnClickListener(v -> handleClick(dialog, v));
        return dialog;
    }

    private void handleClick(AlertDialog dialog, View view) {
        // Dismisses by default, and a cancelListener that returns false keeps the dialog open. The
        // view id and the inherited clickCode are passed so the listener can tell which click it
        // got.
        boolean shouldDismiss = true;
        if (this.cancelListener != null) {
            shouldDismiss = this.cancelListener.onDialogClick(dialog, view.getId(), this.clickCode);
        }
        if (shouldDismiss) {
            dialog.dismiss();
        }
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_list_super_member_rights, null);
    }
}
