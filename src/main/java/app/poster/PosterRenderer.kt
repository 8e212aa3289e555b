package app.poster

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.core.graphics.PathParser
import com.evletia.annuairepro242.R
import com.evletia.annuairepro242.data.model.Profile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import app.qr.encodeQr

/**
 * Rendu de la carte (85 × 55 mm) : recto, verso, bitmaps, page PDF A4,
 * impression et enregistrement PNG. Les fonctions de dessin reçoivent un
 * facteur `sc` exprimé en unités de canvas par millimètre.
 */
object PosterRenderer {

    private const val CARD_W    = 85f
    private const val CARD_H    = 55f
    /** Points PDF par millimètre. */
    private const val MM_TO_PT  = 2.8346457f
    private const val NAME_LH   = 1.12f
    private const val DETAIL_LH = 1.25f

    // ─────────────────────────────────────────────────────────────────────────
    // Icônes des contacts (tracés SVG 24 × 24)
    // ─────────────────────────────────────────────────────────────────────────

    val contactIcons = mapOf(
        ContactMethod.PHONE     to "M6.62,10.79c1.44,2.83 3.76,5.14 6.59,6.59l2.2,-2.2c0.27,-0.27 0.67,-0.36 1.02,-0.24 1.12,0.37 2.33,0.57 3.57,0.57 0.55,0 1,0.45 1,1V20c0,0.55 -0.45,1 -1,1 -9.39,0 -17,-7.61 -17,-17 0,-0.55 0.45,-1 1,-1h3.5c0.55,0 1,0.45 1,1 0,1.25 0.2,2.45 0.57,3.57 0.11,0.35 0.03,0.74 -0.25,1.02l-2.2,2.2z",
        ContactMethod.WHATSAPP  to "M20,2H4c-1.1,0 -1.99,0.9 -1.99,2L2,22l4,-4h14c1.1,0 2,-0.9 2,-2V4c0,-1.1 -0.9,-2 -2,-2z",
        ContactMethod.EMAIL     to "M20,4H4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.9,-2 -2,-2zM20,8l-8,5 -8,-5V6l8,5 8,-5v2z",
        ContactMethod.ADDRESS   to "M12,2C8.13,2 5,5.13 5,9c0,5.25 7,13 7,13s7,-7.75 7,-13c0,-3.87 -3.13,-7 -7,-7zM12,11.5c-1.38,0 -2.5,-1.12 -2.5,-2.5s1.12,-2.5 2.5,-2.5 2.5,1.12 2.5,2.5 -1.12,2.5 -2.5,2.5z",
        ContactMethod.SITE      to "M11.99,2C6.47,2 2,6.48 2,12s4.47,10 9.99,10C17.52,22 22,17.52 22,12S17.52,2 11.99,2zM18.92,8h-2.95c-0.32,-1.25 -0.78,-2.45 -1.38,-3.56 1.84,0.63 3.37,1.91 4.33,3.56zM12,4.04c0.83,1.2 1.48,2.53 1.91,3.96h-3.82c0.43,-1.43 1.08,-2.76 1.91,-3.96zM4.26,14C4.1,13.36 4,12.69 4,12s0.1,-1.36 0.26,-2h3.38c-0.08,0.66 -0.14,1.32 -0.14,2s0.06,1.34 0.14,2H4.26zM5.08,16h2.95c0.32,1.25 0.78,2.45 1.38,3.56 -1.84,-0.63 -3.37,-1.9 -4.33,-3.56zM8.03,8H5.08c0.96,-1.66 2.49,-2.93 4.33,-3.56C8.81,5.55 8.35,6.75 8.03,8zM12,19.96c-0.83,-1.2 -1.48,-2.53 -1.91,-3.96h3.82c-0.43,1.43 -1.08,2.76 -1.91,3.96zM14.34,14H9.66c-0.09,-0.66 -0.16,-1.32 -0.16,-2s0.07,-1.35 0.16,-2h4.68c0.09,0.65 0.16,1.32 0.16,2s-0.07,1.34 -0.16,2z"
    )

    /** Tracés déjà analysés, par type de contact. */
    val pathCache = HashMap<ContactMethod, Path>()

