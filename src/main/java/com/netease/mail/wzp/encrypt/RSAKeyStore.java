/*
 * Singleton that parses PEM public keys from a JSON config map keyed by version number and builds
 * one RSAInfo per usable key. It publishes the resulting map through an AtomicReference, so
 * readers never lock. Version 0 is the guard key: if it is missing, every key is discarded. If it
 * is present, every other key's encoded bytes are encrypted with it for transfer.
 * initalizeNoReload loads only once, and load and updateKey are synchronized and replace the whole
 * map rather than editing it.
 */
package com.netease.mail.wzp.encrypt;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.backend.utils.codec.HexUtils;
import com.netease.mail.backend.utils.codec.Md5Utils;
import com.netease.mail.backend.utils.config.JSONInputStreamConfiguration;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * 管理所有的协商过程中的RSA公钥相关信息
 * 
 */
public final class RSAKeyStore
{
    /**
     * 默认的存放公钥文件的位置
     */
    public static final String DEFAULT_CONFIG_PATH = "conf/wzp.res";
    /**
     * 公钥文件中的pem类型包装信息公钥的的固定名称格式
     */
    public static final String KEY_ATTR_ID = "id";
    /**
     * 公钥文件中的pem类型包装信息公钥类型
     */
    public static final String PEM_PUBLIC_KEY = "PUBLIC KEY";

    /**
     * 用于更新公钥的主密钥的版本号
     */
    public static final int REFRESH_GUARD_KEY_ID = 0;

    /**
     * 公钥文件的根节点下相关公钥的子节点节点名称
     */
    public static final String ROOT_CHILD_KEY = "key";
    
    /** 单例实例对象*/
    private static RSAKeyStore instance = new RSAKeyStore();

