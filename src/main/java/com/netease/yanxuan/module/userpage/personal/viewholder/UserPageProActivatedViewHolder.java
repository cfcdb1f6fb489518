/*
 * Binds the membership benefits card on the user page from a UserCenterSpmcBenefitsVO. refresh
 * stores the model and hides the card when its type is not in PRO_ACTIVATED. Otherwise it fills
 * the header label (from the type and the session's membership state), the renewal title, the
 * description rows, an optional ad picture, a renewal strip and a benefits section. The benefits
 * section can feed a nested horizontal RecyclerView whose adapter shares the adapterItems list
 * made in the constructor and wired in inflate, so inflate must run before refresh. onClick tells
 * the three clickable views apart by id and routes with the model from the latest refresh.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.text.ComplexTextHelper;
import app.imagepipeline.ImageLoader2;
import app.account.UserPrefs;
import app.account.UserSession;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import router.SchemeRouter;
import stats.mypage.MyPageTracker;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProActivatedBinding;
import com.netease.talnolor.httptask.userpage.userdetail.BenefitsDesc;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;
import com.netease.talnolor.httptask.userpage.userdetail.DiscountDesc;
import com.netease.talnolor.httptask.userpage.userdetail.RenewalDesc;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageProSubsidyViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageProUnionViewHolderItem;

import java.util.ArrayList;
import java.util.List;

import common.adapter.ItemModel;

/**
 * Row holder whose layout id comes from Params; it is also the click listener for the head, the
 * card body and the ad picture views.
 */
@ViewHolderParams(params = UserPageProActivatedViewHolder.Params.class)
public class UserPageProActivatedViewHolder extends TRecycleViewHolder<UserCenterSpmcBenefitsVO> implements View.OnClickListener {

