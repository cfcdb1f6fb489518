/*
 * Reads exactly one JSON value from a response body through a Gson TypeAdapter, rejects any
 * content left after that value, and always closes the body.
 */
package gson;

import bw.h_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import vu.b0_2;

public final class GsonResponseBodyConverter<T> implements h_2<b0_2, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T a(b0_2 value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.g());
        try {
            T result = adapter.read(jsonReader);
            // Any token remaining after the value was read makes the call fail rather than being
            // silently ignored, so a body holding more than one value is not accepted.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on every exception, so the body is released even when parsing or
            // the trailing-content check fails.
            value.close();
        }
    }
}