    // ═════════════════════════════════════════════════════════════════════════
    // CARTE • fond
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Remplit le fond de la carte (avec un débord de `bleed` mm de chaque côté)
     * et, si le thème le demande, la bande tricolore du bas.
     */
    fun drawCardBackground(ctx: Canvas, t: CardTheme, sc: Float, bleed: Float) {
        val bPt = bleed * sc
        val x0 = -bPt; val y0 = -bPt
        val x1 = CARD_W * sc + bPt; val y1 = CARD_H * sc + bPt
        ctx.drawRect(x0, y0, x1, y1, Paint().apply { color = t.background })

        if (t.flagStripe) {
            // Bande tricolore de 53,7 mm jusqu'au bas (débord compris)
            val yS = 53.7f * sc
            val sw = CARD_W * sc / 3f
            val fCols = intArrayOf(0xFF009543.toInt(), 0xFFFBDE4A.toInt(), 0xFFDC241F.toInt())
            for (i in 0 until 3) {
                // The outer stripes extend into the bleed, while the inner boundaries stay on card
                // thirds of 28.33 mm.
                val sx0 = if (i == 0) x0 else i * sw
                val sx1 = if (i == 2) x1 else (i + 1) * sw
                ctx.drawRect(sx0, yS, sx1, y1, Paint().apply { color = fCols[i] })
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    // BITMAPS
    // ═════════════════════════════════════════════════════════════════════════

    /** Rendu d'une face (recto = face QR) dans un Bitmap, à `scalePxMm` pixels par millimètre. */
    fun renderCardBitmap(
        ctx        : Context,
        card       : CardData,
        t          : CardTheme,
        scalePxMm  : Float,
        recto      : Boolean,
        roundedClip: Boolean
    ): Bitmap {
        // Sizes are truncated. At 11.81 px/mm this gives 1003 × 649 px. A scale below about 1/55
        // px/mm gives zero height, which createBitmap rejects.
        val w = (CARD_W * scalePxMm).toInt()
        val h = (CARD_H * scalePxMm).toInt()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c   = Canvas(bmp)
        if (roundedClip) {
            val r = 3f * scalePxMm
            val clipPath = Path().apply {
                addRoundRect(RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat()),
                    r, r, Path.Direction.CW)
            }
            c.clipPath(clipPath)
        }
        if (recto) drawFront(c, ctx, card, t, scalePxMm, 0f)
        else        drawBack (c, ctx, card, t, scalePxMm, 0f)
        return bmp
    }

    /** Aperçu du verso à 11,81 px/mm (300 dpi), coins arrondis. */
    fun renderPreviewBitmap(ctx: Context, card: CardData, t: CardTheme): Bitmap {
        return renderCardBitmap(ctx, card, t, 11.81f, false, roundedClip = true)
    }

    // ═════════════════════════════════════════════════════════════════════════
    // RECTO & VERSO — tout en millimètres multipliés par `sc`
    // ═════════════════════════════════════════════════════════════════════════

    /** Recto : pin + « Annuaire Pro 242 », QR code et invitation à scanner, centrés verticalement. */
    fun drawFront(canvas: Canvas, ctx: Context, card: CardData, t: CardTheme, sc: Float, bleed: Float) {
        drawCardBackground(canvas, t, sc, bleed)

        val native = createTextPaint(
            t.nameColor,
            4.0f * sc,
            600,
            false
        ).apply { letterSpacing = -0.01f }

        // ── bloc central : icône+nom, QR, texte scan ─────────────────────────
        val logoSizePx = 5.4f * sc
        // The pin is drawn with a 64:82 width-to-height ratio, so it is 4.21 mm wide at 5.4 mm
        // high.
        val logoW = 64f * logoSizePx / 82f
        val qrSC   = 24f * sc
        // 3.48 = 2.9 mm text × 1.2.
        val scanLines = 3.4800003f * sc

        val totalContentH = logoSizePx +
                3.2f * sc + qrSC +
                3.2f * sc + scanLines

        // Content height is 5.4 + 3.2 + 24 + 3.2 + 3.48 = 39.28 mm, so the block starts at (55 −
        // 39.28)/2 = 7.86 mm.
        var cy = (CARD_H * sc - totalContentH) / 2f

        // ── nom + icône sur la même ligne ────────────────────────────────────
        val nameW   = native.measureText("Annuaire Pro 242")
        val totalW  = logoW + 1.8f * sc + nameW
        val startX  = (CARD_W * sc - totalW) / 2f

        val icon = ctx.getDrawable(R.drawable.ic_logo_pin)
        // If the drawable is missing, its width is still reserved, so the name keeps the same x.
        icon?.run {
            setBounds(startX.toInt(), cy.toInt(), (startX + logoW).toInt(), (cy + logoSizePx).toInt())
            draw(canvas)
        }
        val nameX = startX + logoW + 1.8f * sc
        canvas.drawText("Annuaire Pro 242", nameX,
            cy + logoSizePx / 2f - (native.fontMetrics.ascent + native.fontMetrics.descent) / 2f, native)

        cy += logoSizePx + 3.2f * sc

        // ── QR ────────────────────────────────────────────────────────────────
        drawQrCode(canvas, card.qrText, t, (CARD_W * sc - qrSC) / 2f, cy, qrSC)
        cy += qrSC + 3.2f * sc

        // ── texte accent d'invitation ───────────────────────────────────────
        val accentNative = createTextPaint(t.accentColor, 2.9f * sc, 500, false).apply {
            letterSpacing = 0.08f
        }
        val instr = "SCANNEZ POUR ME TROUVER"
        // Subtracting the negative ascent puts the top of the text at cy.
        canvas.drawText(instr, (CARD_W * sc - accentNative.measureText(instr)) / 2f,
            cy - accentNative.fontMetrics.ascent, accentNative)
    }

    /**
     * Verso : logo, QR, avatar, nom, titre, entreprise et liste de contacts.
     * Retourne le résumé des ajustements faits pour que tout tienne.
     */
    fun drawBack(canvas: Canvas, ctx: Context, card: CardData, t: CardTheme, sc: Float, bleed: Float): ContactSummary {
        val name = card.name
        val title = card.title
        val company = card.company.orEmpty()
        val aclub = t.accentColor
        val bclub = t.brandColor

        val lay = computeBackLayout(card)
        val plan = lay.first
        val summary = lay.second
        drawCardBackground(canvas, t, sc, bleed)

        // ── logo en haut à droite (pin + « Annuaire » / « Pro 242 ») ─────────
        val logoTitleRight = 80.0f * sc
        val topLineH = 5.0f * sc
        val railState = 2.9f * sc
        val logoBrand = createTextPaint(bclub, railState, 500, false)
        // Bloc de deux lignes de texte
        val blocH = 2 * (3.1320002f * sc)
        val wLogo = maxOf(logoBrand.measureText("Annuaire"), logoBrand.measureText("Pro 242"))
        val wLogoW = 64f * (3.6f * sc) / 82f
        // The text is right-aligned at 80 mm, and the pin sits 1.1 mm left of the wider of the two
        // words.
        val logoX = logoTitleRight - wLogo - 1.1f * sc - wLogoW

        ctx.getDrawable(R.drawable.ic_logo_pin)?.apply {
            setBounds(
                logoX.toInt(),
                (topLineH + (blocH - 3.6f * sc) / 2f).toInt(),
                (logoX + wLogoW).toInt(),
                (topLineH + (blocH - 3.6f * sc) / 2f + 3.6f * sc).toInt()
            )
            draw(canvas)
        }
        logoBrand.textAlign = Paint.Align.RIGHT
        canvas.drawText("Annuaire", logoTitleRight,
            topLineH + (3.1320002f * sc - (logoBrand.fontMetrics.ascent + logoBrand.fontMetrics.descent)) / 2, logoBrand)
        canvas.drawText("Pro 242", logoTitleRight,
            topLineH + 3.1320002f * sc + (3.1320002f * sc - (logoBrand.fontMetrics.ascent + logoBrand.fontMetrics.descent)) / 2, logoBrand)

        // ── QR 18 × 18 mm en bas à droite ────────────────────────────────────
        val qrBoxXmm = 62f
        val qrBoxYmm = 32f
        // The QR spans 62–80 mm across and 32–50 mm down. It shares the logo's 80 mm right edge
        // and the contact list's 50 mm bottom.
        drawQrCode(canvas, card.qrText, t, qrBoxXmm * sc, qrBoxYmm * sc, 18f * sc)

        // ── Avatar : photo ou initiales ──────────────────────────────────────
        val topLinePx = topLineH
        val avSize = 11.2f * sc
        val avTopPx = 0.4f * sc + topLinePx
        val avCx = topLinePx + avSize/2
        val avCy = avTopPx + avSize/2

        // Anneau autour de l'avatar
        canvas.drawCircle(avCx, avCy, avSize/2 + 0.8f * sc,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = t.ringColor })
        // Photo recadrée au centre, ou initiales
        val photo = card.photo
        // The ring was drawn 0.8 mm larger first, so only that band shows around the avatar.
        if (photo != null && photo.width > 0 && photo.height > 0) {
            // The shorter side fills the 11.2 mm circle and the longer side is centred and
            // cropped. For example, 400 × 300 px scales by 11.2/300 and shifts left by (14.93 −
            // 11.2)/2 mm.
            val s = avSize / minOf(photo.width, photo.height)
            val m = Matrix().apply { setScale(s, s); postTranslate(topLinePx - (photo.width * s - avSize)/2, avTopPx - (photo.height * s - avSize)/2) }
            canvas.drawCircle(avCx, avCy, avSize/2,
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                    shader = BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        .apply { setLocalMatrix(m) }
                })
        } else {
            canvas.drawCircle(avCx, avCy, avSize/2,
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = t.initialsBackground })
            val natBold = createTextPaint(t.initialsText, 3.7f * sc, 600, false)
            // Blank initials show "?", and longer ones are cut to two characters.
            val initials = (card.initials.takeIf { !it.isBlank() } ?: "?").take(2)
            canvas.drawText(initials, avCx - natBold.measureText(initials)/2,
                avCy - (natBold.fontMetrics.ascent + natBold.fontMetrics.descent)/2, natBold)
        }

