/*
 * Finds the app channel by asking the Huawei market source first and the Hume helper second. It
 * returns an empty string when neither answers.
 */
package app.channel;

public class ChannelUtils {

    public static String getChannel() {
        // A new chain is built on each call, so the cursor always starts at the first source.
        ChannelChain chain = new ChannelChain();
        return chain
                .addSource(new HuaweiChannelSource())
                .addSource(new TalnolorChannelSource())
                .next();
    }
}
