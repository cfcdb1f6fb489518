/*
 * Builds a multipart upload of files plus string fields, and reports any unusable file part as
 * soon as it is built. The constructor gives the base class an empty list, fills the inherited
 * parts list from the files argument, then has reportInvalidFiles scan that list.
 */
package app.http.order;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.http.wzp.multipart.BaseWzpMultiPartRequestTask;
import com.netease.talnolor.httptask.orderform.UploadFileModel;

import app.multipart.ContentSource;
import app.multipart.FileContentSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片上传请求
 */
public class UploadFileRequest extends BaseWzpMultiPartRequestTask {
    public UploadFileRequest(List<ContentSource> files, Map<String, String> stringParams) {
        // A fresh empty list is passed and filled below, so a null files argument just leaves
        // parts empty.
        super(2, new ArrayList<ContentSource>(), stringParams);
        if (files != null) {
            parts.addAll(files);
        }
        reportInvalidFiles();
    }

    // 上传的参数中有不可用文件时记录日志
    public final void reportInvalidFiles() {
        StringBuilder sb = new StringBuilder();
        for (ContentSource source : parts) {
            // Null entries and valid sources are skipped, so only invalid ones are logged.
            if (source == null || source.isValid()) {
                continue;
            }
            // The header is written once, before the first invalid file, and its size counts every
            // part, valid or not.
            if (sb.length() == 0) {
                sb.append("图片上传 error: total file size = " + parts.size() + "; Not found: ");
            }
            if (source instanceof FileContentSource) {
                sb.append(((FileContentSource) source).getFilePath() + "  ");
            }
        }
        // Nothing is reported when no invalid part was found.
        if (sb.length() > 0) FeedbackLog.reportCrash(sb.toString());
    }

    @Override
    public String getApi() {
        return "/xhr/file/upload.json";
    }

    @Override
    public Class getModelClass() {
        return UploadFileModel.class;
    }
}
