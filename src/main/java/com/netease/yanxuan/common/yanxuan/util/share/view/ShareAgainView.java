/*
 * Builds a "share again" panel. The panel holds a text tip group, an image tip group with a QR
 * picture, and a horizontal row of share icons. showTxtTip and showImgTip switch between the two
 * tip groups, so one is visible and the other is gone. Taps on the two close buttons and on every
 * share icon all go to this view's onClick. onClick forwards them to the one listener set by
 * setIconClickListener, and it drops them while that listener is null.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.share.ui.ShareIconLayout;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.talnolor.util.share.view.OneShareView;
import java.util.List;

public class ShareAgainView extends FrameLayout implements View.OnClickListener {

    /**
     * Supplies the icon views that init places into the share button row.
     */
    private ShareIconLayout shareHelper = new ShareIconLayout();
    private SimpleDraweeView qrcodeImage;
    private View groupTxtTip;
    private View groupImgTip;
    private OnClickListener clickListener;

    public ShareAgainView(Context context) {
        this(context, null);
    }

    public ShareAgainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAgainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_again, this);
        qrcodeImage = findViewById(R.id.sdv_qrcode_tip);
        groupImgTip = findViewById(R.id.group_img_tip);
        // 空实现，仅拦截点击事件
        groupImgTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        groupTxtTip = findViewById(R.id.group_txt_tip);
        // 空实现，仅拦截点击事件
        groupTxtTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The close buttons do not hide anything here. The outer listener must identify them by id
        // and react.
        findViewById(R.id.cmd_tip_close).setOnClickListener(this);
        findViewById(R.id.qrcode_tip_close).setOnClickListener(this);

        LinearLayout layout = findViewById(R.id.share_btn_container);
        // Passing this as the listener sends icon taps through onClick as well. The outer listener
        // therefore gets close and icon clicks alike.
        List<OneShareView> shareViews = shareHelper.createShareIcons(getContext(), null, false, false, false, false, false, this);

        // 首尾各加一段留白
        layout.addView(new View(getContext()), new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp), 0));
        // Each icon gets a fixed cell 78dp wide at full row height, with a 42dp icon and a 7dp
        // gap. Three icons with the two 24dp spacers take 282dp.
        int width = ResourceUtil.getDimensionPixelSize(R.dimen.size_78dp);
        int iconWidth = ResourceUtil.getDimensionPixelSize(R.dimen.size_42dp);
        for (OneShareView shareView : shareViews) {
            // Every icon is forced visible, whatever state it had when returned.
            shareView.setVisibility(View.VISIBLE);
            shareView.setIconSize(iconWidth);
            shareView.setTextColor(R.color.gray_33);
            shareView.setGap(ResourceUtil.getDimensionPixelSize(R.dimen.size_7dp));
            layout.addView(shareView, new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.addView(new View(getContext()), new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp), 0));
    }

    public void showTxtTip() {
        groupTxtTip.setVisibility(View.VISIBLE);
        groupImgTip.setVisibility(View.GONE);
    }

    public void showImgTip(String pic) {
        groupTxtTip.setVisibility(View.GONE);
        groupImgTip.setVisibility(View.VISIBLE);

        // With a null or empty pic, the image set earlier stays in place.
        if (!TextUtils.isEmpty(pic)) {
            qrcodeImage.setImageURI(Uri.parse(pic));
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setIconClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
