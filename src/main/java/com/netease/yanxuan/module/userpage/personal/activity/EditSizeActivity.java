/*
 * Lets the user enter one role's body measurements, name, gender and default flag, and leaves the
 * logic to an EditSizePresenter. onCreate inflates the layout, looks up the views, then has the
 * presenter read the intent and fill the fields. The presenter also listens to the save button,
 * the size container and the gender group. Values come in through updateView and the single
 * setters, where integer sizes below zero show as empty text. They go back out as raw strings plus
 * the gender code from getRg. The screen is opened for a result, and the link may carry a
 * serialized RoleSizeVO under the "size" query key.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.personal.presenter.EditSizePresenter;

import app.network.DeepLinks;
import app.util.ResourceUtil;

import app.text2.EditTextFocusChangeListener;
import input.EditTextWatcher;
import app.text2.StringUtils2;

import router.SchemeRouter;

import stats.mypage.MyPageTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * HTRouter maps ROUTER_URL to this activity, and both startForResult helpers build links from the
 * same ROUTER_HOST, so changing the host changes both.
 */
@HTRouter(url = EditSizeActivity.ROUTER_URL)
public class EditSizeActivity extends BaseActionBarActivity<EditSizePresenter> {

    public static final String ROUTER_HOST = "sizeedit";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    private ImageView mIvMeasure;
    private EditText mEtName;
    private EditText mEtHeight;
    private EditText mEtShoulderBreadth;
    private EditText mEtWaistCircumference;
    private EditText mEtWeight;
    private EditText mEtBust;
    private EditText mEtHipCircumference;
    private EditText mEtFootLength;
    private EditText mEtFootCircumference;
    private EditText mEtUnderBust;
    private ConstraintLayout mClSize;
    private CheckBox mCbDefault;
    private RadioGroup mRgGender;
    /**
     * Label of the under-bust field; setUnderBustVisible shows and hides it together with
     * mEtUnderBust.
     */
    private TextView mTvUnderBust;

    // Negative values mean "not set" and are shown as empty text.
    private String getShowText(int size) {
        // Zero still counts as set: a size of 0 shows "0", while -1 or any lower value shows "".
        return size > -1 ? String.valueOf(size) : "";
    }

    /**
     * Must run after setRealContentView, because every lookup below reads the inflated layout, and
     * before any presenter call that touches these fields.
     */
    private void initView() {
        mEtName = findViewById(R.id.edit_size_role_name_value);
        mEtHeight = findViewById(R.id.edit_size_height_value);
        mEtShoulderBreadth = findViewById(R.id.edit_size_shoulder_breadth_value);
        mEtWaistCircumference = findViewById(R.id.edit_size_waist_circumference_value);
        mEtWeight = findViewById(R.id.edit_size_weight_value);
        mEtBust = findViewById(R.id.edit_size_bust_value);
        mEtHipCircumference = findViewById(R.id.edit_size_hip_circumference_value);
        mEtFootLength = findViewById(R.id.edit_size_foot_length_value);
        mEtFootCircumference = findViewById(R.id.edit_size_foot_circumference_value);
        mCbDefault = findViewById(R.id.edit_size_default_cb);
        mClSize = findViewById(R.id.cl_size);
        mRgGender = findViewById(R.id.size_gender_rg);
        mTvUnderBust = findViewById(R.id.edit_size_under_bust_breadth_key);
        mEtUnderBust = findViewById(R.id.edit_size_under_bust_breadth_value);
        mIvMeasure = findViewById(R.id.edit_size_reference_img);

        // The role name rejects emoji, a typed space and a newline, and is length limited. The same
        // 5 is passed to the watcher and the focus listener so both agree.
        mEtName.setFilters(new InputFilter[]{StringUtils2.surrogateFilter, StringUtils2.spaceFilter, StringUtils2.newlineFilter});
        // The watcher and the focus listener get the same limit of 5 for this one field.
        mEtName.addTextChangedListener(new EditTextWatcher(5, mEtName));
        mEtName.setOnFocusChangeListener(new EditTextFocusChangeListener(5, mEtName));

        // The presenter is both the click listener of the size container and the gender group's
        // change listener, so those reactions live there rather than here.
        mClSize.setOnClickListener(presenter);
        mRgGender.setOnCheckedChangeListener(presenter);
    }

