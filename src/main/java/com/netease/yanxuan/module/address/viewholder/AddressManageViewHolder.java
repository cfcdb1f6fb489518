/*
 * Binds an AddressEditForm to a swipeable row. The left layout shows the name, formatted phone,
 * full address, tags and an incomplete-address tip; the right layout holds a delete button.
 * inflate looks up the views and wires clicks, long clicks and drag-ratio updates to this holder.
 * refresh fills the views from the form's ShipAddressVO, and the handlers forward events to the
 * adapter listener with the adapter position. The static sClickToSelect flag is shared by every
 * row and switches the list into select mode. It should be set before rows are inflated, because
 * inflate reads it only once.
 */
package com.netease.yanxuan.module.address.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewHolder;
import com.netease.hearttouch.htrecycleview.bga.BGASwipeItemLayout;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.yanxuan.module.userpage.personal.util.RoundCornerUtil;

import app.track.ClickHookAspect;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.location.permission.RegionManager;
import text.StringUtils2;
import e.i.r.p.address.AddressEditForm;
import common.adapter.ItemModel;
import sdk.layout.LayoutIds;
import lib.core.view.adapter.swipe.DragRadioListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@LayoutIds(leftLayoutId = R.layout.item_user_address, rightLayoutId = R.layout.item_list_trash)
public class AddressManageViewHolder extends BGARecycleViewHolder<AddressEditForm>
        implements View.OnClickListener, View.OnLongClickListener, DragRadioListener {
    // Join point describing the execution of onClick, passed to the click aspect
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Spring distance handed to the swipe layout: 20dp converted to pixels once, at class load.
     */
    public static final int SPRING_DISTANCE = ScreenUtil.dpToPx(20.0F);
    public TextView mName;
    public TextView mPhoneNumber;
    public TextView mAddress;
    public View dividerView;
    public View mEditView;
    public View firstView;
    public View defaultTag;
    public View selectTag;
    public View mFlUserAddress;
    public ImageView mIvIncompleteIcon;
    public TextView mTvIncompleteTips;
    public View mIncompleteLayout;
    /**
     * When true, rows cannot be swiped, taps on the row body are forwarded, and refresh may show
     * the selected tag.
     */
    public static boolean sClickToSelect = false;

    public AddressManageViewHolder(BGASwipeItemLayout swipeItemLayout, View leftView, View rightView, Context mContext, RecyclerView recyclerView) {
        super(swipeItemLayout, leftView, rightView, mContext, recyclerView);
    }

    public static void initStaticParts() {
        Factory factory = new Factory("AddressManageViewHolder.java", AddressManageViewHolder.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.address.viewholder.AddressManageViewHolder",
                        "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public int getSpringDistance() {
        return SPRING_DISTANCE;
    }

    @Override
    public boolean isSwipeable() {
        return !sClickToSelect;
    }

    /**
     * For over-sea rows, the parts are joined with spaces. The English country name is dropped
     * when it equals the city: with country "C", city "X", English name "X", district "D" and
     * address "A", the result is "C X D A". Otherwise the English name goes right after the
     * country. Domestic parts are joined with no separator, and an empty or null town becomes "".
     */
    private String getAddressStr(String countryName, ShipAddressVO shipAddress) {
        if (shipAddress.isOverSeaDistrict()) {
            String addressStrVal;
            String cityName = shipAddress.getCityName();
            if (TextUtils.equals(shipAddress.getEnCountryName(), cityName)) {
                addressStrVal = TextUtils.concat(countryName, " ", cityName, " ", shipAddress.getDistrictName(), " ", shipAddress.getAddress()).toString();
            } else {
                addressStrVal = TextUtils.concat(countryName, " ", shipAddress.getEnCountryName(), " ", cityName, " ", shipAddress.getDistrictName(), " ", shipAddress.getAddress()).toString();
            }
            return addressStrVal;
        } else {
            return TextUtils.concat(countryName, shipAddress.getCityName(), shipAddress.getDistrictName(),
                    TextUtils.isEmpty(shipAddress.getTownName()) ? "" : shipAddress.getTownName(), shipAddress.getAddress()).toString();
        }
    }

    @Override
    public void inflate() {
        firstView = leftView.findViewById(R.id.first_spacer_layout);
        dividerView = leftView.findViewById(R.id.divider_layout);
        mName = (TextView) leftView.findViewById(R.id.address_name_tv);
        mPhoneNumber = (TextView) leftView.findViewById(R.id.address_phone_number_tv);
        mAddress = (TextView) leftView.findViewById(R.id.address_detail_tv);
        mEditView = leftView.findViewById(R.id.address_edit_btn);
        View delete = rightView.findViewById(R.id.tv_item_swipe_delete);
        defaultTag = leftView.findViewById(R.id.address_default_tag_tv);
        selectTag = leftView.findViewById(R.id.address_selected_tag);
        mFlUserAddress = leftView.findViewById(R.id.fl_user_address);
        mIvIncompleteIcon = (ImageView) leftView.findViewById(R.id.iv_incompleted);
        mTvIncompleteTips = (TextView) leftView.findViewById(R.id.tv_incompleted);
        mIncompleteLayout = leftView.findViewById(R.id.ll_address_incomplete_tip);

        // These listeners are set in every mode; the body click listener below is added only in
        // select mode, so otherwise body taps are not forwarded.
        setOnDragRadioChangedListener(this);
        mEditView.setOnClickListener(this);
        delete.setOnClickListener(this);
        leftView.setOnLongClickListener(this);

        if (sClickToSelect) {
            leftView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (null != listener) {
            // Edit taps are ignored while the row is swiped open; taps on delete or the row body
            // are always forwarded when a listener is set.
            if (v.getId() == R.id.address_edit_btn && this.view.hasSwiped()) {
                return;
            }
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long presses are forwarded only when the swipe layout reports its drag ratio as reset.
        if (null != listener && this.view.hasDragRadioReset()) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returns true in every case, so the long press is consumed and no ordinary click follows
        // it.
        return true;
    }

    @Override
    public void refresh(ItemModel<AddressEditForm> illegalShipAddressVOWrapAdapterItem) {
        AddressEditForm shipAddressVOWrap = illegalShipAddressVOWrapAdapterItem.getDataModel();
        ShipAddressVO shipAddress = shipAddressVOWrap.getShipAddress();
        if (shipAddress == null) {
            return;
        }
        // Derives the over-sea flag from the English country name on every refresh, before the
        // country label and getAddressStr read it. An empty or null name means domestic.
        shipAddress.setOverSeaDistrict(!TextUtils.isEmpty(shipAddress.getEnCountryName()));
        // The top spacer shows only on the default address row.
        firstView.setVisibility(shipAddressVOWrap.isDefaultAddress() ? View.VISIBLE : View.GONE);

        // Completed forms get a divider with no indent; incomplete ones get a left indent of
        // yx_margin.
        int dividerPadding = shipAddressVOWrap.isCompleted() ? 0 : ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
        dividerView.setPadding(dividerPadding, 0, 0, 0);

        mName.setText(shipAddress.getName());
        mPhoneNumber.setText(StringUtils2.formatMobile(shipAddress.getMobile()));
        // A default row rounds its top corners and a completed row its bottom corners, so a row
        // that is both gets all four corners rounded.
        setRoundCorner(shipAddressVOWrap.isDefaultAddress(), shipAddressVOWrap.isCompleted());

        // Over-sea rows wrap the province name in the address_district_country_format string;
        // domestic rows use it as is.
        String country = shipAddress.isOverSeaDistrict() ? ResourceUtil.getFormattedString(R.string.address_district_country_format,
                shipAddress.getProvinceName()) : shipAddress.getProvinceName();
        String addressVal = getAddressStr(country, shipAddress);
        mAddress.setText(addressVal);
        // INVISIBLE keeps each tag's space, so the name line does not shift between rows with and
        // without tags.
        defaultTag.setVisibility(shipAddress.isDft() ? View.VISIBLE : View.INVISIBLE);
        // The selected tag needs both select mode and a selected form.
        selectTag.setVisibility((sClickToSelect && shipAddressVOWrap.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        // Resets the edit button's alpha, which onDragRadioChanged may have lowered while this
        // recycled holder showed another row.
        mEditView.setAlpha(1);

        // The tip is hidden if the address is complete, has no description, or overseas regions
        // are disabled. Completeness here comes from ShipAddressVO, while the divider and corners
        // use the form's isCompleted.
        if (shipAddress.isCompleted() || TextUtils.isEmpty(shipAddress.getIncompleteDesc())
                || !RegionManager.isOverseasEnabled()) {
            mIncompleteLayout.setVisibility(View.GONE);
            mIvIncompleteIcon.setVisibility(View.GONE);
            mTvIncompleteTips.setVisibility(View.GONE);
        } else {
            mIncompleteLayout.setVisibility(View.VISIBLE);
            mIvIncompleteIcon.setVisibility(View.VISIBLE);
            mTvIncompleteTips.setVisibility(View.VISIBLE);
            mTvIncompleteTips.setText(shipAddress.getIncompleteDesc());
        }
    }

    private void setRoundCorner(boolean topRound, boolean bottomRound) {
        int corner = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

        // Both flags give all corners, one flag gives only top or only bottom, and neither applies
        // radius 0 to all corners. That clears rounding left by a previous binding.
        if (topRound && bottomRound) {
            RoundCornerUtil.applyRoundCorner(itemView, corner, RoundCornerUtil.RoundType.ALL_CORNER);
        } else if (topRound) {
            RoundCornerUtil.applyRoundCorner(itemView, corner, RoundCornerUtil.RoundType.TOP_CORNER);
        } else if (bottomRound) {
            RoundCornerUtil.applyRoundCorner(itemView, corner, RoundCornerUtil.RoundType.BOTTOM_CORNER);
        } else {
            int defaultCorner = 0;
            RoundCornerUtil.applyRoundCorner(itemView, defaultCorner, RoundCornerUtil.RoundType.ALL_CORNER);
        }
    }

    @Override
    public void onDragRadioChanged(float scaleRatio) {
        // Fades the edit button as the drag ratio grows: ratio 0 keeps alpha 1, 0.5 gives 0.5, and
        // 1 hides it fully.
        mEditView.setAlpha((1.0f - scaleRatio));
    }
}
