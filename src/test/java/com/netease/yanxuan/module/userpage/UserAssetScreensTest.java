package com.netease.yanxuan.module.userpage;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.userpage.similar.FindSimilarVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.SignedIn;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;
import com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity;
import com.netease.yanxuan.module.userpage.redenvelope.activity.RedEnvelopeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.similar.FindSimilarItemsRequest;
import app.util.JsonUtil;

import static com.netease.yanxuan.Screens.awaitErrorView;
import static com.netease.yanxuan.Screens.open;
import static com.netease.yanxuan.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user page's lists of what a signed-in user keeps: favourites, footprints, red envelopes, similar goods. */
@RunWith(RobolectricTestRunner.class)
public class UserAssetScreensTest {

    @Rule
    public final SignedIn signedIn = new SignedIn();

    @Test
    public void favouritesShowTheGoodsAndTopicsTabs() {
        CollectActivity collect = open(CollectActivity::start);

        ViewPager pages = collect.findViewById(R.id.vpfs_collect);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(collect.getString(R.string.userpage_collect_commodity_name), pages.getAdapter().getPageTitle(0));
        assertTrue(shows(collect, R.string.userpage_my_collect));
    }

    // FootprintActivity.ROUTER_URL is empty in the first commit: the screen is opened by its class.
    // Its list loads over WZP, which has no server here: the screen offers its error view.
    @Test
    public void footprintsShowTheirErrorViewWhenTheListCannotLoad() {
        FootprintActivity footprint = open(host -> host.startActivity(new Intent(host, FootprintActivity.class)));

        assertTrue(shows(footprint, R.string.userpage_footprint_title));
        assertEquals(footprint.getString(R.string.network_load_fail), awaitErrorView(footprint));
    }

    @Test
    public void redEnvelopesShowTheirStatusTabsAndOpenTheirHelp() {
        RedEnvelopeActivity envelopes = open(RedEnvelopeActivity::start);
        assertTrue(shows(envelopes, R.string.red_envelope));
        assertTrue(((ViewPager) envelopes.findViewById(R.id.red_envelope)).getAdapter().getCount() > 0);

        envelopes.findViewById(R.id.nav_right_container).performClick();
        assertEquals(TargetUrlActivity.class.getName(), shadowOf(envelopes).getNextStartedActivity().getComponent().getClassName());

        // The help page asks for its page's address by the routed url; no server answers here.
        TargetUrlActivity help = open(TargetUrlActivity.ROUTER_RED_ENVELOPE_HELP_URL);
        assertEquals(help.getString(R.string.network_load_fail), awaitErrorView(help));
    }

    @Test
    public void similarGoodsListUnderTheGoodsThatTheyResemble() {
        CategoryItemVO goods = JsonUtil.parseObject("{\"id\":7,\"name\":\"cup\"}", CategoryItemVO.class);
        FindSimilarActivity similar = open(host -> FindSimilarActivity.start(host, goods));
        assertTrue(shows(similar, R.string.fsa_title));

        similar.presenter.onHttpSuccessResponse(0, FindSimilarItemsRequest.class.getName(), JsonUtil.parseObject(
                "{\"list\":[{\"id\":8,\"name\":\"mug\"},{\"id\":9,\"name\":\"glass\"}]}", FindSimilarVO.class));
        RecyclerView.Adapter<?> list = ((HTRefreshRecyclerView) similar.findViewById(R.id.rv_goods_similar)).getAdapter();
        // The goods itself, then the similar ones (in rows), then the list's end.
        assertTrue(String.valueOf(list.getItemCount()), list.getItemCount() >= 3);
    }
}
