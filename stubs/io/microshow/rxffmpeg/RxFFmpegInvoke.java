// Stand-in for the RxFFmpeg library (no registry serves RxFFmpeg, and its FFmpeg is native code that can't run on the JVM): runs the two stream-copy commands the app sends (cut with -ss/-t, concat of a list file) through MediaExtractor/MediaMuxer.
package io.microshow.rxffmpeg;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only -ss, -t, -i and -f concat are read from a command, with its last word taken as the output;
 * any other option, such as a codec, filter or format setting, is ignored. Samples are copied as
 * they are, never decoded or re-encoded, into an MP4 container whatever the output name, unlike
 * FFmpeg, which applies every option it is given.
 */
public class RxFFmpegInvoke {

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs the command on a new thread; the listener hears progress, then onFinish or onError. */
    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        new Thread(() -> {
            try {
                runCommand(command, listener);
                if (listener != null) {
                    listener.onFinish();
                }
            } catch (Exception e) {
                if (debug) {
                    Log.e("RxFFmpegInvoke", "command failed", e);
                }
                if (listener != null) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        }, "RxFFmpegInvoke").start();
    }

    private void runCommand(String[] command, IFFmpegListener listener) throws Exception {
        long startUs = 0;
        long durationUs = Long.MAX_VALUE;
        String input = null;
        boolean concat = false;
        for (int i = 0; i < command.length - 1; i++) {
            switch (command[i]) {
                case "-ss":
                    startUs = parseTimeUs(command[++i]);
                    break;
                case "-t":
                    durationUs = parseTimeUs(command[++i]);
                    break;
                case "-i":
                    input = command[++i];
                    break;
                case "-f":
                    concat = "concat".equals(command[++i]);
                    break;
                default:
                    break;
            }
        }
        if (input == null) {
            throw new IllegalArgumentException("no input file");
        }
        List<String> inputs = new ArrayList<>();
        if (concat) {
            // Lines of the list file read: file 'path'
            try (BufferedReader reader = new BufferedReader(new FileReader(input))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int first = line.indexOf('\'');
                    int last = line.lastIndexOf('\'');
                    if (line.trim().startsWith("file") && first >= 0 && last > first) {
                        inputs.add(line.substring(first + 1, last));
                    }
                }
            }
        } else {
            inputs.add(input);
        }
        copyStreams(inputs, command[command.length - 1], startUs, durationUs, listener);
    }

    /** "hh:mm:ss", "mm:ss" or seconds, with an optional fraction. */
    static long parseTimeUs(String value) {
        double seconds = 0;
        for (String part : value.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1_000_000L);
    }

    @SuppressLint("WrongConstant")
    private void copyStreams(List<String> inputs, String output, long startUs, long durationUs,
                             IFFmpegListener listener) throws Exception {
        MediaMuxer muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        Map<String, Integer> muxerTracks = new HashMap<>();
        ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long offsetUs = 0;
        boolean started = false;
        try {
            for (int n = 0; n < inputs.size(); n++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(inputs.get(n));
                    int[] trackMap = new int[extractor.getTrackCount()];
                    for (int t = 0; t < extractor.getTrackCount(); t++) {
                        MediaFormat format = extractor.getTrackFormat(t);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        String kind = mime == null ? "" : mime.substring(0, Math.max(0, mime.indexOf('/')));
                        trackMap[t] = -1;
                        if (!"video".equals(kind) && !"audio".equals(kind)) {
                            continue;
                        }
                        if (!started) {
                            muxerTracks.put(kind, muxer.addTrack(format));
                        }
                        Integer index = muxerTracks.get(kind);
                        if (index != null) {
                            trackMap[t] = index;
                            extractor.selectTrack(t);
                        }
                    }
                    if (!started) {
                        if (muxerTracks.isEmpty()) {
                            throw new IllegalArgumentException("no audio or video track in " + inputs.get(n));
                        }
                        muxer.start();
                        started = true;
                    }
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    long lastUs = 0;
                    while (true) {
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            break;
                        }
                        long timeUs = extractor.getSampleTime() - startUs;
                        if (timeUs > durationUs) {
                            break;
                        }
                        int track = trackMap[extractor.getSampleTrackIndex()];
                        if (track >= 0) {
                            info.set(0, size, Math.max(0, timeUs) + offsetUs, extractor.getSampleFlags());
                            muxer.writeSampleData(track, buffer, info);
                            lastUs = Math.max(lastUs, Math.max(0, timeUs));
                        }
                        extractor.advance();
                    }
                    offsetUs += lastUs + 1;
                    if (listener != null) {
                        // Progress is reported once per input file, after that file is copied, so
                        // a single-file cut reports only 100, unlike FFmpeg, which reports
                        // progress while it works.
                        listener.onProgress((n + 1) * 100 / inputs.size(), offsetUs / 1000);
                    }
                } finally {
                    extractor.release();
                }
            }
        } finally {
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
        if (!new File(output).exists()) {
            throw new IllegalStateException("no output written");
        }
    }
}