    /**
     * Loads the default config and prints the first key's modulus, exponent and digest in hex. It
     * then installs an update handler that prints what it receives and calls newPubkey on it.
     */
    public static void main(String[] args) throws Exception {
        RSAKeyStore instance = RSAKeyStore.getInstance();
        // The path is relative, so it resolves against the process's working directory.
        JSONInputStreamConfiguration jc = new JSONInputStreamConfiguration(new FileInputStream(DEFAULT_CONFIG_PATH));
        Object o = jc.getJSONObject();
        instance.initalizeNoReload(o);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) (instance.getAllInfos().iterator().next().getRsaPubKey());
        System.out.println("moduls="+HexUtils.toHexString(rsaPublicKey.getModulus().toByteArray()));
        System.out.println("exponent="+HexUtils.toHexString(rsaPublicKey.getPublicExponent().toByteArray()));
        System.out.println(HexUtils.toHexString(computePubKeyMd5(rsaPublicKey.getModulus(), rsaPublicKey.getPublicExponent())));
        getInstance().setPersistUpdate(new PubkeyUpdate(){

            @Override
            public void updatePubkeyFile(String newPubKeys) throws Exception {
                System.out.println("new keys "+newPubKeys);
                Object o=((Map)JSONHelper.parse(newPubKeys)).get("keys");
                System.out.println(((Map)o).get("1"));
            }});
        getInstance().getPersistUpdate().newPubkey();
    }

    /**
     * The digest is MD5 of "modulusHex,exponentHex", with leading zero bytes removed from each
     * part. BigInteger.toByteArray adds a 0x00 byte when the top bit is set, so a modulus starting
     * 00 C3 is hashed from the C3 byte onward. The exponent 65537 is hashed from its bytes 01 00
     * 01.
     */
    public static byte[] computePubKeyMd5(BigInteger modulus,BigInteger exponent) {
        byte[] bs=modulus.toByteArray();
        int i=0;
        // The loop stops at the last byte, so a zero value still contributes one byte.
        while((bs[i]==0) && i<(bs.length-1))
            i++;
        StringBuilder sb=new StringBuilder();
        sb.append(HexUtils.toHexString(bs, i, bs.length-i));
        sb.append(',');
        bs=exponent.toByteArray();
        i=0;
        while((bs[i]==0) && i<(bs.length-1))
            i++;
        sb.append(HexUtils.toHexString(bs, i, bs.length-i));
        return Md5Utils.md5(sb.toString());
    }

    /**
     * The instance is created when the class loads, and the same one is returned on every call.
     */
    public static RSAKeyStore getInstance() {
        return instance;
    }
    /**存放有所公钥信息的容器*/
    private AtomicReference<Map<Integer, RSAInfo>> reference=new AtomicReference<Map<Integer, RSAInfo>>(
            null);
    /**存放有所公钥信息的文件的配置文档*/
    private Map<String, Object> confDoc;
    /** 
     *更新公钥文件的接口
     */
    private PubkeyUpdate persistUpdate;

    /**
     * A private constructor makes getInstance the only way to reach the store.
     */
    private RSAKeyStore() {
        
    }

    private synchronized void load()
    {
        
        Map<Integer, RSAInfo> rsaInfoMap = null;
        // The "keys" object maps version strings to PEM text; if it is missing or empty, the map
        // is left empty.
        Map<String, String> keysMap = (Map<String, String>)confDoc.get("keys");
        if (keysMap == null || keysMap.isEmpty()) {
            rsaInfoMap = Collections.emptyMap();
        } else {
            rsaInfoMap = new HashMap<Integer, RSAInfo>();
            for (Map.Entry<String, String> p : keysMap.entrySet()) {
                String keyString = p.getKey();
                int keyInt = 0;
                try {
                    // Non-numeric versions are skipped. Versions that parse to the same number,
                    // such as "1" and "01", keep only the first one seen in iteration order.
                    keyInt = Integer.parseInt(keyString);
                    if (rsaInfoMap.containsKey(keyInt))
                        continue;
                } catch (Exception e) {
                    continue;
                }
                RSAInfo rsaInfo = new RSAInfo(keyInt);
                try {
                    if (p.getValue() == null)
                        continue;
                    String pemString = p.getValue().toString();
                    if (StringUtils.isEmpty(pemString))
                        continue;
                    // Trimming each line lets indented or padded PEM text inside the JSON still
                    // parse.
                    TrimedPemReader pemReader = new TrimedPemReader(new StringReader(pemString));
                    try {
                        PemObject obj = pemReader.readPemObject();
                        // Only the "PUBLIC KEY" type is accepted; any other type throws, and the
                        // catch below skips that entry.
                        if (!PEM_PUBLIC_KEY.equals(obj.getType()))
                            throw new RuntimeException("unknown rsa-key-type:" + obj.getType());
                        byte[] binRsaPubKey = obj.getContent();
                        X509EncodedKeySpec rsaPubKeyEncodedKeySpec = new X509EncodedKeySpec(binRsaPubKey);
                        RSAPublicKey rsaPubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                                rsaPubKeyEncodedKeySpec);
                        rsaInfo.setRsaPubKey(rsaPubKey);
                        rsaInfo.setRsaPubKeyBytes(rsaPubKey.getEncoded());
                        rsaInfo.setRsaPubKeyMd5(computePubKeyMd5(rsaPubKey.getModulus(),rsaPubKey.getPublicExponent()));
                    } finally {
                        pemReader.close();
                    }
                } catch (Exception e) {
                    // Any parse or key failure drops only this entry; the others still load.
                    continue;
                }
                rsaInfoMap.put(rsaInfo.getId(), rsaInfo);
            }
        }
        /**dealing refreshKey*/
        RSAInfo refreshGuardKey = rsaInfoMap.get(REFRESH_GUARD_KEY_ID);
        // Without the guard key (version 0), no key is published at all.
        if (refreshGuardKey == null) {
            // reset
            rsaInfoMap = Collections.emptyMap();
        } else {
            Cipher cipherEncryptPubKey = null;
            try {
                // PKCS#1 v1.5 encryption takes at most the modulus byte length minus 11 bytes. An
                // encoded key longer than that throws, and the whole map is emptied.
                cipherEncryptPubKey = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipherEncryptPubKey.init(Cipher.ENCRYPT_MODE, refreshGuardKey.getRsaPubKey());
                for (RSAInfo rsa : rsaInfoMap.values()) {
                    // The guard key itself gets no encrypted bytes.
                    if (rsa.getId() == REFRESH_GUARD_KEY_ID)
                        continue;
                    byte[] encryptedbyte = cipherEncryptPubKey.doFinal(rsa.getRsaPubKeyBytes());
                    rsa.setEncryptedPubKeyBytes(encryptedbyte);
                }
                
            } catch (Exception e) {
                rsaInfoMap = Collections.emptyMap();
            }
        }
        // A single set publishes the finished map, so readers see either the previous map or the
        // complete new one.
        reference.set(rsaInfoMap);
    }
    /**
     * 获取所有的公钥对象
     * @return 所有的公钥对象
     */
    public Collection<RSAInfo> getAllInfos() {
        // The map is null until the first load, so callers get an empty collection.
        Map<Integer, RSAInfo> map = reference.get();
        if (map==null) {
            return Collections.emptyList();
        }
        // Returns a read-only view of the values, not a copy.
        return Collections.unmodifiableCollection(map.values());
    }
    /**
     * 获取所有的版本号 
     * @return 全部的版本号
     */
    public Collection<Integer> getAllVersions() {
        Map<Integer, RSAInfo> map = reference.get();
        if (map==null) {
            return Collections.emptyList();
        }
        // Returns the version numbers as a read-only view of the map's key set.
        return Collections.unmodifiableCollection(map.keySet());
    }
    /**
     * 通过版本号获取对应的公钥对象
     * @param id 版本号
     * @return 对应的公钥对象，不存在时为null
     */
    public RSAInfo getMatchedInfo(int id) {
        Map<Integer, RSAInfo> map = reference.get();
        if (map==null) {
            return null;
        }
        // Returns null for an unknown version as well as before any load.
        return map.get(id);
    }
    
    public Key getRefreshGuardPubKey(){
        Map<Integer, RSAInfo> map = reference.get();
        if (map==null) {
            return null;
        }
        RSAInfo rsaInfo = map.get(REFRESH_GUARD_KEY_ID);
        // Returns null both before loading and when no guard key is present.
        return rsaInfo!=null?rsaInfo.getRsaPubKey():null;
    }
    /**
     * 使用指定的JSON对象初始化公钥文件内容
     * @param config 文档对象
     * @throws Exception
     */
    public void initalizeNoReload(Object config) throws Exception {
        // Only the first Map argument is loaded; later calls and non-Map arguments are ignored.
        if (confDoc==null&&config instanceof Map) {
            confDoc=(Map<String, Object>) config;
            load();
        }
    }
    /**
     * 更新公钥
     * @param oneNewKey 新的公钥
     */
    public synchronized void updateKey(RSAInfo oneNewKey){
        // Copies the current map, adds or replaces one version, and publishes the copy, so readers
        // holding the old map are unaffected. The new key is not re-encrypted with the guard key
        // here.
        Map<Integer, RSAInfo> map = new HashMap<Integer, RSAInfo>(reference.get());
        map.put(oneNewKey.getId(), oneNewKey);
        reference.set(map);
    }
    public PubkeyUpdate getPersistUpdate() {
        return persistUpdate;
    }
    public void setPersistUpdate(PubkeyUpdate persistUpdate) {
        this.persistUpdate=persistUpdate;
    }
    /**
     * A PEM reader that trims surrounding whitespace from every line it reads.
     */
    public class TrimedPemReader extends PemReader{

        public TrimedPemReader(Reader reader) {
            super(reader);
        }

        @Override
        public String readLine() throws IOException {
            String string=super.readLine();
            // Null marks the end of input and is passed on unchanged.
            if (string==null) {
                return string;
            }
            return string.trim();
        }
        
    }

}