        // ── Nom — jusqu'à 2 lignes ───────────────────────────────────────────
        val cx = 19.1f * sc
        var cursorY = topLinePx
        val blockW = 39.199997f * sc

        val namePx    = createTextPaint(t.nameColor, plan.namePt * sc, 600, false)
            .apply { letterSpacing = -0.01f }
        val lines = buildStaticLayout(name, namePx, blockW, 2)
        val lineHpx   = plan.namePt.let { it * NAME_LH * sc }
        // An empty name still gives one empty line, so the cursor moves down one line height, as
        // overflows assumes.
        for (line in extractLines(lines, name, namePx, blockW)) {
            canvas.drawText(line, cx,
                cursorY + (lineHpx - (namePx.fontMetrics.ascent + namePx.fontMetrics.descent))/2, namePx)
            cursorY += lineHpx
        }

        // ── Titre métier ──────────────────────────────────────────────────────
        if (!title.isBlank()) {
            val exNative = createTextPaint(aclub, railState, 500, false).apply { letterSpacing = 0.06f }
            val label = title.uppercase(Locale.FRANCE)
            cursorY = drawEllipsizedText(canvas, label, exNative, cx, cursorY + 1.1f * sc, blockW, 3.625f * sc)
        }

        // ── Entreprise ───────────────────────────────────────────────────────
        if (!company.isBlank()) {
            val cph  = plan.compPt * DETAIL_LH * sc
            val comp  = createTextPaint(bclub, plan.compPt * sc, 400, card.companyIsSlogan)
            drawEllipsizedText(canvas, company, comp, cx, cursorY + 0.5f * sc, blockW, cph)
        }

