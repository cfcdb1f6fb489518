/*
 * Decoded reply that exchanges a login token for a web ticket. On success the ticket is decrypted.
 * The caller can then call buildAuthorizedUrl to turn the ticket into a ticket-login URL, and the
 * ticket and URL are exposed together as a WebTicket. Code and message come from retCode and
 * retDesc.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.DoubleUtils;
import com.netease.loginapi.QueryParam;
import com.netease.loginapi.SerializedField;
import com.netease.loginapi.UrlShareListener;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.WebTicket;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.Commons;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RToken2Ticket extends URSJsonResponse implements Exposed {
    public final static int URL_FORMAT_INVALID = 401;       // url不合法
    @SerializedKey(value = "ticket")
    public String ticket;

    @SerializedField
    public String authorizedUrl = "";

    @SerializedKey(value = "retCode")
    public int retCode;

    @SerializedKey(value = "retDesc")
    public String retDesc;


    public void buildAuthorizedUrl(String url, String url2, String domain) {
        // Both url and url2 must be non-empty, or the URL is not built. The ticket is added as is,
        // while url, url2 and a given domain are URL-encoded first.
        if (Commons.notEmpty(url, url2)) {
            List<QueryParam> params = new ArrayList<QueryParam>();
            params.add(new UrlShareListener("ticket", ticket));
            params.add(new UrlShareListener("url", encode(url)));
            params.add(new UrlShareListener("url2", encode(url2)));
            params.add(new UrlShareListener("product", mConfig.getProduct()));
            // A null domain falls back to a fixed default, which is not encoded.
            params.add(new UrlShareListener("domains", domain == null ? "163.com" : encode(domain)));
            authorizedUrl = DoubleUtils.buildUrl("https://reg.163.com/services/ticketlogin", params);
        }
    }


    /**
     * Encodes as UTF-8 and falls back to the raw text if encoding throws.
     */
    public String encode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (Exception e) {
            return text;
        }
    }

    @Override
    public void onResponseDecoded() throws URSException {
        // The ticket is decrypted only when retCode is 200, since getCode reads retCode. For other
        // codes the field keeps the raw server value.
        if (getCode() == 200) {
            ticket = CryptoHelper.decrypt(mConfig.sm4Decrypt(ticket), mConfig.getKey());
        }
        super.onResponseDecoded();
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }

    @Override
    public int getCode() {
        return retCode;
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        return new WebTicket(ticket, authorizedUrl);
    }

    @Override
    public String getMessage() {
        return retDesc;
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(authorizedUrl) ? "Authorized Url failed" : authorizedUrl;
    }

}
