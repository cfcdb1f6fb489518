package network

import app.http.request.HttpStatus
import com.alibaba.fastjson.JSON
import com.netease.talnolor.http.RequestException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the app's response envelope ({"code": 200, "data": ..., "errorMsg": ...}): a success code
 * hands "data" to the next converter for the declared type; any other code fails as a
 * RequestException with the server's code and message.
 */
class ResultConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val dataConverter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any> { body ->
            val envelope = JSON.parseObject(body.string())
            val code = envelope.getIntValue("code")
            if (!HttpStatus.isSuccessCode(code)) {
                throw RequestException(code, envelope.getString("errorMsg"))
            }
            dataConverter.convert(envelope.getString("data").toString().toResponseBody(body.contentType()))
        }
    }
}
