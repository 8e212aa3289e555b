package app.ranking

/** Feed sections, each with its share of the interleaved feed. */
enum class SectionType(val weight: Double) {
    FOR_YOU(0.30),
    NEW(0.15),
    NEAR(0.20),
    TOP(0.15),
    DISCOVER(0.10),
    OTHER(0.10),
}
