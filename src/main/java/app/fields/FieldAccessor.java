package app.fields;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.codec2.b_2;

import zf.n_2;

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
    Object read(b_2 source);

    /**
     * Writes the field value to the passed {@code sink}.
     */
    void write(n_2 sink, Object value);
}
