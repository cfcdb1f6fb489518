/*
 * Screen reached through its router URL that hosts two fragments in one container, a recommended
 * list and a sorted list, and swaps between them. onCreate sets the title, builds a checkbox used
 * as the action bar's right button, then adds both fragments with only the recommended one shown.
 * Checked changes on that checkbox go to the presenter. changeFragment switches which fragment is
 * visible and relabels the checkbox with the other view's label.
 */
package com.netease.yanxuan.module.home.recommend.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.home.recommend.presenter.ManuPresenter;

@HTRouter(url = "talnolor://manutaglist")
public class ManuActivity extends BaseActionBarActivity<ManuPresenter> {

    /**
     * Same string as the HTRouter annotation; keep the two equal so links built from this constant
     * reach this screen.
     */
    public static final String ROUTER_URL = "talnolor://manutaglist";

    private CheckBox mCbRightBtn;

    /**
     * Created in initFragment and used by changeFragment. Both fragments stay added for the
     * activity's life and are only shown or hidden.
     */
    private ManuRcmdTabFragment mManuRcmd;

    private ManuSortTabFragment mManuSort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView();
    }

    private void initContentView() {
        setTitle(R.string.manu_tag_list);

        setRightButton();

        initFragment();
    }

    /**
     * Both fragments go into the same container in one transaction, and the sort fragment is
     * hidden at once. Only the recommended list is seen first, and each fragment keeps its state
     * across switches.
     */
    private void initFragment() {
        mManuRcmd = new ManuRcmdTabFragment();
        mManuSort = new ManuSortTabFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.content_view, mManuRcmd);
        transaction.add(R.id.content_view, mManuSort);
        transaction.show(mManuRcmd).hide(mManuSort);
        transaction.commit();
    }

    /**
     * The listener is set before setChecked(false). A new CheckBox starts unchecked, so that call
     * changes nothing and does not reach the presenter. The transparent drawable hides the check
     * mark so only the text shows, and the checkbox sits in a 43dp square frame.
     */
    private void setRightButton() {
        mCbRightBtn = new CheckBox(getActivity());
        mCbRightBtn.setText(R.string.manu_search);
        mCbRightBtn.setId(R.id.checkbox_shopcart_mode);
        mCbRightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mCbRightBtn.setOnCheckedChangeListener(presenter);
        mCbRightBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCbRightBtn.setChecked(false);
        mCbRightBtn.setVisibility(View.VISIBLE);
        mCbRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_xm));
        mCbRightBtn.setTextColor(getResources().getColor(R.color.gray_33));

        FrameLayout flCheckbox = new FrameLayout(getActivity());
        flCheckbox.addView(mCbRightBtn, new ViewGroup.LayoutParams(
                ResourceUtil.getDimensionPixelSize(R.dimen.size_43dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.size_43dp)));

        setRightView(flCheckbox);
        // No separate click listener is given for the right view; the checkbox reports through its
        // checked-change listener.
        setRightClickListener(null);
        setRightViewVisible(true);
    }

    /**
     * False shows the recommended list and labels the button with the search string; true shows
     * the sorted list and labels it with the recommend string. Each call commits a new
     * transaction. mCbRightBtn must already exist, which initContentView ensures during onCreate.
     */
    public void changeFragment(boolean sort) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!sort) {
            transaction.show(mManuRcmd).hide(mManuSort).commit();
            mCbRightBtn.setText(R.string.manu_search);
        } else {
            transaction.show(mManuSort).hide(mManuRcmd).commit();
            mCbRightBtn.setText(R.string.manu_recommend);
        }
    }

    /**
     * Reports a page view for this list through TrackEvents.
     */
    @Override
    public void onPageStatistics() {
        TrackEvents.viewManuList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initPresenter() {
        presenter = new ManuPresenter(this);
    }
}
