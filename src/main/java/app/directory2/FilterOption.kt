package app.directory2

/**
 * An option of a multi-select filter, as LambdaDispatcher case 1 toggles it in the selected set:
 * the callers only add it to and remove it from that set, so any value is one.
 */
typealias FilterOption = Any
