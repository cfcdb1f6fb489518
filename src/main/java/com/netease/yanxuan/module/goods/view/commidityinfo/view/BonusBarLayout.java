/*
 * Shows a subsidy bar on the goods detail page, with a tag, a button label and one text row per
 * description line, all taken from a BonusBanner. setBanner hides the whole view when given null;
 * otherwise it stores the banner and item id and rebuilds the rows through renderBanner. A tap
 * anywhere on the view either opens the banner's scheme URL through SchemeRouter or shows it in a
 * UrlDialog, depending on windowType. The click is recorded with the stored item id only when that
 * URL is non-empty.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BonusBanner;

import dialog.UrlDialog;

import router.SchemeRouter;

import tracker.TrackerUtils;

import util.collection.CollectionUtils2;

/**
 * 商品详情页补贴Bar
 */
public class BonusBarLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Set only by setBanner, with a non-null value; onClick reads its windowType, URL and button
     * name.
     */
    public BonusBanner banner;
    public TextView tagView;
    public LinearLayout bonusContent;
    public TextView fetchButton;
    /**
     * Item id passed in with the banner, used only in the click tracking calls.
     */
    public long itemId;

    public BonusBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public BonusBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BonusBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every instance has its child views and
        // click listener before setBanner is called.
        initViews();
    }

    public final void initViews() {
        // Inflates with this view as the attached parent, so the children are found directly on
        // this view.
        inflate(getContext(), R.layout.view_goods_detail_bonus_entrance, this);
        bonusContent = findViewById(R.id.lv_bonus_content);
        tagView = findViewById(R.id.tv_bonus_tag);
        fetchButton = findViewById(R.id.btn_fetch);
        // The listener is on the whole bar rather than only fetchButton, so any tap inside the bar
        // reaches onClick.
        this.setOnClickListener(this);
    }

    public void setBanner(BonusBanner banner, long itemId) {
        // A null banner hides the bar and leaves the previous banner and itemId in place.
        if (banner == null) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(View.VISIBLE);
        }

        this.banner = banner;
        renderBanner(banner);
        this.itemId = itemId;
    }

    public final void renderBanner(BonusBanner banner) {
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(banner.tag);

        // Rows are cleared first so that a repeated setBanner replaces the old description lines
        // instead of appending to them.
        bonusContent.removeAllViews();
        fetchButton.setText(banner.buttonName);

        if (!CollectionUtils2.isEmpty(banner.descList)) {
            for (String item : banner.descList) {
                // Each row is inflated without being attached, and only its inner TextView is
                // added; for example, three description strings give three TextViews in list
                // order.
                TextView contentView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_goods_detail_bonus_content, bonusContent, false).findViewById(R.id.tv_bonus_content);
                contentView.setText(item);
                bonusContent.addView(contentView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // windowType 1 navigates by scheme URL, and any other value shows the URL in a dialog. In
        // both branches the navigation or dialog is attempted regardless of the URL.
        if (banner.windowType == 1) {
            SchemeRouter.open(getContext(), banner.jumpSchemeUrl);
            if (!TextUtils.isEmpty(banner.jumpSchemeUrl)) {
                TrackerUtils.trackBonusJumpClick(itemId, banner.buttonName);
            }
        } else {
            new UrlDialog(getContext(), banner.jumpSchemeUrl).show();
            if (!TextUtils.isEmpty(banner.jumpSchemeUrl)) {
                TrackerUtils.trackBonusDialogClick(itemId, banner.buttonName);
            }
        }
    }
}
