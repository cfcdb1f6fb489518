package gson;

import bw.h_2;
import bw.v_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import vu.b0_2;
import vu.z_2;

public final class GsonConverterFactory extends h_2.a_2 {
    /**
     * Create an instance using a new {@link Gson} object for conversion. Encoding to JSON will use UTF-8.
     */

    public static GsonConverterFactory f() {
        return g(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory g(Gson gson) {
        // Null is rejected here, so the failure shows at setup rather than on the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public h_2<?, z_2> c(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            v_2 retrofit
    ) {
        // The adapter comes from the declared parameter type, and the same Gson is used for
        // requests and responses.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public h_2<b0_2, ?> d(
            Type type,
            Annotation[] annotations,
            v_2 retrofit
    ) {
        // The response adapter comes from the declared return type, so Gson settings apply both
        // ways.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
