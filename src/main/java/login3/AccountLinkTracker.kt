/*
 * Static helpers that forward analytics events to the shared EventTracker instance. trackEvent and
 * trackPageEvent pass the name, page and params through unchanged, and trackAccountLinkClick fixes
 * both the event name and the page name.
 */
package login3

import analytics.EventTracker

class AccountLinkTracker {
    companion object {

        fun trackEvent(eName: String, pageName: String, map: Map<String, Any?>) {
            EventTracker.getInstance().trackWithParams(eName, pageName, map)
        }

        fun trackPageEvent(eName: String, pageName: String, map: Map<String, Any?>) {
            EventTracker.getInstance().trackWithParams(eName, pageName, map)
        }

        fun trackAccountLinkClick(map: Map<String, Any?>) {
            EventTracker.getInstance().trackWithParams("click_accountlinkmanagement_link", "accountlinkmanagement", map)
        }
    }
}
