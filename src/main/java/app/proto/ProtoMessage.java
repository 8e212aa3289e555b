/*
 * Message wrapper that passes its argument unchanged to the superclass constructor.
 */
package app.proto;

public final class ProtoMessage extends com.google.protobuf.a0_2 {
    public ProtoMessage(com.google.protobuf.c0_2 message) {
        super(message);
    }
}
