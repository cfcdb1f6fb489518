/*
 * Builds a renewal dialog that shows up to three privilege items from an SpmcRenewDialogVO, each
 * with a picture, title and description. The constructor picks an item width to suit the screen.
 * createDialog binds the layout, trims the privilege list to three entries, and lets
 * bindPrivileges pick the layout. Three items use a left/middle/right row, fewer use stacked
 * top/bottom slots. Its single renew button reports to the supplied listener, and the dialog is
 * dismissed only when that listener returns true.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.databinding.DialogProRenewInfoBinding;
import com.netease.talnolor.httptask.orderpay.SpmcContinuousPrivilegeVO;
import com.netease.talnolor.httptask.orderpay.SpmcRenewDialogVO;
import com.qiyukf.unicorn.R;

import app.common.text.ComplexTextHelper;
import app.dialog2.DialogUtils;
import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class ProRenewAlertBuilder extends BaseAlertBuilder<ProRenewAlertBuilder> {

    private SpmcRenewDialogVO renewInfo;

    private DialogUtils.DialogClickListener listener;
    private int itemWidth;
    /**
     * Size in pixels requested for every privilege image load, separate from the item width chosen
     * in the constructor.
     */
    private static final int ITEM_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);

    /**
     * Set in createDialog; bindPrivileges reads it, so it must only run after binding.
     */
    private DialogProRenewInfoBinding binding;

    /**
     * The view lists are filled in the order of the privilege list, so index i in each list
     * belongs to privilege i.
     */
    private List<SimpleDraweeView> pics = new ArrayList<>();
    private List<TextView> titles = new ArrayList<>();
    private List<TextView> descs = new ArrayList<>();

    public ProRenewAlertBuilder(Context context, SpmcRenewDialogVO info, DialogUtils.DialogClickListener listener) {
        super(context);
        this.renewInfo = info;
        this.listener = listener;
        // itemWidth starts at size_95dp and falls back to size_90dp when three items would not
        // fit.
        itemWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_95dp);
        int dialogWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);
        // needWidth is three items plus two size_2_5dp gaps and two size_10dp margins. If those
        // are 95, 2.5 and 10 dp and the side inset is 60 dp, a 360 dp screen gives a 300 dp dialog
        // against 310 dp, so the narrower width is used.
        int needWidth = itemWidth * 3 + ResourceUtil.getDimensionPixelSize2(R.dimen.size_2_5dp) * 2
                + ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.size_10dp) * 2;
        if (dialogWidth <= needWidth) {
            itemWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);
        }
    }

    protected View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_pro_renew_info, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = inflateView(context);
        binding = DialogProRenewInfoBinding.bind(contentView);
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        initDialog(dialog);

        binding.dialogTitle.setText(renewInfo.title);
        List<SpmcContinuousPrivilegeVO> subList = new ArrayList<SpmcContinuousPrivilegeVO>();
        // The caller's privilege list is trimmed in place to its first three entries, so a list of
        // 5 becomes 3 and stays that way in renewInfo.
        if (renewInfo.privilege.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                SpmcContinuousPrivilegeVO item = renewInfo.privilege.get(i);
                subList.add(item);
            }
            renewInfo.privilege.clear();
            renewInfo.privilege.addAll(subList);
        }
        // After trimming, this is true only when exactly three privileges remain.
        boolean isPrivilegeNeedScroll = renewInfo.privilege.size() >= 3;
        this.bindPrivileges(isPrivilegeNeedScroll);

        // The renew button goes through onButtonClick, not setupButtons, so the base confirm and
        // cancel settings do not apply here.
        binding.proRenewBtn.setOnClickListener(v -> this.onButtonClick(dialog, v));

        return dialog;
    }

    private void onButtonClick(AlertDialog dialog, View btn) {
        // Unlike the base buttons, a missing listener means the click never dismisses; the click
        // code is always 0.
        if (listener != null && listener.onDialogClick(dialog, btn.getId(), 0)) {
            dialog.dismiss();
        }
    }

    private void bindPrivileges(boolean needScroll) {
        if (needScroll) {
            // The three-item row uses the width chosen in the constructor, and requestLayout makes
            // the new widths take effect.
            binding.left.getLayoutParams().width = itemWidth;
            binding.middle.getLayoutParams().width = itemWidth;
            binding.right.getLayoutParams().width = itemWidth;
            binding.getRoot().requestLayout();
            pics.add(binding.leftPic);
            pics.add(binding.middlePic);
            pics.add(binding.rightPic);
            titles.add(binding.leftTitle);
            titles.add(binding.middleTitle);
            titles.add(binding.rightTitle);
            descs.add(binding.leftDesc);
            descs.add(binding.middleDesc);
            descs.add(binding.rightDesc);
        } else {
            // With fewer than three privileges only the top and bottom slots exist, so at most two
            // items get filled.
            pics.add(binding.topPic);
            titles.add(binding.topTitle);
            descs.add(binding.topDesc);
            pics.add(binding.bottomPic);
            titles.add(binding.bottomTitle);
            descs.add(binding.bottomDesc);
        }
        // The loop stops at the list size or at three, whichever comes first; an empty list fills
        // nothing.
        for (int i = 0; i < renewInfo.privilege.size(); i++) {
            if (i >= 3) {
                break;
            }
            SpmcContinuousPrivilegeVO item = renewInfo.privilege.get(i);
            String url = item.picUrl;
            SimpleDraweeView pic = pics.get(i);
            ImageLoadHelper.loadImage(url, pic, ITEM_WIDTH, ITEM_WIDTH);
            titles.get(i).setText(item.title);
            descs.get(i).setText(ComplexTextHelper.buildText(item.desc));
        }
        // Exactly three shows the full row. Two shows the top and bottom slots with the plus sign.
        // One or zero hides the bottom slot and the plus sign.
        if (renewInfo.privilege.size() == 3) {
            binding.privilegeAll.setVisibility(View.VISIBLE);
            binding.privilegeLess.setVisibility(View.GONE);
        } else {
            binding.privilegeAll.setVisibility(View.GONE);
            binding.privilegeLess.setVisibility(View.VISIBLE);
            if (renewInfo.privilege.size() == 2) {
                binding.bottom.setVisibility(View.VISIBLE);
                binding.plus.setVisibility(View.VISIBLE);
            } else {
                binding.bottom.setVisibility(View.GONE);
                binding.plus.setVisibility(View.GONE);
            }
        }
    }
}
