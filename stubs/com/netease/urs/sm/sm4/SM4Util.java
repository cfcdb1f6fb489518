// Stand-in for a piece of the sign-in SDK's SM crypto helpers that the tree lacks: written from its callers.
package com.netease.urs.sm.sm4;

import com.netease.urs.sm.common.GMBaseUtil;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM4 (ECB, PKCS#7 padding) of text under a hex key: c encrypts to hex, a decrypts hex.
 */
public class SM4Util extends GMBaseUtil {

    private static byte[] run(boolean encrypt, String hexKey, byte[] in) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(encrypt, new KeyParameter(Hex.decode(hexKey)));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int n = cipher.processBytes(in, 0, in.length, out, 0);
        n += cipher.doFinal(out, n);
        byte[] result = new byte[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }

    public static String c(String hexKey, String plain) throws Exception {
        return Hex.toHexString(run(true, hexKey, plain.getBytes("UTF-8")));
    }

    public static String a(String hexKey, String hexCipher) throws Exception {
        return new String(run(false, hexKey, Hex.decode(hexCipher)), "UTF-8");
    }
}
