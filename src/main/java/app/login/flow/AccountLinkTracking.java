/*
 * Forwards account-link analytics events to the shared Tracker singleton through calls on
 * Companion. Every method ends in the same trackEventWithExtras call and differs only in where the
 * event and page names come from.
 */
package app.login.flow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import yxs.core.Tracker;

import java.util.Map;

public final class AccountLinkTracking {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null name, page or map fails the Kotlin null check before anything reaches the
         * tracker. The map is then handed on as a raw Map.
         */
        public final void trackEvent(String eName, String pageName, Map<String, ? extends Object> map) {
            Intrinsics.checkNotNullParameter(eName, "eName");
            Intrinsics.checkNotNullParameter(pageName, "pageName");
            Intrinsics.checkNotNullParameter(map, "map");
            Tracker.getInstance().trackEventWithExtras(eName, pageName, (Map) map);
        }

        /**
         * Same body as trackEvent, so page events and plain events are recorded the same way.
         */
        public final void trackPageEvent(String eName, String pageName, Map<String, ? extends Object> map) {
            Intrinsics.checkNotNullParameter(eName, "eName");
            Intrinsics.checkNotNullParameter(pageName, "pageName");
            Intrinsics.checkNotNullParameter(map, "map");
            Tracker.getInstance().trackEventWithExtras(eName, pageName, (Map) map);
        }

        /**
         * The event and page names are fixed here; only the extras come from the caller.
         */
        public final void trackAccountLinkClick(Map<String, ? extends Object> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            Tracker.getInstance().trackEventWithExtras("click_accountlinkmanagement_link", "accountlinkmanagement", (Map) map);
        }
    }
}
