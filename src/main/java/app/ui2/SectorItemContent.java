/*
 * Renders one row of a lazily composed sector list as a coloured StyledLabel, taking the four
 * arguments a LazyItemScope item block receives: the scope, the row index, the Composer and the
 * changed flags. The kind field decides what the shared sectors list holds: 0 expects
 * SectorUiModel entries whose icon is looked up by name, and any other value expects
 * AdminCheckCache entries that already carry an ImageVector. Both branches compute the same skip
 * decision, colour pair and remembered click handler, and differ only in where the label, icon and
 * remember keys come from.
 */
package app.ui2;

import app.common.AdminCheckCache;
import kotlin.Pair;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.vector.ImageVector;
import c2.ImageVectorBuilder;
import c2.VectorDefaults;
import com.evletia.annuairepro242.data.model.SectorUiModel;
import java.util.List;
import q.PathSteps;
import w1.ColorValue;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import z0.ComposerEmpty;
import z0.EmptyMarker;
import ae.VectorPathBuilder;
import kg.BrushUtils;
import kg.IconFactory;
import u0.ActionIcons;
import u0.ScoresKt;
import u0.WhatsAppSupport;
import u0.PlaceIcons;
import u0.WellnessIcons;
import je.DeviceIcons;
import hg.LazyInit;
import o9.CampaignIcons;
import fa.BuildingIcons;
import app.util2.AppUtils;

public final class SectorItemContent implements Function4 {
    /**
     * Each branch casts the elements of sectors to its own type, so a list holding the other
     * branch's type fails with ClassCastException.
     */
    public final int kind;
    public final List sectors;
    /**
     * Handed to every ClickHandler this class creates, together with the row's model or label.
     */
    public final Function1 onClick;

