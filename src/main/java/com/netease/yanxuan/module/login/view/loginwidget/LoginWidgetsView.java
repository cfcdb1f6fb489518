/*
 * Builds a horizontal, centred row of login-option views from the shared static list loginItems,
 * each inflated from item_login_widge with an icon and a label. The loginType read from XML
 * decides how many leading entries initViews takes and whether the entry with index 99 is
 * appended. Every item view is tagged with its item's index and stored in itemViews under that
 * index, so clicks report that index to OnItemClickListener and hideItem can find the view. Each
 * rebuild method clears the children and itemViews before adding views again, which keeps the two
 * in step.
 */
package com.netease.yanxuan.module.login.view.loginwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.home.model.LabelIconItem;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  登录组件
 */

public class LoginWidgetsView extends LinearLayout implements View.OnClickListener {
    /**
     * Read once in the constructor, defaulting to 0. It sets the item count, whether the 99 entry
     * is appended, the margins and position-based hiding. Rebuild methods read this field, not any
     * argument they take.
     */
    public int loginType;
    public OnItemClickListener itemClickListener;

    //记录item的index与item的关系，方便改变组件样式
    public SparseArray<View> itemViews = new SparseArray<>();

    public LoginWidgetsView(Context context) {
        this(context, null);
    }

    public LoginWidgetsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginWidgetsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null AttributeSet from the shorter constructors falls back to the default of 0.
        // Recycling in finally releases the TypedArray even if getInt throws.
        TypedArray loginWidgets = context.obtainStyledAttributes(attrs, R.styleable.LoginWidgetsView);
        try {
            loginType = loginWidgets.getInt(0, 0);
        } finally {
            loginWidgets.recycle();
        }
        // Must run after loginType is read, because getVisibleItems and the margins depend on it.
        initViews();
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // getVisibleItems returns a fresh ArrayList, so the remove and add below change only this
        // local list and leave loginItems untouched.
        List<LabelIconItem> items = getVisibleItems();

