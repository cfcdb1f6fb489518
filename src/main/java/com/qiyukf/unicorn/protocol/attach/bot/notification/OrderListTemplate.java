/*
 * Reads an order list answer from the bot. The @AttachTag fields take the label, the raw list
 * array and the action. After that, afterParse builds the Order and Goods objects from the raw
 * array by hand. Each Goods keeps its raw JSON so the UI can send a picked row back. getOrderList
 * is empty, not null, until afterParse runs or when the list is missing.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.AttachObjectParser;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to template id "order_list": the user's orders, each with its goods, and the action that
 * loads the next page (absent on the last page).
 */
@TmpId(TmpIds.ORDER_LIST)
public class OrderListTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    private String label;

    /**
     * Kept as a raw array, because the orders, and the goods inside them, are built from it in
     * afterParse.
     */
    @AttachTag("list")
    private JSONArray list;

    /**
     * Holds the label, target and params of the next-page action.
     */
    @AttachTag("action")
    private Action action;

    /**
     * Transient and untagged: it exists only after parsing and is never read from or written to
     * the JSON.
     */
    private transient List<Order> orderList = new ArrayList<>();

    @Override
    public void afterParse(JSONObject json) {
        // The list is reset first, so parsing again replaces the orders instead of adding to them.
        orderList = new ArrayList<>();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            // Items that are not objects are skipped. A list of [{...}, "x", {...}] gives two
            // orders.
            JSONObject orderJson = list.optJSONObject(i);
            if (orderJson == null) {
                continue;
            }
            Order order = new Order();
            // This fills only the tagged fields s_name and s_status. The goods are added below,
            // because goodsList has no tag.
            AttachObjectParser.parseObject(order, orderJson);
            JSONArray goodsArray = orderJson.optJSONArray("goods");
            // A missing "goods" array ends the loop at once, which leaves the order with no goods.
            for (int j = 0; goodsArray != null && j < goodsArray.length(); j++) {
                JSONObject goodsJson = goodsArray.optJSONObject(j);
                if (goodsJson != null) {
                    Order.Goods goods = new Order.Goods();
                    AttachObjectParser.parseObject(goods, goodsJson);
                    // The raw JSON of the row is kept, because jsonObject has no tag and the
                    // parser does not fill it.
                    goods.jsonObject = goodsJson;
                    order.goodsList.add(goods);
                }
            }
            orderList.add(order);
        }
    }

    public String getLabel() {
        return label;
    }

    public Action getAction() {
        return action;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    /**
     * target and params are plain strings taken as they come.
     */
    public static class Action implements AttachObject {

        @AttachTag("label")
        private String label;

        @AttachTag("target")
        private String target;

        @AttachTag("params")
        private String params;

        public String getLabel() {
            return label;
        }

        public String getTarget() {
            return target;
        }

        public String getParams() {
            return params;
        }
    }

    public static class Order implements AttachObject {

        @AttachTag("s_name")
        private String s_name;

        @AttachTag("s_status")
        private String s_status;

        /**
         * Final and untagged, so only afterParse fills it.
         */
        private final List<Goods> goodsList = new ArrayList<>();

        public String getS_name() {
            return s_name;
        }

        public String getS_status() {
            return s_status;
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods row; its JSON is kept so that a pick can be sent back as a goods template.
         */
        public static class Goods implements AttachObject {

            @AttachTag("p_status")
            private String p_status;

            @AttachTag("p_img")
            private String p_img;

            @AttachTag("p_name")
            private String p_name;

            @AttachTag("p_price")
            private String p_price;

            @AttachTag("p_count")
            private String p_count;

            @AttachTag("p_stock")
            private String p_stock;

            @AttachTag("p_url")
            private String p_url;

            @AttachTag("target")
            private String target;

            @AttachTag("params")
            private String params;

            /**
             * Untagged, so the parser never sets it and tagsToJson never writes it. It is non-null
             * only on Goods built by afterParse.
             */
            private JSONObject jsonObject;

            public String getP_status() {
                return p_status;
            }

            public String getP_img() {
                return p_img;
            }

            public String getP_name() {
                return p_name;
            }

            public String getP_price() {
                return p_price;
            }

            public String getP_count() {
                return p_count;
            }

            public String getP_stock() {
                return p_stock;
            }

            public String getP_url() {
                return p_url;
            }

            public String getTarget() {
                return target;
            }

            public String getParams() {
                return params;
            }

            public JSONObject getJsonObject() {
                return jsonObject;
            }
        }
    }
}
