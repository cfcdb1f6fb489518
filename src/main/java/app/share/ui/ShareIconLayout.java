/*
 * Builds the share dialog's icon grid. createShareIcons inflates every icon from a layout, drops
 * those the caller's flags exclude and wires the click listener. It then hands the rest to
 * layoutIcons, which places them in rows of three stacked upward from the cancel button.
 * platformByViewId maps an icon's view id to its platform and an integer paired with it.
 */
package app.share.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import com.netease.talnolor.db.talnolor.GlobalInfo;

import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享图标布局管理
 */
public class ShareIconLayout {

    /**
     * Two ids share the same pair, and osv_commandcode has no entry, so a lookup for it returns
     * null.
     */
    public static final SparseArray<Pair<PlatformType, Integer>> platformByViewId =
            new SparseArray<Pair<PlatformType, Integer>>() {{
                put(R.id.osv_weixin_friend, Pair.create(PlatformType.WECHAT, 0));
                put(R.id.osv_weixin_moment, Pair.create(PlatformType.WECHAT, 1));
                put(R.id.osv_wx_mini_app, Pair.create(PlatformType.WECHAT, 0));
                put(R.id.osv_sina_weibo, Pair.create(PlatformType.SINA_WEIBO, 0));
                put(R.id.osv_yixin_friend, Pair.create(PlatformType.YIXIN, 0));
                put(R.id.osv_yixin_moments, Pair.create(PlatformType.YIXIN, 1));
                put(R.id.osv_qq_friend, Pair.create(PlatformType.QQ, 1));
                put(R.id.osv_qzone, Pair.create(PlatformType.QQ, 0));
                put(R.id.osv_qrcode, Pair.create(PlatformType.QRCODE, 0));
                put(R.id.osv_cover, Pair.create(PlatformType.COVER, 0));
            }};

    public List<OneShareView> createShareIcons(Context context, RelativeLayout layoutContainer, boolean isWxMiniApp,
                                                boolean isCoverShare, boolean isSaveBuy, boolean isCommandcodeShare, boolean needShowQzone, View.OnClickListener itemClick) {
        // Inflated without a parent, only as a temporary holder for the icon views.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_share_icons_btest, null);
        List<OneShareView> icons = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            OneShareView oneShareView = (OneShareView) view.getChildAt(i);

            if ((oneShareView.getId() == R.id.osv_qrcode && !isWxMiniApp)
                    || (oneShareView.getId() == R.id.osv_cover && !isCoverShare)
                    || (oneShareView.getId() == R.id.osv_commandcode && !isCommandcodeShare)
                    || (oneShareView.getId() == R.id.osv_qzone && !needShowQzone)) {
                continue;
            }
            icons.add(oneShareView);
            oneShareView.setOnClickListener(itemClick);
        }
        // Detaches the kept icons from the temporary parent, since a view that still has a parent
        // cannot be added to layoutContainer.
        view.removeAllViews();
        layoutIcons(icons, layoutContainer);
        return icons;
    }

    public final void layoutIcons(List<OneShareView> mIcons, RelativeLayout layoutContainer) {
        if (mIcons == null || layoutContainer == null) {
            return;
        }
        int size = mIcons.size();
        int rule;
        int topRowOffset;
        // Index i sits in row i / 3 and column i % 3, and the loop runs from the last icon so
        // bottom rows go in first. i + topRowOffset is the first index of the next row, so each
        // icon is placed above that row's first icon. With no next row, it sits above the cancel
        // button when that exists. For example, with five icons, 3 and 4 go above cancel and 0 to
        // 2 go above icon 3.
        for (int i = size - 1; i >= 0; i--) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // next row
            topRowOffset = 3 - (i % 3);
            View top = null;
            if (i < size - topRowOffset) {
                top = mIcons.get(i + topRowOffset);
            }
            // attach to next row
            if (top != null) {
                lp.addRule(RelativeLayout.ABOVE, top.getId());
                lp.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.share_item_margin_top);
            } else {
                // attach to the bottom
                if (layoutContainer.findViewById(R.id.btn_cancel_share) != null) {
                    lp.addRule(RelativeLayout.ABOVE, R.id.btn_cancel_share);
                }
            }
            rule = i % 3;
            // Column 0 hugs the left edge, column 1 is centred and column 2 hugs the right edge. A
            // lone icon in the last row is centred instead, for example icon 3 of four.
            if (rule == 0) {
                // start row
                if (i == size - 1) {
                    // only one for the row
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
            } else if (rule == 1) {
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (rule == 2) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            layoutContainer.addView(mIcons.get(i), lp);
        }
        // 调整returnTv的位置
        if (!TextUtils.isEmpty(GlobalInfo.getRebateShareVo()) && mIcons.size() > 0) {
            View returnTv = layoutContainer.findViewById(R.id.rebate_share_desc_bg);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) returnTv.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, mIcons.get(0).getId());
            layoutParams.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
            returnTv.setLayoutParams(layoutParams);
        }
    }
}
