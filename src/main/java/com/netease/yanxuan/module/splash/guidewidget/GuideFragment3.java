/*
 * The third and last guide page, where the user picks interest categories. It is also hosted by
 * SelectInterestCategoryActivity in edit mode. onViewCreated sets texts and buttons for the mode
 * and requests the category list with this fragment as the callback. The response, or a default
 * model after an error in splash mode, is padded and laid out three per row. Each selection change
 * recollects the chosen codes, enables or disables submit, and sends the codes to the server.
 * Submit sends them once more, then finishes the guide through the processor or closes the edit
 * activity.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.splash.InterestCategory;
import com.netease.yanxuan.httptask.splash.InterestCategoryModel;
import com.netease.yanxuan.module.splash.SplashActivity;
import com.netease.yanxuan.module.splash.SplashStatistics;
import com.netease.yanxuan.module.userpage.personal.presenter.SelectInterestCategoryActivity;

import app.util3.CollectionUtils;
import app.dialog.LoadingDialogHelper;
import app.splash.guide.EmptyItem;
import app.splash.guide.InterestCategoryItem;
import app.guide.GuideUpdateRequest;
import app.guide.InterestCategoryRequest;
import stats.mypage.MyPageTracker;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment3 extends GuideBaseFragment implements HttpCallback, View.OnClickListener {

    /**
     * This stays null until a response arrives. refreshInterestList puts a default model in its
     * place if it is still null.
     */
    public InterestCategoryModel model = null;
    public List<String> selectedCodes = new ArrayList<>();
    public View btnContainer;
    public Button submitButton;
    public View choosePage;

    public GuideFragment3(boolean isNewUser, boolean showJumpButton, boolean isEditMode) {
        super(isNewUser, showJumpButton, isEditMode);
    }

    /**
     * If the model is null or its list is empty, selectedCodes is left as it was. Padding entries
     * carry code -1 and are skipped by the > 0 check. For example, selected entries with codes 12
     * and -1, plus an unselected 7, give ["12"].
     */
    public final void collectSelectedCodes() {
        if (model != null && !CollectionUtils.isEmpty(model.interestList)) {
            selectedCodes.clear();
            for (int i = 0; i < model.interestList.size(); i++) {
                if (model.interestList.get(i).selectFlag && model.interestList.get(i).categoryCode > 0) {
                    selectedCodes.add(String.valueOf(model.interestList.get(i).categoryCode));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.splash_btn) {//保存数据并跳转
            collectSelectedCodes();
            // With nothing selected, pressing the button does nothing at all.
            if (selectedCodes.size() > 0) {//已有选择
                new GuideUpdateRequest(-1, -1, selectedCodes).query(null);
                if (getActivity() instanceof SplashActivity) {
                    if (processor != null) {
                        processor.onGuideFinished();
                    }
                    SplashStatistics.trackNoviceGuideClick(isNewUser);
                } else if (getActivity() instanceof SelectInterestCategoryActivity) {
                    MyPageTracker.clickMineInterestSave();
                    ((SelectInterestCategoryActivity) getActivity()).finish();
                }
            }
        } else if (id == R.id.splash_guide_jump) {
            if (getActivity() instanceof SplashActivity) {
                if (processor != null) {
                    processor.onGuideFinished();
                }
                SplashStatistics.trackNoviceGuideSkipClick(isNewUser, 3);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Super may return the cached root view. The extra children are found again on each call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        btnContainer = rootView.findViewById(R.id.splash_btn_container);
        submitButton = rootView.findViewById(R.id.splash_btn);
        choosePage = rootView.findViewById(R.id.choose_page);
        // This gives the list an 85dp bottom padding, leaving room under the last row for the
        // button container.
        guideList.setPadding(guideList.getPaddingLeft(), guideList.getPaddingTop(), guideList.getPaddingRight(), ResourceUtil.getDimensionPixelSize2(R.dimen.size_85dp));
        return rootView;
    }

    @Override
    public boolean onEventNotify(String key, View view, int position, Object... values) {
        if (key.equals("statistics_show")) {
            if (getActivity() instanceof SplashActivity) {
                SplashStatistics.trackNoviceGuideInterestShow(isNewUser, (String) values[0]);
            } else if (getActivity() instanceof SelectInterestCategoryActivity) {
                MyPageTracker.showNoviceGuideInterest((String) values[0]);
            }
        } else if (key.equals("statistics_click")) {
            if (getActivity() instanceof SplashActivity) {
                SplashStatistics.trackNoviceGuideInterestClick(isNewUser, (String) values[0]);
            } else if (getActivity() instanceof SelectInterestCategoryActivity) {
                MyPageTracker.clickNoviceGuideInterest((String) values[0]);
            }
        } else {
            // Any key other than the two statistics keys counts as a selection change. The codes
            // are sent on every change that leaves at least one selected.
            collectSelectedCodes();
            if (selectedCodes.size() > 0) {//已有选择
                submitButton.setEnabled(true);
                new GuideUpdateRequest(-1, -1, selectedCodes).query(null);
            } else {
                submitButton.setEnabled(false);
            }
        }
        return false;
    }

    @Override
    public void onHttpErrorResponse(int id, String url, int code, String msg) {
        // The edit activity closes with its loading dialog. In splash mode the default list is
        // shown.
        if (getActivity() instanceof SelectInterestCategoryActivity) {
            // This dismisses the loading dialog shown in edit mode, then closes the activity.
            LoadingDialogHelper.dismiss(getActivity());
            ((SelectInterestCategoryActivity) getActivity()).finish();
        } else {
            refreshInterestList();
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String url, Object result) {
        // A response counts only if its url equals the request class name and it carries an
        // InterestCategoryModel. Any other response is ignored. The dialog is dismissed only while
        // the fragment still has an activity.
        if (url.equals(InterestCategoryRequest.class.getName()) && result instanceof InterestCategoryModel) {
            if (getActivity() != null) {
                LoadingDialogHelper.dismiss(getActivity());
            }
            model = (InterestCategoryModel) result;
            refreshInterestList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In splash mode the page shows indicator 3, and both submit and skip are wired to this
        // fragment.
        if (!isEditMode) {
            if (isNewUser) {
                title.setText(ResourceUtil.getString2(R.string.splash_new_custom_title));
                subtitle.setText(ResourceUtil.getString2(R.string.splash_new_custom_subtitle));
                giftIcon.setVisibility(View.VISIBLE);
            } else {
                title.setText(ResourceUtil.getString2(R.string.splash_old_custom_title));
                subtitle.setText(ResourceUtil.getString2(R.string.splash_old_custom_subtitle));
                giftIcon.setVisibility(View.GONE);
            }
            indicatorPrefix.setText("3");
            indicatorPrefix.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(this);
            jumpLayout.setOnClickListener(this);
            btnContainer.setVisibility(View.VISIBLE);
            submitButton.setText(ResourceUtil.getString2(R.string.splash_btn_open_good_life));
        } else {
            // Edit mode always uses the returning-user texts. It hides the page indicator and
            // skip, labels the button Save, and shows a loading dialog until a response arrives.
            title.setText(ResourceUtil.getString2(R.string.splash_old_custom_title));
            subtitle.setText(ResourceUtil.getString2(R.string.splash_old_custom_subtitle));
            giftIcon.setVisibility(View.GONE);
            choosePage.setVisibility(View.GONE);
            indicatorPrefix.setVisibility(View.GONE);
            jumpLayout.setVisibility(View.INVISIBLE);
            btnContainer.setVisibility(View.VISIBLE);
            submitButton.setText(ResourceUtil.getString2(R.string.save));
            submitButton.setOnClickListener(this);
            if (getActivity() != null) {
                LoadingDialogHelper.show(getActivity(), true);
            }
        }
        // The request is sent in both modes, with edit mode passed along. The result arrives in
        // onHttpSuccessResponse or onHttpErrorResponse.
        new InterestCategoryRequest(isEditMode).query(this);
        chooseTitle.setText(ResourceUtil.getString2(R.string.splash_choose_spec));
    }

    public void refreshInterestList() {
        if (this.model == null) {
            this.model = new InterestCategoryModel().generatorDefault();
        }
        items.clear();
        items.add(new EmptyItem());//上间距
        List<InterestCategory> temp;
        //补空
        if (model.interestList.size() < 15) {
            for (int i = model.interestList.size(); i < 15; i++) {
                model.interestList.add(new InterestCategory(-1L));
            }
        }
        boolean allCategoryUnselected = true;
        for (int i = 0; i < model.interestList.size(); i++) {
            if (model.interestList.get(i).selectFlag) {
                allCategoryUnselected = false;
                break;
            }
        }
        // Submit starts enabled only if at least one entry, placeholders included, already has its
        // select flag set.
        submitButton.setEnabled(!allCategoryUnselected);
        // Entries are grouped three per row. 15 entries make 5 rows, while 16 make 6 rows, the
        // last holding a single entry.
        for (int i = 0; i < model.interestList.size(); i = i + 3) {
            temp = new ArrayList<>();
            if (i < model.interestList.size()) {
                temp.add(model.interestList.get(i));
            }
            if (i + 1 < model.interestList.size()) {
                temp.add(model.interestList.get(i + 1));
            }
            if (i + 2 < model.interestList.size()) {
                temp.add(model.interestList.get(i + 2));
            }
            items.add(new InterestCategoryItem(temp));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
    }
}
