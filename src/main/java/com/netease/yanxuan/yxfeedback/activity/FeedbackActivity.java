/*
 * Runs the feedback form screen: a text box capped at 500 characters with a live length counter,
 * an optional phone field, a photo strip and a feedback-type picker shown as a bottom popup. The
 * activity only holds and renders views. FeedbackPresenter is registered as its text watcher,
 * click listener and photo listener, so input flows to the presenter, which calls back into public
 * methods such as showPhoto, setSelectedType and submit. A global-layout listener records the
 * container's first and latest measured heights, and isIMShowing compares them to judge whether
 * the soft keyboard is open. The type popup is built on first open and dismissed in onDestroy.
 */
package com.netease.yanxuan.yxfeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.yxfeedback.R;
import com.netease.yanxuan.yxfeedback.presenter.FeedbackPresenter;

import app.util.ToastUtils;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import text.StringUtils2;

import java.util.List;

import util.clock.SystemUtil2;

import popup3.TranslateMenuPopup;

import analytics.EventTracker;

import photo.PhotoItem;

/**
 * 反馈入口的activity文件
 *
 */
@HTRouter(url = FeedbackActivity.ROUTER_URL)
public class FeedbackActivity extends BaseActionBarActivity<FeedbackPresenter> {

    /**
     * Route string registered through the HTRouter annotation; ROUTER_URL joins the scheme with
     * this host.
     */
    public static final String ROUTER_HOST = "feedback";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    /**
     * Pixel slack taken off a height change before it is compared with the navigation bar height
     * in isIMShowing.
     */
    private static final int THREADHOLD = 100;

    private EditText feedBackEditText;
    private EditText feedBackPhone;
    private TextView mTvWordCount;
    /**
     * Upper bound on characters kept in the feedback box; renderTextChange cuts longer text down
     * to this.
     */
    private final int FEEDBACK_TEXT_LENGTH = 500;

    private View mFbBlankView;
    private TextView mTvFbType;
    private LinearLayout mLLContainer;
    private LinearLayout mLlFbTypeContainer;
    private TranslateMenuPopup mTypesContentMenu;
    private PhotoLayout mRvPhotos;

