/*
 * Turns every key in RSAKeyStore into a PEM-framed public key and passes the JSON result to a
 * subclass to store; newPubkey builds the content and the subclass's updatePubkeyFile decides
 * where it goes.
 */
package com.netease.mail.wzp.encrypt;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.backend.utils.codec.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class PubkeyUpdate {
	
	public final void newPubkey() throws Exception {
		
		Collection<RSAInfo> rsainfos = RSAKeyStore.getInstance().getAllInfos();
		
		Map<String, Object> map = new HashMap<String,Object>();
		Map<String, String> keyMap = new HashMap<String,String>();
		
		for(RSAInfo rsainfo:rsainfos) {
			byte[] pub = rsainfo.getRsaPubKeyBytes();
			
			String pem = new String(Base64.encode(pub));
			
			// Entries are keyed by the info id as a string, so infos sharing an id keep only the
			// last one iterated.
			keyMap.put(String.valueOf(rsainfo.getId()), "-----BEGIN PUBLIC KEY-----\r\n" + pem + "\r\n-----END PUBLIC KEY-----");
		}
		
		map.put("keys", keyMap);
		
		String data = JSONHelper.toJSONString(map);
		updatePubkeyFile(data);
	}
	

	
	public abstract void updatePubkeyFile(String newPubKeyFileContent) throws Exception;

}
