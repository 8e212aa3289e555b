/*
 * A zero-argument function object that runs one of many small tasks on target, chosen by kind.
 * Each branch casts target to the type it expects, so a target that does not match its kind makes
 * the cast throw. The branches include input-service lookups, state reads, a guarded drain of a
 * callback queue, a rewrite of a list of pipeline steps and a full bitmap decode with EXIF
 * orientation handling. invoke returns whatever the branch yields, and Unit for branches that only
 * have side effects.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.util.UUID
import m3.M
import m3.a
import m3.b
import m3.c
import m3.g
import m3.h

/**
 * target and kind are fixed at construction, so each instance always runs the same branch on the
 * same object each time it is invoked.
 */
class DispatchAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as SecondaryAction).onClick()
                Unit
            }

            1 -> {
                val holder = target as m1.a_2
                val saver = holder.a
                // If holder.d is null, this throws IllegalArgumentException before the saver is
                // called.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                saver.c(holder, value)
            }

            2 -> {
                val reader = (target as m1.h_2).c
                // The bundle is returned only if reader wrote into it, so a missing reader and an
                // empty bundle both give null.
                if (reader != null) {
                    val bundle = u0.l_2.b()
                    reader.C(bundle)
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                null
            }

            3 -> {
                val queue = target as n1.u_2
                do {
                    synchronized(queue.g) {
                        // While queue.c is true the body is skipped, so this path never starts one
                        // drain inside another; the flag is set and cleared only while queue.g is
                        // held.
                        if (!queue.c) {
                            queue.c = true
                            try {
                                val table = queue.f
                                val content = table.a
                                val size = table.c
                                for (index in 0 until size) {
                                    // Only the first table.c entries of table.a are visited, and
                                    // each entry's callback is applied to the elements of that
                                    // entry's own set.
                                    val entry = content[index] as n1.t_2
                                    val set = entry.g
                                    val callback = entry.a_3
                                    val elements = set.b
                                    val metadata = set.a
                                    // lastIndex is metadata.size - 2, so the final word of
                                    // metadata is never scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var group = metadata[groupIndex]
                                            // Skip groups in which no slot holds an element.
                                            if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For groups before the last, groupIndex - lastIndex
                                                // is negative, its inverse is non-negative and ushr
                                                // 31 gives 0, so 8 slots are read. For the last
                                                // group the difference is 0, its inverse is -1 and
                                                // ushr 31 gives 1, so only 7 slots are read.
                                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // Each metadata byte describes one slot, and a byte
                                                    // below 128 marks a slot that holds an element. For
                                                    // example, group 2, slot 3 reads elements[19].
                                                    if ((group and 0xffL) < 128L) {
                                                        callback.invoke(elements[(groupIndex shl 3) + slot])
                                                    }
                                                    group = group shr 8
                                                }
                                                // Only the last group can have fewer than 8 slots,
                                                // so this break ends the scan just as the lastIndex
                                                // check below would.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // set.b() runs once per entry after its elements have gone to
                                    // the callback, even when the set held none.
                                    set.b()
                                }
                            } finally {
                                // Clearing the flag in finally means an exception thrown by a
                                // callback does not leave later drains blocked.
                                queue.c = false
                            }
                        }
                    }
                } while (queue.c())
                Unit
            }

            4 -> o.d_2.p((target as hf.c0_2).coroutineContext)

            5 -> {
                val animator = target as o.z0_2
                val source = animator.e
                // If there is no source, animator.f becomes 0. Otherwise it takes source.l.value
                // as a Long, and a value that is not a Number fails the cast.
                animator.f = if (source != null) (source.l.value as Number).toLong() else 0L
                Unit
            }

            6 -> {
                // The service is looked up through the context of the View stored in target.b.
                val systemService = ((target as o0.l_2).b as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
                systemService as InputMethodManager
            }

            7 -> {
                val view = (target as o0.s_2).a
                // A new connection is made on every call, and false marks it as not a full editor.
                BaseInputConnection(view, false)
            }

            8 -> (target as o6.j_2).E.value as y6.i_2

            9 -> {
                val request = target as p0.i_2
                // The field is cleared before the three p2.l_2 calls, which run in the order o, n,
                // m. The branch always reports true.
                request.P = null
                p2.l_2.o(request)
                p2.l_2.n(request)
                p2.l_2.m(request)
                true
            }

            10 -> {
                val request = target as p0.m_2
                // Same order as kind 9: clear M first, then call o, n and m, then return true.
                request.M = null
                p2.l_2.o(request)
                p2.l_2.n(request)
                p2.l_2.m(request)
                true
            }

            11 -> {
                val file = (target as PreferencesFileSource).invoke() as File
                val name = file.name
                // Any result other than preferences_pb throws. Otherwise the branch returns the
                // absolute form of the file.
                if (ef.k_2.S0('.', name, "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file.absoluteFile
            }

            12 -> {
                // The image is read through one buffered source in up to three passes: a bounds
                // pass, an EXIF pass only when needed, and the full decode. After each pass, any
                // exception stored in catchingSource.b is rethrown.
                val task = target as p6.e_2
                val options = BitmapFactory.Options()
                val loader = task.b
                val imageSource = task.a
                val decodable = imageSource.j()
                val catchingSource = p6.b_2(decodable)
                val bufferedSource = dg.b_2.c(catchingSource)

                // Read only the image bounds from a peeked copy of the source.
                options.inJustDecodeBounds = true
                val peekSource = dg.b_2.c(dg.a0_2(bufferedSource))
                BitmapFactory.decodeStream(
                    com.google.android.gms.internal.measurement.fc_2(peekSource, 2), null, options
                )
                val boundsException = catchingSource.b
                if (boundsException != null) {
                    throw boundsException
                }
                // outWidth, outHeight, outMimeType and outConfig keep the values from the bounds
                // pass. Switching the flag off makes the final decode return pixels.
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                val ordinal = task.d.ordinal
                val exifData: p6.h_2
                // task.d.ordinal picks the EXIF policy. 0 never reads EXIF. 1 reads it only when
                // the MIME type is non-null and in p6.l_2.a. 2 always reads it. Any other ordinal
                // throws.
                if (ordinal == 0) {
                    exifData = p6.h_2.c
                } else if (ordinal == 1 && (mimeType == null || !p6.l_2.a.contains(mimeType))) {
                    exifData = p6.h_2.c
                } else {
                    if (ordinal != 1 && ordinal != 2) {
                        throw bc.s_2(7)
                    }
                    val exifSource = dg.b_2.c(dg.a0_2(bufferedSource))
                    val exifInterface = s4.g_2(
                        p6.i_2(com.google.android.gms.internal.measurement.fc_2(exifSource, 2))
                    )
                    // Orientation is read twice, once for the flip test and once for the rotation.
                    // A missing tag and an unparsable tag both count as 1, which means no flip and
                    // no rotation.
                    val flipAttribute = exifInterface.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exifInterface.e)
                        } catch (ignored: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exifInterface.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exifInterface.e)
                        } catch (ignored: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // For example, orientation 7 gives a flip with 90 degrees, orientation 5 a
                    // flip with 270, and orientation 3 no flip with 180.
                    val rotation = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = p6.h_2(rotation, isFlipped)
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                val exifException = catchingSource.b
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false

                val colorSpace = loader.c
                val context = loader.a
                val sizeSpec = loader.d
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = loader.h

                var config = loader.b
                // The transform step later creates a bitmap with the decoded config and draws into
                // it through a Canvas, so a flip or rotation replaces a null or HARDWARE config
                // with ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When loader.g is set, JPEG images, which carry no alpha, decode at RGB_565
                // instead of ARGB_8888.
                if (loader.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // If the bounds pass reported RGBA_F16, that config is kept unless HARDWARE was
                // chosen.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val density = imageSource.i()
                // For an original-size request from a p6.o_2 source, the decode scales from
                // density.k to the display's densityDpi.
                if (density is p6.o_2 && sizeSpec == coil.size.Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = density.k
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Calculate the image's current dimensions based on its EXIF orientation.
                        val inWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val inHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = loader.e
                        // With Size.ORIGINAL the target equals the oriented source size. Otherwise
                        // each requested dimension is passed through c7.e_2.d with scale.
                        val dstWidth = if (sizeSpec == coil.size.Size.ORIGINAL) inWidth else c7.e_2.d(sizeSpec.a, scale)
                        val dstHeight = if (sizeSpec == coil.size.Size.ORIGINAL) inHeight else c7.e_2.d(sizeSpec.b, scale)

                        // For example, a 4000x3000 source with a 1000x1000 target gives 4 and 3,
                        // and highestOneBit turns these into 4 and 2. Scale ordinal 0 takes the
                        // minimum, 2, and ordinal 1 takes the maximum, 4. A result below 1, as
                        // when the target is larger than the source, is raised to 1.
                        val widthScaleFactor = Integer.highestOneBit(inWidth / dstWidth)
                        val heightScaleFactor = Integer.highestOneBit(inHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> minOf(widthScaleFactor, heightScaleFactor)
                            1 -> maxOf(widthScaleFactor, heightScaleFactor)
                            else -> throw bc.s_2(7)
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        val sample = sampleSize.toDouble()
                        // Continuing the example with sample size 2 under ordinal 0: the factors
                        // are 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and max picks 0.667.
                        val widthFactor = dstWidth / (inWidth / sample)
                        val heightFactor = dstHeight / (inHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> maxOf(widthFactor, heightFactor)
                            1 -> minOf(widthFactor, heightFactor)
                            else -> throw bc.s_2(7)
                        }
                        // When loader.f is set, the factor is capped at 1.0, so the image is never
                        // enlarged.
                        if (loader.f && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        val unscaled = scaleFactor == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // The factor is expressed as a density ratio against Int.MAX_VALUE.
                            // For a factor of 0.5, inDensity is Int.MAX_VALUE and inTargetDensity
                            // is about half of it.
                            if (scaleFactor > 1.0) {
                                options.inDensity = ye.a_2.E(Int.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = ye.a_2.E(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        // If the bounds pass gave no positive size, the image decodes at full size
                        // with no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes bufferedSource after the decode, including when the decode throws.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(
                        com.google.android.gms.internal.measurement.fc_2(bufferedSource, 2), null, options
                    )
                }
                val decodeException = catchingSource.b
                if (decodeException != null) {
                    throw decodeException
                }
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not " +
                            "decode the image data read from the input source (e.g. network, disk, or " +
                            "memory) as it's not encoded as a valid image format."
                    )
                }
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply any required transformations to the bitmap.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    // Flipping and rotating both pivot on the bitmap centre, and the flip is
                    // applied before the rotation.
                    val pivotX = bitmap.width / 2.0f
                    val pivotY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, pivotX, pivotY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }
                    // Map rect through matrix to calculate width and height.
                    val mapRect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(mapRect)
                    // A rotation about the centre can move the rectangle off the origin. For
                    // example, a 200x100 bitmap rotated 90 maps to left 50 and top -50, and the
                    // translation moves it back to 0,0.
                    if (mapRect.left != 0.0f || mapRect.top != 0.0f) {
                        matrix.postTranslate(-mapRect.left, -mapRect.top)
                    }
                    // Quarter turns swap the output's width and height, so a 200x100 input gives a
                    // 100x200 output.
                    val outputBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outputBitmap).drawBitmap(bitmap, matrix, p6.k_2.a)
                    // The decoded bitmap is recycled after it is drawn, and only the transformed
                    // copy goes on.
                    bitmap.recycle()
                    bitmap = outputBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is marked as sampled when the decode was subsampled or
                // density-scaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                p6.g_2(drawable, isSampled)
            }

            13 -> {
                val action = (target as q.e0_2).Z
                // The callback Z runs only if it is set, and the branch returns true either way.
                action?.invoke()
                true
            }

            14 -> {
                val host = target as q.z1_2
                val config = p2.l_2.h(host, q.m1_2.a) as q.j_2?
                host.N = config
                // host.O is a q.i_2 built from the four fields of the looked-up config, or null
                // when the lookup gives null.
                host.O = if (config != null) q.i_2(config.a, config.b, config.c, config.d) else null
                Unit
            }

            15 -> (target as q4.n_2).d(":memory:")

            16 -> {
                val request = target as u5.p_2
                request.a.d(request.b)
            }

            // Every call returns a new random UUID string.
            17 -> UUID.randomUUID().toString()

            18 -> {
                p2.l_2.m(target as v0.a_2)
                Unit
            }

            19 -> {
                val pipelineStages = target as va.c0_2
                // For example, [X, L] with X of neither type becomes [X, cb.p_2.d, L]. [P, L]
                // stays in that order, because P already counts as the default. If the list has no
                // cb.l_2 or cb.p_2 step, cb.p_2.d is appended at the end.
                val sanitizedSteps = buildList<cb.q_2> {
                    var ensuredDefaultSort = false
                    for (element in pipelineStages.c) {
                        val step = element as cb.q_2
                        if (step is cb.l_2) {
                            // Only the first cb.l_2 step gets cb.p_2.d inserted before it, and
                            // only when no cb.p_2 step came earlier.
                            if (!ensuredDefaultSort) {
                                add(cb.p_2.d)
                                ensuredDefaultSort = true
                            }
                            add(step)
                        } else if (step is cb.p_2) {
                            var sortStep: cb.p_2 = step
                            val sortOrders = sortStep.c
                            var nameIndex = -1
                            for (index in sortOrders.indices) {
                                val field = sortOrders[index].a
                                val namedField = if (field is cb.g_2) field else null
                                // Only a cb.g_2 field whose b equals "__name__" counts, and the
                                // first match ends the search.
                                if (namedField?.b == "__name__") {
                                    nameIndex = index
                                    break
                                }
                            }
                            if (nameIndex < 0) {
                                // When no such field exists, a new cb.p_2 is built from the
                                // existing orders plus an ascending order on cb.g_2.c, keeping
                                // sortStep.b.
                                val updatedSortOrders = je.m_2.B0(
                                    je.l_2.b0(sortOrders),
                                    cb.n_2(cb.g_2.c, cb.m_2.ASCENDING)
                                ).toTypedArray()
                                sortStep = cb.p_2(updatedSortOrders, sortStep.b)
                            }
                            add(sortStep)
                            ensuredDefaultSort = true
                        } else {
                            add(step)
                        }
                    }
                    if (!ensuredDefaultSort) {
                        add(cb.p_2.d)
                    }
                }
                sanitizedSteps
            }

            20 -> {
                (target as vb.a_2).a.await()
                Unit
            }

            21 -> {
                val fetch = target as vf.g_2
                xf.m0_2.d(fetch, fetch.j)
            }

            22 -> {
                (target as w0.v3_2).e.invoke()
                Unit
            }

            23 -> {
                val state = target as x0.b1_2
                val fraction = o9.b_2.H(x0.c1_2.d, x0.c1_2.e, state.a())
                m3.f_2(fraction)
            }

            24 -> (target as w0.b6_2).c

            25 -> {
                // Reading the state value registers it with the current observer.
                (target as w0.u6_2).z.value as Boolean
                Unit
            }

            else -> {
                // Any kind above 25 lands here and passes a new y5.b_2, built from holder and 0,
                // to holder.m().a.
                val holder = target as y5.e_2
                holder.m().a(y5.b_2(holder, 0))
                Unit
            }
        }
    }
}
