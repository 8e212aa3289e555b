/*
 * Builder wrapper that passes its c0_2 argument unchanged to the a0_2 base constructor.
 */
package app.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.c0_2;

public final class DocumentBuilder extends a0_2 {
    public DocumentBuilder(c0_2 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