    public SectorItemContent(List sectors, Function1 onClick, int kind) {
        this.kind = kind;
        this.sectors = sectors;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;
        List sectors = this.sectors;
        // Constants used below: 4 marks the scope as changed and 16 marks the index as unchanged.
        int sixteen = 16;
        int four = 4;
        Function1 onClick = this.onClick;
        switch (kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) o;
                    int index = ((Number) o1).intValue();
                    Composer composer = (Composer) o2;
                    int changed = ((Number) o3).intValue();
                    int bits;
                    // When the caller's flags say nothing about the scope (bits 1 and 2 both
                    // clear), the Composer is asked directly: a changed scope adds 4 and an
                    // unchanged one adds 2; flags that already carry this information are kept as
                    // they came in.
                    if ((changed & 6) == 0) {
                        bits = changed | (!composer.changed(scope) ? 2 : four);
                    } else {
                        bits = changed;
                    }
                    // The same for the index in bits 4 and 5: a changed index adds 32 and an
                    // unchanged one adds 16.
                    if ((changed & 0x30) == 0) {
                        bits |= composer.changed(index) ? 32 : sixteen;
                    }
                    // Masked with 0x93, the bits equal 146 only when bit 0 is clear and bits 1, 4
                    // and 7 are set. Example: changed = 128 with scope and index both unchanged
                    // gives 128 | 2 | 16 = 146, so the second argument is false; changed = 0 under
                    // the same conditions gives 18, so it is true. When shouldExecute returns
                    // false, skipToGroupEnd leaves the row's group as it was last composed.
                    if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
                        // A negative or too-large index throws from List.get before any group is
                        // started.
                        SectorUiModel model = (SectorUiModel) sectors.get(index);
                        // This branch's replace group is closed by composer.end(false) near the
                        // end of the branch; both must run on the same path so the group structure
                        // stays balanced.
                        composer.startReplaceGroup(-2119382108);
                        // The first and second ColorValue of the pair are unwrapped to their long
                        // values and passed to StyledLabel in that order.
                        Pair colors = DirectoryScreenKt.colorSchemeFor(model.getColorGroup());
                        long background = ((ColorValue) colors.first).value;
                        long foreground = ((ColorValue) colors.second).value;
                        String name = model.getName();
                        String icon = model.getIcon();
                        ImageVector vector;
                        // The two labelled blocks form a fallback: a matched case breaks out of
                        // the switch and then out of resolved, skipping the assignment below,
                        // while an unknown name breaks out of fallback straight to that
                        // assignment. So "storefront" and any unrecognised name, for example
                        // "bakery", both end with the storefront icon; a null name throws
                        // NullPointerException at the switch.
                        resolved: {
                            fallback: {
                                switch (icon) {
                                    case "celebration":
                                        vector = AppUtils.getCelebrationIcon();
                                        break;
                                    case "construction":
                                        vector = BrushUtils.getConstructionIcon();
                                        break;
                                    case "restaurant":
                                        vector = PlaceIcons.getRestaurantIcon();
                                        break;
                                    case "account_balance":
                                        vector = IconFactory.getAccountBalanceIcon();
                                        break;
                                    case "factory":
                                        vector = ActionIcons.getFactoryIcon();
                                        break;
                                    case "school":
                                        vector = ScoresKt.getSchoolIcon();
                                        break;
                                    case "computer":
                                        vector = DeviceIcons.getComputerIcon();
                                        break;
                                    case "business_center":
                                        {
                                            // Built once, then reused from the cache
                                            vector = LazyInit.businessCenterIcon;
                                            if (vector != null) {
                                                break;
                                            }
                                            // The nodes are collected in pathBuilder and turned
                                            // into an ImageVector by build only after addPath, so
                                            // the cache below is written with a finished vector.
                                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.BusinessCenter", 24.0F, 24.0F, 24.0F,
                                                    24.0F, 0L, 0, false, 96);
                                            int tint = VectorDefaults.FILL_TYPE;
                                            SolidColor color = new SolidColor(ColorValue.BLACK);
                                            VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
                                            pathBuilder.moveTo(20.0F, 7.0F);
                                            pathBuilder.horizontalLineToRelative(-4.0F);
                                            pathBuilder.lineTo(16.0F, 5.0F);
                                            pathBuilder.lineToRelative(-2.0F, -2.0F);
                                            pathBuilder.horizontalLineToRelative(-4.0F);
                                            pathBuilder.lineTo(8.0F, 5.0F);
                                            pathBuilder.verticalLineToRelative(2.0F);
                                            pathBuilder.lineTo(4.0F, 7.0F);
                                            pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                            pathBuilder.verticalLineToRelative(5.0F);
                                            pathBuilder.curveToRelative(0.0F, 0.75F, 0.4F, 1.38F, 1.0F, 1.73F);
                                            pathBuilder.lineTo(3.0F, 19.0F);
                                            pathBuilder.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                                            pathBuilder.horizontalLineToRelative(14.0F);
                                            pathBuilder.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                                            pathBuilder.verticalLineToRelative(-3.28F);
                                            pathBuilder.curveToRelative(0.59F, -0.35F, 1.0F, -0.99F, 1.0F, -1.72F);
                                            pathBuilder.lineTo(22.0F, 9.0F);
                                            pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                            pathBuilder.close();
                                            pathBuilder.moveTo(10.0F, 5.0F);
                                            pathBuilder.horizontalLineToRelative(4.0F);
                                            pathBuilder.verticalLineToRelative(2.0F);
                                            pathBuilder.horizontalLineToRelative(-4.0F);
                                            pathBuilder.lineTo(10.0F, 5.0F);
                                            pathBuilder.close();
                                            PathSteps.addSegment(pathBuilder, 4.0F, 9.0F, 16.0F, 5.0F);
                                            pathBuilder.horizontalLineToRelative(-5.0F);
                                            pathBuilder.verticalLineToRelative(-3.0F);
                                            pathBuilder.lineTo(9.0F, 11.0F);
                                            pathBuilder.verticalLineToRelative(3.0F);
                                            PathSteps.addClosingSegment(pathBuilder, 4.0F, 14.0F, 4.0F, 9.0F);
                                            PathSteps.addSegment(pathBuilder, 13.0F, 15.0F, -2.0F, -2.0F);
                                            pathBuilder.horizontalLineToRelative(2.0F);
                                            pathBuilder.verticalLineToRelative(2.0F);
                                            pathBuilder.close();
                                            pathBuilder.moveTo(19.0F, 19.0F);
                                            PathSteps.addOffsetSegment(pathBuilder, 5.0F, 19.0F, -3.0F, 4.0F);
                                            pathBuilder.verticalLineToRelative(1.0F);
                                            pathBuilder.horizontalLineToRelative(6.0F);
                                            pathBuilder.verticalLineToRelative(-1.0F);
                                            pathBuilder.horizontalLineToRelative(4.0F);
                                            pathBuilder.verticalLineToRelative(3.0F);
                                            pathBuilder.close();
                                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, color);
                                            vector = builder.build();
                                            // Stored only after build completes; the next
                                            // business_center row finds it non-null at the check
                                            // above and skips the whole construction.
                                            LazyInit.businessCenterIcon = vector;
                                            break;
                                        }
                                    case "campaign":
                                        vector = CampaignIcons.getCampaignIcon();
                                        break;
                                    case "spa":
                                        vector = WellnessIcons.getSpaIcon();
                                        break;
                                    case "local_shipping":
                                        vector = WhatsAppSupport.getLocalShippingIcon();
                                        break;
                                    case "directions_car":
                                        vector = BrushUtils.getDirectionsCarIcon();
                                        break;
                                    case "storefront":
                                        vector = PlaceIcons.getStorefrontIcon();
                                        break;
                                    case "medical_services":
                                        vector = PlaceIcons.getMedicalServicesIcon();
                                        break;
                                    case "apartment":
                                        vector = BuildingIcons.getApartmentIcon();
                                        break;
                                    default:
                                        break fallback;
                                }
                                break resolved;
                            }
                            vector = PlaceIcons.getStorefrontIcon();
                        }
                        // The non-short-circuit | makes both changed calls run every time; each
                        // compares and records its key in its own slot, so skipping the second
                        // would shift later slots. A change to either onClick or the model
                        // rebuilds the handler.
                        boolean shouldUpdate = composer.changed(onClick) | composer.changed(model);
                        Object value = composer.rememberedValue();
                        // emptyMarker is what rememberedValue returns when nothing has been stored
                        // yet, so the first composition of a row always builds a handler and later
                        // compositions reuse it while both keys stay equal.
                        if (shouldUpdate || value == emptyMarker) {
                            value = new ClickHandler(2, onClick, model);
                            composer.updateRememberedValue(value);
                        }
                        // The remembered ClickHandler is passed as StyledLabel's Function0, so a
                        // row whose keys are unchanged keeps the same instance across
                        // compositions.
                        DirectoryScreenKt.StyledLabel(0, background, foreground, vector, name, (Function0) value, composer);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) o;
                    int index = ((Number) o1).intValue();
                    Composer composer = (Composer) o2;
                    int changed = ((Number) o3).intValue();
                    int bits;
                    if ((changed & 6) == 0) {
                        bits = changed | (!composer.changed(scope) ? 2 : four);
                    } else {
                        bits = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        bits |= composer.changed(index) ? 32 : sixteen;
                    }
                    if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
                        // Here the list must hold AdminCheckCache entries; their label, icon and
                        // colorGroup fields are cast to String, ImageVector and String, and a
                        // mismatch throws ClassCastException.
                        AdminCheckCache cache = (AdminCheckCache) sectors.get(index);
                        // Uses its own group key, distinct from the one in the first branch.
                        composer.startReplaceGroup(-208463098);
                        String label = (String) cache.label;
                        ImageVector icon = (ImageVector) cache.icon;
                        Pair colors = DirectoryScreenKt.colorSchemeFor((String) cache.colorGroup);
                        long background = ((ColorValue) colors.first).value;
                        long foreground = ((ColorValue) colors.second).value;
                        // Keyed on onClick and the label string rather than the whole entry, so
                        // compositions with equal labels reuse one handler even if the entry's
                        // icon or colour group changed.
                        boolean shouldUpdate = composer.changed(onClick) | composer.changed(label);
                        Object value = composer.rememberedValue();
                        if (shouldUpdate || value == emptyMarker) {
                            // Built with kind 3 and the label, where the first branch uses kind 2
                            // and the whole model.
                            value = new ClickHandler(3, onClick, label);
                            composer.updateRememberedValue(value);
                        }
                        DirectoryScreenKt.StyledLabel(0, background, foreground, icon, label, (Function0) value, composer);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
