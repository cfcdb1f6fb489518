package app.chat.message;

/**
 * What the customer service chat knows of the signed-in user: the service level it opens the
 * session with, and whether the user is a super member. Set when the user's info arrives.
 */
public class ChatConfig {
    public static int serviceVipLevel;
    public static boolean superMc;
}
