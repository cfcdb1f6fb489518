/*
 * Adds a client-side RSA/AES handshake to the WZP unit codec. On an EncryptHandshakeRequestEvent
 * it creates a random AES key, sends it RSA-encrypted in a plain-text unit and switches its
 * ciphers to that key at once, so outgoing segments are wrapped in a CipherOutputStream and tagged
 * ENCRYPTED, and tagged incoming segments are read through a CipherInputStream. The reply, matched
 * by serial id in onBeforeDecodedMsgOut, goes to doClientHandshake: 100 completes, 496 installs a
 * refreshed public key and resends, other codes fail. handshakeStage, both events, the ciphers and
 * keptMsg are per-handler state these steps update in order.
 */
package com.netease.mail.wzp.service.netty;

import com.netease.mail.log.SdkLogger;
import com.netease.mail.wzp.encrypt.EncryptHandshakeDoneEvent;
import com.netease.mail.wzp.encrypt.EncryptHandshakeRequestEvent;
import com.netease.mail.wzp.encrypt.PubkeyUpdate;
import com.netease.mail.wzp.encrypt.RSAInfo;
import com.netease.mail.wzp.encrypt.RSAKeyStore;
import com.netease.mail.wzp.encrypt.RSAUtils;
import com.netease.mail.wzp.encrypt.ResetableCipher;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mail.wzp.service.utils.CipherInputStream;
import com.netease.mail.wzp.service.utils.CipherOutputStream;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 需要加密通信的 WZPUnitCodecHandler.
 */
