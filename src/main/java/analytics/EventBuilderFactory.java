package analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * 事件建造工厂，用于创建统计事件。
 */
public class EventBuilderFactory {

    /**
     * 返回一个新的被绑定到指定页面名的事件创建对象
     *
     * @param pageName 要绑定到指定的页面名称
     * @return {@link EventBuilder} 事件拼接构建对象
     */
    public static EventBuilder newBuilder(@NonNull String pageName) {
        return new EventBuilder(pageName);
    }

    /**
     * 事件构建辅助内部类， 通过链式调用可以分步添加事件的属性参数
     */
    public static class EventBuilder {

        /**
         * 事件所属页面名
         */
        private String pageName;

        /**
         * 事件名称
         */
        private String eventName;

        /**
         * 事件相关参数参存储容器
         */
        private HashMap<String, Object> params;

        /**
         * 标志是否为to事件
         */
        private boolean toPage;

        /**
         * 数据统计核心管理类{@link EventTracker}
         */
        private EventTracker tracker = EventTracker.getInstance();

        /**
         * 主构造方法, 手动调用该方法后必须调用view, click 等方法做事件投递，否则该事件不会被统计
         *
         * @param pageName @NonNull 要绑定到指定的页面名称
         */
        public EventBuilder(@NonNull String pageName) {
            this.pageName = pageName;
        }

        /**
         * 添加某个参数，如果已经添加过，则会被覆盖
         *
         * @param key   不能为 null
         * @param value 不能为 null
         *
         * @return 自身， 便于链式调用
         */
        public EventBuilder addParam(@NonNull String key, @NonNull Object value) {
            // The map is created on the first addParam, so a builder with no parameters sends null
            // and takes the parameterless tracker path.
            if (null == params) {
                params = new HashMap<>();
            }
            params.put(key, value);
            return this;
        }

        public EventBuilder put(@NonNull String key, @NonNull Object value) {
            return addParam(key, value);
        }

        /**
         * Sends the event under the given name as it is, without a prefix.
         */
        public void send(String name) {
            eventName = name;
            send();
        }

        /**
         * Like send(name), but a to-page event is sent at once instead of waiting for its
         * destination.
         */
        public void sendNow(String name) {
            boolean wasToPage = toPage;
            toPage = false;
            send(name);
            toPage = wasToPage;
        }

        public void trackClick(String controlTag) {
            click(controlTag);
        }

        public void trackShow(String controlTag) {
            show(controlTag);
        }

        /**
         * 关闭某个可视控件， 这个方法表现为事件名的第1部分为 “dismiss_”
         */
        public void trackDismiss(String controlTag) {
            eventName = "dismiss_" + controlTag;
            send();
        }

        /**
         * 展现某个可视控件， 这个方法表现为事件名的第1部分为 “view_”
         *
         * @param controlTag 被展现的可视控件标识
         */
        public void view(@NonNull String controlTag) {
            eventName = "view_" + controlTag;
            send();
        }

        /**
         * 点击某个可控控件， 这个方法表现为事件名的第1部分为 “click_”
         *
         * @param controlTag 被点击控件的标识
         */
        public void click(String controlTag) {
            eventName = "click_" + controlTag;
            send();
        }

        /**
         * 触发某个情况事件， 这个方法表现为事件名的第1部分为 “special_”
         *
         * @param controlTag 触发事件的标识
         */
        public void special(String controlTag) {
            eventName = "special_" + controlTag;
            send();
        }

        /**
         * 展现某个可视控件， 这个方法表现为事件名的第1部分为 “show_”
         *
         * @param controlTag 被展现的可视控件标识
         */
        public void show(String controlTag) {
            // The "show_" prefix does not start with "view", so EventTracker gives these events
            // type code "o" and skips view-only handling such as the return flag.
            eventName = "show_" + controlTag;
            send();
        }

        /**
         * 标记该事件为to事件
         */
        public EventBuilder markToPage() {
            toPage = true;
            return this;
        }

        /**
         * A to-page builder goes through trackDirect, where most events wait until flushPending
         * supplies the destination URL. An empty map counts as no parameters. The builder keeps
         * its state, so a second action call resends the same parameters under a new name.
         */
        private void send() {
            if (null == this.params || this.params.size() == 0) {
                if (toPage) {
                    tracker.trackSimpleAsync(eventName, pageName);
                } else {
                    tracker.trackSimple(eventName, pageName);
                }
            } else {
                if (toPage) {
                    tracker.trackAsyncWithParams(eventName, pageName, params);
                } else {
                    tracker.trackWithParams(eventName, pageName, params);
                }
            }
        }

        @Override
        public String toString() {
            String paramsStr = "";
            if (params != null)
                paramsStr = params.toString();

            StringBuilder sb = new StringBuilder();
            sb.append(", mPageName='");
            sb.append(pageName);
            sb.append('\'');
            sb.append(", mEventName='");
            sb.append(eventName);
            sb.append('\'');
            sb.append("，mParams='");
            sb.append(paramsStr);
            sb.append('\'');
            return sb.toString();
        }
    }
}
