// Stand-in for a vivo push notification message (the push service is not rebuilt).
package com.vivo.push.model;

public class UPSNotificationMessage {
}
