/*
 * Parallel key lists for contact fields: indexes 0, 1 and 2 name the first, second and third
 * phone, phone type and email.
 */
package app.qrscan;

public final class ContactFieldNames {

    public static final String[] PHONE_KEYS = {"phone", "secondary_phone", "tertiary_phone"};
    public static final String[] PHONE_TYPE_KEYS = {"phone_type", "secondary_phone_type", "tertiary_phone_type"};
    public static final String[] EMAIL_KEYS = {"email", "secondary_email", "tertiary_email"};

}
