/*
 * Draws one of three Compose layouts from a single function object, chosen by kind: a report card
 * with heading, status chip, optional date and scrollable action buttons (0), a business card
 * preview sized to the surrounding box's maximum width (1), or a row of selectable tag chips (any
 * other value). The constructor fields hold untyped arguments that invoke casts back per kind, so
 * subject, handler and extra mean different things in each branch. Each branch asks the composer
 * whether to run and otherwise skips to its group end. When it runs, remembered values are read in
 * a fixed order, and callbacks or painters are rebuilt only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import app.ui2.Callbacks
import android.content.Context
import app.poster.CardData as BusinessCard
import app.poster.CardTheme as CardStyle
import common.Common
import constraints.ConstraintValues
import draw.Clips
import extras.IgnoreIcons
import foundation.Foundation
import foundation.Outlines
import graphics.BaseColors
import graphics.Graphics
import graphics.ImageBitmap
import graphics.SolidColor
import icons.HideIcons
import icons.ReportIcons
import images.BitmapPainters
import layout.Arrangements
import layout.BoxWithConstraintsScope
import layout.LayoutWeightElement
import layout.Paddings
import layout.Rows
import layout.Sizes
import material.Texts
import node.NodeUpdaters
import painting.Painter
import preconditions.Preconditions
import app.directory2.AdminReport as Report
import runtime.ComposeUpdates
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.LaunchedEffectImpl
import runtime.MutableState
import scaling.ContentScales
import shapes.RoundedCorners
import text.FontWeights
import app.theme.Palette
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.PathClose
import vector.RelativeLineTo
import vector.VectorDefaults
import app.profile.DashboardViewModel2 as ReportsViewModel
import app.ui2.ReportClickAction as ReportAction
import z0.*

/**
 * Composable content shared by three screens: a report card (kind 0),
 * the business card preview (kind 1) and the tag filter row (any other kind).
 */
