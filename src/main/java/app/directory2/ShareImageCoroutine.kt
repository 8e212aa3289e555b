/*
 * Holds the captured arguments of several suspending tasks in untyped fields and runs one of them
 * when invoked, picked by kind, which the chosen constructor sets. The status check posts a
 * request id with a bearer token and returns the reported status. The poster branch draws a
 * profile page onto a fixed-size bitmap and saves it on the IO dispatcher. The reveal branch
 * switches five visibility states on a timer and then calls a finish callback, and the document
 * branch downloads a file, updates a view model's state and opens the result. Fields are written
 * in the constructor and cast back in invoke, so the constructor used must match the casts of its
 * branch or a ClassCastException follows at run time.
 */
package app.directory2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import app.profile.PaymentsViewModel as DocumentsViewModel
import app.files.openFile
import app.poster.PosterRenderer
import app.poster.PosterResult
import app.qr.encodeQr
import app.share.SavePosterTask
import com.evletia.annuairepro242.R
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Suspending task bodies that share one holder class; [kind] picks the task
 * that runs and the fields hold its captured values.
 */
@Suppress("UNCHECKED_CAST")
class ShareImageCoroutine : suspend (Any?) -> Any? {
    /**
     * Selects the branch of invoke; the first constructor takes it from the caller, the others set
     * a fixed value.
     */
    val kind: Int
    /**
     * These slots change meaning with kind; the constructors below give each mapping, and invoke
     * relies on exactly that mapping when it casts.
     */
    var first: Any? = null
    var second: Any? = null
    val third: Any?
    val fourth: Any?
    var extra: Any? = null
    var target: Any? = null

    /**
     * Caller picks kind; third and fourth accept only MutableState values or null, and extra and
     * target stay null.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: MutableState<*>?, fourth: MutableState<*>?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Poster task, kind 3: context in first, profile in extra, metier in second, place in third,
     * link in fourth.
     */
    constructor(context: Context, profile: Profile, metier: String, place: String, link: String) {
        kind = 3
        first = context
        extra = profile
        second = metier
        third = place
        fourth = link
    }

    /**
     * Status check, kind 0: repository in fourth, request id in third; the other slots stay null.
     */
    constructor(apiClient: BoostRepository, requestId: String) {
        kind = 0
        fourth = apiClient
        third = requestId
    }

    /**
     * Sets kind 11 with the pointer scope in target, the double-tap, long-press and tap callbacks
     * in first, second and fourth, and the press callback in third.
     */
    constructor(
        pointerScope: PointerInputScope,
        onDoubleTap: Function1<*, *>?,
        onLongPress: Function1<*, *>?,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>?
    ) {
        kind = 11
        target = pointerScope
        first = onDoubleTap
        second = onLongPress
        third = onPress
        fourth = onTap
    }

    /**
     * Sets kind 1 with the migrations in third and the clean-up list in fourth.
     */
    constructor(migrations: List<*>, cleanUps: ArrayList<*>) {
        kind = 1
        third = migrations
        fourth = cleanUps
    }

    /**
     * Document download, kind 8: view model in target, context in first, document kind in second,
     * url in third, file name in fourth.
     */
    constructor(viewModel: DocumentsViewModel, documentKind: String, context: Context, url: String, fileName: String) {
        kind = 8
        target = viewModel
        second = documentKind
        first = context
        third = url
        fourth = fileName
    }

    /**
     * Reveal sequence, kind 6: the fourth state goes into extra and the fifth into fourth, the
     * order in which branch 6 switches them.
     */
    constructor(
        onFinished: () -> Unit,
        firstVisible: MutableState<*>,
        secondVisible: MutableState<*>,
        thirdVisible: MutableState<*>,
        fourthVisible: MutableState<*>,
        fifthVisible: MutableState<*>
    ) {
        kind = 6
        target = onFinished
        first = firstVisible
        second = secondVisible
        third = thirdVisible
        extra = fourthVisible
        fourth = fifthVisible
    }


