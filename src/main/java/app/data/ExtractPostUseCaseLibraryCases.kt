// Library-internal cases of ExtractPostUseCase that R8 merged into the app's lambda group (library androidx.datastore 1.1.1:
// DataStoreImpl.writeData, kind 0: version counter, StorageWriteScope, in-memory cache snapshot);
// nothing in the app constructs them. Kept here, left out of the build: they need datastore internals.
package app.data

import kotlin.jvm.internal.Ref
import app.concurrent.runInContext
import app.storage.WriteLambda

// kind 0 constructor (class ExtractPostUseCase):
    constructor(
        ref: Ref.IntRef,
        repository: AdLoader,
        value: Any?,
        updateCache: Boolean,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 0 reuses the shared fields: state holds the version ref, request the loader, input
        // the value to write, and adminMode whether the cache gets a snapshot.
        kind = 0
        state = ref
        request = repository
        input = value
        adminMode = updateCache
    }

// create(), when branch:
            0 -> ExtractPostUseCase(state as Ref.IntRef, request as AdLoader, input, adminMode, next)

// invokeSuspend(), head:
        if (kind == 0) {
            val repository = request as AdLoader
            val ref = state as Ref.IntRef
            val value = input
            when (entry) {
                // Labels 0 and 1 share the write path. Label 0 saves writeScope and ref in scope
                // and out, then asks for the next version and may suspend with label 1. On resume,
                // label 1 reads them back and takes the version from result.
                0, 1 -> {
                    val writeScope: StorageWriteScope
                    val target: Ref.IntRef
                    val version: Any?
                    if (entry == 0) {
                        result.getOrThrow()
                        writeScope = scope as StorageWriteScope
                        val counter = repository.versionCounter()
                        scope = writeScope
                        out = ref
                        label = 1
                        version = counter.nextVersion(this)
                        if (version === suspended) return suspended
                        target = ref
                    } else {
                        target = out as Ref.IntRef
                        writeScope = scope as StorageWriteScope
                        version = result.getOrThrow()
                    }
                    // The version goes into the ref before the write. The saved fields are cleared
                    // so they are not held across the next suspension.
                    target.element = (version as Number).toInt()
                    scope = null
                    out = null
                    label = 2
                    // A closed scope throws IllegalStateException before anything is written.
                    if (writeScope.closed.get()) {
                        throw IllegalStateException("This scope has already been closed.")
                    }
                    // WriteLambda runs in the scope's context. Label 2 is set beforehand, so a
                    // suspended write resumes in the 2 branch, which only rethrows a failure.
                    val written = runInContext(writeScope.context, WriteLambda(writeScope, value, null), this)
                    if (written === suspended) return suspended
                }
                2 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Only when adminMode is set does the cache get a snapshot of the value, its hash (0
            // for null) and the version held in ref.
            if (adminMode) {
                repository.cache.offer(DataStoreSnapshot(value, value?.hashCode() ?: 0, ref.element))
            }
            return Unit
        }

