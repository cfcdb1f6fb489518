// Stand-in for the face SDK's crash-report flag holder, whose private static field "e" the app sets by reflection (the crash service is not rebuilt).
package com.tencent.bugly.idasc.proguard;

public class p_2 {
    private static boolean e;
}
