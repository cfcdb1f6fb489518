/*
 * Binds one shopping-cart product row in a RecyclerView. inflate looks up the row's views and
 * wires the click listeners once, and refresh copies a CartItemVO into those views through a fixed
 * series of refresh helpers. Most helpers branch on edit mode (localShoppingCartMode equal to 1),
 * which changes the spec area, the source of the checkbox state and several visibility rules. Taps
 * go to onClick, which updates local fields on the shared model or opens a dialog or screen, then
 * forwards the event to the adapter listener with the row position. A countdown listener
 * registered during refresh redraws the promotion timer from model.remainTime, and refresh also
 * logs show events for the row and its price tip.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.SimpleTRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.countdownview.CountDownTextView;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.SpecVO;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;
import com.netease.yanxuan.module.shoppingcart.view.CountDownView;
import com.netease.yanxuan.module.shoppingcart.view.FlowLayoutManager;
import com.netease.yanxuan.module.shoppingcart.view.PromotionTipInfoPanel;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCommodityItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartGoodsCommonTagItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartGoodsCouponTagItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartGoodsTagItem;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.talnolor.neimodel.CustomInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import text.StringUtils2;

import app.util.ColorUtils;
import util.CountDownTimerRegistry;
import util.DrawableUtils;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

import router.SchemeRouter;

import org.aspectj.runtime.reflect.Factory;

import util.collection.CollectionUtils2;

import dialogfactory.DialogBuilder;

import tracking.CartTrackHandler;

import cartstatistics.CartStatistics;

import htmltext.HtmlTextUtils;

import image.ImageLoader;

import tagstyle.TagStyleUtils;

import dialog.CustomDialog;

/**
 * 购物车商品
 */
@ViewHolderParams(params = ShoppingCartItemViewHolder.Params.class)
public class ShoppingCartItemViewHolder extends TRecycleViewHolder<CartItemVO> implements View.OnClickListener, View.OnLongClickListener, CountDownTimerRegistry.CountDownListener {
    private SimpleDraweeView sdvCommoditySnapshot;
    private TextView tvCommodityInfoName;
    private TextView tvCommodityInfoSpecLastLine;
    private View mLvNormalCommodityInfoSpecInfo;
    private TextView tvCommodityInfoAmount;
    private EditText tvCommodityEditCount;  //输入商品数量
    private TextView tvCommodityInfoCanBuyPurchasePrice;
    private TextView tvCommodityPriceExplanation;
    private TextView tvCommodityStatusTag;
    private CheckBox cbCommoditySelect;
    private View btnAddCommodityAmount;
    private View btnSubCommodityAmount;
    private View layoutCommoditySelect;
    private TextView btnCommoditySpecChoose;
    //商品信息
    private View mCommoditySpecHeader;
    private TextView mPriceTips;
    private View mSpecChooseInEdit;         //编辑模式下显示的规格按钮
    private View mSpecChooseIndicatorInEdit;  //编辑模式下商品规格指示器
    private View mTvNormalSpecChooseIndicator;  //正常模式下商品规格指示器
    private LinearLayout mLvExtraService;
    private TextView mBtnFindSimilar;

    //促销倒计时信息
    private View mLvCountDown;
    private CountDownView mTvCountDownTimer; //距本次优惠结束时间
    private TextView mTvCountDownTag; //活动标签，限时，马上过期等字段提示语
    private TextView mTvCountDownDesc; //活动结束后提示语

    private CartServiceTips mCartServiceTips;
    //客制化信息
    private View mCustomizationContainer;

    private TextView mLeftTag;
    private TextView mOriginPrice;
    private PromotionTipInfoPanel mTipInfoPanel;
    private TextView mRecTag;

    // tag标签信息
    private RecyclerView mRvTagList;
    /**
     * Adapter for the tag strip; the list it is given is cleared and rebuilt on every
     * refreshTagList call.
     */
    private SimpleTRecycleViewAdapter mTRecycleViewAdapter;
    private List<ItemModel> mSimpleTAdapterItems;

    /**
     * Static join-point descriptor for onClick, set once in the static initializer and combined
     * with the clicked view on each tap.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Current row data, replaced at the start of each refresh; every click, long-click and
     * countdown callback reads this field rather than a parameter.
     */
    private CartItemVO model;

