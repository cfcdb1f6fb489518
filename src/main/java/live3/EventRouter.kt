/*
 * Routes an EventStream to the handler method matching its numeric command and passes back that
 * method's Boolean result; no match or null input gives false.
 */
package live3

import com.netease.yanxuan.module.live.model.event.EventStream

/**
 * Description: 事件分发对象
 */
class EventRouter {

    /**
     * Has one method per supported command code, and dispatch calls exactly one of them per
     * stream.
     */
    interface EventHandler {

        fun handleCommand113(stream: EventStream): Boolean

        fun handleCommand200(stream: EventStream): Boolean

        fun handleCommand420(stream: EventStream): Boolean

        fun handleCommand400(stream: EventStream): Boolean

        fun handleCommand401(stream: EventStream): Boolean

        fun handleCommand410(stream: EventStream): Boolean

        fun handleCommand411(stream: EventStream): Boolean

        fun handleCommand430(stream: EventStream): Boolean

        fun handleCommand431(stream: EventStream): Boolean

        fun handleCommand100(stream: EventStream): Boolean

        fun handleCommand101(stream: EventStream): Boolean

        fun handleCommand102(stream: EventStream): Boolean

        fun handleCommand105(stream: EventStream): Boolean

        fun handleCommand106(stream: EventStream): Boolean

        fun handleCommand107(stream: EventStream): Boolean

        fun handleCommand108(stream: EventStream): Boolean

        fun handleCommand300(stream: EventStream): Boolean

        fun handleCommand301(stream: EventStream): Boolean

        fun handleCommand302(stream: EventStream): Boolean

        fun handleCommand303(stream: EventStream): Boolean
    }

    /**
     * Callers can use EventRouter.dispatch without an instance because this is a named companion
     * object.
     */
    companion object Dispatcher {
        /**
         * A null handler or a null stream returns false before any handler method runs.
         */
        fun dispatch(stream: EventStream?, handler: EventHandler?): Boolean {
            if (handler == null || stream == null) {
                return false
            }
            // The branches match exact values, so their order does not matter. For example,
            // command 301 calls only handleCommand301, and 113 matches although its case is listed
            // last.
            return when (stream.command) {
                100 -> {
                    handler.handleCommand100(stream)
                }
                101 -> {
                    handler.handleCommand101(stream)
                }
                102 -> {
                    handler.handleCommand102(stream)
                }
                105 -> {
                    handler.handleCommand105(stream)
                }
                106 -> {
                    handler.handleCommand106(stream)
                }
                107 -> {
                    handler.handleCommand107(stream)
                }
                108 -> {
                    handler.handleCommand108(stream)
                }

                200 -> {
                    handler.handleCommand200(stream)
                }

                300 -> {
                    handler.handleCommand300(stream)
                }
                301 -> {
                    handler.handleCommand301(stream)
                }
                302 -> {
                    handler.handleCommand302(stream)
                }
                303 -> {
                    handler.handleCommand303(stream)
                }

                400 -> {
                    handler.handleCommand400(stream)
                }
                401 -> {
                    handler.handleCommand401(stream)
                }

                410 -> {
                    handler.handleCommand410(stream)
                }
                411 -> {
                    handler.handleCommand411(stream)
                }

                420 -> {
                    handler.handleCommand420(stream)
                }

                430 -> {
                    handler.handleCommand430(stream)
                }
                431 -> {
                    handler.handleCommand431(stream)
                }

                113 -> {
                    handler.handleCommand113(stream)
                }
                else -> {
                    // Any unlisted command, such as 104, also returns false. The caller cannot
                    // tell it apart from null input or from a handler that declined the event.
                    false
                }
            }
        }
    }
}
