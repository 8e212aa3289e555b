/*
 * Message type holding a document string, an optional y1_2 read time and an h0_2 of removed target
 * ids. One default instance is created and registered when the class loads. The h method maps each
 * operation index to a result: the m1_2 field table, a new instance, a CompletableSignal, the
 * default instance, or a lazily built shared parser. The getters read the fields directly.
 */
package app.proto;

import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.h0_2;
import com.google.protobuf.i1_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.y1_2;

public final class DocumentRemove extends c0_2 {
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    private static final DocumentRemove DEFAULT_INSTANCE;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static volatile i1_2 PARSER;
    private int bitField0_;
    private y1_2 readTime_;
    private int removedTargetIdsMemoizedSerializedSize = -1;
    private String document_ = "";
    private h0_2 removedTargetIds_ = f0_2.d;

    static {
        // The default is built in the static initialiser, so DEFAULT_INSTANCE exists before c0_2.r
        // receives it with this class and before any getDefaultInstance call.
        DocumentRemove o = new DocumentRemove();
        DEFAULT_INSTANCE = o;
        com.google.protobuf.c0_2.r(DocumentRemove.class, o);
    }

    public static DocumentRemove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their method index.
    @Override
    public final Object h(int method) {
        // The incoming index is translated through EnumOrdinals before branching, and any ordinal
        // outside 0 to 6 throws UnsupportedOperationException.
        switch (enums.EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in the order that m1_2 receives them, starting with
                // bitField0_.
                Object[] info = {"bitField0_", "document_", "readTime_", "removedTargetIds_"};
                DocumentRemove defaultInstance = DocumentRemove.DEFAULT_INSTANCE;
                return new m1_2(defaultInstance, "", info);
            case 3:
                return new DocumentRemove();
            case 4:
                return new CompletableSignal(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                i1_2 parser = DocumentRemove.PARSER;
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so threads that race here create only one b0_2.
                if (parser == null) {
                    synchronized (DocumentRemove.class) {
                        parser = DocumentRemove.PARSER;
                        if (parser == null) {
                            i1_2 newParser = new b0_2(DEFAULT_INSTANCE);
                            parser = newParser;
                            DocumentRemove.PARSER = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getDocument() {
        return this.document_;
    }

    public final y1_2 getReadTime() {
        y1_2 timestamp = this.readTime_;
        // An unset read time yields y1_2.v() instead of null.
        if (timestamp == null) {
            timestamp = y1_2.v();
        }
        return timestamp;
    }

    /**
     * Returns the stored h0_2 itself, not a copy.
     */
    public final h0_2 getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }
}
