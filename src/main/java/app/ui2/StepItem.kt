package app.ui2

class StepItem(
    val title: String,
    val sub: String,
    val state: StepState,
) {
    /** The line under the title, under the name the step list reads. */
    val subtitle: String get() = sub

    /**
     * state is compared by identity (===), while hashCode still uses its hashCode.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is StepItem -> false
        title != other.title -> false
        sub != other.sub -> false
        else -> state === other.state
    }

    override fun hashCode() = (title.hashCode() * 31 + sub.hashCode()) * 31 + state.hashCode()

    override fun toString() = "Step(title=$title, sub=$sub, state=$state)"
}