class CardContent(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val handler: Any?,
    @JvmField val extra: Any?,
    @JvmField val flag: Boolean
) : (Any?, Any?, Any?) -> Any? {

    // Builds the tag-row variant. It fixes kind to 2, so invoke takes the else branch, and it
    // stores the tags as subject, the callback as handler and the selected tag as extra, which are
    // the slots that branch casts back.
    constructor(
        tags: List<*>,
        selectedTag: String,
        onTagSelected: (Any?) -> Any?,
        flag: Boolean
    ) : this(2, tags, onTagSelected, selectedTag, flag)

    // Composable body called with a receiver, the composer and a changed bit mask. It casts each
    // field by kind, emits the layout and always returns Unit. The casts throw ClassCastException
    // when fields do not match the kind, for example kind 0 with a subject that is not a report.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Sentinel the composer returns for a slot that has not been filled yet. Each remembered
        // value below is created when its slot equals this.
        val empty = ComposerDefaults.empty
        when (kind) {
            0 -> {
                val report = subject as Report
                val onOpen = handler as (Any?) -> Any?
                val viewModel = extra as ReportsViewModel
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                // Renders unless the masked bits equal 16. With changed = 16, 16 and 0x11 is 16,
                // so shouldRender is false and, with the low bit 0, the card is skipped. With
                // changed = 0 or 17 it runs.
                val shouldRender = (changed and 0x11) != 16
                val applier = composer.applier
                if (composer.shouldExecute(changed and 1, shouldRender)) {
                    // Header row: title and status chip
                    val centerVertically = Alignments.centerVertically
                    val headerPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerModifier = ComposedModifiers.materialize(modifierCompanion, composer)
                    val nodeFactory = NodeUpdaters.constructor
                    // Node setup follows a fixed order: start a reusable node, create it on first
                    // insert or reuse the existing one, then push measure policy, locals, key
                    // hash, initializer and modifier before any child. composer.end(true) closes
                    // the node after the chip.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    ComposeUpdates.set(headerPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeUpdaters.setCompositionLocals
                    ComposeUpdates.set(headerLocals, setLocals, composer)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    ComposeUpdates.set(headerKeyHash, setKeyHash, composer)
                    val initializer = NodeUpdaters.initializer
                    ComposeUpdates.initialize(composer, initializer)
                    val setModifier = NodeUpdaters.setModifier
                    ComposeUpdates.set(headerModifier, setModifier, composer)
                    val title = report.reason
                    val status = report.status
                    // Wraps the reason in guillemets, so reason "Spam" becomes «Spam».
                    val heading = Outlines.concat("\u00ab ", title, " \u00bb")
                    val headingWeight = FontWeights.emphasized
                    val headingSize = Common.sp(15)
                    // Guards the weight of 1.0 given to the heading below. The constant is
                    // positive, so the throw is never reached.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    Texts.text(heading, LayoutWeightElement(1.0f, true), 0L, headingSize, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597440, 0, 262060)
                    // Each status branch uses its own replace-group key, so a change of status
                    // swaps the chip. Any status other than done or ignored, pending included,
                    // shows Nouveau.
                    if (status == "done") {
                        composer.startReplaceGroup(7962871)
                        ReportWidgets.statusChip("Trait\u00e9", Palette.doneContent, Palette.doneBackground, composer, 438)
                        composer.end(false)
                    } else if (status == "ignored") {
                        composer.startReplaceGroup(7965174)
                        ReportWidgets.statusChip("Ignor\u00e9", Palette.ignoredContent, Palette.ignoredBackground, composer, 438)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(7967458)
                        ReportWidgets.statusChip("Nouveau", Graphics.color(4289995544L), Graphics.color(4294831338L), composer, 438)
                        composer.end(false)
                    }
                    composer.end(true)

                    // Report date, when known
                    val date = report.createdAt
                    // Both branches open a group, one of them left empty, so the single end(false)
                    // below closes whichever was started.
                    if (date == null) {
                        composer.startReplaceGroup(2130561064)
                    } else {
                        composer.startReplaceGroup(2130561065)
                        val formattedDate = ReportWidgets.dateFormat.format(date)
                        val dateSize = Common.sp(12)
                        Texts.text(formattedDate, null, Palette.secondaryText, dateSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 24960, 0, 262122)
                    }
                    composer.end(false)

                    // Horizontally scrollable row of actions
                    val actionsModifier = Foundation.horizontalScroll(modifierCompanion, Foundation.rememberScrollState(composer), false)
                    val actionsPolicy = Rows.measurePolicy(Arrangements.spacedBy(8f), Alignments.top, composer, 6)
                    val actionsKeyHash = composer.compoundKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap()
                    val materializedActions = ComposedModifiers.materialize(actionsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(actionsPolicy, setMeasurePolicy, composer)
                    ComposeUpdates.set(actionsLocals, setLocals, composer)
                    // Reuses the header's node factory and updaters. Here the key hash goes
                    // through Outlines.updateKeyHash together with the initializer, instead of
                    // separate set and initialize calls.
                    Outlines.updateKeyHash(actionsKeyHash, composer, setKeyHash, composer, initializer)
                    ComposeUpdates.set(materializedActions, setModifier, composer)
                    val openIcon = ReportIcons.open()
                    // The open callback is recreated only on first composition or when onOpen or
                    // the report instance changed. Otherwise the remembered Callbacks object is
                    // passed again.
                    val openChanged = composer.changed(onOpen) or composer.changedInstance(report)
                    var openAction = composer.rememberedValue()
                    if (openChanged || openAction === empty) {
                        openAction = Callbacks(28, onOpen, report)
                        composer.updateRememberedValue(openAction)
                    }
                    ReportWidgets.actionButton(6, 4, openIcon, "Voir la fiche", openAction as () -> Any?, composer, false)
                    // Hide appears only when flag is set and the report is pending. Both branches
                    // start a group, so the end(false) below balances either one.
                    if (flag && status == "pending") {
                        composer.startReplaceGroup(-1736443432)
                        val hideIcon = HideIcons.hide()
                        val hideChanged = composer.changedInstance(viewModel) or composer.changedInstance(report)
                        var hideAction = composer.rememberedValue()
                        if (hideChanged || hideAction === empty) {
                            // The third argument picks the action to match each button's label: 0
                            // here for hide, 1 for done and 2 for ignore below.
                            hideAction = ReportAction(viewModel, report, 0)
                            composer.updateRememberedValue(hideAction)
                        }
                        ReportWidgets.actionButton(390, 0, hideIcon, "Masquer la fiche", hideAction as () -> Any?, composer, true)
                    } else {
                        composer.startReplaceGroup(1948772460)
                    }
                    composer.end(false)
                    // Done and Ignore are offered only for pending reports. Every other status
                    // gets an empty group.
                    if (status == "pending") {
                        composer.startReplaceGroup(2004968516)
                        // Build the check mark icon once and cache it
                        var doneIcon = Common.doneIcon
                        // The check mark vector is built on first use and stored in the shared
                        // Common.doneIcon. Later compositions of any card skip the builder.
                        if (doneIcon == null) {
                            val builder = ImageVectorBuilder("Outlined.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidColor(BaseColors.black)
                            val nodes = ArrayList<Any>(32)
                            // A 24 by 24 check mark path. It starts at (9,16.2), goes down to
                            // (4.8,12), takes a short relative step, goes to (9,19), up to (21,7),
                            // back by another relative step, and closes at the start.
                            nodes.add(MoveTo(9.0f, 16.2f))
                            nodes.add(LineTo(4.8f, 12.0f))
                            nodes.add(RelativeLineTo(-1.4f, 1.4f))
                            nodes.add(LineTo(9.0f, 19.0f))
                            nodes.add(LineTo(21.0f, 7.0f))
                            nodes.add(RelativeLineTo(-1.4f, -1.4f))
                            nodes.add(LineTo(9.0f, 16.2f))
                            nodes.add(PathClose.instance)
                            ImageVectorBuilder.addPath(builder, nodes, 0, fill)
                            doneIcon = builder.build()
                            Common.doneIcon = doneIcon
                        }
                        val doneChanged = composer.changedInstance(viewModel) or composer.changedInstance(report)
                        var doneAction = composer.rememberedValue()
                        if (doneChanged || doneAction === empty) {
                            doneAction = ReportAction(viewModel, report, 1)
                            composer.updateRememberedValue(doneAction)
                        }
                        ReportWidgets.actionButton(6, 4, doneIcon, "Marquer trait\u00e9", doneAction as () -> Any?, composer, false)
                        val ignoreIcon = IgnoreIcons.ignore()
                        val ignoreChanged = composer.changedInstance(viewModel) or composer.changedInstance(report)
                        var ignoreAction = composer.rememberedValue()
                        if (ignoreChanged || ignoreAction === empty) {
                            ignoreAction = ReportAction(viewModel, report, 2)
                            composer.updateRememberedValue(ignoreAction)
                        }
                        ReportWidgets.actionButton(6, 4, ignoreIcon, "Ignorer", ignoreAction as () -> Any?, composer, false)
                    } else {
                        composer.startReplaceGroup(1948772460)
                    }
                    composer.end(false)
                    // Closes the action row node opened above.
                    composer.end(true)
                } else {
                    // Nothing relevant changed, so the composer jumps past the group and keeps the
                    // previous output.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val card = subject as BusinessCard
                val style = handler as CardStyle
                val context = extra as Context
                val scope = receiver as BoxWithConstraintsScope
                val composer = composerArg as ComposerImpl
                var changed = changedArg as Int
                // When the caller did not report the scope's state, it is computed here: 4 if the
                // scope changed, else 2. For example, changed = 16 with an unchanged scope becomes
                // 18. Then 18 and 0x13 is 18, so the preview is skipped unless the low bit is set.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val maxWidth = ConstraintValues.maxWidth(scope.constraints)
                    // Holds the preview bitmap state. It is created once with null and read from
                    // the same slot on every recomposition, so it survives them.
                    var stateSlot = composer.rememberedValue()
                    if (stateSlot === empty) {
                        stateSlot = ComposeUpdates.mutableStateOf(null)
                        composer.updateRememberedValue(stateSlot)
                    }
                    val previewState = stateSlot as MutableState
                    // Keys for the effect below are card, style, flag and max width. A change in
                    // any of them relaunches the rendering.
                    val keys = arrayOfNulls<Any>(4)
                    keys[0] = card
                    keys[1] = style
                    val showDetails = flag
                    keys[2] = showDetails
                    keys[3] = maxWidth
                    // The render lambda also depends on the context, and it tracks the style by
                    // its ordinal. It is handed previewState, which is the same state the image
                    // below reads.
                    val renderChanged = composer.changed(maxWidth) or composer.changedInstance(context) or composer.changedInstance(card) or
                        composer.changed(style.ordinal) or composer.changed(showDetails)
                    var renderSlot = composer.rememberedValue()
                    if (renderChanged || renderSlot === empty) {
                        renderSlot = RenderPreview(maxWidth, context, card, style, showDetails, previewState, null)
                        composer.updateRememberedValue(renderSlot)
                    }
                    val render = renderSlot as (Any?, Any?) -> Any?
                    val effectContext = composer.applyCoroutineContext
                    val effectKeys = keys.copyOf(4)
                    var keysChanged = false
                    // Every key is checked with the non-short-circuit or. Each changed call
                    // therefore consumes its slot even when an earlier key already changed, which
                    // keeps slot positions stable.
                    for (key in effectKeys) {
                        keysChanged = keysChanged or composer.changed(key)
                    }
                    val effectSlot = composer.rememberedValue()
                    if (keysChanged || effectSlot === empty) {
                        // When keys changed, a new LaunchedEffectImpl running render in the
                        // composer's coroutine context replaces the slot. Otherwise the existing
                        // effect stays.
                        composer.updateRememberedValue(LaunchedEffectImpl(effectContext, render))
                    }
                    val preview = previewState.value as ImageBitmap?
                    if (preview == null) {
                        composer.startReplaceGroup(-973641861)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-973641860)
                        val fillSize = Sizes.fillMaxSize
                        val center = Alignments.center
                        val previewChanged = composer.changed(preview)
                        var painterSlot = composer.rememberedValue()
                        // The painter is rebuilt only for a new bitmap. It is then drawn filling
                        // the box, centered and scaled to fit.
                        if (previewChanged || painterSlot === empty) {
                            painterSlot = BitmapPainters.create(preview, 1)
                            composer.updateRememberedValue(painterSlot)
                        }
                        Foundation.image(painterSlot as Painter, "Aper\u00e7u de la carte de visite", fillSize, center, ContentScales.fit, 1.0f, composer, 440,
                            0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val tags = subject as List<*>
                val selectedTag = extra as String
                val onTagSelected = handler as (Any?) -> Any?
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // distinct() drops repeated tags, so each chip is drawn once.
                    for (tag in tags.distinct() as List<String>) {
                        // Selection is by equal text. With selectedTag "Food", only the "Food"
                        // chip gets the accent fill, accent border and white text. The others are
                        // white with chipText color and an outline border.
                        val isSelected = tag == selectedTag
                        val fontSize = Common.sp(13)
                        val fontWeight = FontWeights.emphasized
                        val textColor = if (isSelected) BaseColors.white else Palette.chipText
                        val cornerRadius = 18f
                        val background = Foundation.background(Clips.clip(modifierCompanion, RoundedCorners.shape(cornerRadius)),
                            if (isSelected) Palette.accent else BaseColors.white, Graphics.rectangleShape)
                        val borderWidth = 1f
                        val bordered = Foundation.border(background, borderWidth, if (isSelected) Palette.accent else Palette.outline,
                            RoundedCorners.shape(cornerRadius))
                        // The click callback is rebuilt when the callback, selection, flag or tag
                        // changes. It receives isSelected and flag, so it knows whether the tapped
                        // chip was already chosen.
                        val clickChanged = composer.changed(onTagSelected) or composer.changed(isSelected) or composer.changed(flag) or
                            composer.changed(tag)
                        var clickAction = composer.rememberedValue()
                        if (clickChanged || clickAction === empty) {
                            clickAction = TagClick(onTagSelected, isSelected, flag, tag)
                            composer.updateRememberedValue(clickAction)
                        }
                        // The modifier chain runs clip, background, border, clickable, then
                        // padding of 12 and 7. Because padding comes after clickable, the padded
                        // area around the text also responds to taps.
                        Texts.text(tag, Paddings.padding(Foundation.clickable(bordered, false, null, null, clickAction as () -> Any?, 15), 12f, 7f),
                            textColor, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit fills the function type's Any? result. The output of this call is the emitted UI.
        return Unit
    }
}