public abstract class WZPEncryptableCodecHandler extends
        AbstractWZPUnitCodecHandler {  

    private static final SdkLogger LOG = new SdkLogger(WZPEncryptableCodecHandler.class);

    /**
     * One SecureRandom shared by every instance, used only to fill the AES key.
     */
    private static final Random rand = new SecureRandom();

    // 协商的AES密钥
    private byte[] aesKeyBytes;
    
    /**
     * 0 = no handshake, 1 = handshake unit sent and reply awaited, 2 = done; a failed reply sets
     * it back to 0, and a new request is rejected unless it is 0.
     */
    private int handshakeStage = 0;
    
    /**
     * Both are set together when a request is accepted and nulled together after a 100 or failure
     * reply, so while handshakeStage is 1 they are non-null.
     */
    private EncryptHandshakeRequestEvent reqHandshakeEvent = null;
    private EncryptHandshakeDoneEvent doneHandshakeEvent = null;

    
    /**
     * Built by switchToEncryptMode; while null, segments pass through unencrypted.
     */
    private ResetableCipher encryptCipher = null;
    private ResetableCipher decryptCipher = null;
    /**
     * Units written while handshakeStage is 1, kept so they can be written again after a 496
     * reply; cleared on success, or on a failed done event when no handshake is pending.
     */
    private volatile List<Object> keptMsg = new LinkedList<Object>();
    
    /** 因为公钥过期被主动重试的次数 */
    private int continuedExpiredError = 0;

    
    /** 生成握手消息, 其中WZPUnit的body部分为AES秘钥. 
     * @throws NoSuchAlgorithmException 
     * @throws NoSuchPaddingException 
     * @throws IllegalBlockSizeException 
     * @throws InvalidKeyException 
     * @throws BadPaddingException 
     */
    private WZPUnit createHandshakeUnit() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // Tag, app, service and serial id come from the request so the reply can be matched by
        // serial id; ENCRYPTED is cleared because this unit must be readable without the AES key.
        WZPUnit p = createEmptyUnit();
        p.setTag(reqHandshakeEvent.getTag());
        p.setAppId(reqHandshakeEvent.getAppId())
                .setServiceId(reqHandshakeEvent.getServiceId())
                .setSerialId(reqHandshakeEvent.getSerialId())
                .unmarkTag(WZPTag.ENCRYPTED);

        p.addExtraHeader(new WZPExtraHeader(
                WZPCommEHCode.RSA_PUBKEY_VERSION, reqHandshakeEvent.getPubKeyVersion()));
        p.addExtraHeader(new WZPExtraHeader(WZPCommEHCode.RSA_PUBKEY_MD5, reqHandshakeEvent.getPubKeyMd5()));
        // Only the AES key is RSA-encrypted, with the request's public key; the version and MD5
        // headers identify which public key was used.
        byte[] b = RSAUtils.encrypt(reqHandshakeEvent.getPubKey(), aesKeyBytes, 0, aesKeyBytes.length);
        p.setBody(b);
        // Keeps createSegmentEncodeOutStream from wrapping this unit, even when it is re-sent
        // after a 496 while encrypt mode is already on.
        p.setForcePlainText(true);
        return p;
    }
    
    @Override
    public InputStream createSegmentDecodeInStream(WZPUnit p, InputStream in, boolean first) throws IOException {
        // Only units tagged ENCRYPTED by the sender are decrypted; if no decryptCipher exists yet,
        // the stream is passed on as is.
        if(WZPTag.ENCRYPTED.isTagged(p.getTag())) {            
            if(decryptCipher != null) {
                try {
                    // doFinal ends any operation the previous segment left open in the cipher; if
                    // it throws, reset() is called instead before the stream is wrapped.
                    decryptCipher.cipher().doFinal();
                } catch (Exception e) {
                    decryptCipher.reset();
                }
                in = new CipherInputStream(in, decryptCipher);
            }
        } 
        
        return super.createSegmentDecodeInStream(p, in, first);
    }
    
    @Override
    public OutputStream createSegmentEncodeOutStream(WZPUnit p, OutputStream out, boolean first) throws IOException {
        // Units with forcePlainText, such as the handshake unit, skip encryption; others get the
        // same doFinal/reset step as decoding and are tagged ENCRYPTED so the decoding side knows
        // to decrypt them.
        if(encryptCipher != null && !p.isForcePlainText()) {
            try {
                encryptCipher.cipher().doFinal();
            } catch (Exception e) {
                encryptCipher.reset();
                
            }
            out = new CipherOutputStream(out, encryptCipher);
            p.markTag(WZPTag.ENCRYPTED);
        }
        return super.createSegmentEncodeOutStream(p, out, first);
        
    }
    
    public void doClientHandshake(Channel channel, WZPUnit p) throws IOException {
        // 100 means the server accepted the key: both ciphers are rebuilt from the same
        // aesKeyBytes, the stage becomes 2, the done event is fired and the kept units are
        // dropped.
        if (p.getResponseCode() == 100) {

            LOG.trace("Handshake result: continue");
            try {
                switchToEncryptMode(aesKeyBytes);
            } catch (KeyException e) {
                throw new IOException(e);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            handshakeStage = 2;
            // 触发握手完成事件
            channel.pipeline().fireUserEventTriggered(doneHandshakeEvent);
            reqHandshakeEvent = null;
            doneHandshakeEvent = null;
            
            // 清空keptMsg
            keptMsg.clear();
            
        } else if (p.getResponseCode() == 496) {
            LOG.trace("Handshake result: expired");
            try {
                // 解析获取新的密钥
                byte[] pubKeyBDecrypted;
                // The body may arrive as a byte array or a ByteBuffer; any other type fails this
                // branch with an IOException.
                if(p.getBody() instanceof byte[]) {
                    pubKeyBDecrypted = (byte[])p.getBody();
                } else if(p.getBody() instanceof ByteBuffer) {
                    ByteBuffer bb = (ByteBuffer)p.getBody();
                    pubKeyBDecrypted = new byte[bb.remaining()];
                    bb.get(pubKeyBDecrypted);
                } else {
                    throw new IOException("no valid rsa pubkey");
                }
                
                byte[] pubKeyBytes = RSAUtils.decrypt(RSAKeyStore.getInstance()
                        .getRefreshGuardPubKey(), pubKeyBDecrypted, 0,
                        pubKeyBDecrypted.length);
                X509EncodedKeySpec x509ks = new X509EncodedKeySpec(
                        pubKeyBytes);
                KeyFactory f = KeyFactory.getInstance("RSA");
                RSAPublicKey rsaPubKey = (RSAPublicKey) f
                        .generatePublic(x509ks);

                // Updating the request event makes createHandshakeUnit below encrypt the AES key
                // with the new key and send its MD5; the done event is flagged so listeners see
                // that the key changed.
                reqHandshakeEvent.setPubKey(rsaPubKey);
                reqHandshakeEvent.setPubKeyMd5(RSAKeyStore
                        .computePubKeyMd5(rsaPubKey.getModulus(),
                                rsaPubKey.getPublicExponent()));
                
                // 标记doneHandshakeEvent
                doneHandshakeEvent.setPubKey(rsaPubKey);
                doneHandshakeEvent.setPubKeyMd5(reqHandshakeEvent.getPubKeyMd5());
                doneHandshakeEvent.setPubKeyUpdated(true);
                

                // 更新内存
                RSAInfo rsaInfo = new RSAInfo(1);
                rsaInfo.setRsaPubKey(rsaPubKey);
                rsaInfo.setRsaPubKeyBytes(rsaPubKey.getEncoded());
                rsaInfo.setRsaPubKeyMd5(reqHandshakeEvent.getPubKeyMd5());
                // The refreshed key replaces the one held by RSAKeyStore, and the persist
                // callback, if registered, is told; its errors are only printed, so they do not
                // stop the resend.
                RSAKeyStore.getInstance().updateKey(rsaInfo);

                PubkeyUpdate pu = RSAKeyStore.getInstance().getPersistUpdate();
                if (pu != null) {
                    try {
                        pu.newPubkey();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 再次创建握手包并发送
                WZPUnit handshakeUnit = createHandshakeUnit();
                LOG.trace("Resend handshake unit");
                channel.writeAndFlush(handshakeUnit).addListener(
                        ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
                LOG.trace("Resend finish");
                // handshakeStage stays 1, so the server's reply to the resent unit comes back
                // through onBeforeDecodedMsgOut into this method again.
                switchToEncryptMode(aesKeyBytes);

                // 重发队列中的消息.
                List<Object> list = keptMsg;
                keptMsg = new LinkedList<Object>();
                for (Object obj : list) {
                    channel.writeAndFlush(obj).addListener(
                            ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
                }
                list.clear();
            } catch (Exception e) {
                // Any failure in this branch, including a malformed key, surfaces as an
                // IOException and leaves handshakeStage at 1.
                throw new IOException(e);
            }
        } else {
            // 设置fail原因，为握手失败
            doneHandshakeEvent
                    .setFailedCause(new IOException("encrypt-handshake failed"
                            + ", response=" + p));
            // Any other code fails the handshake: the stage returns to 0 so a new request is
            // accepted, both ciphers are dropped so later units are not encrypted, and the failed
            // done event reaches userEventTriggered here, which clears keptMsg and raises
            // exceptionCaught.
            handshakeStage = 0;
            encryptCipher = null;
            decryptCipher = null;
            
            // 触发握手失败的事件
            channel.pipeline().fireUserEventTriggered(doneHandshakeEvent);
            reqHandshakeEvent = null;
            doneHandshakeEvent = null;
            
        }
    }
    
    
    @Override
    public boolean onBeforeDecodedMsgOut(ChannelHandlerContext ctx, WZPUnit r) throws IOException {
        // Only the reply whose serial id equals the handshake unit's is taken; the stage test
        // comes first, so reqHandshakeEvent is never read while null.
        if(handshakeStage == 1 && r.getSerialId() == reqHandshakeEvent.getSerialId()) {
            doClientHandshake(ctx.channel(), r);
            // Once the reply has been handled here, false is returned instead of the superclass
            // result.
            return false;
        }
        return super.onBeforeDecodedMsgOut(ctx, r);
    }
    
    /**
     * Both ciphers come from the same key and are assigned only after both constructors succeed,
     * so a failure leaves the previous pair in place.
     */
    public final void switchToEncryptMode(byte[] aesKeyBytes) throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeyException, InvalidAlgorithmParameterException, NoSuchProviderException {
        ResetableCipher dc = new ResetableCipher(aesKeyBytes, Cipher.DECRYPT_MODE);
        Cipher.getInstance("AES/CBC/PKCS5Padding");
        ResetableCipher ec = new ResetableCipher(aesKeyBytes, Cipher.ENCRYPT_MODE);
        decryptCipher = dc;
        encryptCipher = ec;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
    		throws Exception {
    	
    	if (evt instanceof EncryptHandshakeRequestEvent) {
    	    LOG.trace("Receive EncryptHandshakeRequestEvent");
            EncryptHandshakeRequestEvent req = (EncryptHandshakeRequestEvent)evt;
            // A second request while a handshake is pending or done gets its own failed done event
            // with an IllegalStateException, and the current handshake state is left untouched.
            if(handshakeStage != 0) {
                EncryptHandshakeDoneEvent rejected = new EncryptHandshakeDoneEvent(req);
                rejected.setFailedCause(new IllegalStateException());
                ctx.pipeline().fireUserEventTriggered(rejected);
                return;
            }
            reqHandshakeEvent = req;
            doneHandshakeEvent = new EncryptHandshakeDoneEvent(reqHandshakeEvent);

            //生成AES密钥
            aesKeyBytes = new byte[16];
            // 16 random bytes give a 128-bit AES key.
            rand.nextBytes(aesKeyBytes);
            //创建握手包并发送
            WZPUnit p = createHandshakeUnit();
            handshakeStage = 1;
            LOG.trace("Write handshake unit");
            ctx.channel().writeAndFlush(p).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
            LOG.trace("Write finish");
            // Switching right after the write means units written before the reply arrives are
            // already encrypted with the new key; the handshake unit stays plain through
            // forcePlainText.
            switchToEncryptMode(aesKeyBytes);
            return;
    	} else if(evt instanceof EncryptHandshakeDoneEvent) {
    	    Throwable t = ((EncryptHandshakeDoneEvent)evt).getFailedCause();
            // A failed done event drops kept units (unless a handshake is pending) and becomes
            // exceptionCaught; a successful one passes on.
            if (t != null) {
                // A rejected second request arrives here with handshakeStage still 1, so the
                // pending handshake's kept units survive; a real failure has already set the stage
                // to 0, so they are dropped.
                if (handshakeStage != 1) {
                    keptMsg.clear();
                }
                ctx.fireExceptionCaught(t);
                return;
            }
    	}
    	
    	super.userEventTriggered(ctx, evt);
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, 
            ChannelPromise promise) throws Exception {
        // Only units with appId other than 1 and a positive serviceId are kept; the message is
        // written either way, so keeping only saves a copy for a possible resend after 496.
        if(handshakeStage == 1 && msg instanceof WZPUnit) {
            @SuppressWarnings("rawtypes")
            AbstractWZPUnit p = (AbstractWZPUnit)msg;
            if(p.getAppId() != 1 && p.getServiceId() > 0) {
                keptMsg.add(msg);
                //TODO：添加promise成功的监听，在真正write到底层之后再将该msg移除
            }
        }
        super.write(ctx, msg, promise);
    }
    
    /**
     * Both accessors return the live ciphers, which are null before the first handshake and after
     * a failed one.
     */
    public ResetableCipher getDecryptCipher() {
        return decryptCipher;
    }

    public ResetableCipher getEncryptCipher() {
        return encryptCipher;
    }


}
