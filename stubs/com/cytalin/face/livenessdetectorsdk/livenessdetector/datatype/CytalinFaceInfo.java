// Stand-in for the Cytalin liveness SDK's face info (a device SDK, not rebuilt).
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class CytalinFaceInfo {
}