    /**
     * The receiver argument is not read; the result is a status String, a PosterResult or Unit
     * depending on kind, and a kind without a branch throws IllegalArgumentException.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // The base URL comes from the api.base system property; trailing slashes are
                // trimmed so the path joins with a single slash.
                val connection = URL(System.getProperty("api.base", "https://api.example").trimEnd('/') + "/boost/check").openConnection() as HttpURLConnection
                val apiClient = fourth as BoostRepository
                connection.requestMethod = "POST"
                connection.doOutput = true
                // Timeouts are in milliseconds: 15 s to connect, 30 s to read.
                connection.connectTimeout = 15000
                connection.readTimeout = 30000
                connection.setRequestProperty("Content-Type", "application/json")
                // A token is requested from the repository on every check and sent as a bearer
                // credential.
                connection.setRequestProperty("Authorization", "Bearer " + apiClient.fetchIdToken())
                try {
                    // use closes the stream after writing the body {"requestId": ...} as UTF-8
                    // bytes, which sends the request before responseCode is read.
                    connection.outputStream.use { output ->
                        val payload = JSONObject().put("requestId", third as String).toString()
                        output.write(payload.toByteArray(Charsets.UTF_8))
                    }
                    val responseCode = connection.responseCode
                    val success = responseCode in 200..299
                    // Non-2xx responses expose their body through errorStream, which may be null,
                    // hence the null-safe read.
                    val stream = if (success) connection.inputStream else connection.errorStream
                    val body = stream?.let {
                        BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192).use { reader -> reader.readText() }
                    }
                    // A missing or non-JSON body gives a null json instead of an exception, so
                    // later lookups fall back to defaults.
                    val json = runCatching { JSONObject(body ?: "") }.getOrNull()
                    if (!success) {
                        // A blank or absent error field falls back to a fixed French message,
                        // which becomes the exception message seen by callers.
                        val error = json?.optString("error")?.takeIf { !it.isBlank() }
                            ?: "V\u00e9rification impossible. R\u00e9essayez."
                        throw IllegalStateException(error)
                    }
                    val status = json?.optString("status") ?: ""
                    // Example: a 200 with body {} or an unparsable body returns pending; a 200
                    // with {"status":"active"} returns active.
                    return if (status.isBlank()) "pending" else status
                } finally {
                    // Runs on both success and failure so the connection is always released.
                    connection.disconnect()
                }
            }
            3 -> {
                val context = first as Context
                val profile = extra as Profile
                // A null or empty bitmap switches the photo area to the initials placeholder
                // further down.
                val bitmap = PosterRenderer.loadBitmap(context, profile.effectivePhotoUrl)
                val name = profile.name
                val initials = profile.initials
                val metier = second as String
                val place = third as String
                val link = fourth as String
                // Fixed 2480 by 3508 page filled with -1, which is opaque white as an ARGB int.
                val poster = Bitmap.createBitmap(2480, 3508, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(poster)
                canvas.drawColor(-1)
                val pageWidth = 2480f
                // Margins of 200 on each side leave 2080 px for text.
                val contentWidth = pageWidth - 2 * 200f

                // Shrink the name until it fits on two lines without ellipsis.
                val titlePaint = PosterRenderer.textPaint(150f, -1, 800)
                titlePaint.letterSpacing = -0.01f
                val layoutWidth = contentWidth.toInt()
                var layout = PosterRenderer.buildLayout(name, titlePaint, layoutWidth)
                // Example: a name that wraps to three lines at 150 is retried at 144, 138 and so
                // on; the loop stops once it fits in two unellipsized lines or the size reaches
                // 96, and the last layout is drawn even if it still overflows.
                while (titlePaint.textSize > 96f &&
                    (layout.lineCount > 2 || (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 })
                ) {
                    titlePaint.textSize = titlePaint.textSize - 6f
                    layout = PosterRenderer.buildLayout(name, titlePaint, layoutWidth)
                }

                val metierPaint = PosterRenderer.textPaint(72f, -1531872, 600)
                val placePaint = PosterRenderer.textPaint(56f, Color.argb(184, 255, 255, 255), 400)
                // Predicts where the text drawn later ends: the name starts at y 850, the metier
                // line adds its height plus 34 and the place line its height plus 18; blank lines
                // take no space.
                var headerBottom = layout.height + 850f
                if (!metier.isBlank()) {
                    val metrics = metierPaint.fontMetrics
                    headerBottom = metrics.descent - metrics.ascent + 34f + headerBottom
                }
                if (!place.isBlank()) {
                    val metrics = placePaint.fontMetrics
                    headerBottom = metrics.descent - metrics.ascent + 18f + headerBottom
                }
                // The header covers the text plus 120 of padding but is never shorter than 1250.
                val headerHeight = max(headerBottom + 120f, 1250f)
                val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val clamp = Shader.TileMode.CLAMP
                gradientPaint.shader = LinearGradient(0f, 0f, 0f, headerHeight, -16045483, -16378320, clamp)
                canvas.drawRect(0f, 0f, 2480f, headerHeight, gradientPaint)
                // The clip keeps the two decorative circles, centred partly off the page, inside
                // the header; restore removes it before the stripe is drawn.
                canvas.save()
                canvas.clipRect(0f, 0f, 2480f, headerHeight)
                val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                glowPaint.color = Color.argb(20, 232, 160, 32)
                canvas.drawCircle(2529.5999f, -headerHeight * 0.05f, 1041.6f, glowPaint)
                glowPaint.color = Color.argb(12, 255, 255, 255)
                canvas.drawCircle(99.2f, 0.96f * headerHeight, 744f, glowPaint)
                canvas.restore()
                val stripeBottom = headerHeight + 14f
                val stripePaint = Paint()
                stripePaint.color = -1531872
                canvas.drawRect(0f, headerHeight, 2480f, stripeBottom, stripePaint)

                val brandPaint = PosterRenderer.textPaint(74f, -1, 800)
                brandPaint.letterSpacing = -0.01f
                // The logo (117.07 wide), a 36 gap and the brand text are centred as one group;
                // 153.07 is the logo width plus that gap.
                val brandLeft = (pageWidth - (brandPaint.measureText("Annuaire Pro 242") + 153.07318f)) / 2f
                val logo = context.getDrawable(R.drawable.ic_logo_pin)
                if (logo != null) {
                    // The logo spans y 170 to 320, so its centre at 245 matches the text, whose
                    // baseline below centres it vertically on 245.
                    logo.setBounds(brandLeft.toInt(), 170, (brandLeft + 117.07317f).toInt(), 320)
                    logo.draw(canvas)
                }
                val brandMetrics = brandPaint.fontMetrics
                canvas.drawText(
                    "Annuaire Pro 242", brandLeft + 117.07317f + 36f,
                    245f - (brandMetrics.ascent + brandMetrics.descent) / 2f, brandPaint
                )

                // The photo square is 340 wide and centred: (2480 - 340) / 2 = 1070; the white
                // frame extends 12 beyond it on every side.
                val photoLeft = (pageWidth - 340f) / 2f
                val photoRight = photoLeft + 340f
                val frame = RectF(photoLeft - 12f, 418f, 12f + photoRight, 782f)
                val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                framePaint.color = -1
                canvas.drawRoundRect(frame, 104f, 104f, framePaint)
                val photoRect = RectF(photoLeft, 430f, photoRight, 770f)
                if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                    // Center-crop the photo into the square frame.
                    val scale = 340f / min(bitmap.width, bitmap.height)
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    matrix.postTranslate(
                        photoLeft - (bitmap.width * scale - 340f) / 2f,
                        430f - (bitmap.height * scale - 340f) / 2f
                    )
                    val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    // CLAMP plus the rounded rect crops the photo to rounded corners without
                    // creating a second bitmap.
                    val shader = BitmapShader(bitmap, clamp, clamp)
                    shader.setLocalMatrix(matrix)
                    photoPaint.shader = shader
                    canvas.drawRoundRect(photoRect, 92f, 92f, photoPaint)
                } else {
                    val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    placeholderPaint.color = -15451277
                    canvas.drawRoundRect(photoRect, 92f, 92f, placeholderPaint)
                    val initialsPaint = PosterRenderer.textPaint(140f, -1, 800)
                    // Uses ? for blank initials, keeps at most two characters and centres them on
                    // y 600, the middle of the photo square.
                    val text = (if (initials.isBlank()) "?" else initials).take(2)
                    val metrics = initialsPaint.fontMetrics
                    canvas.drawText(
                        text, (pageWidth - initialsPaint.measureText(text)) / 2f,
                        600f - (metrics.ascent + metrics.descent) / 2f, initialsPaint
                    )
                }

                canvas.save()
                canvas.translate(200f, 850f)
                layout.draw(canvas)
                canvas.restore()
                // Each drawCentered result is used as the top of the next block, chaining the
                // lines downward from the name.
                var textTop = layout.height + 850f
                if (!metier.isBlank()) {
                    textTop = PosterRenderer.drawCentered(canvas, metier, metierPaint, textTop + 34f, contentWidth)
                }
                if (!place.isBlank()) {
                    PosterRenderer.drawCentered(canvas, place, placePaint, textTop + 18f, contentWidth)
                }

                // The call-to-action starts 130 below the accent stripe.
                val ctaTop = stripeBottom + 130f
                val ctaPaint = PosterRenderer.textPaint(88f, -16117990, 800)
                ctaPaint.letterSpacing = -0.01f
                val ctaBottom = PosterRenderer.drawCentered(
                    canvas, "Retrouvez-moi sur Annuaire Pro 242", ctaPaint, ctaTop, contentWidth
                )
                val hintPaint = PosterRenderer.textPaint(60f, -12761772, 500)
                val displayLink = link.removePrefix("https://")
                val linkPaint = PosterRenderer.textPaint(58f, -16045483, 700)
                val linkMaxWidth = contentWidth - 140f
                // Shrinks the link in steps of 2 until it fits 1940 (content width minus 140 of
                // pill padding) or reaches 34.
                while (linkPaint.measureText(displayLink) > linkMaxWidth && linkPaint.textSize > 34f) {
                    linkPaint.textSize = linkPaint.textSize - 2f
                }
                val linkMetrics = linkPaint.fontMetrics
                val pillHeight = linkMetrics.descent - linkMetrics.ascent + 80f
                val footerPaint = PosterRenderer.textPaint(44f, -10590603, 400)
                val hintMetrics = hintPaint.fontMetrics
                // Sums what follows the QR card: an 80 gap, the hint line, a 70 gap, the pill and
                // 60 more.
                val belowQr = hintMetrics.descent - hintMetrics.ascent + 80f + 70f + pillHeight + 60f
                val footerMetrics = footerPaint.fontMetrics
                val reserved = footerMetrics.descent - footerMetrics.ascent + belowQr + 120f
                val qrTop = ctaBottom + 70f
                // The QR card takes the height left after reserving footer space, capped at 1360;
                // e.g. qrTop 1900 and reserved 500 give 3508 - 1900 - 500 = 1108.
                val qrSize = min(1360f, 3508 - qrTop - reserved)
                val qrLeft = (pageWidth - qrSize) / 2f
                val qrCard = RectF(qrLeft, qrTop, qrLeft + qrSize, qrTop + qrSize)
                val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                cardPaint.color = -1
                // The soft shadow needs the card drawn filled before the separate stroke border.
                cardPaint.setShadowLayer(70f, 0f, 26f, Color.argb(40, 10, 22, 40))
                canvas.drawRoundRect(qrCard, 72f, 72f, cardPaint)
                val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                borderPaint.style = Paint.Style.STROKE
                borderPaint.strokeWidth = 4f
                borderPaint.color = -1578515
                canvas.drawRoundRect(qrCard, 72f, 72f, borderPaint)
                val qr = encodeQr(link)
                // If encodeQr returns null the card stays empty.
                if (qr != null) {
                    val columns = qr.width
                    // Modules fill about 83% of the card with a whole-number cell size, the rest
                    // split into equal margins; e.g. qrSize 1108 and 33 columns give cell 27,
                    // modules 891 and margin 108.5.
                    val cell = floor(0.83f * qrSize / columns)
                    val margin = (qrSize - cell * columns) / 2f
                    val originX = qrLeft + margin
                    val originY = qrTop + margin
                    val modulePaint = Paint()
                    modulePaint.color = -16045483
                    // Anti-aliasing is off so adjacent module rectangles meet without soft seams.
                    modulePaint.isAntiAlias = false
                    val rows = qr.height
                    for (y in 0 until rows) {
                        var x = 0
                        while (x < columns) {
                            if (qr.get(x, y)) {
                                // Draw each run of dark modules as one rectangle.
                                var end = x
                                do {
                                    end++
                                } while (end < columns && qr.get(end, y))
                                canvas.drawRect(
                                    x * cell + originX, y * cell + originY,
                                    end * cell + originX, (y + 1) * cell + originY, modulePaint
                                )
                                x = end
                            } else {
                                x++
                            }
                        }
                    }
                }

                // The pill starts 70 below the hint line under the card.
                val pillTop = PosterRenderer.drawCentered(
                    canvas, "Scannez pour m'appeler ou m'\u00e9crire sur WhatsApp",
                    hintPaint, qrCard.bottom + 80f, contentWidth
                ) + 70f
                val pillWidth = linkPaint.measureText(displayLink) + 140f
                val pill = RectF((pageWidth - pillWidth) / 2f, pillTop, (pageWidth + pillWidth) / 2f, pillTop + pillHeight)
                val pillRadius = pillHeight / 2f
                val pillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                pillPaint.color = -657672
                canvas.drawRoundRect(pill, pillRadius, pillRadius, pillPaint)
                // The text starts 40 inside the pill; the pill height is the line height plus 80,
                // which leaves 40 above and below.
                PosterRenderer.drawCentered(canvas, displayLink, linkPaint, pillTop + 40f, linkMaxWidth)
                val bottomMetrics = footerPaint.fontMetrics
                // The footer line is placed to end at 3388, 120 above the page bottom.
                PosterRenderer.drawCentered(
                    canvas, "L'annuaire des professionnels du Congo", footerPaint,
                    3388f - (bottomMetrics.descent - bottomMetrics.ascent), contentWidth
                )
                try {
                    // Saving runs on the IO dispatcher, and the page bitmap is recycled whether it
                    // succeeds or throws.
                    return withContext(Dispatchers.IO, SavePosterTask(context, poster, profile, null, 7)) as PosterResult
                } finally {
                    poster.recycle()
                }
            }
            6 -> {
                // The five states turn on at 200, 500, 800, 1100 and 1300 ms and the callback runs
                // at 2700 ms; cancellation during any delay stops the sequence there.
                delay(200L)
                (first as MutableState<Boolean>).value = true
                delay(300L)
                (second as MutableState<Boolean>).value = true
                delay(300L)
                (third as MutableState<Boolean>).value = true
                delay(300L)
                (extra as MutableState<Boolean>).value = true
                delay(200L)
                (fourth as MutableState<Boolean>).value = true
                delay(1400L)
                (target as () -> Unit)()
                return Unit
            }
            8 -> {
                val context = first as Context
                val viewModel = target as DocumentsViewModel
                // Any failure, cancellation included, is captured into result rather than thrown.
                val result = runCatching {
                    val apiClient = viewModel.repo
                    withContext(
                        Dispatchers.IO,
                        RemoteTaskLambda(third as String, context, fourth as String, object : AuthTokenProvider {
                            override suspend fun fetchToken() = apiClient.fetchIdToken()
                        })
                    ) as File
                }
                (result.exceptionOrNull() as? CancellationException)?.let { throw it }
                // busy is cleared in both cases; error gets the failure's message, or null on
                // success, which clears an earlier error.
                viewModel._state.update {
                    it.copy(busy = null, error = result.exceptionOrNull()?.message)
                }
                val file = result.getOrNull()
                // The file is opened only when the download succeeded.
                if (file != null) {
                    openFile(context, file)
                }
                // Payments are reloaded after every document kind except statement, whether or not
                // the download succeeded.
                if ((second as String) != "statement") {
                    viewModel.loadPayments()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ShareImageCoroutine: kind $kind")
        }
    }
}
