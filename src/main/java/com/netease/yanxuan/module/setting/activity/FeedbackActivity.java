/*
 * Feedback screen opened by router URL. It holds the views and hands clicks, text changes, type
 * loading and submission to FeedbackPresenter, which calls back into the public methods here.
 * initContentView relies on presenter already being set when it runs. A layout listener records
 * the container's first and latest heights, and isIMShowing compares them to judge whether the
 * soft keyboard is up.
 */
package com.netease.yanxuan.module.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.hearttouch.router.c_2;
import com.netease.hearttouch.router.d;
import com.netease.libs.yxcommonbase.base.SystemUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ToastUtil;
import com.netease.yanxuan.common.util.KeyboardUtil;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.format.PriceFormatter;
import com.netease.yanxuan.common.view.popup.PopupContentMenu;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoModel;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.setting.presenter.FeedbackPresenter;
import com.netease.yanxuan.statistics.PageStatistics;

import java.util.List;

/**
 * Registers this activity under ROUTER_URL, which start opens.
 */
@c_2(ht = FeedbackActivity.ROUTER_URL)
public class FeedbackActivity extends BaseActionBarActivity<FeedbackPresenter> {

    public static final String ROUTER_HOST = "feedback";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    /**
     * Margin in pixels that isIMShowing subtracts from the height change before comparing it with
     * the navigation bar height.
     */
    private static final int THREADHOLD = 100;


    public static void start(Context context) {
        d.u(context, ROUTER_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting_feedback);
        setRightText(R.string.feedback_submit);
        setRealContentView(R.layout.activity_feedback);
        initContentView();
    }

    @Override
    protected void initPresenter() {
        presenter = new FeedbackPresenter(this);
    }

    /**
     * Maximum content length, enforced by truncation in renderTextChange.
     */
    private final int FEEDBACK_TEXT_LENGTH = 500;
    private TextView mTvWordCount;
    private LinearLayout mLLContainer;
    private PopupContentMenu mTypesContentMenu;
    private LinearLayout mLlFbTypeContainer;
    private TextView mTvFbType;
    private EditText feedBackPhone;
    private EditText feedBackEditText;
    //底部空白视图
    private View mFbBlankView;
    private PhotoLayout mRvPhotos;
    //容器的最初高度
    private int initHeight = -1;
    //容器的当前高度
    private int currentHeight = 0;

