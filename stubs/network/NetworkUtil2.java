// Stand-in for the NOS upload SDK's token helper: signs an upload policy for one object with an access key pair.
package network;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class NetworkUtil2 {

    /**
     * Returns "UPLOAD accessKey:signature:policy": policy is the Base64 of a JSON object naming the
     * bucket, object, expiry (epoch seconds), callback and region; signature is its HMAC-SHA256 under
     * accessSecret, Base64 too (URL-safe, no padding).
     */
    public static String createUploadToken(String bucket, String object, long expiration, String accessKey,
                                           String accessSecret, String callbackUrl, String callbackBody,
                                           String region) throws Exception {
        JSONObject policy = new JSONObject();
        policy.put("Bucket", bucket);
        policy.put("Object", object);
        policy.put("Expires", expiration);
        if (callbackUrl != null) {
            policy.put("CallbackUrl", callbackUrl);
        }
        if (callbackBody != null) {
            policy.put("CallbackBody", callbackBody);
        }
        if (region != null) {
            policy.put("Region", region);
        }
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String encodedPolicy = Base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8), flags);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(accessSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = Base64.encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)), flags);
        return "UPLOAD " + accessKey + ":" + signature + ":" + encodedPolicy;
    }
}
