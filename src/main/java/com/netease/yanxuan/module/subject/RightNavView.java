/*
 * Builds the right-hand area of a web page's navigation bar from JSON that page scripts send. It
 * has three forms: a row of typed buttons, a single text label, or text and image actions. Each
 * show method first clears old content through hideRightViews, then parses the JSON and fills
 * rightBtnContainer or the text view. It then tells the hosting BaseActionBarActivity whether the
 * right view is visible and installs this view as that right view. Typed button clicks go to the
 * RightNavCallback. The showText label notifies the page through ExecuteJsUtil, while action text
 * and image clicks call window.NEJsbridge.rightBtnAction with the action's name.
 */
package com.netease.yanxuan.module.subject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightActionModel;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightBtnModel;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.RightTextModel;
import com.netease.talnolor.common.talnolor.view.yxwebview.handler.SetRightBtnParamsModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.handler.SearchBarJsHandler;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.subject.view.BaseRightButton;
import com.netease.yanxuan.module.subject.view.CollectButton;

import app.util.JsonUtil;
import app.util.ResourceUtil;

import app.evririo.RightButtonManager;

import app.util3.CollectionUtils;

import app.jsbridge.JsBridge;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightNavView extends FrameLayout{

    /**
     * Creates button views from RightBtnModel entries in showButtons and receives the container's
     * buttons back in hideRightViews.
     */
    public RightButtonManager buttonFactory;
    public ViewGroup rightBtnContainer;
    /**
     * Horizontal padding for action icons; being static, it is resolved once when the class loads.
     */
    public static final int gapSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    /**
     * Frame holding the text label and its badge, shared by showText and showTextAction, so only
     * one text item can show at a time.
     */
    public View rightNavTextView;
    public View rightNavPopo;
    /**
     * Read when each BtnClickListener is built, so a callback set after showButtons does not reach
     * buttons already shown.
     */
    public RightNavCallback rightNavCallback;

    public RightNavView(@NonNull Context context) {
        this(context, null);
    }

    public RightNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Tints only when the activity implements NavigationThemeProvider; otherwise icons keep their
     * own colours. It tints ImageButton children already in the container, so it must run after
     * the buttons are added.
     */
    private void setButtonTheme(BaseActionBarActivity activity){
        if(activity instanceof SearchBarJsHandler.NavigationThemeProvider){
            int theme = ((SearchBarJsHandler.NavigationThemeProvider) activity).getNavigationTheme();
            switch (theme){
                case -1:
                    //默认走浅色内容
                    setDefaultMode();
                    break;
                case 0:
                    //深色，内容白色
                    setDarkMode();
                    break;
                case 1:
                    //浅色，内容深色
                    setLightMode();
                    break;
                default:
                    setDefaultMode();
                    break;
            }
        }

    }

    /**
     * 显示右侧按钮
     */
    public void showButtons(String params, BaseActionBarActivity baseActionBarActivity, WebView webView) {
        // Clears the previous buttons and text so repeated calls replace content instead of
        // stacking it.
        hideRightViews();
        // The literal string "null" is treated like an empty payload and hides the right view.
        if ("null".equals(params) || TextUtils.isEmpty(params)) {
            baseActionBarActivity.setRightViewVisible(false);
            return;
        }
        SetRightBtnParamsModel paramsModel = JsonUtil.parseObject(params, SetRightBtnParamsModel.class);
        if (paramsModel == null) {
            baseActionBarActivity.setRightViewVisible(false);
            return;
        }
        List<RightBtnModel> buttons = paramsModel.buttons;
        // When the buttons list is null or empty, the single btnType form is translated into a
        // list instead.
        if(CollectionUtils.isEmpty(buttons)){
            buttons = buildButtons(paramsModel);
        }

        if (buttons != null){
            for(int i=0,len =buttons.size();i<len;i++){
                RightBtnModel btnModel = buttons.get(i);
                // A null view from the factory is skipped, but the index still advances, so a
                // later button at index above zero keeps its left margin.
                View btnView = buttonFactory.createButton(getContext(), btnModel,webView);
                if(btnView != null){
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    // Adds a 4dp gap before every button except the one at index 0.
                    if(i>0){
                        params1.leftMargin= ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
                    }
                    rightBtnContainer.addView(btnView,params1);
                    btnView.setOnClickListener(new BtnClickListener(rightNavCallback, btnModel));
                }
            }
            // Theme is applied once, after all buttons are in the container, because setMode only
            // sees existing children.
            setButtonTheme(baseActionBarActivity);
        }

        if(rightBtnContainer.getChildCount()>0){
            baseActionBarActivity.setRightViewVisible(true);
            baseActionBarActivity.setRightView(this);
            // Clears the activity's own right click listener so only the per-button listeners
            // react.
            baseActionBarActivity.setRightClickListener(null);
        }else{
            baseActionBarActivity.setRightViewVisible(false);
            // With no buttons, the right padding is reset to the full yx_margin.
            adjustNavPadding(baseActionBarActivity, 0);
        }

    }

    /**
     * Translates the legacy single-type form into a list and never returns null; a null params
     * gives an empty list. With a non-empty url, "help" gives [help] and "sharehelp" gives [share,
     * help], both help entries carrying params. With an empty url, "collect" gives [pureCollect,
     * share] and "share" gives [share]. Any other combination gives an empty list.
     */
    public final List<RightBtnModel> buildButtons(SetRightBtnParamsModel paramsModel) {
        List<RightBtnModel> buttons = new ArrayList<>();
        if(paramsModel.params == null){
            return buttons;
        }

        if(!TextUtils.isEmpty(paramsModel.params.url)){
            if(TextUtils.equals(paramsModel.btnType, "help")){
                RightBtnModel btnModel = new RightBtnModel();
                btnModel.btnType = paramsModel.btnType;
                btnModel.params = paramsModel.params;
                buttons.add(btnModel);
            }else if(TextUtils.equals(paramsModel.btnType, "sharehelp")){
                //分享
                RightBtnModel shareBtn = new RightBtnModel();
                shareBtn.btnType = "share";
                buttons.add(shareBtn);
                //客服
                RightBtnModel helpBtn = new RightBtnModel();
                helpBtn.btnType = "help";
                helpBtn.params = paramsModel.params;
                buttons.add(helpBtn);
            }
        }else{
            if(TextUtils.equals(paramsModel.btnType, "collect")){
                RightBtnModel shareBtn = new RightBtnModel();
                shareBtn.btnType = "pureCollect";
                shareBtn.params = paramsModel.params;
                buttons.add(shareBtn);
                RightBtnModel helpBtn = new RightBtnModel();
                helpBtn.btnType = "share";
                buttons.add(helpBtn);
            }else if(TextUtils.equals(paramsModel.btnType, "share")){
                RightBtnModel helpBtn = new RightBtnModel();
                helpBtn.btnType = "share";
                buttons.add(helpBtn);
            }
        }
        return buttons;
    }

    public void showText(String params, BaseActionBarActivity baseActionBarActivity, WebView webView){
        hideRightViews();
        RightTextModel textModel = JsonUtil.parseObject(params, RightTextModel.class);
        // A failed parse or empty text returns after hideRightViews without changing the
        // activity's visibility.
        if(textModel == null || TextUtils.isEmpty(textModel.text)){
            return;
        }
        baseActionBarActivity.setRightViewVisible(true);
        baseActionBarActivity.setRightView(this);
        baseActionBarActivity.setRightClickListener(null);

        TextView textView = rightNavTextView.findViewById(R.id.right_nav_text);
        textView.setText(textModel.text);
        adjustNavPadding(baseActionBarActivity, 0);
        // The badge shows only when showBadge is exactly 1.
        boolean hasPopo = textModel.params != null && textModel.params.showBadge == 1;
        rightNavPopo.setVisibility(hasPopo ? VISIBLE : GONE);
        rightNavTextView.setVisibility(VISIBLE);
        rightNavTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecuteJsUtil.notifyRightClick(webView);
                // Tapping hides the badge; it stays hidden until the next showText call sets it
                // again.
                rightNavPopo.setVisibility(GONE);
            }
        });
    }

    public void showActions(BaseActionBarActivity baseActionBarActivity, JSMessage jsMessage, JsBridge jsBridge, WebView webView) {
        hideRightViews();
        // A null message, the literal "null" or empty params all hide the right view.
        if (jsMessage == null || "null".equals(jsMessage.params) || TextUtils.isEmpty(jsMessage.params)) {
             baseActionBarActivity.setRightViewVisible(false);
             return;
        }
        RightActionModel model = JsonUtil.parseObject(jsMessage.params, RightActionModel.class);
        if (model == null) {
            baseActionBarActivity.setRightViewVisible(false);
            return;
        }
        boolean hasText = false;
        // orEmpty lets a null actions list loop zero times.
        for(RightActionModel.Actions action:CollectionUtils.orEmpty(model.actions)){
            //有文字时显示文字，否则显示图片
            if(!TextUtils.isEmpty(action.title)){
                // Every titled action reuses the single text view, so the last titled action's
                // label and click win.
                showTextAction(action, baseActionBarActivity, jsMessage, jsBridge, webView);
                hasText = true;
            }else if(!TextUtils.isEmpty(action.imageUrl)){
                SimpleDraweeView iconView = new SimpleDraweeView(baseActionBarActivity);
                iconView.setPadding(gapSize,0,gapSize,0);
                PointF focusPoint = new PointF(0.5f, 0.5f);
                iconView.getHierarchy().setActualImageFocusPoint(focusPoint);
                // Each icon is 32dp wide and 30dp high, with gapSize padding on both sides inside
                // that size.
                int width = ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp);
                int height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp);
                rightBtnContainer.addView(iconView, width, height);
                ImageLoadHelper.loadRoundedUniform(iconView, action.imageUrl, width, height, 0);
                //点击时把该action的name回传给页面
                iconView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wrapper calls rightBtnAction only if it is a function, so pages
                        // without it ignore the tap. The argument is the action's JSON, e.g.
                        // {"name":"cart"}.
                        webView.evaluateJavascript(String.format("function _customMethod(){var func = window.NEJsbridge.rightBtnAction; if (typeof func === 'function') {func(%s)}};_customMethod()",
                                toActionJson(action)), null);
                    }
                });
            }
        }

        if(rightBtnContainer.getChildCount()>0){
            baseActionBarActivity.setRightViewVisible(true);
            baseActionBarActivity.setRightView(this);
            baseActionBarActivity.setRightClickListener(null);
        }else{
            // When only text was shown, showTextAction has already made the right view visible, so
            // it is left as is.
            if(!hasText){
                baseActionBarActivity.setRightViewVisible(false);
                adjustNavPadding(baseActionBarActivity, 0);
            }
        }
    }

    public final String toActionJson(RightActionModel.Actions action){
        Map<String, Object> data = new HashMap<>(1);
        // A null or empty name becomes "" so the page always receives a name key; name "share"
        // gives {"name":"share"}.
        data.put("name", !TextUtils.isEmpty(action.name) ? action.name : "");
        return new JSONObject(data).toJSONString();
    }

    /**
     * Called from every constructor; buttonFactory must exist before hideRightViews runs here,
     * since that method uses it.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.view_share_collect, this);
        buttonFactory = new RightButtonManager();
        rightBtnContainer = (LinearLayout) findViewById(R.id.ll_right_btns);
        rightNavTextView = findViewById(R.id.right_nav_text_fl);
        rightNavPopo = rightNavTextView.findViewById(R.id.right_nav_text_popo);
        hideRightViews();
    }

    /**
     * Sets every CollectButton in the container back to unclicked; other buttons are untouched.
     */
    public void resetCollectState(){
        for(int i=0,len=rightBtnContainer.getChildCount();i<len;i++){
            View view = rightBtnContainer.getChildAt(i);
            if(view instanceof CollectButton){
                ((CollectButton) view).setClicked(false);
            }
        }
    }

    public final void hideRightViews() {
        // Hands the container's current buttons to buttonFactory.recycleButtons.
        buttonFactory.recycleButtons(rightBtnContainer);
        rightNavTextView.setVisibility(GONE);
    }

    /**
     * Same layout as showText but with no badge; the tap calls rightBtnAction with the action's
     * name instead of the ExecuteJsUtil notification.
     */
    public final void showTextAction(RightActionModel.Actions action, BaseActionBarActivity baseActionBarActivity, JSMessage jsMessage, JsBridge jsBridge, WebView webView) {
        if(action == null || TextUtils.isEmpty(action.title)){
            return;
        }
        baseActionBarActivity.setRightViewVisible(true);
        baseActionBarActivity.setRightView(this);
        baseActionBarActivity.setRightClickListener(null);

        TextView textView = rightNavTextView.findViewById(R.id.right_nav_text);
        textView.setText(action.title);
        adjustNavPadding(baseActionBarActivity, 0);
        rightNavPopo.setVisibility(GONE);
        rightNavTextView.setVisibility(VISIBLE);
        rightNavTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.evaluateJavascript(String.format("function _customMethod(){var func = window.NEJsbridge.rightBtnAction; if (typeof func === 'function') {func(%s)}};_customMethod()",
                        toActionJson(action)), null);
            }
        });
    }

    public final void adjustNavPadding(BaseActionBarActivity baseActionBarActivity, int rightDimensionSize) {
        View tView = baseActionBarActivity.getNavigationBarContainer().findViewById(R.id.nav_content_container);
        if (tView != null) {
            // Right padding becomes yx_margin minus rightDimensionSize, so passing 0 restores the
            // full margin; nothing happens if nav_content_container is not found.
            tView.setPadding(tView.getPaddingLeft(), tView.getPaddingTop(),  ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin)  -rightDimensionSize, tView.getPaddingBottom());
        }
    }

    /**
     * Returns the first child of type "share", or null when there is none.
     */
    public View getShareView(){
        for(int i=0,len=rightBtnContainer.getChildCount();i<len;i++){
            View view = rightBtnContainer.getChildAt(i);
            if(RightButtonManager.isButtonOfType(view,"share")){
                return view;
            }
        }
        return null;
    }

    private void setMode(@ColorRes int res){
        for(int i = 0; i < rightBtnContainer.getChildCount(); i++){
            View view = rightBtnContainer.getChildAt(i);
            if(view instanceof ImageButton){
                ImageButton btn = (ImageButton)view;
                ColorStateList colorStateList = getResources().getColorStateList(res);
                Drawable drawable = btn.getDrawable();
                if (drawable != null) {
                    // The drawable is wrapped before the tint list is applied, and the wrapped
                    // drawable is set back on the button so the tint shows.
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintList(drawable, colorStateList);
                    btn.setImageDrawable(drawable);
                }
            }
        }
    }

    public void setRightNavCallback(RightNavCallback rightNavCallback) {
        this.rightNavCallback = rightNavCallback;
    }

    public interface RightNavCallback{
        /**
         * showButtons passes the view, its btnType and the RightBtnModel as the only extra
         * parameter.
         */
        void onRightClick(View view,String type, Object... params);
    }

    public static final class BtnClickListener implements OnClickListener{
        public RightNavCallback callback;
        public RightBtnModel btnModel;

        public BtnClickListener(RightNavCallback callback,RightBtnModel btn) {
            this.callback = callback;
            this.btnModel = btn;
        }

        @Override
        public void onClick(View v) {
            // The callback runs first, then the button's own onAction; a null callback skips only
            // the first step.
            if(callback != null){
                callback.onRightClick(v,btnModel.btnType,btnModel);
            }
            if(v instanceof BaseRightButton){
                ((BaseRightButton) v).onAction();
            }
        }
    }

    /**
     * Default and light modes use the same light selector; only dark mode differs.
     */
    public void setDefaultMode() {
        setMode(R.color.selector_subject_add_favor_light);
    }

    public void setLightMode(){
        setMode(R.color.selector_subject_add_favor_light);
    }

    public void setDarkMode(){
        setMode(R.color.selector_subject_add_favor_dark);
    }

}
