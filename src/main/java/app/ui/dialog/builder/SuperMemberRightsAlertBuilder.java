/*
 * Extends the list alert to show membership benefits. buildDialog fills the title, subtitle and a
 * table of saving rows from the SpmcDialogVO. It then shows the benefit grid using the adapter and
 * list height inherited from ListAlertBuilder, with one button that closes the dialog. setDialogVO
 * must be called before buildDialog, because dialogVO and its spmcPrivilegeVO are read without
 * null checks.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import app.util3.ResourceUtil;

import java.util.List;

/**
 * 超级会员福利弹窗
 */
public class SuperMemberRightsAlertBuilder extends ListAlertBuilder {

    public SpmcDialogVO dialogVO;

    public SuperMemberRightsAlertBuilder(Context context) {
        super(context);
    }

    public SuperMemberRightsAlertBuilder setDialogVO(SpmcDialogVO dialogVO) {
        this.dialogVO = dialogVO;
        return this;
    }
    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, dialogStyle);
        final View contentView = createContentView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        final Window window = dialog.getWindow();
        // With no window the builder returns null, so callers must handle a null dialog.
        if (window == null) {
            return null;
        }
        applyDialogOptions(dialog);

        TextView title = contentView.findViewById(R.id.dlg_title);
        title.setText(dialogVO.title);
        TextView subTitle = contentView.findViewById(R.id.dlg_sub_title);
        subTitle.setText(dialogVO.subTitle);
        LinearLayout llTable = contentView.findViewById(R.id.table);
        // Existing children of the table layout are removed so that only rows from tableRows
        // appear; a null list leaves the table empty.
        llTable.removeAllViews();
        List<SaveMoneyTableRowVO> tableRows = dialogVO.savemoneyTable;
        if (tableRows != null) {
            // One ProDialogTableItemView is created per row, in list order.
            for (int i = 0; i < tableRows.size(); i++) {
                ProDialogTableItemView view = new ProDialogTableItemView(context);
                view.setRowData(tableRows.get(i));
                llTable.addView(view);
            }
        }

        TextView groupName = contentView.findViewById(R.id.dlg_group_name);
        groupName.setText(dialogVO.spmcPrivilegeVO.groupName);
        TextView groupDesc = contentView.findViewById(R.id.dlg_group_desc);
        groupDesc.setText(dialogVO.spmcPrivilegeVO.groupDescName);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_dialog);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The grid height comes from the inherited listHeight rather than wrapping its content.
        params.height = listHeight;
        recyclerView.setLayoutParams(params);
        // The grid has five columns; the decoration uses the same column count with 5dp spacing
        // and 0 as its last argument.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(5, ResourceUtil.getDimensionPixelSize(R.dimen.size_5dp), 0));
        recyclerView.setAdapter(this.adapter);

        Button okAdd = contentView.findViewById(R.id.super_mem_single_btn);
        okAdd.setOnClickListener(view -> {
            // Without a cancelListener the button always closes the dialog; with one, the dialog
            // closes only if it returns true, and it receives the inherited dialogPosition.
            boolean shouldDismiss = cancelListener == null || cancelListener.onDialogClick(dialog, view.getId(), dialogPosition);
            if (shouldDismiss) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    @Override
    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_list_super_member_rights, null);
    }

}
