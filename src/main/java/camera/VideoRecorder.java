/*
 * Drives one Camera and one MediaRecorder behind a SurfaceView, capturing either camera video or
 * audio only. setSurfaceView registers this object as the surface callback. surfaceCreated then
 * opens the camera matching cameraFacing, sizes the preview through CameraConfigUtils and builds
 * the CamcorderProfile that prepareRecorder reads in video mode, so the preview must have started
 * before recording. startRecording, toggleRecording, stopAndSave and stopAndDiscard take the
 * recorder through prepare, start, stop and release, and the recording flag marks an active
 * session. switchCamera and toggleFlash reconfigure the open camera, and surfaceDestroyed stops
 * and saves any active recording before freeing both devices.
 */
package camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import com.netease.libs.yxstorage.storage.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoRecorder implements SurfaceHolder.Callback {

    private static final String MEDIA_UTIL = "MediaUtils";

    public VideoRecordActivity activity;
    /**
     * A new recorder is built by each prepareRecorder call and set back to null by
     * releaseRecorder.
     */
    public MediaRecorder recorder;
    /**
     * Set in prepareRecorder. The stop paths delete it when the recording cannot be kept.
     */
    public File outputFile;
    public Camera camera;
    /**
     * True only between a successful recorder.start() and the next stop path.
     */
    public boolean recording;


    /**
     * Built in startPreview. prepareRecorder needs it in mode 1 and changes its codecs in place.
     */
    public CamcorderProfile profile;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String fileName;

    //2: 闪光灯关闭, 1: 闪光灯常亮
    public int flashState = 2;
    //1: 使用后置摄像头, 0: 使用前置摄像头
    public int cameraFacing = 1;
    public int defaultOrientation = 90;
    public AudioManager audioManager;
    /**
     * 1 records camera video with audio through the profile; 0 records microphone audio only as
     * MPEG-4 with AAC. It is set through setMode before recording.
     */
    public int mode;

    /**
     * The chosen preview size. It is also written into the profile's frame size and used by
     * setSurfaceView for the holder's fixed size.
     */
    public int previewWidth;
    public int previewHeight;

    public VideoRecorder(VideoRecordActivity activity) {
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    //获取前，后置Camera摄像头的角度
    public final int[] getCameraOrientations() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int frontOrientation = 0;
        int backOrientation = 0;
        // When several cameras share a facing, the last one wins. Every camera that is not
        // front-facing counts as back. A facing with no camera stays 0.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontOrientation = cameraInfo.orientation;
            } else {
                backOrientation = cameraInfo.orientation;
            }
        }
        return new int[]{frontOrientation, backOrientation};
    }

    //获取前，后置Camera摄像头的预览角度
    public final int getDisplayRotation() {
        int[] cameraOrientations = getCameraOrientations();
        //前置摄像头
        if (cameraFacing == 0) {
            // Front-camera rotation is the complement of the sensor orientation. For example, a
            // sensor at 270 gives 90.
            int rotation = 360 - cameraOrientations[0];
            return rotation;
        } else {
            return cameraOrientations[1];
        }
    }

    //获取前，后置Camera摄像头的录像方向
    public final int getOrientationHint() {
        // Unlike getDisplayRotation, the raw sensor orientation is used for both facings.
        int[] cameraOrientations = getCameraOrientations();
        //前置摄像头
        if (cameraFacing == 0) {
            return cameraOrientations[0];
        } else {
            return cameraOrientations[1];
        }
    }


    /**
     * Also reached for any failure to open the camera, not only a refused permission.
     */
    public final void onPermissionDenied() {
        ToastUtils.show(ResourceUtil.getString2(R.string.pia_open_camera_permission_toast));
        activity.disableRecordBtn();
    }

    public final boolean prepareRecorder() {
        try {
            // Step 1: Unlock and set camera to MediaRecorder
            recorder = new MediaRecorder();
            Camera.getNumberOfCameras();
            new Camera.CameraInfo();
            if (mode == 1) {
                // The camera must be unlocked before setCamera so the recorder can take it over.
                // toggleRecording calls lock() again after stopping.
                camera.unlock();

                recorder.setCamera(camera);

                // Sources must be set before setProfile, which sets the output format and encoders
                // from the profile.
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);

                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                profile.videoCodec = MediaRecorder.VideoEncoder.H264;
                profile.audioCodec = MediaRecorder.AudioEncoder.AAC;
                recorder.setProfile(profile);
                // Writes the sensor orientation into the file so players rotate the video.
                recorder.setOrientationHint(getOrientationHint());
            } else if (mode == 0) {
                // Audio-only mode sets no video source, so the camera is left untouched.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            // The path comes from the name passed to setFileName, placed in the video storage
            // location.
            outputFile = new File(StorageUtils.getFilePath(fileName, StorageType.TYPE_VIDEO));
            recorder.setOutputFile(outputFile.getPath());
        } catch (Exception e) {
            // Any configuration failure releases the recorder, leaving it null, and reports false
            // so startRecording does not call start().
            e.printStackTrace();
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "Exception prepareRecord: ");
            releaseRecorder();
            return false;
        }
        try {
            // prepare() runs after setOutputFile, because the recorder needs an output before it
            // can be prepared.
            recorder.prepare();
        } catch (IllegalStateException e) {
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        } catch (IOException e) {
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseRecorder();
            return false;
        }
        return true;
    }


    public void toggleRecording() {
        if (!recording) {
            startRecording();
        } else {
            try {
                // stop() throws a RuntimeException when no valid data was captured, for example
                // right after start(). The file is then unusable and is deleted.
                recorder.stop();
            } catch (RuntimeException stopException) {
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, "RuntimeException: stop() is called immediately after start()");
                outputFile.delete();
            }
            releaseRecorder();
            // Takes the camera back from the recorder after release, so the preview can keep using
            // it.
            camera.lock();
            recording = false;
        }
    }


    public final void releaseCamera() {
        if (camera != null) {
            camera.release();        // release the camera for other applications
            camera = null;
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "release Camera");
        }
    }

    public final void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();   // clear recorder configuration
            recorder.release(); // release the recorder object
            recorder = null;
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "release Recorder");

        }
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        // previewWidth and previewHeight are read as they stand at this call. addCallback makes
        // surfaceCreated start the preview later.
        this.surfaceView = surfaceView;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFixedSize(previewWidth, previewHeight);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    public final void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            try {
                // This id is used when no camera matches the wanted facing.
                int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == (cameraFacing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                        cameraId = i;
                        break;
                    }
                }
                camera = Camera.open(cameraId);
                // A newly opened camera is tracked with the flash off.
                flashState = 2;
            } catch (Exception exception) {
                onPermissionDenied();
                return;
            }
        }
        if (camera == null) {
            onPermissionDenied();
            return;
        }
        if (camera != null) {
            camera.setDisplayOrientation(getDisplayRotation());
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();

                //计算相机适配的预览分辨率以及MediaRecorder的编码比特率
                Point screenResolution = new Point(surfaceView.getWidth() + ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp), surfaceView.getHeight());
                Point point = CameraConfigUtils.findBestPreviewSize(parameters, screenResolution);

                // Fallback that picks a size from the video and preview lists for the view's own
                // width and height.
                if (point == null || point.x == 0 || point.y == 0) {
                    List<Camera.Size> previewSize = parameters.getSupportedPreviewSizes();
                    List<Camera.Size> videoSize = parameters.getSupportedVideoSizes();
                    Camera.Size previewOptimalWH = CameraConfigUtils.getOptimalVideoSize(videoSize, previewSize, surfaceView.getWidth(), surfaceView.getHeight());
                    previewWidth = previewOptimalWH.width;
                    previewHeight = previewOptimalWH.height;
                } else {
                    previewWidth = point.x;
                    previewHeight = point.y;
                }

                // Only applied to the camera by the setParameters call further down.
                parameters.setPreviewSize(previewWidth, previewHeight);

                // The 720P profile is used as a base. Its frame size and bit rate are replaced
                // with values derived from the chosen preview size.
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                profile.videoFrameWidth = previewWidth;
                profile.videoFrameHeight = previewHeight;
                //码率按每个像素2 bit计算
                if (previewWidth * 2 * previewHeight > 4147200) {
                    //码率上限为1920 * 1080 * 2
                    profile.videoBitRate = 4147200;
                } else {
                    profile.videoBitRate = previewWidth * 2 * previewHeight;
                }


                //对焦设置
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                if (supportedFocusModes != null) {
                    // Sets continuous-video focus if any reported mode contains that string. Later
                    // matches only set the same value again.
                    for (String supportedFocusMode : supportedFocusModes) {
                        if (supportedFocusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        }
                    }
                }

                // Any failure here is only printed, and the preview is not started.
                camera.setParameters(parameters);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void startRecording() {
        // recording becomes true only after start() succeeds. On a failed start the recorder is
        // released and the flag stays false.
        if (prepareRecorder()) {
            try {
                recorder.start();
                recording = true;
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, "Start Record");
            } catch (RuntimeException startException) {
                releaseRecorder();
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, "RuntimeException: start() is called immediately after stop()");
            }

        }
    }

    public void stopAndSave() {
        LogUtil.logDebugNoThrowable(MEDIA_UTIL, "stopRecordSave");
        if (recording) {
            // Cleared first, so repeated calls do nothing. On a failed stop the unusable file is
            // deleted.
            recording = false;
            try {
                recorder.stop();
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, outputFile.getPath());
            } catch (RuntimeException stopException) {
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, "RuntimeException: stop() is called immediately after start()");
                outputFile.delete();
            } finally {
                // The recorder is released whether or not stop() succeeded.
                releaseRecorder();
            }
        }
    }

    /**
     * Stops like stopAndSave but always removes the output file, whether or not stop() succeeded.
     */
    public void stopAndDiscard() {
        LogUtil.logDebugNoThrowable(MEDIA_UTIL, "stopRecordUnSave");

        if (recording) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException stopException) {
                LogUtil.logDebugNoThrowable(MEDIA_UTIL, "RuntimeException: stop() is called immediately after start()");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
            } finally {
                releaseRecorder();
            }
            if (outputFile.exists()) {
                outputFile.delete();
            }
        }
    }

    public int switchCamera() {
        //切换前后摄像头
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // Looks for the first camera facing the other way from cameraFacing.
            if (cameraFacing == 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The current camera is stopped and released before the other one is opened.
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    cameraFacing = 0;
                    flashState = 2;
                    // startPreview sees a non-null camera, so it skips opening and only redoes
                    // orientation, preview size, profile and focus for the new facing.
                    startPreview(surfaceHolder);
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open(i);
                    cameraFacing = 1;
                    flashState = 2;
                    startPreview(surfaceHolder);
                    break;
                }
            }
        }
        // The facing stays unchanged when no camera of the opposite facing exists.
        return cameraFacing;
    }

    public boolean toggleFlash() {

        boolean flashEnable = false;
        // State 2 switches the torch on. Any other value is treated as on and switches it off. The
        // return value tells whether the torch is now on.
        if (flashState == 2) {
            flashEnable = true;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashState = 1;
        } else {
            flashEnable = false;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashState = 2;
        }

        return flashEnable;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.logDebugNoThrowable(MEDIA_UTIL, "surfaceChanged: ");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.logDebugNoThrowable(MEDIA_UTIL, "surfaceCreated: ");
        // The holder is kept so switchCamera can restart the preview on it.
        this.surfaceHolder = holder;
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Any active recording is stopped and kept before the camera is released. The later
        // recorder check only matters for a recorder that was prepared but never started.
        stopAndSave();
        if (camera != null) {
            LogUtil.logDebugNoThrowable(MEDIA_UTIL, "surfaceDestroyed: ");
            releaseCamera();
        }
        if (recorder != null) {
            releaseRecorder();
        }
    }


    public String getOutputPath() {
        // Requires prepareRecorder to have run, since outputFile is only set there.
        return outputFile.getPath();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
