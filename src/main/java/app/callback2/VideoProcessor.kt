/*
 * Builds ffmpeg command lines to compress, cut and concatenate videos, and runs them
 * asynchronously through RxFFmpeg, reporting to an optional TaskCallback. Each public operation
 * first checks its paths for spaces and for file existence. The first failure goes to onError and
 * the operation returns without running anything. Otherwise it joins the command into one string
 * and splits it on spaces into arguments. runFfmpeg is the shared final step: it treats the last
 * argument as the output file and turns a finished run with a tiny output into an error.
 */
package app.callback2

import com.netease.libs.yxstorage.storage.StorageUtils
import com.netease.libs.yxstorage.storage.StorageType
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

/**
 * Description:视频处理器
 */
object VideoProcessor {
    /**
     * 压缩一个视频文件
     * @param inputVideoPath 原始视频完整路径
     * @param outputFilePath 压缩视频完整路径
     * @param callback 回调
     */
    @JvmStatic
    fun compressVideo(inputVideoPath: String, outputFilePath: String, callback: TaskCallback?) {
        // A path with a space is rejected because the command is later split on single spaces,
        // which would break that path into several arguments.
        if (!isPathValid(inputVideoPath, callback)) {
            return
        }
        if (!isPathValid(outputFilePath, callback)) {
            return
        }
        // Output existence is checked before input existence, so when both would fail only the
        // output error is reported.
        if (File(outputFilePath).exists()) {
            callback?.onError("输出文件已经存在")
            return
        }
        if (!File(inputVideoPath).exists()) {
            callback?.onError("输入文件 $inputVideoPath 不存在")
            return
        }
        //调整码率为2000，宽为720，按比例自动换算高；启用更快的编码设置；输出路径
        val cmd = "ffmpeg" +
                " -y" +                 // 覆盖已有文件
                " -i $inputVideoPath" + // 输入文件路径
                " -b:v 2000k" +         // 视频码率
                " -vf scale=720:-2" +   // 视频分辨率
                " -preset superfast" +  // 最快，优先编码速度
                " $outputFilePath"      //输出文件路径
        runFfmpeg(cmd.split(" ").toTypedArray(), callback)
    }

    /**
     * 剪切视频文件到新的文件
     * @param startTime  起始时间 单位毫秒
     * @param endTime    结束时间 单位毫秒
     * @param inputFilePath   输入视频文件路径
     * @param outputFilePath    保存文件路径
     * @param callback  回调
     */
    @JvmStatic
    fun cutVideo(startTime: Long, endTime: Long, inputFilePath: String, outputFilePath: String, callback: TaskCallback?) {
        // Times are in milliseconds: the end must be at least one second and later than a
        // non-negative start, so start 0 with end 999 is rejected.
        if (startTime < 0 || endTime < 1000 || startTime >= endTime) {
            callback?.onError("起始结束时间错误 结束时间必须>=1000ms")
            return
        }
        if (!isPathValid(inputFilePath, callback)) {
            return
        }
        if (!isPathValid(outputFilePath, callback)) {
            return
        }
        if (!File(inputFilePath).exists() || File(outputFilePath).exists()) {
            callback?.onError("输入文件不存在或者输出文件已经存在")
            return
        }

        RxFFmpegInvoke.getInstance().setDebug(true)
        val durationForSegment: Long
        durationForSegment = endTime - startTime
        // Both values are truncated to whole seconds before formatting: start 1500 ms and end 4000
        // ms give -ss 00:00:01 and -t 00:00:02, because the 2500 ms duration becomes 2.
        val cmd = "ffmpeg" +
                " -ss " + formatTime(startTime / 1000) +   // 起始时间
                " -t " + formatTime(durationForSegment / 1000) +  // 剪切时间长度
                " -accurate_seek" +                        // 精准查找
                " -i " + inputFilePath +                   //输入文件路径
                " -codec copy" +                           //复制
                " -avoid_negative_ts 1" +                  //生成非负的时间戳
                " "+outputFilePath                         //输出文件路径
        runFfmpeg(cmd.split(" ").toTypedArray(), callback)
    }