    /**
     * This supplies the layout that the ViewHolderParams annotation on this class refers to.
     */
    static public class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            // Layout resource inflated for each cart product row.
            return com.netease.yanxuan.R.layout.item_shoppingcart_commodity_item;
        }
    }

    /**
     * Only passes its arguments through; the view lookups and listener wiring happen in inflate.
     */
    public ShoppingCartItemViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);

    }

    static {
        // Runs at class load so onClickJoinPoint is set before any click can arrive.
        preClinit();
    }

    private static void preClinit() {
        // Describes onClick as a public method of this class taking one View named v and returning
        // void; onClick turns this into a join point on each call.
        Factory factory = new Factory("ShoppingCartItemViewHolder.java", ShoppingCartItemViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartItemViewHolder", "android.view.View", "v", "", "void"), 482);

    }

    /**
     * Keeps the last customization dialog so showCustomInfoDialog can skip opening a second one
     * while the first is showing.
     */
    private CustomDialog iCustomDialog = null;

    /**
     * Makes the parent forward touches in a widened rectangle to view: left 0, right and bottom
     * set to the parent's measured width and height, and top set to the view's own top moved down
     * by size_8dp. For example, a view whose hit rect top is 20 px inside a 300×120 px parent,
     * with size_8dp at 24 px, gets the area (0, 44, 300, 120). Nothing happens when the view has
     * no parent.
     */
    private void enlargeTouchArea(final View view) {
        Rect rect = new Rect();
        final View parent = (View) view.getParent();
        if (parent != null) {
            view.getHitRect(rect);   //获取view的rect区域
            rect.right = parent.getMeasuredWidth();//扩展我们点击区域的范围
            rect.top += ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
            rect.left = 0;
            rect.bottom = parent.getMeasuredHeight();
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        }
    }

    /**
     * 增大View的点击区域
     *
     * @param view  需要扩大点击区域的View
     * @param top   需要扩大的顶部距离
     * @param bott  需要扩大的底部距离
     * @param left  需要扩大的左边距离
     * @param right 需要扩大的右边距离
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bott, final int left, final int right) {
        // Only an enabled view with a ViewGroup parent gets an enlarged area; otherwise the
        // parent's delegate is cleared, so a disabled button keeps no widened touch area.
        if (view.isEnabled() && view.getParent() instanceof ViewGroup) {
            // Posted so the hit rect is read after the pending layout pass instead of from bounds
            // that may not be final yet.
            view.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);

                    // Each side grows outward by its own amount. For example, hit rect (100, 10,
                    // 140, 50) with top 8, bottom 8, left 20 and right 0 becomes (80, 2, 140, 58).
                    bounds.top -= top;
                    bounds.bottom += bott;
                    bounds.left -= left;
                    bounds.right += right;

                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    ((ViewGroup) view.getParent()).setTouchDelegate(touchDelegate);
                }
            });
        } else {
            ((ViewGroup) view.getParent()).setTouchDelegate(null);
        }
    }

    @Override
    public void inflate() {
        tvCommodityInfoName = (TextView) view.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpecLastLine = (TextView) view.findViewById(R.id.tv_good_spec_info);
        mLvNormalCommodityInfoSpecInfo = view.findViewById(R.id.lv_good_spec_info);
        tvCommodityInfoAmount = (TextView) view.findViewById(R.id.commodity_purchase_info_amount_tv);
        tvCommodityEditCount = (EditText) view.findViewById(R.id.edit_commodity_count_et);
        // Not focusable and given a click listener, so a tap on the count field reaches onClick
        // instead of opening the keyboard; onClick has no case for it and only reports and
        // forwards the event.
        tvCommodityEditCount.setFocusable(false);
        tvCommodityEditCount.setOnClickListener(this);
        mRvTagList = itemView.findViewById(R.id.rv_tag_list);
        tvCommodityInfoCanBuyPurchasePrice = (TextView) view.findViewById(R.id.commodity_canbuy_purchase_info_price_tv);
        tvCommodityPriceExplanation = (TextView) view.findViewById(R.id.tv_price_explanation);
        tvCommodityStatusTag = (TextView) view.findViewById(R.id.commodity_status_tag_tv);
        cbCommoditySelect = (CheckBox) view.findViewById(R.id.commodity_select_cb);
        sdvCommoditySnapshot = (SimpleDraweeView) view.findViewById(R.id.commodity_snapshot_iv);
        btnAddCommodityAmount = view.findViewById(R.id.add_commodity_count_btn);
        btnSubCommodityAmount = view.findViewById(R.id.subtract_commodity_count_btn);
        // The checkbox itself ignores taps. Its container handles selection in onClick, which
        // updates the model before the box changes.
        cbCommoditySelect.setClickable(false);
        sdvCommoditySnapshot.setOnClickListener(this);
        sdvCommoditySnapshot.setOnLongClickListener(this);
        btnAddCommodityAmount.setOnClickListener(this);
        btnSubCommodityAmount.setOnClickListener(this);
        view.findViewById(R.id.commodity_info).setOnClickListener(this);
        view.findViewById(R.id.commodity_info).setOnLongClickListener(this);
        layoutCommoditySelect = (View) view.findViewById(R.id.commodity_select_cb_container);
        layoutCommoditySelect.setOnClickListener(this);
        btnCommoditySpecChoose = (TextView) view.findViewById(R.id.btn_choose_spec);
        mCommoditySpecHeader = view.findViewById(R.id.ll_commodity_header);
        mPriceTips = (TextView) view.findViewById(R.id.tv_good_price_tips);
        mRecTag = view.findViewById(R.id.commodity_rec_tag_tv);
        mCustomizationContainer = view.findViewById(R.id.ll_customization_info);
        mCustomizationContainer.setOnClickListener(this);
        mAmountEditView = view.findViewById(R.id.lv_amount_edit);
        mTipInfoPanel = (PromotionTipInfoPanel) view.findViewById(R.id.fl_promotion_tips);
        mLeftTag = (TextView) view.findViewById(R.id.tv_left_tag);
        mOriginPrice = (TextView) view.findViewById(R.id.tv_origin_price);
        // The strike-through flag shows the retail price crossed out next to the actual price.
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mCartServiceTips = (CartServiceTips) view.findViewById(R.id.lv_service_entrance);
        mCartServiceTips.setOnClickListener(this);
        mSpecChooseInEdit = itemView.findViewById(R.id.lv_choose_spec);
        mSpecChooseIndicatorInEdit = itemView.findViewById(R.id.img_spec_indicator);
        mTvNormalSpecChooseIndicator = view.findViewById(R.id.img_normal_spec_indicator);
        mLvExtraService = (LinearLayout) itemView.findViewById(R.id.lv_extra_service);
        mBtnFindSimilar = (TextView) itemView.findViewById(R.id.btn_find_similar);
        mBtnFindSimilar.setOnClickListener(this);
        mLvCountDown = itemView.findViewById(R.id.lv_countdown_container);
        mTvCountDownTimer = (CountDownView) itemView.findViewById(R.id.countdown);
        mTvCountDownTag = (TextView) itemView.findViewById(R.id.tv_tag);
        mTvCountDownDesc = (TextView) itemView.findViewById(R.id.tv_desc);

        //标签列表适配器
        mTRecycleViewAdapter = SimpleTRecycleViewAdapter.create(context, ShoppingCartGoodsTagItem.class, ShoppingCartGoodsCouponTagItem.class, ShoppingCartGoodsCommonTagItem.class);
        // Reusable list that refreshTagList clears and refills. The adapter above is created with
        // three tag row types, and refreshTagList chooses which of them appear.
        mSimpleTAdapterItems = new ArrayList();
        mRvTagList.setLayoutManager(new FlowLayoutManager(false));
        mRvTagList.setAdapter(mTRecycleViewAdapter);
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for this click and hands it to CartTrackHandler before any branch
        // runs, so every tapped view is reported, including views with no case below.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        CartTrackHandler.getInstance().handleClick(joinPoint);

        switch (v.getId()) {
            case R.id.add_commodity_count_btn:
                // When applySelfLimit returns true, the method returns at once and the listener is
                // not told of this click; otherwise control falls through to the notification at
                // the end.
                if (model.applySelfLimit(model.cnt + 1, true)) {
                    return;
                }
                break;
            case R.id.subtract_commodity_count_btn:
                // The return value is ignored here. Afterwards the button is disabled when
                // model.localEditCount is 1 or less.
                model.applySelfLimit(model.cnt - 1, false);
                v.setEnabled(model.localEditCount <= 1 ? false : true);
                break;
            case R.id.commodity_select_cb_container:
                // Stores the inverse of the current box state in localChecked, so a checked box
                // stores false. The box is toggled here only in edit mode. In normal mode the
                // selection is only logged, and the shown state comes from model.checked on the
                // next refresh.
                boolean checked = cbCommoditySelect.isChecked();
                model.localChecked = !checked;
                if (isInEditMode()) {
                    cbCommoditySelect.toggle();
                } else {
                    CartStatistics.logSelect(model.skuId, model.localChecked);
                }
                break;
            case R.id.commodity_info:
            case R.id.commodity_snapshot_iv:
                // The product image and info area open the detail page only outside edit mode; in
                // edit mode the tap still reaches the listener below.
                if (!isInEditMode()) {
                    jumpToGoodDetailActivity();
                }
                break;
            case R.id.ll_customization_info:
                // The customization container is shown only when customInfo is non-null (see
                // showOrHideDivideLine), which matches the NonNull parameter of the dialog method.
                showCustomInfoDialog(context, model.customInfo);
                break;
            case R.id.btn_find_similar:
                jumpToSimilarList();
                break;
        }
        // Reached by every click except an add tap that applySelfLimit stopped. The adapter
        // receives the "onClick" event name, the view and the adapter position.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press is consumed and forwarded only when the item allows deletion; returning
        // false otherwise leaves the long press unhandled.
        if (model.deleteOption) {
            if (listener != null) {
                listener.onEventNotify("onLongClick", v, getAdapterPosition());
            }
            return true;
        }
        return false;
    }

    private boolean isInEditMode() {
        // The mode value 1 means edit mode; any other value is treated as normal mode.
        return model.localShoppingCartMode == 1;
    }

    private void jumpToSimilarList() {
        // Builds a minimal CategoryItemVO from the cart item for FindSimilarActivity. Both name
        // and simpleDesc get itemName, while the actual price and the shown retail price fill
        // primaryRetailPrice and originPrice.
        CategoryItemVO goodsItemVO = new CategoryItemVO();
        goodsItemVO.id = model.itemId;
        goodsItemVO.primaryRetailPrice = model.actualPrice;
        goodsItemVO.originPrice = model.showRetailPrice;
        goodsItemVO.simpleDesc = model.itemName;
        goodsItemVO.name = model.itemName;
        goodsItemVO.primaryPicUrl = model.pic;
        FindSimilarActivity.start(context, goodsItemVO);
    }

    private void jumpToGoodDetailActivity() {
        // Opens the detail page through the scheme URL carried by the item.
        SchemeRouter.route(context, model.schemeUrl);
    }

    private boolean needHideCheckbox() {
        // The checkbox is hidden for promotion type 5, for items with a left tag outside edit
        // mode, and for non-deletable items in edit mode. The caller uses INVISIBLE for this, so
        // the row keeps its width.
        return model.localPromType == 5
                || (model.leftTag != null && !isInEditMode())
                || (!model.deleteOption && isInEditMode());   //编辑模式无删除选项
    }

    /**
     * 编辑模式下是否显示规格选择，若需隐藏，位置空出来
     */
    private boolean needShowSpecInEditMode() {
        // True only when the item can switch spec and the row is in edit mode.
        return model.canSwitchSpec && isInEditMode();
    }

    /**
     * 更新选择数量状态
     */
    private View mAmountEditView;

    private void refreshAmountEditStatus() {
        // countSpinnerFlag 2 hides the whole amount editor and 1 shows it disabled. Any other
        // value enables the editor, with the minus button off at a count of one or less; for
        // example, cnt 1 with flag 0 enables plus but not minus.
        mAmountEditView.setVisibility(model.countSpinnerFlag == 2 ? View.GONE : View.VISIBLE);
        tvCommodityEditCount.setText(String.valueOf(model.cnt));
        if (model.countSpinnerFlag == 1) {
            //不能修改
            tvCommodityEditCount.setEnabled(false);
            btnAddCommodityAmount.setEnabled(false);
            btnSubCommodityAmount.setEnabled(false);
        } else {
            tvCommodityEditCount.setEnabled(true);
            btnAddCommodityAmount.setEnabled(true);
            btnSubCommodityAmount.setEnabled(model.cnt <= 1 ? false : true);
        }
        // Minus grows to the left by yx_margin and plus grows to the right by yx_margin, each also
        // by size_4dp above and below, so the extra area sits on the outer side of each button.
        // This runs after the enabled states are set because expandViewTouchDelegate checks
        // isEnabled.
        expandViewTouchDelegate(btnSubCommodityAmount, ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp), ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);
        expandViewTouchDelegate(btnAddCommodityAmount, ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp), 0, ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin));
    }

    /**
     * 更新服务提示信息
     *
     * @param model
     */
    private void refreshCartService(CartItemVO model) {
        mCartServiceTips.setServiceInfo(model.extraServiceInfo);
        //布局微调：服务、客制化信息和提示都为空时，上边距为0
        boolean extraServiceEmpty = model.extraServiceInfo == null && model.customInfo == null && CollectionUtils2.isEmpty(model.tipsList);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLvExtraService.getLayoutParams();
        params.setMargins(params.leftMargin, extraServiceEmpty ? 0 : ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), params.rightMargin, params.bottomMargin);
    }

    private void refreshCheckState() {
        // Edit mode shows the local selection in localChecked; normal mode shows the item's
        // checked flag.
        cbCommoditySelect.setChecked(isInEditMode() ? model.localChecked : model.checked);
        // In edit mode the box is always enabled and its container clickable; in normal mode
        // canCheck decides both.
        cbCommoditySelect.setEnabled(isInEditMode() || model.canCheck);
        layoutCommoditySelect.setClickable(isInEditMode() || model.canCheck);
        layoutCommoditySelect.setVisibility(needHideCheckbox() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 刷新商品名称 价格等信息
     */
    private void refreshGoodSpecsInfo() {
        // With a prefix, the name becomes prefix + itemName, and only the first prefix.length()
        // characters get the yellow span (gray when invalid). For example, a 3-character prefix
        // colors characters 0 to 2.
        if (!TextUtils.isEmpty(model.prefix)) {
            tvCommodityInfoName.setTextColor(ResourceUtil.getColor(model.localInvalid ? R.color.gray_7f : R.color.gray_33));
            SpannableString spannableString = new SpannableString(model.prefix + model.itemName);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(model.localInvalid ? R.color.gray_7f : R.color.yx_yellow)), 0, model.prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommodityInfoName.setText(spannableString);
        } else {
            tvCommodityInfoName.setText(model.itemName);
            tvCommodityInfoName.setTextColor(ResourceUtil.getColor(model.localInvalid ? R.color.gray_7f : R.color.gray_33));
        }
        int size = ResourceUtil.getDimensionPixelSize(R.dimen.scf_commodity_item_new_snapshot_size);
        // The picture URL is sized to the square snapshot size, and the image is loaded at that
        // same size.
        String url = UrlGenerator.resizeImageUrl(model.pic, size, size, 75);
        ImageLoader.loadImage(sdvCommoditySnapshot, url, size, size);
        List<SpecVO> specNotes = model.specList;
        StringBuilder sb = new StringBuilder();
        // Joins spec values with "; " between them and nothing after the last one. For example,
        // values Red and XL give "Red; XL", and an empty spec list gives an empty string.
        for (int i = 0; i < specNotes.size(); i++) {
            sb.append(specNotes.get(i).getSpecValue());
            if (i != specNotes.size() - 1) {
                sb.append(";").append(" ");
            }
        }
        tvCommodityInfoSpecLastLine.setText(sb.toString());
        // Right padding leaves room for the spec indicator only when the spec can be switched.
        tvCommodityInfoSpecLastLine.setPadding(0, 0, model.canSwitchSpec ? ResourceUtil.getDimensionPixelSize(R.dimen.size_18dp) : 0, 0);
        tvCommodityInfoCanBuyPurchasePrice.setText(model.showActualPrice);
        tvCommodityPriceExplanation.setText(model.priceExplanation);
        tvCommodityPriceExplanation.setVisibility(TextUtils.isEmpty(model.priceExplanation) ? View.GONE : View.VISIBLE);
        // The same joined spec text is reused for the edit-mode spec button.
        btnCommoditySpecChoose.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_format_amount_choose_with_prefix, sb.toString()));
        // The price tip shows only when cartPromotionPrice exists and has non-empty content.
        // refresh later reads this visibility to decide whether to log the price-tip exposure.
        if (model.cartPromotionPrice == null || CollectionUtils2.isEmpty(model.cartPromotionPrice.content)) {
            mPriceTips.setVisibility(View.GONE);
        } else {
            mPriceTips.setText(HtmlTextUtils.buildText(model.cartPromotionPrice.content, null));
            mPriceTips.setVisibility(View.VISIBLE);
        }
        // Red for valid items, gray for invalid ones.
        tvCommodityInfoCanBuyPurchasePrice.setTextColor(ResourceUtil.getColor(!model.localInvalid ? R.color.yx_red : R.color.gray_7f));
        mOriginPrice.setText(model.showRetailPrice);

        // The countdown block appears only while remainTime is positive; the timer inside it is
        // set by refresh and onIntercept.
        mLvCountDown.setVisibility(model.remainTime > 0 ? View.VISIBLE : View.GONE);
        mBtnFindSimilar.setVisibility(TextUtils.isEmpty(model.findSimilarText) ? View.GONE : View.VISIBLE);
        mBtnFindSimilar.setText(model.findSimilarText);

        // The tag and finish-text views hide when their strings are empty.
        mTvCountDownTag.setVisibility(TextUtils.isEmpty(model.timingPromotion) ? View.GONE : View.VISIBLE);
        mTvCountDownTag.setText(model.timingPromotion);
        mTvCountDownDesc.setVisibility(TextUtils.isEmpty(model.finishTip) ? View.GONE : View.VISIBLE);
        mTvCountDownDesc.setText(model.finishTip);
    }

    private void refreshGoodSpecChoose() {
        // In edit mode with a switchable spec, the header goes INVISIBLE (keeping its space) and
        // the edit spec button shows in its place; otherwise it is the reverse.
        mCommoditySpecHeader.setVisibility(needShowSpecInEditMode() ? View.INVISIBLE : View.VISIBLE);
        mSpecChooseInEdit.setVisibility(needShowSpecInEditMode() ? View.VISIBLE : View.INVISIBLE);
        // Click listeners are attached only when canSwitchSpec is set. These clicks match no case
        // in onClick, so they are only reported and forwarded to the listener.
        mSpecChooseInEdit.setOnClickListener(model.canSwitchSpec ? this : null);
        mSpecChooseIndicatorInEdit.setVisibility(model.canSwitchSpec ? View.VISIBLE : View.INVISIBLE);
        // The normal spec line is hidden only for switchable items in edit mode, where the edit
        // spec button shows instead.
        mLvNormalCommodityInfoSpecInfo.setVisibility(!isInEditMode() || !model.canSwitchSpec ? View.VISIBLE : View.INVISIBLE);
        mLvNormalCommodityInfoSpecInfo.setOnClickListener(model.canSwitchSpec ? this : null);
        // Switchable items get a bordered background; others get a transparent one.
        mLvNormalCommodityInfoSpecInfo.setBackground(model.canSwitchSpec ? ResourceUtil.getDrawable(R.drawable.shape_bg_grayfa_graycc_c1dp) : new ColorDrawable(Color.TRANSPARENT));
        mTvNormalSpecChooseIndicator.setVisibility(model.canSwitchSpec ? View.VISIBLE : View.GONE);
    }

    private void refreshStockState() {
        // Puts the count into the scf_select_goods_amount format string.
        tvCommodityInfoAmount.setText(StringUtils2.format(context.getString(R.string.scf_select_goods_amount), new Object[]{model.cnt}));
        tvCommodityInfoAmount.setTextColor(ResourceUtil.getColor(model.localInvalid ? R.color.gray_7f : R.color.gray_33));
        // The read-only count text shows for type 1 or 2, for promotion type 5, or when the amount
        // editor is hidden (flag 2) outside edit mode.
        tvCommodityInfoAmount.setVisibility(
                model.type == 1 || model.localPromType == 5 || model.type == 2
                        || (model.countSpinnerFlag == 2 && !isInEditMode()) ? View.VISIBLE : View.GONE);
        // The status tag shows only when it has a non-empty name, with a background that
        // TagStyleUtils picks for that tag.
        if (model.tag != null && !TextUtils.isEmpty(model.tag.getName())) {
            tvCommodityStatusTag.setVisibility(View.VISIBLE);
            tvCommodityStatusTag.setText(model.tag.getName());
            tvCommodityStatusTag.setBackgroundResource(TagStyleUtils.getBackgroundRes(model.tag));
        } else {
            tvCommodityStatusTag.setVisibility(View.GONE);
        }
        // The top-left tag uses INVISIBLE, not GONE, so its space is kept when it has no name.
        mRecTag.setVisibility(null == model.topLeftTag || TextUtils.isEmpty(model.topLeftTag.getName())
                ? View.INVISIBLE : View.VISIBLE);
        mRecTag.setText(null == model.topLeftTag ? "" : model.topLeftTag.getName());
    }

    private void refreshValidState() {
        // The left tag shows only outside edit mode when leftTag is set, the same case in which
        // needHideCheckbox hides the checkbox.
        if (model.leftTag == null || isInEditMode()) {
            mLeftTag.setVisibility(View.GONE);
        } else {
            mLeftTag.setVisibility(View.VISIBLE);
            mLeftTag.setText(model.leftTag.getName());
            // leftTag.color is used as the fill when it parses; otherwise the fixed default color
            // is used. Corners are rounded by size_2dp.
            int defaultColor = ColorUtils.parseColor("#B4B4B4");
            int fillColor = ColorUtils.parseColorOrDefault(model.leftTag.color, defaultColor);
            GradientDrawable gradientDrawable = DrawableUtils.createRoundRectDrawable(fillColor, ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp));
            mLeftTag.setBackground(gradientDrawable);
        }
    }

    private void registerCountDownTimer(ItemModel<CartItemVO> itemModel) {
        // Only a ShoppingCartCommodityItem offers a timer manager; rows backed by other item
        // models get no countdown ticks.
        if (!(itemModel instanceof ShoppingCartCommodityItem)) return;

        ShoppingCartCommodityItem item = (ShoppingCartCommodityItem) itemModel;
        // This registration runs on every refresh of this holder.
        item.getScheduleTimerManager().register(this);
    }

    @Override
    public void onIntercept(long l) {
        // The argument is not used; the display is taken from model.remainTime. At zero or below,
        // the timer hides and the description switches to the has_finished string.
        if (model.remainTime > 0) {
            mTvCountDownTimer.setCountDown(CountDownTextView.getTimeFormatString(model.remainTime));
            mTvCountDownTimer.setVisibility(View.VISIBLE);
        } else {
            mTvCountDownTimer.setVisibility(View.GONE);
            mTvCountDownDesc.setText(ResourceUtil.getString(R.string.has_finished));
        }
    }

    /*
    客制化信息弹窗
     */
    private void showCustomInfoDialog(Context context, @NonNull CustomInfoVO customInfoVO) {
        // A new dialog is built and shown only when none exists or the previous one is no longer
        // showing, so repeated taps do not stack dialogs. The click is logged only when a dialog
        // actually opens.
        if (iCustomDialog == null || !iCustomDialog.isShowing()) {
            iCustomDialog = DialogBuilder.createCustomInfoDialog(context, customInfoVO);
            iCustomDialog.show();
            CartStatistics.logCustomInfoClick(customInfoVO.type);
        }
    }

    private void showOrHideDivideLine() {
        // The divider is looked up on each call rather than cached in inflate.
        View divider = this.view.findViewById(R.id.divider_in_container);
        boolean needDrawDivLine = model.localShowDivLine;
        // INVISIBLE keeps the divider's space when no line is drawn.
        divider.setVisibility(needDrawDivLine ? View.VISIBLE : View.INVISIBLE);

        if (model.customInfo == null) {
            mCustomizationContainer.setVisibility(View.GONE);
        } else {
            mCustomizationContainer.setVisibility(View.VISIBLE);
            // Applied only while the container is visible, so its parent routes touches across the
            // whole widened area to it.
            enlargeTouchArea(mCustomizationContainer);
        }

        mTipInfoPanel.setTips(model.tipsList);
        // The tips panel hides when tipsList is null or empty.
        mTipInfoPanel.setVisibility(CollectionUtils2.isEmpty(model.tipsList) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refresh(ItemModel<CartItemVO> itemModel) {
        // Must come first, because every helper below reads the model field rather than taking the
        // item as a parameter.
        model = itemModel.getDataModel();
        refreshAmountEditStatus();
        refreshCheckState();
        refreshStockState();
        // Must run before the exposure logging below, which reads the mPriceTips visibility this
        // call sets.
        refreshGoodSpecsInfo();
        refreshGoodSpecChoose();
        refreshValidState();
        showOrHideDivideLine();
        refreshCartService(model);
        refreshTagList();
        // Items with customization info report a "show_optic_info" event, carrying that info, on
        // each refresh.
        if (listener != null && model.customInfo != null) {
            listener.onEventNotify("show_optic_info", view, getAdapterPosition(), model.customInfo);
        }
        // Registers for countdown ticks, then sets the timer right away so the row is correct
        // before the first tick arrives.
        registerCountDownTimer(itemModel);

        if (model.remainTime > 0) {
            mTvCountDownTimer.setCountDown(CountDownTextView.getTimeFormatString(model.remainTime));
            mTvCountDownTimer.setVisibility(View.VISIBLE);
        } else {
            mTvCountDownTimer.setVisibility(View.GONE);
        }

        //数据曝光打点
        if (model != null && !model.shouldIgnoreShow()) {
            // Runs only when shouldIgnoreShow returns false; markShowInvoked is called before the
            // item-show log.
            model.markShowInvoked();
            CartStatistics.logItemShow(model.itemId);
            //价格优惠提示曝光
            if (mPriceTips.getVisibility() == View.VISIBLE) {
                // promotionType stays 0 when cartPromotionPrice is null.
                int promotionType = 0;
                if (model.cartPromotionPrice != null) {
                    promotionType = model.cartPromotionPrice.type;
                }
                CartStatistics.logPromotionPriceShow(model.skuId, promotionType);
            }
        }

    }

    /**
     * 添加tag标签
     */
    public void refreshTagList() {
        // Cleared first so a recycled holder does not keep the previous item's tags.
        mSimpleTAdapterItems.clear();
        //仓库信息
        if (model.warehouseInfo != null && !TextUtils.isEmpty(model.warehouseInfo.desc)) {
            // Warehouse types 4, 1, 0 and 2 each pick an icon; any other type leaves mIconRes at
            // the item's default. Tags are added in a fixed order: warehouse, credit fee, free-fee
            // installment, policy, pay-after-use, live tip, promotion assets, then coupons.
            ShoppingCartGoodsTagItem item360 = new ShoppingCartGoodsTagItem();
            item360.mDesc = model.warehouseInfo.desc;
            switch (model.warehouseInfo.type) {
                case 4:
                    item360.mIconRes = R.mipmap.cart_package_snow;
                    break;
                case 1:
                    item360.mIconRes = R.mipmap.cart_package_blue;
                    break;
                case 0:
                    item360.mIconRes = R.mipmap.cart_package_golden;
                    break;
                case 2:
                    item360.mIconRes = R.mipmap.cart_package_black_ic;
                    break;
            }
            mSimpleTAdapterItems.add(item360);
        }

        // Common tag items take the whole tag object and need only a non-empty tag name to appear.
        if (model.creditFeeTag != null && !TextUtils.isEmpty(model.creditFeeTag.getTagName())) {
            ShoppingCartGoodsCommonTagItem goodsCommonTagItem = new ShoppingCartGoodsCommonTagItem();
            goodsCommonTagItem.tagVO = model.creditFeeTag;
            mSimpleTAdapterItems.add(goodsCommonTagItem);
        }


        //花呗分期
        if (!TextUtils.isEmpty(model.hbfqFreeFeeDesc)) {
            // Added only when hbfqFreeFeeDesc is non-empty, using a fixed icon.
            ShoppingCartGoodsTagItem itemHuaBei = new ShoppingCartGoodsTagItem();
            itemHuaBei.mDesc = model.hbfqFreeFeeDesc;
            itemHuaBei.mIconRes = R.mipmap.cart_huabei_ic;
            mSimpleTAdapterItems.add(itemHuaBei);
        }
        //策略类型
        if (model.policy != null && !TextUtils.isEmpty(model.policy.fullDesc)) {
            // Policy styleType 0 uses the disabled-return icon; any other value uses the service
            // icon.
            ShoppingCartGoodsTagItem itemPolicy = new ShoppingCartGoodsTagItem();
            itemPolicy.mDesc = model.policy.fullDesc;
            itemPolicy.mIconRes = model.policy.styleType == 0 ? R.mipmap.cart_disabled_return_ic : R.mipmap.service_ic;
            mSimpleTAdapterItems.add(itemPolicy);
        }

        //用后付款
        if (!TextUtils.isEmpty(model.payAfterUseTag)) {
            ShoppingCartGoodsTagItem itemPayAfterUse = new ShoppingCartGoodsTagItem();
            itemPayAfterUse.mDesc = model.payAfterUseTag;
            itemPayAfterUse.mIconRes = R.mipmap.wx_payafterorders;
            mSimpleTAdapterItems.add(itemPayAfterUse);
        }

        //直播提示
        if (model.liveTip != null && !TextUtils.isEmpty(model.liveTip.getTagName())) {
            ShoppingCartGoodsCommonTagItem liveTagItem = new ShoppingCartGoodsCommonTagItem();
            liveTagItem.tagVO = model.liveTip;
            mSimpleTAdapterItems.add(liveTagItem);
        }


        //优惠资产说明
        if (!TextUtils.isEmpty(model.promAssetsDesc)) {
            ShoppingCartGoodsTagItem itemPromAssets = new ShoppingCartGoodsTagItem();
            itemPromAssets.mDesc = model.promAssetsDesc;
            itemPromAssets.mIconRes = R.mipmap.order_disabledcoupon_ic;
            mSimpleTAdapterItems.add(itemPromAssets);
        }

        //addCoupon
        if (!CollectionUtils2.isNullOrEmpty(model.bigPromotionCoupons)) {
            // The coupon tag carries the whole bigPromotionCoupons list rather than a single
            // description.
            ShoppingCartGoodsCouponTagItem itemPromAssets = new ShoppingCartGoodsCouponTagItem();
            itemPromAssets.bigPromotionCoupons = model.bigPromotionCoupons;
            mSimpleTAdapterItems.add(itemPromAssets);
        }
        mTRecycleViewAdapter.s(mSimpleTAdapterItems);
        mRvTagList.setVisibility(mTRecycleViewAdapter.x() ? View.GONE : View.VISIBLE);
    }
}
