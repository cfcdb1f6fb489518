/*
 * Builds a multipart upload to the file upload endpoint and names UploadFileModel as the response
 * class. The constructor passes params to MultipartUploadRequest, copies the given parts into the
 * inherited uploadParts list, then runs reportMissingFiles at once. That check logs every part
 * that is present but not valid.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.UploadFileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feedback.log.FeedbackUtil;
import app.upload.multipart.MultipartUploadRequest;
import net.syvevex.FileSource;
import net.syvevex.PartSource;

/**
 * 文件上传
 */

public class FileUploadRequest extends MultipartUploadRequest {


    /**
     * 上传文件，callback参数为{@link UploadFileModel}
     */
    public FileUploadRequest(List<PartSource> uploadFiles, Map<String, String> params) {
        // The parts are added after super returns rather than passed to it, and a null list adds
        // nothing.
        super(2, new ArrayList<>(), params);
        if (uploadFiles != null) {
            uploadParts.addAll(uploadFiles);
        }
        reportMissingFiles();
    }

    @Override
    public Class getModelClass() {
        return UploadFileModel.class;
    }

    /**
     * Final, so a subclass cannot change this check that the constructor calls. Example: three
     * parts with one invalid FileSource at /a.jpg log "图片上传 error: total file size = 3; Not found:
     * /a.jpg  ". The total counts every part, null ones included, and an invalid part that is not
     * a FileSource adds the header but no path.
     */
    public final void reportMissingFiles() {
        StringBuilder builder = new StringBuilder();
        for (PartSource source : uploadParts) {
            if (source != null && !source.isValid()) {
                if (builder.length() == 0) {
                    builder.append("图片上传 error: total file size = " + uploadParts.size() + "; Not found: ");
                }
                if (source instanceof FileSource) {
                    builder.append(((FileSource) source).getAbsolutePath() + "  ");
                }
            }
        }
        if (builder.length() > 0) {
            FeedbackUtil.logAndSave(builder.toString());
        }
    }
    @Override
    public String buildUrl() {
        return "/xhr/file/upload.json";
    }
}