        // ── Liste de contacts, calée pour finir à 50 mm ──────────────────────
        val addrNativ = createTextPaint(bclub, 3.05f * sc, 400, false)
        val textX = 9.799999f * sc
        val addrInner = 48.499996f * sc
        val detailsStyle = plan.shown.map { l ->
            val maxLines = if (l.kind == ContactMethod.ADDRESS) plan.addrLines else 1
            l to extractLines(buildStaticLayout(l.text, addrNativ, addrInner, maxLines), l.text, addrNativ, addrInner)
        }
        var totalDetailLines = 0
        for (entry in detailsStyle) totalDetailLines += entry.second.size
        val rh   = 4.5f * sc
        // The start is set so the last row ends at 50 mm. For example, 3 rows start at 50 − 13.5 =
        // 36.5 mm.
        var ry     = 50f * sc - totalDetailLines * 4.5f * sc
        val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = aclub }
        for ((contact, segs) in detailsStyle) {
            val kind = contact.kind
            val icSize = 3.4f * sc
            // The icon is centred in the first row of its entry, next to the first line of a
            // wrapped address.
            val icY = (rh - icSize) / 2f + ry
            // getValue throws if a shown kind has no entry in contactIcons. The parsed path is
            // kept per kind in its 24-unit space.
            val basePath = pathCache.getOrPut(kind) {
                PathParser.createPathFromPathData(contactIcons.getValue(kind))
            }
            // Icône 24 × 24 ramenée à 3,4 mm, dans la marge gauche
            val copy = Path(basePath)
            val iconMatrix = Matrix()
            val k = icSize / 24f
            iconMatrix.setScale(k, k)
            // The icon sits at x = 5 mm, the same left edge as the avatar.
            iconMatrix.postTranslate(topLineH, icY)
            copy.transform(iconMatrix)
            canvas.drawPath(copy, iconPaint)
            for (seg in segs) {
                canvas.drawText(seg, textX,
                    ry + (rh - (addrNativ.fontMetrics.ascent + addrNativ.fontMetrics.descent))/2, addrNativ)
                ry += rh
            }
        }
        return summary
    }

    /** Une seule ligne, texte tronqué en `ellipsize(END)` si nécessaire ; retourne le haut de la ligne suivante. */
    fun drawEllipsizedText(ctx: Canvas, text: String, paint: TextPaint,
                           x: Float, y: Float, width: Float, lineH: Float): Float {
        val shown = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString()
        ctx.drawText(shown, x,
            y + (lineH - (paint.fontMetrics.ascent + paint.fontMetrics.descent)) / 2f,
            paint)
        return y + lineH
    }

    /**
     * Plan de mise en page du verso : taille du nom, de l'entreprise, nombre de
     * lignes de l'adresse et contacts conservés, avec le résumé des réductions.
     */
    fun computeBackLayout(card: CardData): Pair<Plan, ContactSummary> {
        var namePt   = 4.8f
        var compPt   = 3.2f
        var addrLn   = 2

        var sayur = card.lines

        // ── 1) Nom : on descend par pas de 0,1 tant qu'il est tronqué ou que le verso déborde.
        while (namePt > 3.7f) {
            val laytest = buildNameLayout(card, namePt)
            val ellipsis = (0 until laytest.lineCount).any { laytest.getEllipsisCount(it) > 0 }
            if (!ellipsis && !overflows(card, namePt, compPt, sayur, addrLn)) break
            namePt -= 0.1f
            if (compPt > 2.9f)
                compPt -= 0.03f
        }

        // ── 2) Si ça déborde encore et qu'il y a une adresse, elle passe sur une seule ligne.
        val hasAddress = overflows(card, namePt, compPt, sayur, addrLn)
            && sayur.any { it.kind==ContactMethod.ADDRESS }
        if (hasAddress) {
            addrLn = 1
        }

        // ── 3) Puis on retire des contacts dans l'ordre de [CardLineOrder] ;
        // le téléphone n'est jamais retiré.
        val hiddenKinds = mutableListOf<ContactMethod>()
        // The phone is excluded from this list, so it is always kept. Overflow is checked before
        // each removal, so the loop can end with the phone and other lines still overflowing.
        val orderList = sayur.filter { it.kind != ContactMethod.PHONE }.sortedWith(CardLineOrder())
        for (next in orderList) {
            if (!overflows(card, namePt, compPt, sayur, addrLn)) break
            // List minus removes only the first equal element, so a duplicate line costs one
            // removal each.
            sayur = sayur - next
            hiddenKinds.add(next.kind)
        }

        // The last flag is true once the name has dropped at least one step below 4.8.
        return Plan(namePt, compPt, addrLn, sayur) to
            ContactSummary(hiddenKinds, hasAddress, namePt < 4.75f)
    }

    /** Construit la layout du nom à 20 px par unité (pour compter ses lignes). */
    fun buildNameLayout(card: CardData, namePt: Float): StaticLayout =
        buildStaticLayout(card.name,
            createTextPaint(Color.BLACK, namePt * 20f, 600, false)
                .apply { letterSpacing = -0.01f },
            783.99994f, 2)

    /** Vrai si le bloc texte du verso (nom, titre, entreprise, contacts) dépasse 45 mm de haut. */
    fun overflows(card: CardData, namePt: Float, compPt: Float,
                  shown: List<CardLine>, addrLines: Int): Boolean {
        // The name layout is built at 20 px per unit and 784 = 39.2 × 20 px wide, which is the
        // name block width drawBack uses. Its line count therefore matches the drawn name at any
        // scale.
        var y = buildNameLayout(card, namePt).lineCount * namePt * NAME_LH
        // 4.725 = 1.1 mm gap + 3.625 mm line, the same title step drawBack draws.
        if (!card.title.isBlank()) y += 4.725f
        // The company adds its line height plus the 0.5 mm gap drawBack leaves above it. The text
        // block never counts as less than 12 mm.
        val top = maxOf(12.0f, if (!card.company.isNullOrBlank()) y + (compPt * DETAIL_LH + 0.5f) else y)
        var contacts = 0.0
        for (l in shown) {
            // The address uses the same 20× scaling. 61 = 3.05 × 20 is the contact text size and
            // 970 = 48.5 × 20 is the contact width used in drawBack, so the line count here
            // matches the drawn rows.
            contacts += if (l.kind == ContactMethod.ADDRESS)
                (buildStaticLayout(l.text,
                    createTextPaint(Color.BLACK, 61.0f, 400, false),
                    969.99994f,
                    addrLines).lineCount * 4.5f).toDouble()
            else 4.5
        }
        // Heights count down from the 5 mm top line, so 45 matches the 50 mm bottom of the contact
        // list. Example: a 2-line name at 4.8 gives 10.752, a title adds 4.725, a company adds
        // 4.5, four single contacts plus a 2-line address add 27, and the 2.5 margin brings the
        // total to 49.477, which overflows.
        return top + contacts.toFloat() + 2.5f > 45.0f
    }

    /**
     * Formate un numéro de 9 chiffres (indicatif 242 retiré) en « XX XXX XX XX ».
     * Sinon, renvoie le texte d'origine sans espaces autour.
     */
    fun formatPhone(raw: String): String {
        // Example: "+242 06 123 45 67" gives "061234567", which is formatted as "06 123 45 67".
        // The prefix is stripped only at the start.
        val digits = raw.filter { it.isDigit() }.removePrefix("242")
        if (digits.length == 9) {
            return digits.substring(0, 2) + " " + digits.substring(2, 5) + " " +
                digits.substring(5, 7) + " " + digits.substring(7)
        }
        return raw.trim()
    }

    // ═════════════════════════════════════════════════════════════════════════
    // Créateurs de textes (compatibles API < 28)
    // ═════════════════════════════════════════════════════════════════════════

    fun createTextPaint(color: Int, widthPx: Float, weight: Int, italic: Boolean): TextPaint {
        fun flags() = Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        val p = TextPaint(flags()).apply {
            this.color = color
            textSize = widthPx
            // The numeric weight and italic overload needs API 28. Below that, 600 and above
            // becomes bold and 500 renders as regular.
            typeface  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Typeface.create(Typeface.SANS_SERIF, weight, italic)
            else
                Typeface.create(Typeface.SANS_SERIF,
                    (if (weight >= 600) Typeface.BOLD else 0) or
                    (if (italic) Typeface.ITALIC else 0))
        }
        return p
    }

    fun buildStaticLayout(text: String, paint: TextPaint, width: Float, maxLines: Int): StaticLayout {
        val w = width.toInt()

        // Width is truncated to whole pixels and kept at least 1.
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, if (w < 1) 1 else w)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setIncludePad(false)
            .build()
    }

    /** Extrait chaque ligne, ellipse celle marquée par l'ellipsis API.
     *  Remplace les "\n" dans la ligne ellipsée par un espace pour une ligne simple. */
    fun extractLines(layout: StaticLayout, text: String, paint: TextPaint, width: Float): List<String> =
        (0 until layout.lineCount).map { i ->
            val seg = if (i==layout.lineCount-1 && layout.getEllipsisCount(i)>0) {
                // The last line is re-ellipsized from its start to the end of the text on one
                // line, instead of using the layout's own truncation. Newlines become spaces.
                val rest = text.substring(layout.getLineStart(i))
                TextUtils.ellipsize(rest.replace('\n',' '), paint, width, TextUtils.TruncateAt.END).toString()
            } else text.substring(layout.getLineStart(i), layout.getLineEnd(i)).trim()
            seg
        }

    // ═════════════════════════════════════════════════════════════════════════
    // UTIL
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Dessine un QR code sur un carré blanc aux coins arrondis, avec une marge
     * de 6 % du côté autour des modules.
     */
    fun drawQrCode(canvas: Canvas, content: String,
                   t: CardTheme, lx: Float, ly: Float, qSC: Float) {
        val r = RectF(lx, ly, lx + qSC, ly + qSC)
        val rx = 0.09f * qSC
        canvas.drawRoundRect(r, rx, rx, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })

        // If encoding fails, the white square is left empty.
        val matrix = encodeQr(content) ?: return
        val modules  = matrix.width
        val pad      = 0.06f * qSC
        // Assumes a square matrix. Example: an 18 mm QR with 25 modules has a 1.08 mm pad and
        // 0.6336 mm cells.
        val cell     = (qSC - 2 * pad) / modules
        val dot      = Paint().apply { color = t.qrColor; isAntiAlias = false }

        for (row in 0 until matrix.height) {
            var col = 0
            while (col < modules) {
                if (matrix.get(col, row)) {
                    // Les modules sombres consécutifs d'une rangée forment un seul rectangle
                    var end = col + 1
                    while (end < modules && matrix.get(end, row)) end++
                    val ox = lx + pad
                    val oy = ly + pad
                    canvas.drawRect(col * cell + ox, row * cell + oy,
                        end * cell + ox + 0.3f, (row + 1) * cell + oy + 0.3f, dot)
                    col = end
                } else {
                    col++
                }
            }
        }
    }

    /**
     * Enregistre une image PNG : dans la galerie (Pictures/AnnuairePro242) à partir
     * d'Android 10, sinon dans le cache, partagée via FileProvider.
     */
    @Throws(IOException::class)
    fun saveToGallery(ctx: Context, fileName: String, encode: (OutputStream) -> Unit): SaveResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isImage = "image/png".startsWith("image/")
            val uri = if (isImage)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val cv  = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE,   "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    (if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS) +
                            "/AnnuairePro242")
                // Keeps the entry pending while the PNG is written, and it is cleared only after a
                // successful write.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val resolver = ctx.contentResolver
            val destUri = resolver.insert(uri, cv)
                ?: error("Enregistrement refusé")
            try {
                resolver.openOutputStream(destUri)?.use { encode(it) }
                    ?: error("Écriture impossible")
                cv.clear()
                cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(destUri, cv, null, null)
            } catch (e: Exception) {
                // On any failure, the half-written entry is deleted and the original error is
                // rethrown.
                runCatching { resolver.delete(destUri, null, null) }
                throw e
            }
            SaveResult(true, destUri)
        } else {
            // Avant Android 10 — écriture dans le cache privé et mise à disposition via FileProvider
            val dir = File(ctx.cacheDir, "affiches").also { folder -> folder.mkdirs() }
            val f   = File(dir, fileName)
            f.outputStream().use { encode(it) }
            // The authority must match a FileProvider declared for this package whose paths
            // include cache/affiches. A file with the same name is overwritten.
            val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.files", f)
            SaveResult(false, uri)
        }
    }

    /** Dessine une page A4 de 10 cartes (2 colonnes × 5 rangées) avec les traits de coupe. */
    fun drawPdfPage(pd: PdfDocument, ctx: Context, card: CardData, t: CardTheme,
                    pageNum: Int, recto: Boolean) {

        // A4 in points, rounded down from 595.3 × 841.9.
        val pageInfo    = PdfDocument.PageInfo.Builder(595, 841, pageNum).create()
        val pg      = pd.startPage(pageInfo)
        val canvas = pg.canvas
        canvas.drawColor(Color.WHITE)

        for (row in 0 until 5) {
            for (col in 0 until 2) {
                // ── Décalage de 20 mm à gauche et 11 mm en haut, converti en points ─
                canvas.save()
                // Two 85 mm columns from 20 mm end at 190 mm, and five 55 mm rows from 11 mm end
                // at 286 mm. This leaves equal margins on the A4 sheet.
                canvas.translate((col * CARD_W + 20f) * MM_TO_PT, (row * CARD_H + 11f) * MM_TO_PT)
                // 240.94 × 155.91 pt is one 85 × 55 mm card, so nothing drawn for a card spills
                // onto its neighbours.
                canvas.clipRect(0f, 0f, 240.94489f, 155.90552f)

                if (recto) {
                    drawFront( canvas, ctx, card, t, MM_TO_PT, 0f)
                } else {
                    // The back layout is recomputed for each of the 10 cards on the page.
                    drawBack(  canvas, ctx, card, t, MM_TO_PT, 0f)
                }

                canvas.restore()
            }
        }

        // … traits de coupe dans les marges …
        val lineP = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; strokeWidth = 0.25f }
        // Three verticals cover the edges of two columns, and six horizontals cover the edges of
        // five rows.
        for (col in 0 until 3) {
            val x = (col * CARD_W + 20f) * MM_TO_PT
            // The marks run from 3 to 9 mm at the top and from 288 to 294 mm at the bottom, so
            // they stay in the margins outside the cards.
            canvas.drawLine(x, 8.503937f, x, 25.511812f, lineP)
            canvas.drawLine(x, 816.378f, x, 833.38586f, lineP)
        }
        for (row in 0 until 6) {
            val y = (row * CARD_H + 11f) * MM_TO_PT
            // The left marks run from 12 to 18 mm and the right marks from 192 to 198 mm, clear of
            // the cards between 20 and 190 mm.
            canvas.drawLine(34.015747f, y, 51.023624f, y, lineP)
            canvas.drawLine(544.25195f, y, 561.2599f, y, lineP)
        }

        pd.finishPage(pg)
    }

    fun printDocument(ctx: Context, jobName: String, build: (OutputStream) -> Unit) {
        // Pré-compose le PDF en mémoire puis ouvre la surface d'impression native d'Android.
        val bytes = ByteArrayOutputStream().also { build(it) }.toByteArray()
        val printManager   = ctx.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val adapter  = PdfPrintAdapter(jobName, bytes)
        val att = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        printManager.print(jobName, adapter, att)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Entry points used by the card screen
    // ─────────────────────────────────────────────────────────────────────────

    /** Same as [formatPhone]. */
    fun formatPhoneNumber(raw: String): String = formatPhone(raw)

    /** Back-of-card layout plan and its summary (see [computeBackLayout]). */
    fun buildNameLayout(card: CardData): Pair<Plan, ContactSummary> = computeBackLayout(card)

    /**
     * Renders one face of the card [widthPx] pixels wide for the on-screen preview: the QR face
     * (recto) by default, the details face (verso) when [flipped].
     */
    fun renderCard(ctx: Context, card: CardData, t: CardTheme, flipped: Boolean, widthPx: Int): Bitmap {
        // The bitmap keeps the card ratio; a zero width (not yet measured) still gives 1 px/mm.
        val scale = maxOf(widthPx, CARD_W.toInt()) / CARD_W
        return renderCardBitmap(ctx, card, t, scale, !flipped, roundedClip = false)
    }

    /** Loads the profile photo shown in the card avatar, or null when there is none. */
    suspend fun loadPhoto(ctx: Context, profile: Profile): Bitmap? {
        val url = profile.effectivePhotoUrl
        if (url.isBlank()) return null
        return PosterRenderer2().loadPosterBitmap(ctx, url)
    }

    /** Card image for PNG export: the details face at 300 dpi. */
    fun renderCard(ctx: Context, card: CardData, t: CardTheme): Bitmap =
        renderCardBitmap(ctx, card, t, 11.81f, false, roundedClip = false)

    /** Same as [createTextPaint]. */
    fun textPaint(color: Int, sizePx: Float, weight: Int, italic: Boolean): TextPaint =
        createTextPaint(color, sizePx, weight, italic)

    /** Draws the details face (verso) of the card; see [drawBack]. */
    fun drawCard(canvas: Canvas, ctx: Context, card: CardData, t: CardTheme, sc: Float, bleed: Float): ContactSummary =
        drawBack(canvas, ctx, card, t, sc, bleed)

    /** Saves a PNG written by [encode]; see [saveToGallery]. */
    @Throws(IOException::class)
    fun render(ctx: Context, fileName: String, encode: (OutputStream) -> Unit): SaveResult =
        saveToGallery(ctx, fileName, encode)

    private val Plan.namePt: Float get() = nameMm
    private val Plan.compPt: Float get() = coMm

    // ── Poster A4 (ShareImageCoroutine) ──────────────────────────────────────

    /** The photo at [url] as a software bitmap, or null when blank or not loadable. */
    suspend fun loadBitmap(ctx: Context, url: String): Bitmap? = PosterRenderer2().loadPosterBitmap(ctx, url)

    /** A sans-serif paint of [sizePx] in [color] and numeric [weight], upright. */
    fun textPaint(sizePx: Float, color: Int, weight: Int): TextPaint =
        createTextPaint(color, sizePx, weight, false)

    /** [text] centred in [width] px, at most two lines, the second ellipsized when too long. */
    fun buildLayout(text: String, paint: TextPaint, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setMaxLines(2)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setIncludePad(false)
            .build()

    /**
     * Draws [text] on one line centred on the canvas, its top at [top], ellipsized to [width];
     * returns the top of the next line (top plus the paint's line height).
     */
    fun drawCentered(canvas: Canvas, text: String, paint: TextPaint, top: Float, width: Float): Float {
        val line = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString()
        val metrics = paint.fontMetrics
        canvas.drawText(line, (canvas.width - paint.measureText(line)) / 2f, top - metrics.ascent, paint)
        return top + (metrics.descent - metrics.ascent)
    }

}
