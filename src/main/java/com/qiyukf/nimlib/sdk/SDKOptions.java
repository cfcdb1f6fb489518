package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

/**
 * Settings of the message layer: the key the local message database is kept under, and whether
 * attachments (images, files) are fetched as soon as their message arrives.
 */
public class SDKOptions implements Serializable {
    public String databaseEncryptKey;
    public boolean preloadAttach = true;
}
