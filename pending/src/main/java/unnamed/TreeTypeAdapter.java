package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Goes through a tree form when a serializer or deserializer is set. A direction with no callback
 * falls back to the registry's delegate adapter.
 */
public final class TreeTypeAdapter<T> extends ValueAdapter<T> {
    public ValueAdapter<T> delegate;
    public final TreeTypeAdapter<T>.Bridge context = new Bridge();
    public final ValueSerializer<T> serializer;
    public final ValueDeserializer<T> deserializer;
    public final AdapterRegistry registry;
    public final TypeKey<T> typeKey;
    public final AdapterFactory skipPast;

    public TreeTypeAdapter(ValueSerializer<T> serializer, ValueDeserializer<T> deserializer, AdapterRegistry registry, TypeKey<T> typeKey, AdapterFactory skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.registry = registry;
        this.typeKey = typeKey;
        this.skipPast = skipPast;
    }

    /**
     * Looks the delegate up on first use and caches it, so the registry is consulted only once.
     */
    public final ValueAdapter<T> getDelegate() {
        ValueAdapter<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        ValueAdapter<T> created = this.registry.getDelegateAdapter(this.skipPast, this.typeKey);
        this.delegate = created;
        return created;
    }

    @Override
    public T read(JsonInput in) throws MalformedURLException, UnknownHostException, JsonFormatException {
        if (this.deserializer == null) {
            return getDelegate().read(in);
        }
        JsonNode tree = STDeserializer.parse(in);
        // A null tree returns null without calling the deserializer.
        if (tree.isNull()) {
            return null;
        }
        return this.deserializer.deserialize(tree, this.typeKey.getType(), this.context);
    }

    @Override
    public void write(JsonOutput out, T value) throws IOException {
        ValueSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            getDelegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            STDeserializer.write(serializer.serialize(value, this.typeKey.getType(), this.context), out);
        }
    }

    /** Context handed to the serializer and deserializer callbacks. */
    public final class Bridge implements SerializationContext, DeserializationContext {
        public Bridge() {
        }
    }
}
