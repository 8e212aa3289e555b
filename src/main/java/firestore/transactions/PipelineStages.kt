/*
 * Holds an ordered list of pipeline steps for one database. It runs those steps over snapshots in
 * sequence and converts them to a protocol message. The steps are copied from the supplied list
 * once, on first access, and that copy backs evaluation, serialization, printing and equality.
 */
package firestore.transactions

import app.proto.Pipeline
import app.proto.PipelineProto
import app.proto.PipelineStage
import app.documents.PipelineStep
import db.StageContext
import fb.DatabaseInfo
import ka.ReadContext
import r9.Serializer

internal class PipelineStages(
    val databaseId: DatabaseInfo,
    private val serializer: Serializer,
    val stageFactories: ArrayList<PipelineStep>,
    readContext: ReadContext
) {

    /**
     * Copied on first access only, so changes made to stageFactories after that point do not show
     * up in getStages.
     */
    private val stages = lazy {
        stageFactories.toList()
    }

    /** What stages are part of this pipeline */
    fun getStages(): List<PipelineStep> = stages.value

    /**
     * Runs each stage in turn over the given documents.
     */
    fun applyStages(snapshots: List<Any?>): List<Any?> {
        val context = StageContext(this)
        // Each step receives the previous step's output; with no stages the input list is returned
        // unchanged.
        return getStages().fold(snapshots) { acc, step ->
            step.evaluate(context, acc)
        }
    }

    fun toProto(): PipelineProto {
        val pipelineStageProtos = getStages().map {
            val output = PipelineStage.newBuilder().apply {
                name = it.stageName
                it.toFieldValues(serializer).forEach {
                    addArgs(it)
                }
                it.options.forEach(this::putOptions)
            }
            output.build()
        }

        val pipelineProto = Pipeline.newBuilder().apply {
            addAllStages(pipelineStageProtos)
        }.build()

        return PipelineProto.newBuilder().setPipeline(pipelineProto).build()
    }

    override fun toString() = getStages().joinToString("|") { "${it}" }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PipelineStages) return false

        // Only the database id and the stage list take part in equality, and the serializer is
        // ignored; hashCode below uses the same two values.
        if (databaseId.databaseId != other.databaseId.databaseId) return false
        if (getStages() != other.getStages()) return false

        return true
    }

    override fun hashCode(): Int = databaseId.databaseId.hashCode() * 31 + getStages().hashCode()
}
