/*
 * Gson TypeAdapter that uses tree-based JsonSerializer/JsonDeserializer callbacks when given, and
 * otherwise falls back to the adapter Gson would have chosen without this one. Reading parses the
 * whole value into a JsonElement before calling the deserializer. Writing turns the serializer's
 * tree into stream output. Bridge is handed to both callbacks so nested values go back through the
 * full Gson instance.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public TypeAdapter<T> delegate;
    public final TreeTypeAdapter<T>.Bridge context = new Bridge();
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson registry;
    public final TypeToken<T> typeKey;
    public final TypeAdapterFactory skipPast;

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson registry, TypeToken<T> typeKey, TypeAdapterFactory skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.registry = registry;
        this.typeKey = typeKey;
        this.skipPast = skipPast;
    }

    public final TypeAdapter<T> getDelegate() {
        TypeAdapter<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        // getDelegateAdapter skips factories up to and including skipPast, so the fallback is not
        // this adapter again. It is created on first use and cached.
        TypeAdapter<T> created = this.registry.getDelegateAdapter(this.skipPast, this.typeKey);
        this.delegate = created;
        return created;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (this.deserializer == null) {
            return getDelegate().read(in);
        }
        // The whole value is parsed even when only part is needed. A JSON null yields null without
        // calling the deserializer.
        JsonElement tree = Streams.parse(in);
        if (tree.isJsonNull()) {
            return null;
        }
        return this.deserializer.deserialize(tree, this.typeKey.getType(), this.context);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            getDelegate().write(out, value);
        } else if (value == null) {
            // Null values are written as JSON null, and the serializer is never called with null.
            out.nullValue();
        } else {
            Streams.write(serializer.serialize(value, this.typeKey.getType(), this.context), out);
        }
    }

    /** Context handed to the serializer and deserializer callbacks. */
    public final class Bridge implements JsonSerializationContext, JsonDeserializationContext {
        public Bridge() {
        }

        @Override
        public JsonElement serialize(Object src) {
            // These calls use the registry itself, not this adapter, so nested objects get normal
            // Gson handling and any registered adapters.
            return registry.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return registry.toJsonTree(src, typeOfSrc);
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return registry.fromJson(json, typeOfT);
        }
    }
}
