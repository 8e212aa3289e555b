/*
 * Subclass of a0_2 that wraps the given c0_2 by calling super.
 */
package app.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.c0_2;

public final class TargetBuilder extends a0_2 {
    public TargetBuilder(c0_2 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
