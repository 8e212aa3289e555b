/*
 * Holds one static x0_2 that is built once at class load from two r2 kinds and a FieldValue
 * default.
 */
package app.proto;

import com.google.protobuf.p2_2;
import com.google.protobuf.r2;

public abstract class FieldDescriptors {
    // Default map entry with string keys and message values.
    public static final com.google.protobuf.x0_2 stringMessageField;

    static {
        com.google.protobuf.n2_2 STRING = r2.STRING;
        p2_2 MESSAGE = r2.MESSAGE;
        // The shared default FieldValue is passed as the third argument, after the STRING and
        // MESSAGE kinds.
        FieldValue fieldValue = FieldValue.getDefaultInstance();
        stringMessageField = new com.google.protobuf.x0_2(STRING, MESSAGE, fieldValue);
    }
}
