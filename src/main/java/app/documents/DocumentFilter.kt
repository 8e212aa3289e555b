/*
 * A pipeline stage named "documents" that passes on only inputs whose path is in a fixed array of
 * document paths. args encodes each path through DocumentActionHandler case 0, and describe prints
 * the paths in sorted order. Equality and hashing use the array contents plus the options.
 */
package app.documents

import app.core2.l_2
import app.core2.t_2
import app.documents.PipelineStep
import app.common.Serializer
import app.common.StageContext
import com.google.firebase.firestore.model.ResourcePath
import com.google.firestore.v1.Value

class DocumentFilter(
    val documents: Array<ResourcePath>,
    options: StageOptions,
) : PipelineStep("documents", options) {

    // Canonical paths of the requested documents, built on first use.
    val documentIds: Lazy<HashSet<String>> = lazy { documents.mapTo(HashSet()) { it.h() } }

    @Suppress("UNCHECKED_CAST")
    override fun args(reader: Serializer): Sequence<Value> {
        // The last argument, 0, selects the case that turns a ResourcePath into a Value. t_2 is
        // the bound receiver.
        val encodeValue = DocumentActionHandler(
            1,
            t_2,
            t_2::class.java,
            "encodeValue",
            "encodeValue(Lcom/google/firebase/firestore/model/ResourcePath;)Lcom/google/firestore/v1/Value;",
            0,
            0,
        )
        return documents.asSequence().map(encodeValue) as Sequence<Value>
    }

    override fun describe(): String {
        // Sorting makes the text independent of the path order, although equals still depends on
        // that order.
        return name + "(" + documents.sortedArray().asList().joinToString(",") + ")"
    }

    override fun filterDocuments(
        context: StageContext,
        inputs: List<l_2>,
    ): List<l_2> {
        // An input passes only when d() is true and its path is in the set.
        return inputs.filter { it.d() && documentIds.value.contains(it.a.a.h()) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DocumentFilter) {
            return false
        }
        if (!documents.contentEquals(other.documents)) {
            return false
        }
        if (options != other.options) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal stages always hash alike.
        return documents.contentHashCode() * 31 + options.hashCode()
    }
}
