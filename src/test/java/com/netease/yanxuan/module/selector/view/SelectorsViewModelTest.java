/*
 * Checks that the sort bar's model starts on its first option, that clicking the price option
 * makes it ascending and a second click makes it descending, and that clicking another option
 * replaces it with that option, ascending. An observer counts how many times the model notifies.
 */
package com.netease.yanxuan.module.selector.view;

import android.app.Application;

import com.netease.talnolor.httptask.home.list.ItemSortBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.home.filter.SortOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The selector bar's model needs none of the app's set-up: it runs in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SelectorsViewModelTest {

    @Test
    public void theFirstSortStartsSelectedThePriceSortTurnsAndAnotherSortTakesOver() {
        SelectorsViewModel viewModel = new SelectorsViewModel(
                Arrays.asList(SortOptions.DEFAULT, SortOptions.PRICE, SortOptions.NEW, SortOptions.DEFAULT_TYPE));
        // The count is kept in a one-element array so the lambda can change it.
        int[] changes = {0};
        viewModel.addObserver(() -> changes[0]++);

        // Type 0 belongs to the first option in the list, which is selected before any click.
        assertEquals(0, viewModel.getCurrentSort().type);
        // The starting sort does not count as a change.
        assertFalse(viewModel.hasSortChanged());

        viewModel.onSelectorClicked(SortOptions.PRICE);
        ItemSortBean sort = viewModel.getCurrentSort();
        assertEquals(1, sort.type);
        assertTrue(sort.asc);
        // A second click on the same price option keeps price but flips it to descending.
        viewModel.onSelectorClicked(SortOptions.PRICE);
        assertFalse(viewModel.getCurrentSort().asc);
        assertTrue(viewModel.hasSortChanged());

        viewModel.onSelectorClicked(SortOptions.NEW);
        // Switching to the new option gives type 4 and resets the order to ascending, whatever the
        // price option's order was.
        assertEquals(4, viewModel.getCurrentSort().type);
        assertTrue(viewModel.getCurrentSort().asc);
        // Three clicks give three notifications; building the model and adding the observer add
        // none.
        assertEquals(3, changes[0]);
    }
}
