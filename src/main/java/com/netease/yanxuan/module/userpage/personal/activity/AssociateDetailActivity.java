/*
 * Hosts AssociateDetailFragment, which reads its account list back from this activity's intent.
 * start serializes the list to a JSON string extra under the fragment's key. onCreate sets the
 * layout and title, adds the fragment and records a tracking event. Starting the activity any
 * other way leaves the fragment with nothing to show.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import login4.AccountLinkTracker;
import app.util3.JsonUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.UserAccountInfoVO;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import java.util.List;

@Deprecated
public class AssociateDetailActivity extends BaseActionBarActivity {

    /**
     * The list travels as a JSON string built by JsonUtil.toJsonWithBigInteger. The fragment
     * parses it back under the same LIST_EXTRA_KEY.
     */
    public static void start(Context context, List<UserAccountInfoVO> datas) {
        Intent intent = new Intent(context, AssociateDetailActivity.class);
        intent.putExtra(AssociateDetailFragment.LIST_EXTRA_KEY, JsonUtil.toJsonWithBigInteger(datas));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_associate_detail);
        setTitle(R.string.personal_center_info);
        AssociateDetailFragment fragment = new AssociateDetailFragment();
        // The fragment goes into lv_content, which only exists after setRealContentView has set
        // the layout above.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lv_content,
                        fragment)
                .commit();
        // Recorded on every onCreate run.
        AccountLinkTracker.viewAccountLinkManagement();
    }

    @Override
    public void initPresenter() {

    }
}
