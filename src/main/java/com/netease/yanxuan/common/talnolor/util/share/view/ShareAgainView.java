/*
 * Builds a share panel that inflates view_share_again, fills share_btn_container with share
 * buttons from ShareIconLayout between two spacers, and can show either a text tip or a QR code
 * image tip. This view is passed to createShareIcons and set on both tip close buttons as their
 * click listener. onClick hands each click it gets to the listener stored by setIconClickListener,
 * so that one outside listener tells the clicks apart by the view it receives.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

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

import java.util.List;

/**
 * Share activity share again
 */
public class ShareAgainView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives every click that reaches onClick; while it is null such clicks are dropped.
     */
    public View.OnClickListener iconClickListener;
    public SimpleDraweeView qrCodeTipView;

    public View imgTipGroup;
    public View txtTipGroup;
    public ShareIconLayout shareIconLayout = new ShareIconLayout();

    public ShareAgainView(Context context) {
        this(context, null);
    }

    public ShareAgainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAgainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the three-argument constructor, which the other two delegate to, so it runs once
     * per instance.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_again, this);
        qrCodeTipView = findViewById(R.id.sdv_qrcode_tip);
        imgTipGroup = findViewById(R.id.group_img_tip);
        // Consumes clicks on the tip area
        imgTipGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtTipGroup = findViewById(R.id.group_txt_tip);
        // Given a no-op listener for the same reason as the image tip group.
        txtTipGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both close buttons go through onClick, so iconClickListener gets them as well and must
        // check the view id; nothing here hides the tips itself.
        findViewById(R.id.cmd_tip_close).setOnClickListener(this);
        findViewById(R.id.qrcode_tip_close).setOnClickListener(this);

        LinearLayout linearLayout = findViewById(R.id.share_btn_container);
        // This view goes in as the last argument; each returned OneShareView is restyled below
        // whatever createShareIcons set.
        List<OneShareView> btnList = shareIconLayout.createShareIcons(getContext(), null, false, false, false, false, false, this);

        // An empty View 24dp wide and 0 high pads the start of the container; a matching one is
        // added after the buttons.
        linearLayout.addView(new View(getContext()), new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp), 0));

        LinearLayout.LayoutParams params;
        int buttonWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_78dp);
        int iconSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_42dp);
        // Each button is forced visible and given a 78dp-wide, full-height slot with a 42dp icon
        // and a 7dp gap.
        for (OneShareView view : btnList) {
            view.setVisibility(VISIBLE);
            view.setIconSize(iconSize);
            view.setTextColor(R.color.gray_33);
            view.setGap(ResourceUtil.getDimensionPixelSize2(R.dimen.size_7dp));
            params = new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.addView(view, params);
        }

        linearLayout.addView(new View(getContext()), new ViewGroup.LayoutParams(ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp), 0));
    }

    public void showTextTip() {
        txtTipGroup.setVisibility(VISIBLE);
        imgTipGroup.setVisibility(GONE);
    }

    public void showImageTip(String qrCode) {
        txtTipGroup.setVisibility(GONE);
        imgTipGroup.setVisibility(VISIBLE);
        // A null or empty qrCode keeps whatever image qrCodeTipView already shows, while the image
        // tip still becomes visible.
        if (!TextUtils.isEmpty(qrCode)) {
            qrCodeTipView.setImageURI(Uri.parse(qrCode));
        }
    }

    /**
     * Hides the views with the given ids among this view and its descendants; ids that match
     * nothing are skipped, and a null array does nothing.
     */
    public void hideViews(int... ids) {
        if (ids == null) {
            return;
        }
        View view;
        for (int id : ids) {
            view = findViewById(id);
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (this.iconClickListener != null) {
            this.iconClickListener.onClick(v);
        }
    }

    public void setIconClickListener(OnClickListener v) {
        this.iconClickListener = v;
    }
}
