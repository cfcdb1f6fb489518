/*
 * Models entries of a sort and filter selector: each option carries a string resource for its
 * title. AllOption has one shared ALL instance titled by rga_selector_filter, while the two
 * ValuedOption kinds add an integer sort value. ChoiceOption and OrderOption have the same fields
 * and differ only in their type, so instanceof tells them apart.
 */
package list.filter;

import androidx.annotation.StringRes;

import com.netease.yanxuan.R;

import j.i.c.f_2;

public abstract class FilterOption {
    /**
     * A string resource id; it is the only state every option shares.
     */
    public final int titleRes;

    public final int getTitleRes() {
        return this.titleRes;
    }

    public static final class AllOption extends FilterOption {
        public static final AllOption ALL = new AllOption();

        public AllOption() {
            super(R.string.rga_selector_filter, null);
        }
    }

    public static abstract class ValuedOption extends FilterOption {

        public static final class ChoiceOption extends ValuedOption {
            public final int sortValue;

            public ChoiceOption(@StringRes int titleRes, int sortValue) {
                super(titleRes, null);
                this.sortValue = sortValue;
            }

            public int getSortValue() {
                return this.sortValue;
            }
        }

        public static final class OrderOption extends ValuedOption {
            public final int sortValue;

            public OrderOption(@StringRes int titleRes, int sortValue) {
                super(titleRes, null);
                this.sortValue = sortValue;
            }

            public int getSortValue() {
                return this.sortValue;
            }
        }

        public ValuedOption(@StringRes int titleRes) {
            super(titleRes, null);
        }

        /**
         * Passes through to the one-argument constructor; the second argument is ignored.
         */
        public ValuedOption(int i, f_2 defaultConstructorMarker) {
            this(i);
        }
    }

    public FilterOption(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public /* synthetic */ FilterOption(int i, f_2 defaultConstructorMarker) {
        this(i);
    }
}
