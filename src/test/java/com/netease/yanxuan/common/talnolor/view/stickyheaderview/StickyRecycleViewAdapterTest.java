/*
 * Checks that the sticky header adapter ignores a repeated observer registration: registering the
 * same observer twice must leave exactly one entry in the adapter's stickyObservers collection,
 * with no exception.
 */
package com.netease.yanxuan.common.talnolor.view.stickyheaderview;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StickyRecycleViewAdapterTest {

    // Adding a sticky observer that is already added keeps it once instead of throwing.
    @Test
    public void anObserverAddedAgainIsKeptOnce() {
        // An empty sparse array and an empty list give an adapter with no data, because only its
        // observer bookkeeping is under test.
        StickyRecycleViewAdapter<?, Object> adapter = new StickyRecycleViewAdapter<>(
                RuntimeEnvironment.getApplication(), new SparseArray<>(), new ArrayList<>());
        StickyRecycleViewAdapter.StickyDataObserver observer = new StickyRecycleViewAdapter.StickyDataObserver() {
            @Override
            public void onStickyDataChanged() {
            }
        };

        adapter.addStickyObserver(observer);
        adapter.addStickyObserver(observer);

        // Reads the field directly, so the count reflects the registrations themselves rather than
        // any notification.
        assertEquals(1, adapter.stickyObservers.size());
    }
}
