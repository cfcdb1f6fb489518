/*
 * Shows the signed-in user's personal center page: the avatar, staff and student membership rows,
 * member level, points and an interest-subscription badge. The presenter created in initPresenter
 * loads each block over HTTP and hands the result to one of the init methods. Each init method
 * copies fields into the shared PersonalCenterModel and then calls the matching refresh method to
 * update the views. onCreate must set the layout before initNavigationView, because that method
 * looks up the row views and attaches the presenter as their click listener. Every init and
 * refresh method does nothing while the model is still null.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.c_2;
import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.media.MediaUtils;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoadUtils;
import com.netease.yanxuan.common.yanxuan.util.text.TextViewHelper;
import com.netease.yanxuan.http.ImageUrlUtils;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;
import com.netease.talnolor.httptask.userpage.member.MemInfoVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPointsVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.personal.model.PersonalCenterModel;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.yanxuan.module.userpage.personal.presenter.PersonalInfoPresenter;
import com.netease.yanxuan.module.userpage.security.presenter.PersonalCenterPresenter;
import com.netease.yanxuan.statistics.CouponStatistics;

@c_2(eZ = PersonalCenterActivity.ROUTER_URL)
public class PersonalCenterActivity extends BaseActionBarActivity<PersonalCenterPresenter> {
    /**
     * start passes the same literal rather than this constant, so a change to the route has to be
     * made in both places.
     */
    public static final String ROUTER_URL = "talnolor://minecenter";
    /**
     * Read once when the class loads. It is used as both width and height of the avatar, and half
     * of it is passed for the four Float arguments when the image loads.
     */
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.personal_center_avatar_size);
    /**
     * Holds the data from all four responses. It is created in initNavigationView and stays null
     * before that.
     */
    public PersonalCenterModel mPersonalCenterModel;

    public static void start(Context context) {
        d.u(context, "talnolor://minecenter");
    }

    @Override
    protected void initPresenter() {
        this.presenter = new PersonalCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRealContentView(R.layout.activity_personal_center);
        initNavigationView();
    }

    /**
     * The avatar is refreshed on every call. The staff row and its two text views are filled only
     * when the detail response carried a staff object.
     */
    public void refreshUserDetailData() {
        if (this.mPersonalCenterModel != null) {
            setAvatar((SimpleDraweeView) findViewById(R.id.item_personal_info_avatar), this.mPersonalCenterModel.avatar);
            if (this.mPersonalCenterModel.staffSimpleVO != null) {
                showStaffItem(true);
                setStaffDesc(this.mPersonalCenterModel.staffSimpleVO.validTimeDesc);
                ((TextView) findViewById(R.id.item_staff_desc_info)).setText(this.mPersonalCenterModel.staffSimpleVO.identityDesc);
                // Returning here keeps the staff row visible; falling through would clear the
                // description and hide the row that was just shown.
                return;
            }
            setStaffDesc("");
            showStaffItem(false);
        }
    }

    public void refreshMemData() {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.item_personal_rank_desc);
        // The gift tip takes priority over the level name. For example, a null or empty tip with
        // levelName set shows the level name, while any non-empty tip replaces it.
        if (TextUtils.isEmpty(this.mPersonalCenterModel.memberGiftsTip)) {
            TextViewHelper.setText(textView, this.mPersonalCenterModel.levelName);
        } else {
            textView.setText(this.mPersonalCenterModel.memberGiftsTip);
        }
    }

    private void refreshInterestData() {
        if (this.mPersonalCenterModel != null) {
            View subscribePopo = findViewById(R.id.item_personal_info_subscribe_popo);
            // Either flag is enough to hide the badge; it is shown only when the server flag is
            // false and the static flag on PersonalInfoPresenter is also false.
            if (this.mPersonalCenterModel.chooseInterestFlag || PersonalInfoPresenter.sIsEnterInterest) {
                subscribePopo.setVisibility(View.GONE);
            } else {
                subscribePopo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshPointsVO() {
        if (this.mPersonalCenterModel != null) {
            TextView textView = (TextView) findViewById(R.id.item_points_desc_info);
            // A null or empty count hides the view instead of showing a blank label. Any other
            // string is shown exactly as received.
            if (TextUtils.isEmpty(this.mPersonalCenterModel.pointsCount)) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.mPersonalCenterModel.pointsCount);
        }
    }

    public void refreshStudentMemberData() {
        // With no student data the method returns early, so the text view keeps whatever it showed
        // before.
        if (this.mPersonalCenterModel == null || this.mPersonalCenterModel.studentSimple == null) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.item_student_desc_info);
        // Status 3 turns the text red; every other status value, including an unknown one, is
        // shown in gray.
        if (this.mPersonalCenterModel.studentSimple.status == 3) {
            textView.setTextColor(ResourceUtil.getColor(R.color.yx_red));
        } else {
            textView.setTextColor(ResourceUtil.getColor(R.color.gray_7f));
        }
        textView.setText(this.mPersonalCenterModel.studentSimple.statusDesc);
    }

    /**
     * The divider and the row are toggled together, so a hidden staff row leaves no stray divider
     * behind.
     */
    private void showStaffItem(boolean show) {
        this.contentView.findViewById(R.id.item_staff_divide).setVisibility(show ? View.VISIBLE : View.GONE);
        this.contentView.findViewById(R.id.item_staff_member).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setStaffDesc(String desc) {
        TextView textView = (TextView) this.contentView.findViewById(R.id.item_name_desc);
        // A null or empty description hides the view rather than leaving an empty line in the
        // layout.
        if (!TextUtils.isEmpty(desc)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(desc);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    private void initNavigationView() {
        setRightTextVisible(false);
        setTitle(R.string.personal_center_title);
        // Until this line runs, each init method returns without storing anything.
        this.mPersonalCenterModel = new PersonalCenterModel();
        // All rows share the presenter as their one listener, and the presenter tells them apart
        // by view ID.
        findViewById(R.id.item_personal_info).setOnClickListener(this.presenter);
        findViewById(R.id.item_account_security).setOnClickListener(this.presenter);
        findViewById(R.id.item_member_info).setOnClickListener(this.presenter);
        findViewById(R.id.item_staff_member).setOnClickListener(this.presenter);
        findViewById(R.id.item_student_member).setOnClickListener(this.presenter);
        findViewById(R.id.item_points_info).setOnClickListener(this.presenter);
        findViewById(R.id.item_personal_size).setOnClickListener(this.presenter);
        findViewById(R.id.item_personal_qr_code).setOnClickListener(this.presenter);
    }

    private void setAvatar(SimpleDraweeView simpleDraweeView, String avatarUrl) {
        // A resizable URL is rewritten to the avatar's pixel size, with 75 passed as the last
        // argument.
        if (ImageUrlUtils.isResizable(avatarUrl)) {
            avatarUrl = ImageUrlUtils.getResizedUrl(avatarUrl, AVATAR_SIZE, AVATAR_SIZE, 75);
        }
        // A null or empty URL falls back to the bundled default avatar, so the view always gets an
        // image source.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = MediaUtils.getResourceUri(R.mipmap.all_default_avatar);
        }
        // The four Float values are each half the side length, for example 40f for an 80-pixel
        // avatar. The default avatar drawable is also passed twice after the null argument.
        ImageLoadUtils.loadImage(simpleDraweeView, avatarUrl, AVATAR_SIZE, AVATAR_SIZE, Float.valueOf(AVATAR_SIZE * 0.5f), Float.valueOf(AVATAR_SIZE * 0.5f), Float.valueOf(AVATAR_SIZE * 0.5f), Float.valueOf(AVATAR_SIZE * 0.5f), null, ResourceUtil.getDrawable(R.mipmap.all_default_avatar), ResourceUtil.getDrawable(R.mipmap.all_default_avatar));
    }

    public void initStudentModel(UserInfoDetailVO userInfoDetailVO) {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        // This may store null; refreshStudentMemberData then returns early and the student text is
        // left unchanged.
        this.mPersonalCenterModel.studentSimple = userInfoDetailVO.getStudentSimple();
        refreshStudentMemberData();
    }

    public void initUserInfoModel(UserInfoDetailVO userInfoDetailVO) {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        this.mPersonalCenterModel.avatar = userInfoDetailVO.getAvatar();
        // A null staff object here makes refreshUserDetailData clear the description and hide the
        // staff row.
        this.mPersonalCenterModel.staffSimpleVO = userInfoDetailVO.getStaffSimple();
        refreshUserDetailData();
    }

    public void initMemberInfoModel(MemInfoVO memInfoVO) {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        // level and memUrl are stored, but only levelName and memberGiftsTip are read when the
        // views refresh.
        this.mPersonalCenterModel.level = memInfoVO.level;
        this.mPersonalCenterModel.levelName = memInfoVO.levelName;
        this.mPersonalCenterModel.memUrl = memInfoVO.memUrl;
        this.mPersonalCenterModel.memberGiftsTip = memInfoVO.memberGiftsTip;
        refreshMemData();
    }

    public void initInterestInfo(InterestInfoVO interestInfoVO) {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        this.mPersonalCenterModel.chooseInterestFlag = interestInfoVO.chooseInterestFlag;
        this.mPersonalCenterModel.interestSchemeUrl = interestInfoVO.interestSchemeUrl;
        refreshInterestData();
    }

    public void initPointsInfo(UserPointsVO userPointsVO) {
        if (this.mPersonalCenterModel == null) {
            return;
        }
        this.mPersonalCenterModel.pointsCount = userPointsVO.count;
        // The scheme URL is stored in the model, and the presenter keeps its own copy for the
        // points row click.
        this.mPersonalCenterModel.pointsSchemeUrl = userPointsVO.schemeUrl;
        refreshPointsVO();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the same request code the presenter passes along with the points link. When that
        // page returns, the points tips are synced from the server again.
        if (requestCode == 1001) {
            PointsModel.getInstance().syncPointsTipsInfoFromServer();
        }
    }

    @Override
    public void onPageStatistics() {
        CouponStatistics.trackPersonalCenterPage();
    }
}
