/*
 * The tests load one option filter "7" (options 11, 12 and 13) and one range filter "1", change
 * them through the selection objects, and read the request params. Choices reach getSelectedParams
 * only on confirm, and params observers hear only confirmations that change the params.
 */
package com.netease.talnolor.module.selector.view;

import android.app.Application;

import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.yanxuan.module.selector.view.AttrFilterViewModel;
import com.netease.yanxuan.module.selector.view.SnapshotSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The filters need none of the app's set-up: they run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FiltersViewModelTest {

    private static CommonFilterItemVO filter(String id, int rowType, long... optionIds) {
        CommonFilterItemVO vo = new CommonFilterItemVO();
        vo.filterId = id;
        vo.rowType = rowType;
        // A cap of 5 keeps the two picks below from reaching the selection limit.
        vo.maxSelectedCnt = 5;
        vo.itemList = new ArrayList<>();
        for (long optionId : optionIds) {
            CategorySimpleVO option = new CategorySimpleVO();
            option.id = optionId;
            option.name = "option " + optionId;
            vo.itemList.add(option);
        }
        return vo;
    }

    private static FiltersViewModel loaded() {
        // The event callback returns Unit because it is a Kotlin function type.
        FiltersViewModel viewModel = new FiltersViewModel(event -> Unit.INSTANCE, null);
        // As the casts below show, rowType 0 becomes an AttrFilterViewModel and rowType 1 a
        // RangeFilterViewModel, in list order.
        viewModel.loadFilters(Arrays.asList(filter("7", 0, 11, 12, 13), filter("1", 1)));
        return viewModel;
    }

    @Test
    public void confirmedChoicesBecomeTheRequestParamsWithAReversedPriceRangeSwapped() {
        FiltersViewModel viewModel = loaded();
        List<SnapshotSelection> filters = viewModel.getFilters();
        AttrFilterViewModel attr = (AttrFilterViewModel) filters.get(0);
        RangeFilterViewModel price = (RangeFilterViewModel) filters.get(1);

        // Picking index 2 and then index 0 gives the values [13, 11], so params keep the order of
        // selection and not the order of the options.
        attr.getSelection().getAll().get(2).select();
        attr.getSelection().getAll().get(0).select();
        price.setMinValue(300);
        // With the minimum 300 above the maximum 100, confirm sends [100, 300].
        price.setMaxValue(100);
        // Unconfirmed choices leave the params empty.
        assertTrue(viewModel.getSelectedParams().isEmpty());
        viewModel.confirm();

        List<CommonFilterParamVO> params = viewModel.getSelectedParams();
        assertEquals(2, params.size());
        assertEquals("7", params.get(0).filterId);
        assertEquals(Arrays.asList(13L, 11L), params.get(0).value);
        assertEquals("1", params.get(1).filterId);
        assertEquals(Arrays.asList(100L, 300L), params.get(1).value);
        assertTrue(viewModel.hasSelections());
    }

    @Test
    public void paramObserversHearOnlyChangedConfirmationsAndAResetClearsThem() {
        FiltersViewModel viewModel = loaded();
        List<Integer> calls = new ArrayList<>();
        viewModel.addParamsObserver(false, params -> {
            calls.add(params.size());
            return Unit.INSTANCE;
        });
        AttrFilterViewModel attr = (AttrFilterViewModel) viewModel.getFilters().get(0);

        // Trace: the first confirm sends option 12 and the observer hears size 1. The second
        // confirm changes nothing and is not heard. The reset followed by a confirm empties the
        // params and is heard once with size 0.
        attr.getSelection().getAll().get(1).select();
        viewModel.confirm();
        viewModel.confirm();
        viewModel.resetFilters();
        viewModel.confirm();

        assertEquals(Arrays.asList(1, 0), calls);
        assertTrue(viewModel.getSelectedParams().isEmpty());
    }
}
