/*
 * Shows which accounts are linked. It reads a JSON string from the hosting activity's intent and
 * parses it into UserAccountInfoVO entries. Each entry is routed by aliasType to one of five rows
 * from the layout, which is made visible and given an icon, a name and a state text. The rows are
 * looked up in onViewCreated before loadAssociations runs, because every binder writes through
 * those fields. A row that receives no entry keeps the visibility the layout gives it.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.fresco.FrescoUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.userpage.userdetail.UserAccountInfoVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;

import core.image.ImageLoader;

import util.collection.CollectionUtils2;

import java.util.List;

/**
 * 查看绑定账号信息
 */
@Deprecated
public class AssociateDetailFragment extends BaseFragment {
    public View mailLayout;
    public View mobileLayout;
    public View wxLayout;
    public View wbLayout;
    public View qqLayout;
    /**
     * Used for the thumbnail width and height, the load size and the four half-size values passed
     * to ImageLoader.
     */
    public int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
    /**
     * Shared with AssociateDetailActivity.start, which writes the extra this fragment reads.
     */
    public static String LIST_EXTRA_KEY = "key_for_list";

    @Override
    public void initPresenter() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_associate_detail, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mailLayout = view.findViewById(R.id.lv_mail);
        mobileLayout = view.findViewById(R.id.lv_mobile);
        wbLayout = view.findViewById(R.id.lv_wb);
        qqLayout = view.findViewById(R.id.lv_qq);
        wxLayout = view.findViewById(R.id.lv_wx);
        // Must follow the lookups above, since the bind methods dereference these row fields.
        loadAssociations();
    }

    /**
     * 获取关联账号
     */
    public final void loadAssociations() {
        // Returns early when detached or when the extra is missing or empty, leaving every row as
        // the layout set it.
        if (getActivity() == null || TextUtils.isEmpty(getActivity().getIntent().getStringExtra(LIST_EXTRA_KEY))) {
            return;
        }

        // A null or empty parse result also returns with nothing shown.
        List<UserAccountInfoVO> accountList = JsonUtil.parseArray(getActivity().getIntent().getStringExtra(LIST_EXTRA_KEY), UserAccountInfoVO.class);
        //无绑定信息
        if (CollectionUtils2.isCollectionEmpty(accountList)) {
            return;
        }

        // Bound in list order, so if two entries share an aliasType, the later one overwrites that
        // row's content.
        for (UserAccountInfoVO vo : accountList) {
            bindAliasItem(vo);
        }
    }

    public final void bindAliasItem(@NonNull UserAccountInfoVO vo) {
        int aliasType = vo.aliasType;
        // 29 goes to the mail row and 27 to the mobile row. 11, 16 and 12 go to the qq, wx and wb
        // rows through the shared binder. Any other value shows nothing.
        switch (aliasType) {
            case 29:
                bindMailItem(vo);
                break;
            case 27:
                bindMobileItem(vo);
                break;
            case 11:
                bindAliasView(qqLayout, vo);
                break;
            case 16:
                bindAliasView(wxLayout, vo);
                break;
            case 12:
                bindAliasView(wbLayout, vo);
                break;
        }
    }

    public final void bindMailItem(UserAccountInfoVO vo) {
        mailLayout.setVisibility(View.VISIBLE);
        loadAvatar((SimpleDraweeView) mailLayout.findViewById(R.id.sdv_icon), vo.iconUrl);
        ((TextView) mailLayout.findViewById(R.id.tv_name)).setText(vo.aliasTypeName);
        TextView tvState = (TextView) mailLayout.findViewById(R.id.tv_state);
        // Shows the address itself when present, otherwise the not-associated text. The enabled
        // flag follows related separately, so an address can show while disabled.
        tvState.setText(TextUtils.isEmpty(vo.email) ? ResourceUtil.getString3(R.string.have_not_associated) : vo.email);
        tvState.setEnabled(vo.related);
    }

    public final void bindMobileItem(UserAccountInfoVO vo) {
        mobileLayout.setVisibility(View.VISIBLE);
        loadAvatar((SimpleDraweeView) mobileLayout.findViewById(R.id.sdv_icon), vo.iconUrl);
        ((TextView) mobileLayout.findViewById(R.id.tv_name)).setText(vo.aliasTypeName);
        TextView tvState = (TextView) mobileLayout.findViewById(R.id.tv_state);
        // Same pattern as the mail row, using vo.mobile for the text.
        tvState.setText(TextUtils.isEmpty(vo.mobile) ? ResourceUtil.getString3(R.string.have_not_associated) : vo.mobile);
        tvState.setEnabled(vo.related);
    }

    public final void bindAliasView(View itemView, UserAccountInfoVO vo) {
        itemView.setVisibility(View.VISIBLE);
        loadAvatar((SimpleDraweeView) itemView.findViewById(R.id.sdv_icon), vo.iconUrl);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(vo.aliasTypeName);
        TextView tvState = (TextView) itemView.findViewById(R.id.tv_state);
        // These rows never show the account value, only the associated or not-associated label
        // chosen by related.
        tvState.setText(vo.related ? ResourceUtil.getString3(R.string.have_associated) : ResourceUtil.getString3(R.string.have_not_associated));
        tvState.setEnabled(vo.related);
    }

    /**
     * Empty url becomes the default avatar's resource URI. A url accepted by isNosImage becomes a
     * square thumbnail URL of avatarSize. Any other url is used unchanged.
     */
    public final void loadAvatar(SimpleDraweeView simpleDraweeView, String url) {
        String loadUrl = url;
        if (TextUtils.isEmpty(url)) {
            loadUrl = FrescoUtil.getResourceUri(R.mipmap.all_default_avatar);
        } else if (UrlGenerator.isNosImage(url)) {
            loadUrl = UrlGenerator.buildXThumbnailUrl(url, avatarSize, avatarSize, 75);
        }

        // Loaded at avatarSize square, with four values each half of avatarSize (20f for a 40px
        // size). The default avatar drawable is passed for both trailing drawable parameters.
        ImageLoader.loadWithPlaceholdersRaw(simpleDraweeView, loadUrl,
                avatarSize,
                avatarSize,
                avatarSize * 0.5f,
                avatarSize * 0.5f,
                avatarSize * 0.5f,
                avatarSize * 0.5f,
                null,
                ResourceUtil.getDrawable2(R.mipmap.all_default_avatar),
                ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
    }
}
