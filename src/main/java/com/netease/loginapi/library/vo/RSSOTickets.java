/*
 * Decoded reply that carries a list of SSO tickets. The message is decrypted with the config's
 * sm4Decrypt and key, then parsed as a JSON array of SSOTicket.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.SSOTicket;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.json.SJson;
import com.netease.loginapi.util.json.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RSSOTickets extends URSJsonResponse implements Exposed {
    public transient List<SSOTicket> tickets;


    @Override
    public void onResponseDecoded() throws URSException {
        String desData = CryptoHelper.decrypt(mConfig.sm4Decrypt(getMessage()), mConfig.getKey());
        // The anonymous TypeToken subclass keeps the generic element type, so the array is parsed
        // into SSOTicket objects.
        tickets = SJson.fromJson(desData, new TypeToken<List<SSOTicket>>() {
        });
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        // Clients of the URS layer get the list re-serialized as a JSON string; other callers get
        // the list object itself.
        return (exposeToURSClient ? SJson.toJson(getTickets()) : getTickets());
    }

    public List<SSOTicket> getTickets() {
        // Never returns null; an unparsed or missing list comes back as an empty list.
        return tickets == null ? new ArrayList<SSOTicket>(0) : tickets;
    }

}
