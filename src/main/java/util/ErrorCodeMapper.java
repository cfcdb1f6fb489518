package util;

import com.netease.epay.brick.ocrkit.ResultCodeMapper;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

/**
 * The ID card scan's error code for a failed OCR; the same codes as the bank card scan's
 * (ResultCodeMapper), 3001 when there is no code.
 */
public final class ErrorCodeMapper {

    private ErrorCodeMapper() {
    }

    public static int getErrorCode(ResultCode resultCode) {
        return ResultCodeMapper.getCode(resultCode);
    }
}
