/*
 * Binds one member-benefits card in a list row, choosing which sub-layouts to show from the
 * model's type code (1000 to 1004) and filling them from benefit materials looked up by their
 * numeric type. Each refresh first calls reset, which hides the shared sections, clears the nested
 * list's items and builds a fresh adapter; the switch then shows only the sections for that type.
 * Click handlers route either to a material's own jumpUrl or, through jumpToCenter, to the
 * model-level jumpUrl kept in a field, and each click also sends an analytics event. Case 1003
 * fills a horizontal nested list whose row holder comes from PRO_VIEW_HOLDERS.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemUserpageProBinding;
import com.netease.yanxuan.httptask.userpage.userdetail.BenefitsMaterial;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageProSubsidyViewHolderItem;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import analytics.EventTracker;
import app.util3.CollectionUtils;
import app.imagepipeline.ImageLoader2;
import router.SchemeRouter;
import app.common.text.ComplexTextHelper;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Params class named here gives the row its layout resource, item_userpage_pro.
 */
@ViewHolderParams(params = UserPageProViewHolder.Params.class)
public class UserPageProViewHolder extends TRecycleViewHolder<UserCenterSpmcBenefitsVO> {

    /**
     * Set in inflate and read by every render method, so inflate has to run before the first
     * refresh.
     */
    private ItemUserpageProBinding binding;
    /**
     * The same list instance is handed to every adapter built in reset, so adding to or clearing
     * it only shows up after notifyDataSetChanged on the adapter that holds it.
     */
    private final List<ItemModel> adapterItems = new ArrayList<>();// adapter中的数据
    /**
     * Replaced by a new adapter on every reset, so it is non-null from the first refresh on;
     * before that, reset skips the notify call.
     */
    private TRecycleViewAdapter mProRecyclerViewAdapter;

    private UserCenterSpmcBenefitsVO mModel;

    /**
     * Overwritten on each refresh from the model and read only when a click happens, so every
     * handler that calls jumpToCenter follows the most recently bound model.
     */
    private String jumpUrl = "";// 会员中心跳转链接

    /**
     * Static lookup table passed to each new nested-list adapter, mapping key 14 to the holder
     * class for its rows; it is filled once in the instance initializer and shared by all holders.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> PRO_VIEW_HOLDERS
            = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(14, UserPageProOpenedGoodsViewHolder.class);
        }
    };

    /**
     * Sends the claim-for-free click event with an empty parameter map.
     */
    public static void clickMyCenterClaimforfree() {
        HashMap<String, Object> data = new HashMap<>();
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_claimforfree", "mypage", data);
    }

    /**
     * The type argument is sent as the moduleId parameter of the module click event.
     */
    public static void clickMyCenterProModule(int type) {
        // 0会员去开通 1白金卡去开通 2 商品去补贴 3权益下箭头 4权益开通 5广告位 6补贴去兑换
        HashMap<String, Object> data = new HashMap<>();
        data.put("moduleId", type);
        EventTracker.getInstance().trackAsyncWithParams("click_mypage_promodule", "mypage", data);
    }

    public UserPageProViewHolder(View itemView, Context context, RecyclerView parentRecyclerView) {
        super(itemView, context, parentRecyclerView);
    }

    @Override
    public void inflate() {
        // Binds to the row view that already exists rather than inflating a new one.
        binding = ItemUserpageProBinding.bind(view);
    }