    /**
     * 合并视频
     * @param videoFiles 所有视频文件列表，绝对路径
     * @param outputFilePath    保存的视频文件路径
     * @param callback  回调
     */
    @JvmStatic
    fun mergeVideos(videoFiles: List<String>, outputFilePath: String, callback: TaskCallback?) {
        // Every path is checked for spaces before any existence check; an empty videoFiles passes
        // both loops and produces an empty list file.
        for (sourcevideofiles in videoFiles) {
            if (!isPathValid(sourcevideofiles, callback)) {
                return
            }
        }
        if (!isPathValid(outputFilePath, callback)) {
            return
        }
        if (File(outputFilePath).exists()) {
            callback?.onError("输出文件已经存在")
            return
        }
        for (sourcevideofiles in videoFiles) {
            if (!File(sourcevideofiles).exists()) {
                callback?.onError("输入文件 $sourcevideofiles 不存在")
                return
            }
        }
        // Each merge writes its own list file, so merges do not share one. Entries keep
        // the order of videoFiles.
        val videoListFile = StorageUtils.getFilePath("videolist_" + System.nanoTime() + ".txt", StorageType.TYPE_FILE)
        val file = File(videoListFile)
        if (file.exists()) {
            file.writeText("")
        } else {
            file.createNewFile()
        }
        for (sourcevideofiles in videoFiles) {
            // Each line is a concat-demuxer file directive with the path quoted; -safe 0 in the
            // command lets the demuxer accept these absolute paths.
            file.appendText("file '$sourcevideofiles' \n")
        }
        val cmd = "ffmpeg" +
                " -f concat" +
                " -safe 0" +
                " -i $videoListFile" +
                " -c copy" +
                " $outputFilePath"
        // The list file is deleted once ffmpeg ends, however it ends.
        runFfmpeg(cmd.split(" ").toTypedArray(), object : TaskCallback {
            override fun onFinish() { file.delete(); callback?.onFinish() }
            override fun onProgress(progress: Int, progressTime: Long) { callback?.onProgress(progress, progressTime) }
            override fun onCancel() { file.delete(); callback?.onCancel() }
            // This also receives the too-small-output error raised in runFfmpeg, so the list file
            // is removed in that case as well.
            override fun onError(message: String) { file.delete(); callback?.onError(message) }
        })
    }

    @JvmStatic
    fun runFfmpeg(cmd: Array<String>, callback: TaskCallback?) {
        // 命令最后一个参数为输出文件路径
        val outputFile = cmd.last()
        RxFFmpegInvoke.getInstance().runCommandAsync(cmd, object : RxFFmpegInvoke.IFFmpegListener {
            override fun onFinish() {
                val file = File(outputFile)
                // File.length returns 0 for a missing file, so a missing output or one under 1024
                // bytes goes through this listener's onError instead of onFinish.
                if (file.length() < 1024) {
                    onError("输出结果过小，大概率有问题无法播放 大小:" + file.length())
                } else {
                    callback?.onFinish()
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                callback?.onProgress(progress, progressTime)
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onError(message: String) {
                callback?.onError(message)
            }
        })
    }

    @JvmStatic
    fun isPathValid(path: String, callback: TaskCallback?): Boolean {
        // Only the plain space character is checked, matching the single-space split used to build
        // every command.
        if (path.contains(" ")) {
            callback?.onError("路径中有空格")
            return false
        }
        return true
    }

    /**
     * 格式化秒
     * @param second
     * @return hh:mm:ss
     */
    fun formatTime(second: Long): String {
        // Zero or negative seconds return the short form 00:00, which has no hours field.
        if (second <= 0) {
            return "00:00"
        }
        var hour: Int
        // Under 60 minutes the result is 00:mm:ss; in this branch hour holds the leftover seconds,
        // so 125 gives minute 2, hour 5 and 00:02:05.
        return if (second.toInt() / 60 < 60) {
            val minute = second.toInt() / 60
            hour = second.toInt() % 60
            "00:" + padTwoDigits(minute) + ":" + padTwoDigits(hour)
        } else {
            // From 60 minutes up, 3725 gives hour 1, minute 62 minus 60 = 2, and second1 5, so
            // 01:02:05; more than 99 hours is capped at 99:59:59.
            hour = second.toInt() / 60 / 60
            if (hour > 99) return "99:59:59"
            val minute = second.toInt() / 60 - hour * 60
            val second1 = (second - hour * 3600 - minute * 60).toInt()
            padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second1)
        }
    }

    /**
     * Adds a leading zero below 10, so 5 becomes 05 while 12 stays 12.
     */
    fun padTwoDigits(num: Int): String {
        return if (num < 10) "0$num" else "" + num
    }
}
