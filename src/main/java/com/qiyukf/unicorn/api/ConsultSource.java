package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

import java.io.Serializable;
import java.util.List;

/**
 * Where the user opened the chat from (the page's address, title and the host's custom text), and
 * what the chat starts with: the card to send, the quick entries, the bot or staff first.
 */
public class ConsultSource implements Serializable {

    public String uri;
    public String title;
    public String custom;
    public ProductDetail productDetail;
    public List<QuickEntry> quickEntryList;
    public boolean robotFirst;
    public int vipLevel;
    public int entranceType;
    public String busId;
    public String orderId;
    public String itemId;
    public String applyId;
    public RouterJumpParam routerJumpParam;
    /** Whether the goods card of productDetail was sent in this chat session. */
    public boolean hasSendCard;
    public transient SessionLifeCycleOptions sessionLifeCycleOptions;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
