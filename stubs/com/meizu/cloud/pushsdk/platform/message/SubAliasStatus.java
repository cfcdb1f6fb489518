// Stand-in for a Meizu push status message (the push service is not rebuilt).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
