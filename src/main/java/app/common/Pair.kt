package app.common

/** The Kotlin pair, under the name the decompiled callers import. */
typealias Pair<A, B> = kotlin.Pair<A, B>
