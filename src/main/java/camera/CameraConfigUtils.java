/*
 * Picks a camera preview or video size from the sizes a Camera.Parameters object reports, measured
 * against a target resolution. findBestPreviewSize is the main path. It falls back to
 * findClosestPreviewSize when the supported list is null or empty. Both methods end on the
 * camera's current preview size when no candidate passes their filters. getOptimalVideoSize works
 * on separate video and preview lists and prefers the size whose height is nearest the target
 * while its aspect ratio stays within 0.1. The class holds no state and every method is static.
 */
package camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraConfigUtils {

    /**
     * 根据屏幕比例选取比例最接近且不超过屏幕尺寸的预览尺寸
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        // The list returned here is the one sorted in place below, so later reads of it from the
        // same parameters object see it reordered.
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        //supportedPreviewSizes为空时退回到findClosestPreviewSize
        if (supportedPreviewSizes == null || supportedPreviewSizes.isEmpty()) {
            return findClosestPreviewSize(parameters, screenResolution);
        }

        //排序
        Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return o1.width * o1.height - o2.width * o2.height;
            }
        });

        // Starts as the camera's current preview size and is returned unchanged when no supported
        // size passes the filters below.
        Camera.Size defaultSize = parameters.getPreviewSize();
        // Largest allowed difference between the candidate's aspect ratio and the view's
        // axis-swapped aspect ratio.
        double ratio = 0.15;
        double minRatioDiff = Double.MAX_VALUE;
        for (Camera.Size supportSize : supportedPreviewSizes) {
            //过滤分辨率太低的相机尺寸
            if (supportSize.width * supportSize.height < 640 * 240) {
                continue;
            }
            System.out.println(supportSize.width + "   " + supportSize.height);

            double curRatio = supportSize.width * 1.0 / supportSize.height;
            // The view's axes are swapped here: camera width/height is compared with view
            // height/width. For example, a 1080x1920 view gives 1.778, which matches a 1280x720
            // size exactly.
            double screenRatio = screenResolution.y * 1.0 / screenResolution.x;
            if (Math.abs(curRatio - screenRatio) > ratio) {
                continue;
            }
            // A size is skipped only when both dimensions exceed the swapped view size. For a
            // 1080x1920 view, 1920x1080 is kept and 2560x1440 is dropped, while a size larger in
            // just one axis still qualifies.
            if (supportSize.width > screenResolution.y && supportSize.height > screenResolution.x) {
                continue;
            }
            // Because the list is ascending, <= lets an equally close but larger size replace the
            // current choice.
            if (Math.abs(curRatio - screenRatio) <= minRatioDiff) {
                minRatioDiff = Math.abs(curRatio - screenRatio);
                defaultSize = supportSize;
            }
        }
        return new Point(defaultSize.width, defaultSize.height);
    }

    /**
     * 根据屏幕比例获取尺寸相等或接近的预览尺寸。
     *
     * @param screenResolution
     */
    public static Point findClosestPreviewSize(Camera.Parameters parameters, Point screenResolution) {

        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // Only null takes this early exit. An empty list goes through the loop and ends at the
        // default preview size below.
        if (supportedPreviewSizes == null) {
            Camera.Size defaultPreview = parameters.getPreviewSize();
            if (defaultPreview == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultPreview.width, defaultPreview.height);
        }

        //按照相机分辨率大小排序 从大到小排的
        List<Camera.Size> sortList = new ArrayList<>(supportedPreviewSizes);
        Collections.sort(sortList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                if (o2.width * o2.height < o1.width * o1.height) {
                    return -1;
                } else if (o2.width * o2.height > o1.width * o1.height) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // Unlike findBestPreviewSize, the view ratio is taken as x/y, and each candidate is
        // flipped to width >= height before it is compared.
        double screenRatio = ((double) screenResolution.x / screenResolution.y);
        Iterator<Camera.Size> it = sortList.iterator();
        while (it.hasNext()) {
            Camera.Size size = it.next();
            //预览尺寸过滤小于320 * 480的分辨率，直接删除
            if (size.width * size.height < 320 * 480) {
                it.remove();
                continue;
            }
            // Flipping lets portrait and landscape candidates be compared against the same ratio
            // and the same exact-size test.
            boolean isCandidatePortrait = size.width < size.height;
            int maybeFlippedWidth = isCandidatePortrait ? size.height : size.width;
            int maybeFlippedHeight = isCandidatePortrait ? size.width : size.height;
            //比例过滤 尺寸比例和容器比例相差过大，超过0.15直接删除
            double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - screenRatio);
            if (distortion > 0.15) {
                it.remove();
                continue;
            }
            //尺寸过滤，尺寸等于容器尺寸直接抛回去
            if (maybeFlippedWidth == screenResolution.x && maybeFlippedHeight == screenResolution.y) {
                Point exactPoint = new Point(size.width, size.height);
                Log.i("CameraConfiguration", "Found preview size exactly matching screen size: " + exactPoint);
                return exactPoint;
            }
        }
        // The list now holds only sizes that passed both filters, still in descending order, so
        // the first is the largest.
        if (!sortList.isEmpty()) {
            Camera.Size largestPreview = sortList.get(0);
            return new Point(largestPreview.width, largestPreview.height);
        }
        // This is reached when the list was empty or every size was filtered out.
        Camera.Size defaultPreview = parameters.getPreviewSize();
        if (defaultPreview == null) {
            throw new IllegalStateException("Parameters contained no preview size!");
        }
        return new Point(defaultPreview.width, defaultPreview.height);
    }

    /**
     * Iterate over supported camera video sizes to see which one best fits the
     * dimensions of the given view while maintaining the aspect ratio. If none can,
     * be lenient with the aspect ratio.
     *
     * @param sizes       Supported camera video sizes.
     * @param w           The width of the view.
     * @param h           The height of the view.
     * @param previewSize Supported camera preview sizes.
     * @return Best match camera video size to fit in the view.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> sizes, List<Camera.Size> previewSize, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        // The target ratio is plain w/h, with no axis swap.
        double targetRatio = (double) w / h;
        // When the camera reports no separate video sizes, the preview sizes serve as both lists.
        if (sizes == null) sizes = previewSize;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // Only sizes also present in previewSize qualify (Camera.Size equality compares width
            // and height), so the result can also be set as a preview size. The strict < keeps the
            // first size among those tied on height distance.
            if (Math.abs(size.height - targetHeight) < minDiff && previewSize.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // The second pass drops the ratio check and only looks for the nearest height.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff && previewSize.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        // This is null when no entry of sizes appears in previewSize.
        return optimalSize;
    }


}
