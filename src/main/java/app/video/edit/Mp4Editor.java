/*
 * Joins and trims MP4 files using mp4parser. merge hands off to concatTracks, which parses every
 * input, appends all audio tracks into one track and all video tracks into another, and writes the
 * rebuilt movie. cutVideo moves the requested times to sync points of the one track that has sync
 * samples, turns them into sample indexes per track and writes the cropped tracks. mergeSegments
 * runs merge on a worker thread behind a progress dialog and reports the result through
 * OnMergeListener.
 */
package app.video.edit;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;
import com.netease.talnolor.module.image.video.view.MediaObject;

import app.ui.dialog2.ProgressDialogUtil;
import app.util3.LogUtils2;
import picker.storage.ImagePickerFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Mp4Editor {
    public static void merge(List<String> videoList, String dstPath) throws IOException {
        concatTracks(videoList, dstPath);
    }

    /**
     * Appends the audio tracks and the video tracks of all inputs one after the other.
     */
    public static void concatTracks(List<String> videoList, String dstPath) throws IOException {
        List<Movie> inMovies = new ArrayList<>();
        for (String mediaPath : videoList) {
            // Every input is parsed before anything is written, so one unreadable file throws
            // before the output is created.
            inMovies.add(MovieCreator.build(mediaPath));
        }
        List<Track> videoTracks = new LinkedList<>();
        List<Track> audioTracks = new LinkedList<>();

        for (Movie m : inMovies) {
            for (Track t : m.getTracks()) {
                // Tracks whose handler is neither audio ('soun') nor video ('vide') are dropped
                // from the result.
                if ("soun".equals(t.getHandler())) {
                    audioTracks.add(t);
                }
                if ("vide".equals(t.getHandler())) {
                    videoTracks.add(t);
                }
            }
        }

        Movie result = new Movie();

        // AppendTrack plays the grouped tracks back to back in input order. An empty group is
        // skipped rather than added as an empty track.
        if (audioTracks.size() > 0) {
            result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
        }
        if (videoTracks.size() > 0) {
            result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
        }

        Container out = new DefaultMp4Builder().build(result);
        FileChannel fc = new RandomAccessFile(String.format(dstPath), "rw").getChannel();
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
        }
    }

    /**
     * Cuts every track of the source file to the given time range, aligned to sync samples.
     */
    public static void cutVideo(String srcPath, double fromTime, double toTime, String dstPath) throws IOException {
        File srcFile = new File(dstPath);
        Movie movie = MovieCreator.build(srcPath);
        List<Track> tracks = movie.getTracks();
        movie.setTracks(new LinkedList<Track>());

        double startTime = fromTime;
        double endTime = toTime;
        boolean timeCorrected = false;

        // Tracks without a sync-sample table, where every sample counts as a sync sample, leave
        // the times alone. A second track that has a table throws, so the times follow a single
        // track's keyframes.
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    LogUtils2.error("andy", "The startTime has already been corrected by another track with SyncSample." +
                            " Not Supported.");
                    throw new RuntimeException("The startTime has already been corrected by another track with SyncSample." +
                            " Not Supported.");
                }
                // Start moves back to a sync point at or before fromTime, and end moves forward to
                // the first one after toTime.
                startTime = alignToSyncSample(track, fromTime, false);
                endTime = alignToSyncSample(track, toTime, true);
                timeCorrected = true;
            }
        }
        for (Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = 0;
            long startSample = 0;
            long endSample = 0;


            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];


                // Sample 0 never matches because its start time equals lastTime, but the default
                // of 0 covers it. With three 1 s samples, start 1.0 and end 2.0 give startSample 1
                // and endSample 2, and CroppedTrack keeps samples from 1 up to but not including
                // 2.
                if (currentTime > lastTime && currentTime <= startTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // current sample is after the new start time and still before the new endtime
                    endSample = currentSample;
                }
                lastTime = currentTime;
                // Durations are in timescale units, so dividing by the timescale gives seconds.
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                currentSample++;
            }
            movie.addTrack(new CroppedTrack(track, startSample, endSample));
        }

        long start1 = System.currentTimeMillis();
        Container out = new DefaultMp4Builder().build(movie);
        long start2 = System.currentTimeMillis();
        FileOutputStream outputStream = new FileOutputStream(srcFile.getAbsolutePath());
        FileChannel fileChannel = outputStream.getChannel();
        try {
            out.writeContainer(fileChannel);
        } finally {
            fileChannel.close();
            outputStream.close();
        }
        long start3 = System.currentTimeMillis();
        LogUtils2.error("andy", "Building IsoFile took : " + (start2 - start1) + "ms");
        LogUtils2.error("andy", "Writing IsoFile took : " + (start3 - start2) + "ms");
        // Bytes per millisecond divided by 1000 is roughly MB per second, e.g. 5,000,000 bytes in
        // 100 ms gives 50. The max guards against a zero interval.
        LogUtils2.error("andy", "Writing IsoFile speed : " + (srcFile.length() / Math.max(start3 - start2, 1) / 1000) + "MB/s");
    }

    /**
     * Handles a track with at most one sync sample by walking cumulative sample end times. It
     * returns the first end time beyond cutHere, or the one before it when next is false. With 1 s
     * samples and cutHere 2.5 that is 3.0 or 2.0, and a cut past the end returns the total
     * duration.
     */
    public static double alignToSyncSample(Track track, double cutHere, boolean next) {
        double currentTime = 0;
        double lastTime = 0;
        if (track.getSyncSamples().length > 1) {
            return alignToSyncSamples(track, cutHere, next);
        }
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();

            if (currentTime > cutHere) {
                if (next) {
                    return currentTime;
                } else {
                    return lastTime;
                }
            }
            lastTime = currentTime;
        }
        return lastTime;
    }

    public static double alignToSyncSamples(Track track, double cutHere, boolean next) {
        double previous = 0;
        // Records the start time of each sync sample. binarySearch needs the sync-sample numbers
        // in ascending order.
        double timeOfSyncSamples[] = new double[track.getSyncSamples().length];
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            // sample numbers in the sync sample table start at 1
            int syncSampleIndex = Arrays.binarySearch(track.getSyncSamples(), i + 1);
            if (syncSampleIndex >= 0) {
                timeOfSyncSamples[syncSampleIndex] = currentTime;
            }
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
        }

        // Returns the first sync time after cutHere, or the one before it. With sync times 0, 2
        // and 4 s and cutHere 3, that is 4 or 2, and a cut past the last sync time returns the
        // last one.
        for (int j = 0; j < timeOfSyncSamples.length; j++) {
            double timeOfSyncSample = timeOfSyncSamples[j];
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    return timeOfSyncSample;
                } else {
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];

    }


    public static String buildTimestampName() {
        // Uses local time at second resolution, so two calls within the same second give the same
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return format.format(new Date());
    }

    public interface OnMergeListener {
        /**
         * success true comes with the output path, and false comes with null.
         */
        void onResult(boolean success, String newFilePath);
    }

    /**
     * 合并录制的视频片段
     */
    public static void mergeSegments(final VideoRecordActivity activity, final LinkedList<MediaObject.MediaPart> parts, final OnMergeListener listener) {
        // A single part is reported at once on the caller's thread with its own path and no copy.
        // Without a listener, a single part goes through the merge path instead.
        if (parts.size() == 1 && listener != null) {
            listener.onResult(true, parts.get(0).mediaPath);
            return;
        }
        ProgressDialogUtil.showProgressDialogCancelable(activity, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> segments = new ArrayList<>();
                    for (MediaObject.MediaPart mediaPart : parts) {
                        segments.add(mediaPart.mediaPath);
                    }
                    String outputPath = ImagePickerFiles.getFilePath(buildTimestampName() + ".mp4", StorageType.TYPE_VIDEO);
                    Mp4Editor.merge(segments, outputPath);
                    if (listener != null) {
                        // Callbacks from here run on the worker thread, not the UI thread.
                        listener.onResult(true, outputPath);
                    }
                } catch (Exception e) {
                    LogUtils2.logWithCaller("视频合并失败, " + e.toString());
                    if (listener != null) {
                        listener.onResult(false, null);
                    }
                }
            }
        }).start();
    }
}