    // 子项 viewType 与 ViewHolder 映射
    private static final SparseArray<Class<? extends TRecycleViewHolder>> PRO_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        // viewType keys handed to the nested adapter in inflate; only these two keys are
        // registered.
        put(7, UserPageProUnionViewHolder.class);
        put(14, UserPageProGoodsViewHolder.class);
    }};

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_userpage_pro_activated;
        }
    }

    /**
     * Set in inflate; every bind helper and refresh dereferences it.
     */
    private ItemUserpageProActivatedBinding binding;

    /**
     * Last non-null data model; onClick, isOnlyPicType and bindBenefits all read it, so they
     * reflect the latest refresh.
     */
    private UserCenterSpmcBenefitsVO mModel;

    /**
     * Shared by reference with mProRecyclerViewAdapter; bindBenefits clears and refills it, then
     * notifies the adapter.
     */
    private final List<ItemModel> adapterItems;

    private TRecycleViewAdapter mProRecyclerViewAdapter;

    public UserPageProActivatedViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
        adapterItems = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // Card body and ad picture route only when their URL is non-empty and track with 1 as the
        // second argument; the head tracks with 0.
        if (v.getId() == R.id.item_pro) {
            if (!TextUtils.isEmpty(mModel.jumpUrl)) {
                SchemeRouter.route(context, mModel.jumpUrl);

                if (UserCenterSpmcBenefitsVO.PRO_ACTIVATED.contains(mModel.type)) {
                    MyPageTracker.clickPromoModule(mModel.type, 1);
                }
            }
        } else if (v.getId() == R.id.benefits_head) {
            // The head prefers headJumpUrl and falls back to jumpUrl, and it tracks the click even
            // when neither URL is set.
            if (!TextUtils.isEmpty(mModel.headJumpUrl)) {
                SchemeRouter.route(context, mModel.headJumpUrl);
            } else if (!TextUtils.isEmpty(mModel.jumpUrl)) {
                SchemeRouter.route(context, mModel.jumpUrl);
            }

            if (UserCenterSpmcBenefitsVO.PRO_ACTIVATED.contains(mModel.type)) {
                MyPageTracker.clickPromoModule(mModel.type, 0);
            }
        } else if (v.getId() == R.id.ad_pic_layout) {
            if (!TextUtils.isEmpty(mModel.adPicJumpUrl)) {
                SchemeRouter.route(context, mModel.adPicJumpUrl);

                if (UserCenterSpmcBenefitsVO.PRO_ACTIVATED.contains(mModel.type)) {
                    MyPageTracker.clickPromoModule(mModel.type, 1);
                }
            }
        }
    }

    @Override
    public void inflate() {
        // The three listeners all point at this holder, which is why onClick branches on the view
        // id.
        binding = ItemUserpageProActivatedBinding.bind(view);
        binding.benefitsHead.setOnClickListener(this);
        binding.itemPro.setOnClickListener(this);
        binding.adPicLayout.setOnClickListener(this);

        // The adapter wraps adapterItems itself, so later clear/add calls show up only after
        // notifyDataSetChanged.
        binding.proItemRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mProRecyclerViewAdapter = new TRecycleViewAdapter(context, PRO_VIEW_HOLDERS, adapterItems);
        binding.proItemRv.setAdapter(mProRecyclerViewAdapter);
    }

    @Override
    public void refresh(ItemModel<UserCenterSpmcBenefitsVO> model) {
        UserCenterSpmcBenefitsVO contentModel = model.getDataModel();
        // Null data leaves both the views and mModel as they were from the previous bind.
        if (contentModel == null) {
            return;
        }

        mModel = contentModel;

        // A non-activated type hides the whole card and returns early, so the earlier content
        // stays bound under the hidden view.
        if (!UserCenterSpmcBenefitsVO.PRO_ACTIVATED.contains(mModel.type)) {
            binding.itemPro.setVisibility(View.GONE);
            return;
        }

        // For the header, types 30 and 35 hide the logo and show the pure-member label; any other
        // type shows the logo and picks its label from the session state.
        binding.itemPro.setVisibility(View.VISIBLE);
        // 头图
        if (mModel.type == 30 || mModel.type == 35) {
            binding.memberLogo.setVisibility(View.GONE);
            binding.memberTypeTxt.setText(ResourceUtil.getString2(R.string.userpage_pure_member));
        } else {
            binding.memberLogo.setVisibility(View.VISIBLE);
            // The family check comes first, so a family member gets the family label even when
            // level 2 and paid.
            if (UserSession.isProFamily()) {
                binding.memberTypeTxt.setText(ResourceUtil.getString2(R.string.userpage_super_family_member));
            } else if (UserSession.getProLevel() == 2 && UserPrefs.isPaidMember()) {
                binding.memberTypeTxt.setText(ResourceUtil.getString2(R.string.userpage_super_high_member));
            } else {
                binding.memberTypeTxt.setText(ResourceUtil.getString2(R.string.userpage_super_member));
            }
        }

        // Pro说明
        binding.renewalTitle.setText(mModel.renewalTitle);

        // Pro描述列表
        ComplexTextHelper.fillLayout(binding.complexLayout, mModel.titleDesc);
        // The arrow shows only when titleDesc has at least one entry.
        binding.proArrow.setVisibility(CollectionUtils.isEmpty(mModel.titleDesc) ? View.GONE : View.VISIBLE);

        // 广告图
        bindAdPicRes(mModel.adPicUrl);

        // 续费说明
        bindRenewalDesc(mModel.type, mModel.renewalDesc);

        // 权益
        bindBenefits(mModel.benefitsDesc, mModel.benefitsMaterials, mModel.discountDesc);

        // Impression tracking fires on each refresh that gets past the type check, with the whole
        // model.
        MyPageTracker.showPromoModule(contentModel);
    }

    /**
     * Picture-only types are 24, 25, 35 and 40. For these, bindRenewalDesc and bindBenefits hide
     * their sections, and bindAdPicRes is the only one of the three that can show.
     */
    private boolean isOnlyPicType() {
        return mModel.type == 24
                || mModel.type == 25
                || mModel.type == 35
                || mModel.type == 40;
    }

    /**
     * The strip is hidden for picture-only types or a null renewalDesc. Otherwise texts and the
     * click target come from renewalDesc.
     */
    private void bindRenewalDesc(int totalType, RenewalDesc renewalDesc) {
        if (isOnlyPicType()) {
            binding.renewalDescContainer.setVisibility(View.GONE);
            return;
        }
        if (renewalDesc == null) {
            binding.renewalDescContainer.setVisibility(View.GONE);
        } else {
            binding.renewalDescContainer.setVisibility(View.VISIBLE);
            // The lambda captures this call's totalType and renewalDesc, so each bind replaces the
            // previous listener.
            binding.renewalDescContainer.setOnClickListener(v -> {
                MyPageTracker.clickRenewal(totalType);
                SchemeRouter.route(context, renewalDesc.targetUrl);
            });
            binding.renewalMainText.setText(renewalDesc.mainText);
            binding.renewalSubText.setText(renewalDesc.subText);
            binding.renewalButton.setText(renewalDesc.buttonDesc);
        }
    }

    /**
     * Gates run in order: nothing to show hides the container, then picture-only hides it, then
     * the type picks the sub-area. For example, type 242 with two materials shows the list with
     * two union items.
     */
    private void bindBenefits(BenefitsDesc benefitsDesc, List<BenefitsMaterial> benefitsMaterials, DiscountDesc discountDesc) {
        if (CollectionUtils.isEmpty(benefitsMaterials) && benefitsDesc == null && discountDesc == null) {
            binding.benefitsContainer.setVisibility(View.GONE);
            return;
        }
        if (isOnlyPicType()) {
            binding.benefitsContainer.setVisibility(View.GONE);
            return;
        }

        binding.benefitsContainer.setVisibility(View.VISIBLE);
        if (benefitsDesc != null) {
            binding.descriptions.setVisibility(View.VISIBLE);
            // A non-breaking space is appended to both texts.
            binding.mainText.setText(benefitsDesc.mainText + "\u00a0");
            binding.subText.setText(benefitsDesc.subText + "\u00a0");
        } else {
            binding.descriptions.setVisibility(View.GONE);
        }

        // Both sub-areas are reset to hidden first, so a reused holder shows only the area the
        // current type turns on.
        binding.proItemRv.setVisibility(View.GONE);
        binding.discountDescContainer.setVisibility(View.GONE);
        switch (mModel.type) {
            case 21:
            case 222:
            case 223:
            case 231:
            case 232:
                // List types 21, 222, 223, 231 and 232 use subsidy items. A null materials list
                // leaves the list empty but visible.
                binding.proItemRv.setVisibility(View.VISIBLE);
                adapterItems.clear();
                if (benefitsMaterials != null) {
                    for (BenefitsMaterial benefitsMaterial : benefitsMaterials) {
                        // This writes the card's jumpUrl into the model objects themselves,
                        // overwriting any URL they carried.
                        benefitsMaterial.jumpUrl = mModel.jumpUrl;
                        adapterItems.add(new UserPageProSubsidyViewHolderItem(benefitsMaterial));
                    }
                }
                mProRecyclerViewAdapter.notifyDataSetChanged();
                break;
            case 242:
            case 243:
                binding.proItemRv.setVisibility(View.VISIBLE);
                adapterItems.clear();
                if (benefitsMaterials != null) {
                    for (BenefitsMaterial benefitsMaterial : benefitsMaterials) {
                        benefitsMaterial.jumpUrl = mModel.jumpUrl;
                        adapterItems.add(new UserPageProUnionViewHolderItem(benefitsMaterial));
                    }
                }
                mProRecyclerViewAdapter.notifyDataSetChanged();
                break;
            case 251:
            case 262:
                // Type 251 shows the coupon layout with price, desc and button. Type 262 shows the
                // red-packet layout without desc. With null discountDesc the area stays hidden
                // while the container may still show the descriptions.
                if (discountDesc != null) {
                    binding.discountDescContainer.setVisibility(View.VISIBLE);
                    if (mModel.type == 251) {
                        binding.discountDescCouponContainer.getRoot().setVisibility(View.VISIBLE);
                        binding.discountDescRedPacketContainer.getRoot().setVisibility(View.GONE);
                        binding.discountDescCouponContainer.discountDescPrice.setText(discountDesc.price);
                        binding.discountDescCouponContainer.discountDescDesc.setText(discountDesc.desc);
                        binding.discountDescCouponContainer.discountDescButton.setText(discountDesc.buttonDesc);
                    } else {
                        binding.discountDescCouponContainer.getRoot().setVisibility(View.GONE);
                        binding.discountDescRedPacketContainer.getRoot().setVisibility(View.VISIBLE);
                        binding.discountDescRedPacketContainer.discountDescPrice.setText(discountDesc.price);
                        binding.discountDescRedPacketContainer.discountDescButton.setText(discountDesc.buttonDesc);
                    }
                    // The click tracks the button text and routes to the card's jumpUrl rather
                    // than to a URL from discountDesc.
                    binding.discountDescContainer.setOnClickListener(v -> {
                        MyPageTracker.clickDiscountDesc(discountDesc.buttonDesc);
                        SchemeRouter.route(context, mModel.jumpUrl);
                    });
                }
                break;
            default:
                // Any other type hides the whole container, including descriptions filled just
                // above.
                binding.benefitsContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void bindAdPicRes(String url) {
        // The picture shows only for a non-empty URL and a picture-only type. Only the last two
        // corner arguments get the 8dp radius; the first two stay at 0.
        if (!TextUtils.isEmpty(url) && isOnlyPicType()) {
            binding.adPicLayout.setVisibility(View.VISIBLE);
            ImageLoader2.create(context)
                    .setUriFromString(url)
                    .setRoundCornersEach(0f, 0f, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_8dp), ResourceUtil.getDimensionPixelSize2(R.dimen.radius_8dp))
                    .into(binding.adPic);
        } else {
            binding.adPicLayout.setVisibility(View.GONE);
        }
    }
}
