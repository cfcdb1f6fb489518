/*
 * Serializes a value to JSON with the supplied Gson TypeAdapter into an in-memory buffer, then
 * wraps the buffered bytes as a request body tagged as UTF-8 JSON.
 */
package gson;

import bw.h_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import vu.v_2;
import vu.z_2;

public final class GsonRequestBodyConverter<T> implements h_2<T, z_2> {
    public static final v_2 MEDIA_TYPE = v_2.e("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public z_2 a(T value) throws IOException {
        iv.c_2 buffer = new iv.c_2();
        // The writer encodes with UTF-8 so the bytes match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter; without it,
        // characters still held in the writer's buffer would never reach the byte buffer and the
        // body would be cut short.
        jsonWriter.close();
        return z_2.d(MEDIA_TYPE, buffer.readByteString());
    }
}