    /**
     * -1 means "not yet measured": the first layout pass stores the baseline here, and later
     * passes update only currentHeight.
     */
    private int initHeight = -1;
    private int currentHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setRealContentView must run before initContentView, because every view lookup below
        // searches the layout it inflates.
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting_feedback);
        setRightText(R.string.feedback_submit);
        setRealContentView(R.layout.activity_feedback);
        initContentView();
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackPresenter(this);
    }

    private void initContentView() {
        mFbBlankView = findViewById(R.id.fb_blank_view);
        mTvWordCount = contentView.findViewById(R.id.feedback_left_word_count);
        mLlFbTypeContainer = findViewById(R.id.ll_feedback_type_content);
        mTvFbType = findViewById(R.id.tv_feedback_type_content);
        mLlFbTypeContainer.setOnClickListener(presenter);
        feedBackPhone = contentView.findViewById(R.id.feedback_phone);
        feedBackEditText = contentView.findViewById(R.id.feedback_edittext);
        feedBackEditText.addTextChangedListener(presenter);
        // Starts loading the types and hint text. The presenter's success callback reveals the
        // form and hides the blank view, so the form depends on this request.
        presenter.getFeedbackType();
        setRightClickListener(presenter);
        mLLContainer = findViewById(R.id.ll_feedback_container);
        mLLContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (initHeight < 0) {
                    initHeight = mLLContainer.getMeasuredHeight();
                } else {
                    currentHeight = mLLContainer.getMeasuredHeight();
                }
            }
        });
        mRvPhotos = findView(R.id.prv_photo_feedback);
        mRvPhotos.setOnPhotoClickListener(presenter);
        mRvPhotos.setOnAddClickListener(presenter);
        // Starts the strip with no photos; the presenter later pushes its list through showPhoto.
        mRvPhotos.setItems(null);
    }


    /**
     * Called from the presenter's onTextChanged with the insert start and inserted count.
     * Over-long text is cut to 500 and the caret goes to the end of the insert, clamped. For
     * example, start 495 and count 10 give 505, so the caret lands at 500. Calling setText fires
     * the watcher again with length 500, which only refreshes the counter. The counter is filled
     * with the current length.
     */
    public void renderTextChange(CharSequence s, int start, int count) {
        if (s.length() > FEEDBACK_TEXT_LENGTH) {
            feedBackEditText.setText(s.subSequence(0, FEEDBACK_TEXT_LENGTH));
            feedBackEditText.setSelection(start + count > FEEDBACK_TEXT_LENGTH ? FEEDBACK_TEXT_LENGTH : start + count);
        }
        String format = getActivity().getString(R.string.feedback_words_limitation);
        String wordsLeft = StringUtils2.format(format, String.valueOf(feedBackEditText.getText().length()));
        mTvWordCount.setText(wordsLeft);
    }


    public void showPhoto(List<PhotoItem> items) {
        mRvPhotos.setItems(items);
    }

    public void setSuccessLayoutVisibility(int visibility) {
        mLLContainer.setVisibility(visibility);
    }

    /**
     * The popup is sized once: full screen width, and item height times the type count passed on
     * the first call. Later calls reuse it. setChosenPosition runs before each show so the adapter
     * highlights the stored choice.
     */
    public void showFeedbackTypeWindow(int size) {
        if (mTypesContentMenu == null) {
            int type_menu_width = SystemUtil2.getScreenWidth(this);
            int type_menu_height = ResourceUtil.getDimensionPixelSize(R.dimen.feedback_type_item_height) * size;
            mTypesContentMenu = new TranslateMenuPopup(this, type_menu_width, type_menu_height, Gravity.BOTTOM);
            presenter.initContentAdapter(mTypesContentMenu);
        }
        presenter.setChosenPosition();
        mTypesContentMenu.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
    }

    public void setSelectedType(String fbType) {
        if (fbType != null) {
            mTvFbType.setText(fbType);
        }
    }

    /**
     * Example with a navigation bar: heights 1800 then 1100 give a difference of 700. Minus 100
     * leaves 600, which is more than a bar of, say, 126, so the keyboard counts as showing.
     * Without a navigation bar, any height change counts.
     */
    public boolean isIMShowing() {
        if (SystemUtil2.hasNavigationBar(this)) {
            if (initHeight == currentHeight) {
                return false;
            }
            int differ = Math.abs(initHeight - currentHeight);
            if ((differ - THREADHOLD) > SystemUtil2.getNavigationBarHeight(this)) {
                return true;
            }
            return false;
        } else {
            return initHeight != currentHeight;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片预览页返回被删除的图片路径
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                String deletePhotoPath = data.getStringExtra("photo_file_path");
                presenter.removePicture(deletePhotoPath);
            }
        }
        // super runs for every result, so the base class still receives results other than the
        // preview one.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPageStatistics() {
        EventTracker.getInstance().trackSimple("view_feedback", "feedback");
    }

    /**
     * The checks run in order: a type must be chosen, then the keyboard is hidden, then the
     * trimmed text must be non-empty. Whitespace-only input gets the "please input" toast.
     */
    public void submit() {
        if (presenter.getChoosePosition() == FeedbackPresenter.UNCHOOSE_TYPE) {
            ToastUtils.showToast(R.string.feedback_please_choose_type);
            return;
        }
        KeyboardUtil.hideKeyboardForView(contentView);
        String feedbackSucking = feedBackEditText.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackSucking)) {
            ToastUtils.showToast(R.string.feedback_please_input);
            return;
        }
        presenter.uploadPhotosAndSubmit(feedbackSucking);
    }

    public void setPhotoShowStatus(boolean showStatus) {
        mRvPhotos.setShowStatus(showStatus);
    }

    public View getFbBlankView() {
        return mFbBlankView;
    }

    /**
     * Re-read by the presenter once photos finish uploading, so edits made during upload are the
     * ones sent.
     */
    public String getFeedbackContent() {
        return feedBackEditText.getText().toString().trim();
    }

    /**
     * Returns null when the layout has no phone field.
     */
    public String getFeedbackPhone() {
        if (feedBackPhone != null) {
            return feedBackPhone.getText().toString().trim();
        }
        return null;
    }

    public PhotoLayout getRvPhoto() {
        return mRvPhotos;
    }

    public void setEditTextHint(String hintStr) {
        feedBackEditText.setHint(hintStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the popup here so it does not outlive the window; clearing the reference lets
        // a new instance be built if needed.
        if (mTypesContentMenu != null) {
            mTypesContentMenu.dismissPopup();
            mTypesContentMenu = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwarded so the presenter can cancel an in-flight submit request.
        presenter.onStop();
    }
}
