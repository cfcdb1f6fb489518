/*
 * Overflow menu button that shows a popup list of the model's poplist items next to itself. A
 * click goes to ClickHookAspect first and then to onAction, which copies poplist into popItems,
 * sizes and places an AutoWidthList in a PopupWindow, and sends the chosen item to handlePopJump.
 * Choosing the item named like the home tab string also posts a ReturnHomeFromH5Event, and the
 * popup is dismissed after any item click.
 */
package com.netease.yanxuan.module.subject.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PopBtnModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.PopBtnParamsModel;
import com.netease.talnolor.eventbus.ReturnHomeFromH5Event;

import app.util3.CollectionUtils;
import app.popmenu.PopMenuAdapter;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuButton extends BaseRightButton implements View.OnClickListener {

    public List<PopBtnModel> popItems = new ArrayList<>();
    public List<PopBtnModel> pendingPopItems = new ArrayList<>();

    public MenuButton(Context context) {
        this(context, null);
    }

    @Override
    public void onAction() {
        if (model != null && model.params != null) {
            // An empty or null poplist shows no popup at all.
            if (!CollectionUtils.isEmpty(model.params.poplist)) {
                // popItems is cleared and refilled on each open, so the adapter and the item click
                // handler index the same current copy of poplist.
                popItems.clear();
                popItems.addAll(model.params.poplist);
                AutoWidthList popList = new AutoWidthList(getContext());
                final PopupWindow popupWindow = new PopupWindow(popList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A non-null background is set on the window. Older Android versions need one
                // before outside touches can dismiss a PopupWindow.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popList.setDivider(null);
                popList.setScrollBarSize(0);
                popList.setSelector(R.drawable.selector_list_item_white_press_bg);
                popList.setBackgroundResource(R.drawable.nav_btn_poplist);
                PopMenuAdapter menuAdapter = new PopMenuAdapter(getContext(), popItems);
                popList.setAdapter(menuAdapter);
                popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            if(!CollectionUtils.isEmpty(popItems)){
                                PopBtnModel popBtnModel = popItems.get(position);
                                handlePopJump(popBtnModel);
                                if(ResourceUtil.getString2(R.string.mainpage_tab_home).equals(popBtnModel.name)){
                                    EventBusManager.getInstance().post(new ReturnHomeFromH5Event());
                                }
                            }
                        } finally {
                            // The dismiss call sits in finally, so the popup closes even if
                            // routing or posting the event throws.
                            popupWindow.dismiss();
                        }
                    }
                });
                // The list is measured without constraints so its own width is known before the x
                // position is worked out.
                popList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] xy = new int[2];
                getLocationInWindow(xy);
                // The popup's right edge ends a quarter of the button's width to the left of the
                // button's right edge, and its top sits three quarters of the way down the button.
                // Example: a 120 by 80 px button at (900, 50) with a 300 px wide list gives x =
                // 900 + 120 - 300 - 30 = 690 and y = 50 + 60 = 110.
                popupWindow.showAtLocation(this, Gravity.START | Gravity.TOP, xy[0] + getMeasuredWidth() - popList.getMeasuredWidth() - getMeasuredWidth() / 4, xy[1] + (int) (getMeasuredHeight() * 0.75f));
                // Focus and outside touch are set after the window is shown, so update() is called
                // to apply them to the open window.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
            }
        }
    }

    public void handlePopJump(PopBtnModel popBtnModel) {
        // Only items whose action is exactly "jump" and that carry a non-null scheme are routed.
        // All other items do nothing here.
        if (popBtnModel != null && TextUtils.equals(popBtnModel.action, "jump")) {
            PopBtnParamsModel popBtnParamsModel = popBtnModel.params;
            if (popBtnParamsModel != null && popBtnParamsModel.scheme != null) {
                if (webView != null) {
                    // The click is tracked with the page URL only when a WebView is known, but the
                    // scheme is opened either way.
                    TrackEvents.clickTopRightButton(popBtnModel.name, webView.getUrl());
                }
                SchemeRouter.open(getContext(), popBtnParamsModel.scheme);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A join point for this view and the clicked view is handed to ClickHookAspect before the
        // menu opens.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        onAction();
    }

    // woven click-tracking join point for onClick
    public static JoinPoint.StaticPart clickJoinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("MenuButton.java", MenuButton.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.subject.view.MenuButton", "android.view.View", "v", "", "void"), 157);
    }

    static {
        // Runs when the class loads, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }

    public void setWebView(WebView webView) {
        // Keeps only the first non-null WebView. bindModel in the base class still overwrites the
        // field every time.
        if(this.webView==null){
            this.webView = webView;
        }
    }

    public MenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.mipmap.nav_more_ic);
        // The button is its own click listener, so taps reach onClick and then onAction without
        // any outside wiring.
        setOnClickListener(this);
    }


}
