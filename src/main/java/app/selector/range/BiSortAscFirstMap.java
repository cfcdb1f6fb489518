/*
 * Maps each BiSortViewModel.State to a switch position, read by indexing with the state's ordinal.
 */
package app.selector.range;

import com.netease.yanxuan.module.selector.view.BiSortViewModel;

// Switch positions for the sort state: ascending, descending, then none
public final class BiSortAscFirstMap {
    /**
     * Sized to the number of State constants; a constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$com$netease$talnolor$module$selector$view$BiSortViewModel$State = new int[BiSortViewModel.State.values().length];

    static {
        // Example: the entry at ASC's ordinal holds 1, so a lookup for ASC selects the first case.
        $SwitchMap$com$netease$talnolor$module$selector$view$BiSortViewModel$State[BiSortViewModel.State.ASC.ordinal()] = 1;
        $SwitchMap$com$netease$talnolor$module$selector$view$BiSortViewModel$State[BiSortViewModel.State.DESC.ordinal()] = 2;
        $SwitchMap$com$netease$talnolor$module$selector$view$BiSortViewModel$State[BiSortViewModel.State.NONE.ordinal()] = 3;
    }
}