    /**
     * Linear scan that returns the first material whose type equals materialType, or null for a
     * null or empty list or no match. With duplicates the first wins: for types [6, 2, 6], asking
     * for 6 returns the element at index 0.
     */
    private BenefitsMaterial findBenefitsMaterialVO(int materialType, List<BenefitsMaterial> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }
        for (BenefitsMaterial data : datas) {
            if (data.type == materialType) {
                return data;
            }
        }
        return null;
    }

    /**
     * A null material hides the ad image and returns early, leaving any earlier image, corner and
     * listener on the now hidden view.
     */
    private void renderAD(@Nullable BenefitsMaterial material) {
        binding.adPicToopen.setVisibility(material == null ? View.GONE : View.VISIBLE);
        if (material == null) {
            return;
        }
        ImageLoader2.create(itemView.getContext())
                .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                .setUriFromString(material.bgUrl)
                .into(binding.adPicToopen);
        // The lambda captures this call's material, so the click routes to that material's own
        // jumpUrl, not to the member-center link, and then logs module 5.
        binding.adPicToopen.setOnClickListener(v -> {
            SchemeRouter.route(
                    itemView.getContext(),
                    material.jumpUrl
            );
            clickMyCenterProModule(5);
        });
        binding.adPicToopenCorner.setImageURI(material.cornerUrl);
    }

    /**
     * Both the outer container and the inner benefit view get the same handler, logging module 3
     * and opening the member center. The whole material is passed to the inner view to render.
     */
    private void renderBeneVirtualfits(@Nullable BenefitsMaterial material) {
        binding.benefitVirtual.setVisibility(material == null ? View.GONE : View.VISIBLE);
        if (material == null) {
            return;
        }
        binding.benefitVirtual.setOnClickListener(view -> {
            clickMyCenterProModule(3);
            jumpToCenter();
        });
        binding.benefitVirtualView.setItemClickListener(view -> {
            clickMyCenterProModule(3);
            jumpToCenter();
        });
        binding.benefitVirtualView.bindBenefits(material);
    }

    /**
     * FIT_XY stretches the background to the view's bounds; clicks open the member center with
     * module 3, like the virtual-benefits block.
     */
    private void renderNoBeneVirtualfitsUnopen(@Nullable BenefitsMaterial material) {
        binding.ivProViretualNobenifitsLayout.setVisibility(material == null ? View.GONE : View.VISIBLE);
        if (material == null) {
            return;
        }
        ImageLoader2.create(itemView.getContext())
                .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setUriFromString(material.bgUrl)
                .into(binding.ivProViretualNobenifitsBg);
        binding.cornerUrImgBack.setImageURI(material.cornerUrl);
        binding.ivProViretualNobenifitsLayout.setOnClickListener(view -> {
                    clickMyCenterProModule(3);
                    jumpToCenter();
                }
        );
    }

    // 去开通
    private void renderOpenGuide(@Nullable BenefitsMaterial benmeterial) {
        // A null material returns before touching any view, so this method only ever switches
        // benifitOpenLayout to visible.
        if (benmeterial == null) {
            return;
        }
        binding.benifitOpenLayout.setVisibility(View.VISIBLE);
        ImageLoader2.create(itemView.getContext())
                .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                .setUriFromString(benmeterial.bgUrl)
                .into(binding.benefitImg1);
        binding.benefitTagTv.setText(benmeterial.subData);
        binding.benefitDescTv.setText(benmeterial.desc);
        binding.benefitPriceTv.setText(benmeterial.mainData);
        // The unit after mainData is picked by type: 4 gets "折" and every other type "元". Example:
        // a type-1 material with mainData "20" shows "20" followed by "元". refresh calls this for
        // type 1 and then type 4 on the same views, so when both exist the type-4 values are the
        // ones left showing.
        if (benmeterial.type == 4) {
            binding.benefitPriceAfter.setText("折");
        } else {
            binding.benefitPriceAfter.setText("元");
        }
        // Logs module 1 and opens the member center.
        binding.benefitPlusLayout.setOnClickListener(view -> {
            clickMyCenterProModule(1);
            jumpToCenter();
        });
        binding.cornerUrImgPro.setImageURI(benmeterial.cornerUrl);
    }

    private void renderSingleGoodsOpened(@Nullable BenefitsMaterial benmeterial) {
        // Visibility is set on the child found by id inside benefitGoodLayoutOpened, not on that
        // outer layout, which case 1002 has already made visible.
        binding.benefitGoodLayoutOpened
                .findViewById(R.id.benefit_good_layout_open)
                .setVisibility(benmeterial == null ? View.GONE : View.VISIBLE);
        if (benmeterial == null) {
            return;
        }
        // subData goes into the text view that gets the strike-through paint flag just below, and
        // mainData into the plain price view.
        binding
                .benefitGoodLayoutOpen
                .benefitGoodPriceOri
                .setText(benmeterial.subData);
        // Strike-through is added to the existing paint flags, which are otherwise kept.
        binding
                .benefitGoodLayoutOpen
                .benefitGoodPriceOri
                .getPaint()
                .setStrikeThruText(true);
        binding
                .benefitGoodLayoutOpen
                .benefitGoodPriceS
                .setText(benmeterial.mainData);
        binding
                .benefitGoodLayoutOpen
                .benefitGoodName
                .setText(benmeterial.desc);
        ImageLoader2.create(itemView.getContext())
                .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                .setUriFromString(benmeterial.bgUrl)
                .into(binding.benefitGoodLayoutOpen.benefitGoodBg);
        binding
                .benefitGoodLayoutOpen
                .benefitGoodPic
                .setImageURI(benmeterial.picUrl);
        // The click logs the claim-for-free event and routes to this material's jumpUrl rather
        // than the member center.
        binding.benefitGoodLayoutOpened.setOnClickListener(view -> {
            clickMyCenterClaimforfree();
            SchemeRouter.route(
                    itemView.getContext(),
                    benmeterial.jumpUrl
            );
        });
        binding.benefitGoodLayoutOpen.cornerUrImgGood.setImageURI(benmeterial.cornerUrl);
    }

    /**
     * Fills the same kind of views as the opened variant from a type-7 material, but its click
     * logs module 2 and opens the member center.
     */
    private void renderSingleGoodsUnopen(@Nullable BenefitsMaterial benmeterial) {
        binding.benefitGoodLayoutUnopen.setVisibility(benmeterial == null ? View.GONE : View.VISIBLE);
        if (benmeterial == null) {
            return;
        }
        binding.benefitGoodLayoutUopen.benefitGoodPriceOri.setText(benmeterial.subData);
        binding.benefitGoodLayoutUopen.benefitGoodPriceOri.getPaint().setStrikeThruText(true);
        binding.benefitGoodLayoutUopen.benefitGoodPriceS.setText(benmeterial.mainData);
        binding.benefitGoodLayoutUopen.benefitGoodName.setText(benmeterial.desc);
        ImageLoader2.create(itemView.getContext())
                .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                .setUriFromString(benmeterial.bgUrl)
                .into(binding.benefitGoodLayoutUopen.benefitGoodBg);
        binding.benefitGoodLayoutUopen.benefitGoodPic.setImageURI(benmeterial.picUrl);
        binding.benefitGoodLayoutUnopen.setOnClickListener(view -> {
            clickMyCenterProModule(2);
            jumpToCenter();
        });
        binding.benefitGoodLayoutUopen.cornerUrImgGood.setImageURI(benmeterial.cornerUrl);
    }

    /**
     * Returns the row to an empty state before each bind; the model argument is not read here.
     */
    private void reset(UserCenterSpmcBenefitsVO model) {
        // 需要每次重置adapter
        adapterItems.clear();
        // 更新数据
        if (mProRecyclerViewAdapter != null) {
            // The old adapter may still be attached to goodItemsItemRv and holds the list just
            // cleared, so notifying it keeps the attached list in step with the now empty data
            // before a new adapter replaces it.
            mProRecyclerViewAdapter.notifyDataSetChanged();
        }
        // Hides the sections the switch may show again; views handled inside the render methods
        // have their visibility set there instead.
        binding.proBtn.setVisibility(View.GONE);
        binding.unopenPicLayout.setVisibility(View.GONE);
        binding.openedPicLayout.setVisibility(View.GONE);
        binding.goodItemsItemRv.setVisibility(View.GONE);
        binding.adPicBackLayout.setVisibility(View.GONE);
        binding.complexLayoutBottom.setVisibility(View.GONE);
        binding.complexLayoutTop.setVisibility(View.GONE);
        binding.benefitPlusIndiacatLayout.setVisibility(View.GONE);
        binding.benefitGoodLayoutOpened.setVisibility(View.GONE);

        // The new adapter wraps the same adapterItems list and is attached to goodItemsItemRv only
        // in case 1003.
        mProRecyclerViewAdapter = new TRecycleViewAdapter(
                binding.goodItemsItemRv.getContext(),
                PRO_VIEW_HOLDERS,
                adapterItems
        );
        // Installed on every reset, so proBtn opens the member center with module 4 whenever a
        // case makes it visible.
        binding.proBtn.setOnClickListener(view -> {
            clickMyCenterProModule(4);
            jumpToCenter();
        });
    }

    @Override
    public void refresh(ItemModel<UserCenterSpmcBenefitsVO> itemModel) {
        // reset runs first so sections left visible by the previous model are hidden before the
        // switch shows the ones for this model.
        reset(itemModel.getDataModel());
        // Stored before any listener is set, since jumpToCenter reads this field when a click
        // happens.
        jumpUrl = itemModel.getDataModel().jumpUrl;
        // The whole-card click reads jumpUrl from itemModel at click time, routes there and logs
        // module 5.
        binding.itemPro.setOnClickListener(view -> {
            SchemeRouter.route(
                    view.getContext(),
                    itemModel.getDataModel().jumpUrl
            );
            clickMyCenterProModule(5);
        });
        // Each case turns on its own sections; any type not listed falls to default and keeps the
        // state reset left.
        switch (itemModel.getDataModel().type) {

            // 会员去开通 || 白金卡去开通
            case 1000:
            case 1001:
                // 顶部描述
                binding.complexLayoutTop.setVisibility(View.VISIBLE);
                ComplexTextHelper.fillLayout(
                        binding.complexLayoutTop,
                        itemModel.getDataModel().titleDesc
                );

                binding.unopenPicLayout.setVisibility(View.VISIBLE);

                //  会员待开通（没开过会员）
                //  1: 甄选会员去开通， 描述内容不一样
                //  4: 白金卡去开通
                renderOpenGuide(findBenefitsMaterialVO(1, itemModel.getDataModel().benefitsMaterials));
                // Both guide lookups fill the same views, so this type-4 call overwrites what the
                // type-1 call set when both materials are present.
                renderOpenGuide(findBenefitsMaterialVO(4, itemModel.getDataModel().benefitsMaterials));

                //  商品去开通
                renderSingleGoodsUnopen(findBenefitsMaterialVO(7, itemModel.getDataModel().benefitsMaterials));

                // 虚拟商品权益位置 未开通
                renderBeneVirtualfits(findBenefitsMaterialVO(3, itemModel.getDataModel().benefitsMaterials));

                // 虚拟商品位置——无权益——未解锁。
                renderNoBeneVirtualfitsUnopen(findBenefitsMaterialVO(5, itemModel.getDataModel().benefitsMaterials));

                // buttonDesc is set whether or not a guide material was found.
                binding.benefitOpenBtn.setText(itemModel.getDataModel().buttonDesc);

                //  去开通箭头是否显示
                binding.benefitPlusIndiacatLayout.setVisibility(itemModel.getDataModel().type == 1000 ? View.VISIBLE : View.GONE);

                // Logs module 0 and opens the member center.
                binding.benefitOpenBtn.setOnClickListener(v -> {
                    clickMyCenterProModule(0);
                    jumpToCenter();
                });
                // 广告位
                renderAD(findBenefitsMaterialVO(6, itemModel.getDataModel().benefitsMaterials));

                break;

            // 会员已开通
            case 1002:
                // Member-opened layout: bottom description, proBtn, an optional type-6 ad, the
                // type-2 goods block and an optional type-9 block.
                binding.openedPicLayout.setVisibility(View.VISIBLE);
                binding.proBtn.setVisibility(View.VISIBLE);
                binding.complexLayoutBottom.setVisibility(View.VISIBLE);
                ComplexTextHelper.fillLayout(
                        binding.complexLayoutBottom,
                        itemModel.getDataModel().titleDesc
                );

                // 默认广告位
                final BenefitsMaterial adMaterial = findBenefitsMaterialVO(6, itemModel.getDataModel().benefitsMaterials);
                // When there is no type-6 material, adPicOpened and its corner are hidden.
                binding.adPicOpened.setVisibility(adMaterial == null ? View.GONE : View.VISIBLE);
                binding.cornerUrImgAdConner.setVisibility(adMaterial == null ? View.GONE : View.VISIBLE);
                // Image, corner and click are set only when a type-6 material exists; the
                // visibility lines above cover the null case.
                if (adMaterial != null) {
                    ImageLoader2.create(itemView.getContext())
                            .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                            .setUriFromString(adMaterial.bgUrl)
                            .into(binding.adPicOpened);
                    binding.cornerUrImgAdConner.setImageURI(adMaterial.cornerUrl);
                    binding.adPicOpened.setOnClickListener(v -> {
                        SchemeRouter.route(
                                itemView.getContext(),
                                adMaterial.jumpUrl
                        );
                        clickMyCenterProModule(5);

                    });
                }

                // 商品补贴位
                binding.benefitGoodLayoutOpened.setVisibility(View.VISIBLE);
                // The outer layout was just made visible; renderSingleGoodsOpened then hides its
                // inner child when there is no type-2 material.
                renderSingleGoodsOpened(findBenefitsMaterialVO(2, itemModel.getDataModel().benefitsMaterials));
                //baijinka
                binding.premiuLittleBg.setVisibility(View.VISIBLE);

                // premiuLittleBg was made visible on the line above regardless of this lookup;
                // only premiuLittleLayout is switched by whether a type-9 material exists.
                final BenefitsMaterial vipadMaterial = findBenefitsMaterialVO(9, itemModel.getDataModel().benefitsMaterials);
                if (vipadMaterial != null) {
                    binding.premiuLittleLayout.setVisibility(View.VISIBLE);
                    ImageLoader2.create(itemView.getContext())
                            .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                            .setUriFromString(vipadMaterial.bgUrl)
                            .into(binding.premiuLittleBg);
                    // The corner image here goes through ImageLoader2 with rounded corners rather
                    // than setImageURI as in the other blocks.
                    ImageLoader2.create(itemView.getContext())
                            .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                            .setUriFromString(vipadMaterial.cornerUrl)
                            .into(binding.cornerUrImgProSmall);
                    binding.premiuLittleBg.setOnClickListener(v -> {
                                clickMyCenterClaimforfree();
                                SchemeRouter.route(
                                        itemView.getContext(),
                                        vipadMaterial.jumpUrl
                                );
                            }
                    );
                } else {
                    binding.premiuLittleLayout.setVisibility(View.GONE);
                }
                break;

            // 补贴兑换位
            case 1003:
                // A null or empty material list hides openedPicLayout and leaves the nested list
                // hidden as reset left it.
                if (itemModel.getDataModel().benefitsMaterials == null || itemModel.getDataModel().benefitsMaterials.isEmpty()) {
                    binding.openedPicLayout.setVisibility(View.GONE);
                    break;
                }
                binding.proBtn.setVisibility(View.VISIBLE);
                binding.openedPicLayout.setVisibility(View.VISIBLE);
                binding.goodItemsItemRv.setVisibility(View.VISIBLE);
                // A new horizontal layout manager is set on each refresh of this case.
                binding.goodItemsItemRv.setLayoutManager(new LinearLayoutManager(binding.goodItemsItemRv.getContext(), RecyclerView.HORIZONTAL, false));
                // Attaches the adapter built in reset, which wraps adapterItems.
                binding.goodItemsItemRv.setAdapter(mProRecyclerViewAdapter);
                // 更新数据
                for (BenefitsMaterial subsidy_material : itemModel.getDataModel().benefitsMaterials) {
                    final UserPageProSubsidyViewHolderItem item = new UserPageProSubsidyViewHolderItem(subsidy_material);
                    adapterItems.add(item);
                }
                mProRecyclerViewAdapter.notifyDataSetChanged();
                // The click position indexes benefitsMaterials directly, relying on that
                // one-to-one order: position 2 routes to the third material's jumpUrl after
                // logging the claim-for-free event.
                mProRecyclerViewAdapter.setItemClickListener((position, o) -> {
                    clickMyCenterClaimforfree();
                    SchemeRouter.route(
                            itemView.getContext(),
                            itemModel.getDataModel().benefitsMaterials.get(position).jumpUrl
                    );
                });
                // 描述信息
                binding.complexLayoutBottom.setVisibility(View.VISIBLE);
                ComplexTextHelper.fillLayout(
                        binding.complexLayoutBottom,
                        itemModel.getDataModel().titleDesc
                );
                break;

            // 外部大广告位
            case 1004:
                binding.proBtn.setVisibility(View.VISIBLE);
                binding.openedPicLayout.setVisibility(View.VISIBLE);
                // The later calls repeat this type-8 lookup; with the list unchanged they return
                // the same first match, and the one in the click handler runs again when the click
                // happens.
                BenefitsMaterial beiging_adMaterial = findBenefitsMaterialVO(8, itemModel.getDataModel().benefitsMaterials);
                if (beiging_adMaterial != null) {
                    ImageLoader2.create(itemView.getContext())
                            .setScaleType(ImageView.ScaleType.CENTER_CROP)
                            .setRoundCorners(ResourceUtil.getDimension2(R.dimen.size_4dp))
                            .setUriFromString(findBenefitsMaterialVO(8, itemModel.getDataModel().benefitsMaterials).bgUrl)
                            .into(binding.adPicBack);
                    // The corner image comes from the same type-8 material as the background.
                    binding.cornerUrImgProLarge.setImageURI(findBenefitsMaterialVO(8, itemModel.getDataModel().benefitsMaterials).cornerUrl);
                    binding.adPicBackLayout.setVisibility(View.VISIBLE);
                    binding.adPicBack.setOnClickListener(v -> {
                        clickMyCenterClaimforfree();
                        SchemeRouter.route(
                                itemView.getContext(),
                                findBenefitsMaterialVO(8, itemModel.getDataModel().benefitsMaterials).jumpUrl
                        );
                    });
                } else {
                    // With no type-8 material the large ad section stays hidden, while proBtn,
                    // openedPicLayout and the bottom description are still shown.
                    binding.adPicBackLayout.setVisibility(View.GONE);
                }

                // 描述信息
                binding.complexLayoutBottom.setVisibility(View.VISIBLE);
                ComplexTextHelper.fillLayout(
                        binding.complexLayoutBottom,
                        itemModel.getDataModel().titleDesc
                );
                break;

            // 兜底
            default:
                // Runs reset a second time, so every section it hides stays hidden; jumpUrl and
                // the whole-card listener set above remain in place.
                reset(itemModel.getDataModel());
                break;
        }
    }

    /**
     * Routes to the jumpUrl field as it is when the click happens, not when the listener was
     * installed.
     */
    private void jumpToCenter() {
        SchemeRouter.route(
                itemView.getContext(),
                jumpUrl
        );
    }

    /**
     * Gives the holder framework the layout resource for this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_pro;
        }
    }

}