    private void initContentView() {
        mFbBlankView = findViewById(R.id.fb_blank_view);
        mTvWordCount = (TextView) contentView.findViewById(R.id.feedback_left_word_count);
        mLlFbTypeContainer = (LinearLayout) findViewById(R.id.ll_feedback_type_content);
        mTvFbType = (TextView) findViewById(R.id.tv_feedback_type_content);

        mLlFbTypeContainer.setOnClickListener(presenter);

        feedBackPhone = (EditText) contentView.findViewById(R.id.feedback_phone);
        feedBackEditText = (EditText) contentView.findViewById(R.id.feedback_edittext);
        feedBackEditText.addTextChangedListener(presenter);
        presenter.getFeedbackType();

        setRightClickListener(presenter);

        mLLContainer = (LinearLayout) findViewById(R.id.ll_feedback_container);
        mLLContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout pass fills initHeight. Every later pass overwrites
                // currentHeight, because the listener is never removed.
                if (initHeight < 0) {
                    initHeight = mLLContainer.getMeasuredHeight();
                } else {
                    currentHeight = mLLContainer.getMeasuredHeight();
                }
            }
        });

        mRvPhotos = (PhotoLayout) findView(R.id.prv_photo_feedback);
        mRvPhotos.setOnPhotoClickListener(presenter);
        mRvPhotos.setOnAddClickListener(presenter);
        mRvPhotos.setPhotoList(null);


    }

    public PhotoLayout getRvPhoto() {
        return mRvPhotos;
    }

    public void showPhoto(List<PhotoModel> photos) {
        mRvPhotos.setPhotoList(photos);
    }

    /**
     * The menu is built only on the first call. Its height is item height × recordCount (e.g. 4 ×
     * 48 px = 192), so later calls keep the first size.
     */
    public void showFeedbackTypeWindow(int recordCount) {
        if (mTypesContentMenu == null) {
            int width = SystemUtils.getScreenWidth(this);
            int itemHei= ResourceUtil.getDimensionPixelSize(R.dimen.feedback_type_item_height);
            int height =itemHei*recordCount;
            mTypesContentMenu = new PopupContentMenu(this, width, height, Gravity.BOTTOM);
            presenter.initContentAdapter(mTypesContentMenu);
        }
        // The chosen position is set on each show, before the menu appears.
        presenter.setChosenPosition();
        mTypesContentMenu.showMenu(contentView, Gravity.BOTTOM, 0, 0, true, true);
    }

    public void renderTextChange(CharSequence s, int start, int count) {
        // When text goes past 500 characters it is cut back. The cursor goes to start + count,
        // clamped to 500. For example, pasting 30 characters at position 480 gives 510 characters,
        // which are cut to 500 with the cursor at 500.
        int limitCount = s.length();
        if (limitCount > FEEDBACK_TEXT_LENGTH) {
            feedBackEditText.setText(s.subSequence(0, FEEDBACK_TEXT_LENGTH));
            feedBackEditText.setSelection(start + count <= FEEDBACK_TEXT_LENGTH ? start + count : FEEDBACK_TEXT_LENGTH);
        }
        // The counter shows the length after any truncation, filled into the word-limit string.
        String text = PriceFormatter.format(getActivity().getString(R.string.feedback_words_limitation), String.valueOf(feedBackEditText.getText().length()));
        mTvWordCount.setText(text);
    }

    public void submit() {
        // The checks run in order: a type must be chosen (-1 means none), then the keyboard is
        // hidden, then the trimmed text must be non-empty, so text of only whitespace is rejected.
        if (presenter.getChoosePosition() == -1) {
            ToastUtil.show(R.string.feedback_please_choose_type);
            return;
        }
        KeyboardUtil.hideSoftInput(contentView);
        String editText = feedBackEditText.getText().toString().trim();
        if (TextUtils.isEmpty(editText)) {
            ToastUtil.show(R.string.feedback_please_input);
            return;
        }
        presenter.uploadPhotosAndSubmit(editText);
    }

    public String getFeedbackContent() {
        return feedBackEditText.getText().toString().trim();
    }

    public String getFeedbackPhone() {
        // Returns null only when the phone field wasn't found in the layout.
        return feedBackPhone != null ? feedBackPhone.getText().toString().trim() : null;
    }

    @Override
    public void onPageStatistics() {
        PageStatistics.trackFeedbackPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public void setSelectedType(String feedbackType) {
        if (feedbackType != null) {
            mTvFbType.setText(feedbackType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTypesContentMenu != null) {
            mTypesContentMenu.dismiss();
            mTypesContentMenu = null;
        }
    }

    public void setEditTextHint(String hintStr) {
        feedBackEditText.setHint(hintStr);
    }

    public boolean isIMShowing() {
        // With a navigation bar, the height change minus 100 px must exceed the bar's height. For
        // example, 1800 → 1000 gives 800 - 100 = 700, which is more than a 126 px bar, so the
        // result is true. Without a bar, any difference counts as the keyboard showing.
        if (SystemUtils.checkDeviceHasNavigationBar(this)) {
            //比较容器的高度
            if (initHeight == currentHeight) {
                return false;
            } else {
                int malVal = Math.abs(initHeight - currentHeight);
                int calVlaue = malVal - THREADHOLD;
                int navigationHeight = SystemUtils.getNavigationBarHeight(this);
                if( calVlaue>navigationHeight){
                    return true;
                }else {
                    return false;
                }
            }
        } else {
            if (initHeight == currentHeight) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 with RESULT_OK carries the path of a photo to remove under
        // "photo_file_path"; data is used without a null check.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("photo_file_path");
            presenter.removePicture(url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setPhotoShowStatus(boolean showStatus) {
        mRvPhotos.setShowStatus(showStatus);
    }

    public View getFbBlankView() {
        return mFbBlankView;
    }

    /**
     * Shows or hides the whole form container.
     */
    public void setSuccessLayoutVisibility(int visibility) {
        this.mLLContainer.setVisibility(visibility);
    }
}