        //在xml里配置的类型
        if(loginType == 0 || loginType == 2){
            if(loginType == 0){
                items.remove(0);
            }
            items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_more), R.drawable.selector_login_more, 99));
        }
        addItemViews(items);
    }

    /**
     * Appends one view per item in list order without clearing existing children, so rebuilding
     * callers clear first. A repeated item.index replaces the earlier map entry, while both views
     * stay in the layout.
     */
    public final void addItemViews(List<LabelIconItem> items){

        int index = 0;
        for (LabelIconItem item : items) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_login_widge, this, false);
            // Keyed and tagged by the item's index value, not its position, so hideItem and
            // onClick work with values such as 13 or 99.
            itemViews.put(item.index,itemView);
            itemView.setTag(item.index);
            itemView.setOnClickListener(this);

            ImageView icon = itemView.findViewById(R.id.img_icon);
            icon.setImageDrawable(ResourceUtil.getDrawable(item.iconResId));
            TextView type = itemView.findViewById(R.id.tv_type);
            type.setText(item.label);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // The first view gets no left margin and each later one gets 20dp when loginType is 2,
            // else 30dp, so gaps appear only between items.
            if (index > 0) {
                params.leftMargin = ScreenUtils2.dpToPx(loginType == 2 ? 20.0F : 30.0F);
            } else {
                params.leftMargin = 0;
            }

            // When loginType is 0, views from the fifth position on are still added and registered
            // in itemViews, but hidden.
            if (index >= 4 && loginType == 0) {
                itemView.setVisibility(View.GONE);
            }

            addView(itemView, params);
            index++;
        }
    }

    /**
     * The argument only decides whether index 4 is left out; otherwise the row is 4, 13, 1, 3.
     * Margins still follow the loginType field.
     */
    public void setCurrentLoginType(int loginType){
        removeAllViews();
        itemViews.clear();

        List <LabelIconItem> items = new ArrayList<>();
        if(loginType != 4){
            items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_mb), R.drawable.selector_login_mb, 4));
        }
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wx), R.drawable.selector_login_wx, 13));
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_qq), R.drawable.selector_login_qq, 1));
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wb), R.drawable.selector_login_wb, 3));
        addItemViews(items);
    }

    /**
     * Has no effect when no view is registered under itemIndex, for example after a rebuild that
     * left that item out.
     */
    public void hideItem(int itemIndex){
        View view = itemViews.get(itemIndex);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }
    /**
     * Rebuilds from every loginItems entry except 99, in list order. With the list as initialised,
     * that is six views, and the fifth and sixth are hidden when loginType is 0.
     */
    public void showAllItems(){
        removeAllViews();
        itemViews.clear();

        List <LabelIconItem> items = new ArrayList<>();
        for(LabelIconItem item: loginItems) {
            if(item.index != 99){
                items.add(item);
            }
        }
        addItemViews(items);
    }

    /**
     * A fixed three-item row (13, 1, 3), independent of loginItems.
     */
    public void showDefaultItems(){
        removeAllViews();
        itemViews.clear();

        List <LabelIconItem> items = new ArrayList<>();
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wx), R.drawable.selector_login_wx, 13));
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_qq), R.drawable.selector_login_qq, 1));
        items.add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wb), R.drawable.selector_login_wb, 3));
        addItemViews(items);
    }

    /**
     * Repeats the per-item steps of addItemViews inline, skipping excludeIndex and 99. Unlike
     * addItemViews, it never hides views by position, so every remaining entry stays visible
     * whatever loginType is.
     */
    public void showItemsExcept(int excludeIndex) {
        removeAllViews();
        itemViews.clear();

        int itemIndex = 0;
        for (LabelIconItem item : loginItems) {
            //排除掉需要隐藏的元素和"更多"选项
            if(item.index == excludeIndex || item.index == 99){
                continue;
            }
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_login_widge, this, false);
            itemViews.put(item.index,itemView);
            itemView.setTag(item.index);
            itemView.setOnClickListener(this);

            ImageView icon = itemView.findViewById(R.id.img_icon);
            icon.setImageDrawable(ResourceUtil.getDrawable(item.iconResId));
            TextView type = itemView.findViewById(R.id.tv_type);
            type.setText(item.label);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            if (itemIndex > 0) {
                params.leftMargin = ScreenUtils2.dpToPx(loginType == 2 ? 20.0F : 30.0F);
            } else {
                params.leftMargin = 0;
            }

            addView(itemView, params);
            itemIndex++;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the item's index. A click does nothing while no listener is set.
        if (v.getTag() instanceof Integer) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

    /**
     * Shared by every instance and built when the class is first used, so labels are resolved at
     * that time. Order matters, because getVisibleItems takes leading entries by position.
     */
    public static List<LabelIconItem> loginItems = new ArrayList<LabelIconItem>() {{
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_mb), R.drawable.selector_login_mb, 4));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wx), R.drawable.selector_login_wx, 13));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_qq), R.drawable.selector_login_qq, 1));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_wb), R.drawable.selector_login_wb, 3));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_mail), R.drawable.selector_login_mail, -1));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_qyy), R.drawable.selector_qyy_login, -2));
        add(new LabelIconItem(ResourceUtil.getString(R.string.login_third_party_more), R.drawable.selector_login_more, 99));
    }};

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes the first 2, 3 or 6 entries for loginType 0, 2 or any other value. The entry objects
     * themselves are shared with loginItems.
     */
    public final List<LabelIconItem> getVisibleItems() {
        List<LabelIconItem> visibleItems = new ArrayList<>();
        int itemCount = 0;
        if (loginType == 0) {
            itemCount = 2;
        } else if (loginType == 2) {
            itemCount = 3;
        }else {
            itemCount = 6;
        }
        for (int index = 0; index < itemCount; index++) {
            visibleItems.add(loginItems.get(index));
        }
        return visibleItems;
    }

    /**
     * Receives the item's index value, such as 4, 13 or 99, not its position in the row.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }



}
