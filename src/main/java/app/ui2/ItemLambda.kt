package app.ui2

/** A lazy list's per-item lambda (key or content type), applied to the item. */
typealias ItemLambda = (Any?) -> Any?

/** A lazy list's indexed per-item lambda, applied to the index and the item. */
typealias IndexedItemLambda = (Int, Any?) -> Any?
