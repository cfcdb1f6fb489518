/*
 * Renders member-card banners into vertical item views. The constructor and updateModule pass the
 * module's banner list to the BaseAdapter2 base, createView inflates one empty item, and bindItem
 * fills it from one banner. bindItem picks one of two picture layouts depending on whether the
 * banner has a tag description, loads the picture through loadBannerImage at the matching size,
 * and colours the texts and arrow by the VIP flag. Tapping the banner records a click and opens
 * the banner's scheme URL.
 */
package app.userpage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcBannerVO;
import com.netease.talnolor.httptask.userpage.userdetail.SpmcModuleVO;
import com.netease.yanxuan.module.userpage.ConstantsUP;

import app.image.fresco.FrescoUtil;
import router.SchemeRouter;
import app.track.mypage.MypageTracker;
import app.ui.adapter2.BaseAdapter2;
import app.util3.ResourceUtil;
import core.image.ImageLoader;

public class UserPageMemberCardAdapter extends BaseAdapter2<SpmcBannerVO> {

    public UserPageMemberCardAdapter(SpmcModuleVO spmcModuleVO) {
        super(spmcModuleVO.bannerList);
    }

    public void updateModule(SpmcModuleVO module) {
        setItems(module.bannerList);
    }

    @Override
    public View createView(LinearLayout parent) {
        // Inflated with a null root, so the layout's root layout params are not resolved against
        // the parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userpage_member_card_verticl, null);
    }

    @Override
    public void bindItem(View itemView, SpmcBannerVO banner) {
        // A banner without a schemeUrl is not bound at all, so the view keeps whatever the
        // inflated layout shows.
        if (itemView == null || banner == null || TextUtils.isEmpty(banner.schemeUrl)) {
            return;
        }

        // 会员卡banner处理
        ViewGroup bannerContainerLayout = (ViewGroup) itemView.findViewById(R.id.banner_root_view);
        // The listener captures this banner and is set again on every bind, so the last bound
        // banner decides where a tap goes.
        bannerContainerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking label joins title and subtitle with a plus sign, e.g. title "Gift"
                // and subtitle "Free" give "Gift+Free".
                MypageTracker.clickPlusMemberAnnounce(2, banner.title + "+" + banner.subTitle, 1, banner.extra, banner.source);
                SchemeRouter.open(itemView.getContext(), banner.schemeUrl);
            }
        });

        SimpleDraweeView noticePicView52 = (SimpleDraweeView) itemView.findViewById(R.id.member_notice_52dp_pic);
        SimpleDraweeView noticePicView45 = (SimpleDraweeView) itemView.findViewById(R.id.member_notice_45dp_pic);
        ViewGroup bgLayout = (ViewGroup) itemView.findViewById(R.id.goods_f4_bg);
        TextView f4InnerTipView = (TextView) itemView.findViewById(R.id.vip_banner_pic_tag);
        f4InnerTipView.setText(TextUtils.isEmpty(banner.tagDesc) ? "" : banner.tagDesc);
        // A non-empty tagDesc selects the tagged variant. That variant shows the 45dp picture, the
        // background and the tag text and hides the 52dp picture. An empty tagDesc reverses all
        // four visibilities.
        boolean isF4 = !TextUtils.isEmpty(banner.tagDesc);
        // The picture goes into whichever view is made visible below, and isF4 also picks the
        // smaller size and rounded corners.
        loadBannerImage(isF4 ? noticePicView45 : noticePicView52, banner.picUrl, isF4);
        noticePicView52.setVisibility(isF4 ? View.GONE : View.VISIBLE);
        bgLayout.setVisibility(isF4 ? View.VISIBLE : View.GONE);
        f4InnerTipView.setVisibility(isF4 ? View.VISIBLE : View.GONE);
        noticePicView45.setVisibility(isF4 ? View.VISIBLE : View.GONE);

        TextView title = (TextView) itemView.findViewById(R.id.member_card_desc_title);
        title.setText(banner.title);
        ImageView jumpArrow = (ImageView) itemView.findViewById(R.id.member_card_arrow);
        TextView desc = (TextView) itemView.findViewById(R.id.member_card_desc_content);
        desc.setText(banner.subTitle);

        // Both branches set the title colour, the description colour and the arrow drawable, so a
        // rebound view never keeps the other state's look.
        if (banner.isVipMember) {
            desc.setTextColor(ResourceUtil.getColor3(R.color.userpage_banner_text_color));
            title.setTextColor(ResourceUtil.getColor3(R.color.userpage_banner_text_color));
            jumpArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_integral_svip_arrow_ic_black));
        } else {
            desc.setTextColor(ResourceUtil.getColor3(R.color.super_member_icon_text_color));
            title.setTextColor(ResourceUtil.getColor3(R.color.super_member_icon_text_color));
            jumpArrow.setBackground(ResourceUtil.getDrawable2(R.mipmap.profile_integral_svip_arrow_ic));
        }
    }

    /**
     * Size comes from ConstantsUP: the small avatar size for tagged banners, the normal size
     * otherwise. Corners are 2dp for tagged banners and 0 otherwise.
     */
    public final void loadBannerImage(SimpleDraweeView noticePicView, String icon, boolean isF4) {
        int avatarSize = isF4 ? ConstantsUP.smallAvatarSize : ConstantsUP.avatarSize;
        float cornerSize = isF4 ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp) : 0;
        // Only NOS image URLs are rewritten to a square thumbnail URL, at quality 75 for tagged
        // banners and 100 otherwise. Other URLs pass through unchanged.
        icon = UrlGenerator.isNosImage(icon) ? UrlGenerator.buildXThumbnailUrl(icon, avatarSize, avatarSize, isF4 ? 75 : 100) : icon;
        // An empty URL falls back to the gift icon resource, the same drawable used as placeholder
        // and as failure image.
        ImageLoader.loadWithPlaceholdersRaw(noticePicView, TextUtils.isEmpty(icon) ? FrescoUtil.getResourceUri(R.mipmap.profile_topgift_ic) : icon,
                avatarSize, avatarSize, cornerSize, cornerSize, cornerSize, cornerSize,
                null, ResourceUtil.getDrawable2(R.mipmap.profile_topgift_ic), ResourceUtil.getDrawable2(R.mipmap.profile_topgift_ic));
    }
}
