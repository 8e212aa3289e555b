// Short library name q6.f_2: coil.disk.RealDiskCache (coil 2.7.0). The class is internal, so the
// constructor call hands on to the public DiskCache.Builder, which builds the same RealDiskCache.
package q6

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

fun f_2(maxSize: Long, fileSystem: FileSystem, directory: Path, cleanupDispatcher: CoroutineDispatcher): DiskCache =
    DiskCache.Builder()
        .directory(directory)
        .fileSystem(fileSystem)
        .maxSizeBytes(maxSize)
        .cleanupDispatcher(cleanupDispatcher)
        .build()
