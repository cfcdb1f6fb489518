// Stand-in for the Cytalin capture SDK's detected card frame (a device SDK, not rebuilt).
package com.cytalin.libimagecapture.datatype;

public class DetectedRect {
}
