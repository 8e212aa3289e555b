/*
 * Stores every argument of DirectoryScreenKt.renderProfileScreen so the call can be replayed with
 * just a composer: form text, flags, indices, callbacks, the item list and a Visibility. invoke
 * casts its first argument to a Composer, ignores the second, and passes all stored fields
 * positionally, followed by flags from z0.p_2.J(1). The instance has no mutable state, so each
 * call renders with the values captured at construction.
 */
package app.ui2;

import java.util.List;

/**
 * Field order mirrors the parameter order of the constructor and of renderProfileScreen. Adding or
 * moving a parameter means changing the constructor, the fields and the forwarding call together,
 * since Java matches them only by position and type.
 */
public final class ProfileScreenAction implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean required;
    public final boolean readOnly;
    /**
     * The String fields share one type, so a misordered argument would still compile and show the
     * wrong text.
     */
    public final String firstName;
    public final String lastName;
    public final String phone;
    /**
     * The int fields also share a type; only their positions tell renderProfileScreen which index
     * or count each one is.
     */
    public final int selectedIndex;
    public final int itemCount;
    public final int pageIndex;
    public final int tabIndex;
    public final int stepIndex;
    public final boolean loading;
    public final boolean saving;
    public final String fullName;
    /**
     * The Function0 fields from here down share one type, so swapping two in the forwarding call
     * still compiles and silently rebinds actions; keep their order identical to the
     * constructor's.
     */
    public final kotlin.jvm.functions.Function0 onRegister;
    public final kotlin.jvm.functions.Function0 onCancelRegister;
    public final kotlin.jvm.functions.Function0 register;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 submit;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onRegisterPhone;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onRegisterEmail;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onHelp;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onNext;
    /**
     * address sits between onNext and onPrevious in the constructor, the fields and the forwarding
     * call, so the order is not grouped by type.
     */
    public final String address;
    public final kotlin.jvm.functions.Function0 onPrevious;
    public final List items;
    public final kotlin.jvm.functions.Function2 onFieldChange;
    public final kotlin.jvm.functions.Function0 showError;
    public final Visibility visibility;

    /**
     * Assigns each argument directly to the field of the same name with no checks, so the items
     * list object is the caller's own list.
     */
    public ProfileScreenAction(boolean enabled, boolean visible, String title, String subtitle, String label,
            boolean required, boolean readOnly, String firstName, String lastName, String phone, int selectedIndex,
            int itemCount, int pageIndex, int tabIndex, int stepIndex, boolean loading, boolean saving,
            String fullName, kotlin.jvm.functions.Function0 onRegister, kotlin.jvm.functions.Function0 onCancelRegister, kotlin.jvm.functions.Function0 register, kotlin.jvm.functions.Function0 onPrimary,
            kotlin.jvm.functions.Function0 submit, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onRetry,
            kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onRegisterPhone, kotlin.jvm.functions.Function0 onSave,
            kotlin.jvm.functions.Function0 onRegisterEmail, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onHelp, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onNext, String address,
            kotlin.jvm.functions.Function0 onPrevious, List items, kotlin.jvm.functions.Function2 onFieldChange, kotlin.jvm.functions.Function0 showError, Visibility visibility,
            int defaults) {
        this.enabled = enabled;
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.required = required;
        this.readOnly = readOnly;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.pageIndex = pageIndex;
        this.tabIndex = tabIndex;
        this.stepIndex = stepIndex;
        this.loading = loading;
        this.saving = saving;
        this.fullName = fullName;
        this.onRegister = onRegister;
        this.onCancelRegister = onCancelRegister;
        this.register = register;
        this.onPrimary = onPrimary;
        this.submit = submit;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onClear = onClear;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onEdit = onEdit;
        this.onRegisterPhone = onRegisterPhone;
        this.onSave = onSave;
        this.onRegisterEmail = onRegisterEmail;
        this.onShare = onShare;
        this.onHelp = onHelp;
        this.onRefresh = onRefresh;
        this.onNext = onNext;
        this.address = address;
        this.onPrevious = onPrevious;
        this.items = items;
        this.onFieldChange = onFieldChange;
        this.showError = showError;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Flags come from the constant 1 rather than a stored change mask, so each replay passes
        // the same value.
        int flags = z0.p_2.J(1);
        DirectoryScreenKt.renderProfileScreen(enabled, visible, this.title, subtitle, label, required, readOnly,
                firstName, lastName, phone, selectedIndex, itemCount, pageIndex, tabIndex, stepIndex, loading, saving,
                fullName, onRegister, onCancelRegister, register, onPrimary, submit, onSecondary, onDismiss, onBack,
                onConfirm, onRetry, onClear, onOpen, onClose, onEdit, onRegisterPhone, onSave, onRegisterEmail,
                onShare, onHelp, onRefresh, onNext, address, onPrevious, items, onFieldChange, showError, visibility,
                composer, flags);
        // The rendering happens entirely inside the forwarded call; the shared result object is
        // returned afterwards.
        return ie.a0_2.a;
    }
}
