package e.d.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import e.d.d.b0.b;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** Stand-in for Gson (not the real SDK): wraps a real Gson that names fields by @e.d.d.b0.b. */
public final class i_2 {
    public final Gson real = new GsonBuilder().setFieldNamingStrategy(field -> {
        b name = field.getAnnotation(b.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public <T> T b(String json, Class<T> type) {
        return real.fromJson(json, type);
    }

    public JsonWriter e(Writer writer) throws IOException {
        return real.newJsonWriter(writer);
    }

    public void f(Object src, Type type, JsonWriter writer) {
        try {
            real.toJson(src, type, writer);
        } catch (JsonIOException ex) {
            throw new o(ex);
        }
    }
}
