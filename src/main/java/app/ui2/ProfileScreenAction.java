package app.ui2;

import java.util.List;

/**
 * Immutable snapshot of every input to DirectoryScreenKt.renderProfileScreen. All fields are final
 * and set once, so a changed input needs a new instance.
 */
public final class ProfileScreenAction implements we.e_2 {
    public final boolean enabled;
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean required;
    public final boolean readOnly;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final int selectedIndex;
    public final int itemCount;
    public final int pageIndex;
    public final int tabIndex;
    public final int stepIndex;
    public final boolean loading;
    public final boolean saving;
    public final String fullName;
    public final we.a_2 onRegister;
    public final we.a_2 onCancelRegister;
    public final we.a_2 register;
    public final we.a_2 onPrimary;
    public final we.a_2 submit;
    public final we.a_2 onSecondary;
    public final we.a_2 onDismiss;
    public final we.a_2 onBack;
    public final we.a_2 onConfirm;
    public final we.a_2 onRetry;
    public final we.a_2 onClear;
    public final we.a_2 onOpen;
    public final we.a_2 onClose;
    public final we.a_2 onEdit;
    public final we.a_2 onRegisterPhone;
    public final we.a_2 onSave;
    public final we.a_2 onRegisterEmail;
    public final we.a_2 onShare;
    public final we.a_2 onHelp;
    public final we.a_2 onRefresh;
    public final we.a_2 onNext;
    public final String address;
    public final we.a_2 onPrevious;
    public final List items;
    public final we.e_2 onFieldChange;
    public final we.a_2 showError;
    public final Visibility visibility;

    /**
     * Parameters are stored in declaration order. Keep this list, the field list and the call in
     * invoke in the same order.
     */
    public ProfileScreenAction(boolean enabled, boolean visible, String title, String subtitle, String label,
            boolean required, boolean readOnly, String firstName, String lastName, String phone, int selectedIndex,
            int itemCount, int pageIndex, int tabIndex, int stepIndex, boolean loading, boolean saving,
            String fullName, we.a_2 onRegister, we.a_2 onCancelRegister, we.a_2 register, we.a_2 onPrimary,
            we.a_2 submit, we.a_2 onSecondary, we.a_2 onDismiss, we.a_2 onBack, we.a_2 onConfirm, we.a_2 onRetry,
            we.a_2 onClear, we.a_2 onOpen, we.a_2 onClose, we.a_2 onEdit, we.a_2 onRegisterPhone, we.a_2 onSave,
            we.a_2 onRegisterEmail, we.a_2 onShare, we.a_2 onHelp, we.a_2 onRefresh, we.a_2 onNext, String address,
            we.a_2 onPrevious, List items, we.e_2 onFieldChange, we.a_2 showError, Visibility visibility,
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
        z0.f0_2 composer = (z0.f0_2) o;
        // The caller's o1 is ignored; the flags passed on are always z0.p_2.J(1).
        int flags = z0.p_2.J(1);
        // Arguments follow the constructor's order exactly. Twenty-three callbacks share the type
        // we.a_2, and several Strings, booleans and ints also share types. Swapping two of them
        // still compiles and silently rewires a button or field.
        DirectoryScreenKt.renderProfileScreen(enabled, visible, this.title, subtitle, label, required, readOnly,
                firstName, lastName, phone, selectedIndex, itemCount, pageIndex, tabIndex, stepIndex, loading, saving,
                fullName, onRegister, onCancelRegister, register, onPrimary, submit, onSecondary, onDismiss, onBack,
                onConfirm, onRetry, onClear, onOpen, onClose, onEdit, onRegisterPhone, onSave, onRegisterEmail,
                onShare, onHelp, onRefresh, onNext, address, onPrevious, items, onFieldChange, showError, visibility,
                composer, flags);
        return ie.a0_2.a;
    }
}
