/*
 * Fixed key names for a contact's phone and e-mail entries, three slots each.
 */
package app.qrscan;

/**
 * Key names for a contact's phone numbers, e-mail addresses and their types.
 */
public final class ContactFields {

  public static final String[] phoneKeys = {
          "phone",
          "secondary_phone",
          "tertiary_phone",
  };

  /**
   * Parallel to phoneKeys: the type key for phoneKeys[i] is phoneTypeKeys[i], and the same pairing
   * holds for the e-mail arrays.
   */
  public static final String[] phoneTypeKeys = {
          "phone_type",
          "secondary_phone_type",
          "tertiary_phone_type",
  };

  public static final String[] emailKeys = {
          "email",
          "secondary_email",
          "tertiary_email",
  };

  public static final String[] emailTypeKeys = {
          "email_type",
          "secondary_email_type",
          "tertiary_email_type",
  };
}
