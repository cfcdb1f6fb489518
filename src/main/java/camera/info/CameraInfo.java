/*
 * Immutable value holding an opened camera together with its id, facing and orientation. The
 * fields are public and final, and the getters return those same values.
 */
package camera.info;

import android.hardware.Camera;

import com.netease.htqrcode.camera.open.CameraFacing;

public final class CameraInfo {

  public final int cameraId;
  public final Camera camera;
  public final CameraFacing facing;
  public final int orientation;

  public CameraInfo(int cameraId, Camera camera, CameraFacing facing, int orientation) {
    this.cameraId = cameraId;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public int getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    // For id 0 and orientation 90 this prints "Camera #0 : " followed by the facing's text, then
    // ",90".
    return "Camera #" + cameraId + " : " + facing + ',' + orientation;
  }

}
