package app.fields;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

/**
 * A field's descriptor plus its read and write, which take a source and a sink of different types.
 */
public interface FieldAccessor {

    /**
     * Returns the descriptor of this field.
     */
    SerialDescriptor descriptor();

    /**
     * Reads the field value from the passed {@code source} and returns it.
     */
    Object read(Decoder source);

    /**
     * Writes the field value to the passed {@code sink}.
     */
    void write(Encoder sink, Object value);
}