    public static void startForResult(Activity context, final RoleSizeVO roleSize, int requestCode) {
        // The RoleSizeVO is turned into JSON with fastjson and sent as the "size" query parameter,
        // the same key provideFilterKeys returns.
        SchemeRouter.startForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("size", JSON.toJSONString(roleSize));
            }
        }), requestCode);
    }

    public static void startForResult(Activity context, int requestCode) {
        // Passes null instead of a parameter map, so the link carries no "size" value.
        SchemeRouter.startForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, null), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_size_title);
        setRealContentView(R.layout.activity_edit_size);
        setRightText(R.string.save);
        // Order matters: the layout is inflated first, initView then fills the view fields, and
        // only after that does the presenter process the intent and fill data into those fields.
        initView();
        setRightClickListener(presenter);
        presenter.processIntent();
        presenter.fillData();
    }

    @Override
    public Set<String> provideFilterKeys() {
        // Holds the single key "size", matching the query parameter that startForResult writes.
        Set<String> set = new HashSet<>();
        set.add("size");
        return set;
    }

    @Override
    public void initPresenter() {
        presenter = new EditSizePresenter(this);
    }

    public void clearFocus() {
        mClSize.clearFocus();
    }

    /**
     * Uses the same female button that getRg maps to code 2.
     */
    public boolean isFemaleChose() {
        return mRgGender.getCheckedRadioButtonId() == R.id.rb_gender_female;
    }

    public void setRoleName(String roleName) {
        mEtName.setText(roleName);
    }

    public void setHeight(String height) {
        mEtHeight.setText(height);
    }

    public void setShoulderBreadth(String shoulderBreadth) {
        mEtShoulderBreadth.setText(shoulderBreadth);
    }

    public void setWaistCircumference(String waistCircumference) {
        mEtWaistCircumference.setText(waistCircumference);
    }

    public void setWeight(String weight) {
        mEtWeight.setText(weight);
    }

    public void setBust(String bust) {
        mEtBust.setText(bust);
    }

    public void setHipCircumference(String hipCircumference) {
        mEtHipCircumference.setText(hipCircumference);
    }

    public void setFootLength(String footLength) {
        mEtFootLength.setText(footLength);
    }

    public void setFootCircumference(String footCircumference) {
        mEtFootCircumference.setText(footCircumference);
    }

    public void setDefaultChecked(boolean isDefaultChecked) {
        mCbDefault.setChecked(isDefaultChecked);
    }

    public void checkRg(int gender) {
        // Gender codes run 1 male, 2 female, 3 child. Any other value, such as 0, selects male,
        // just as getRg falls back to 1.
        switch (gender) {
            case 1:
                mRgGender.check(R.id.rb_gender_male);
                break;
            case 2:
                mRgGender.check(R.id.rb_gender_female);
                break;
            case 3:
                mRgGender.check(R.id.rb_gender_child);
                break;
            default:
                mRgGender.check(R.id.rb_gender_male);
                break;
        }
    }

    public void setUnderBustVisible(boolean isVisible) {
        // Every call clears the typed under-bust value, even when the field stays visible, so a
        // caller that wants a value shown must set it afterwards.
        mEtUnderBust.setText("");
        mTvUnderBust.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mEtUnderBust.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setUnderBust(String underBust) {
        mEtUnderBust.setText(underBust);
    }

    public void updateSizePic(boolean isFemale) {
        if (isFemale) {
            mIvMeasure.setBackground(ResourceUtil.getDrawable(R.mipmap.detail_detail_size_example_woman));
        } else {
            mIvMeasure.setBackground(ResourceUtil.getDrawable(R.mipmap.detail_detail_size_example));
        }
    }

    /**
     * Order matters: checkRg must run before the visibility check, which reads the radio group,
     * and setUnderBust must come last because setUnderBustVisible clears the text. Example: gender
     * 2 with underBust 70 shows the field with "70". Gender 1 with the same data hides it, but the
     * hidden field still holds "70".
     */
    public void updateView(RoleSizeVO roleSize) {
        setRoleName(roleSize.roleName);
        setHeight(getShowText(roleSize.height));
        setShoulderBreadth(getShowText(roleSize.shoulderBreadth));
        setWaistCircumference(getShowText(roleSize.waistCircumference));
        setWeight(getShowText(roleSize.bodyWeight));
        setBust(getShowText(roleSize.bust));
        setHipCircumference(getShowText(roleSize.hipCircumference));
        setFootLength(getShowText(roleSize.footLength));
        setFootCircumference(getShowText(roleSize.footCircumference));
        setDefaultChecked(roleSize.dft);
        checkRg(roleSize.gender);
        setUnderBustVisible(isFemaleChose());
        setUnderBust(getShowText(roleSize.underBust));
    }

    public int getRg() {
        // With no button checked the id is -1, which falls to the default and returns 1, the same
        // as male.
        switch (mRgGender.getCheckedRadioButtonId()) {
            case R.id.rb_gender_male:
                return 1;
            case R.id.rb_gender_female:
                return 2;
            case R.id.rb_gender_child:
                return 3;
            default:
                return 1;
        }
    }

    public boolean isDefaultChecked() {
        return mCbDefault.isChecked();
    }

    public String getRoleName() {
        return mEtName.getText().toString();
    }

    /**
     * Each getter returns the text exactly as typed, possibly empty; any parsing or checking is up
     * to the caller.
     */
    public String getHeight() {
        return mEtHeight.getText().toString();
    }

    public String getShoulderBreadth() {
        return mEtShoulderBreadth.getText().toString();
    }

    public String getWaistCircumference() {
        return mEtWaistCircumference.getText().toString();
    }

    public String getWeight() {
        return mEtWeight.getText().toString();
    }

    public String getBust() {
        return mEtBust.getText().toString();
    }

    public String getHipCircumference() {
        return mEtHipCircumference.getText().toString();
    }

    public String getFootLength() {
        return mEtFootLength.getText().toString();
    }

    public String getFootCircumference() {
        return mEtFootCircumference.getText().toString();
    }

    public String getUnderBust() {
        // Returns the field's text even while it is hidden. After updateView with a non-female
        // gender it can still hold the loaded value.
        return mEtUnderBust.getText().toString();
    }

    @Override
    public void onPageStatistics() {
        // Logs a page view for the size edit screen.
        MyPageTracker.viewSizeHelperEdit();
    }
}
