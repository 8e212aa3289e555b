package app.ui;

import app.profile.SearchFilters;
import java.util.List;

/**
 * Click handler that snapshots eight state holders into one SearchFilters, then saves and
 * finishes.
 */
public final class SaveSettingsAction implements kotlin.jvm.functions.Function0 {
	public final kotlin.jvm.functions.Function1 onSave;
	public final kotlin.jvm.functions.Function0 onDone;
	public final androidx.compose.runtime.MutableState text;
	public final androidx.compose.runtime.MutableState title;
	public final androidx.compose.runtime.MutableState items;
	public final androidx.compose.runtime.MutableState count;
	public final androidx.compose.runtime.MutableState scale;
	public final androidx.compose.runtime.MutableState firstToggle;
	public final androidx.compose.runtime.MutableState secondToggle;
	public final androidx.compose.runtime.MutableState thirdToggle;

	public SaveSettingsAction(kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.MutableState text, androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableState items, androidx.compose.runtime.MutableState count, androidx.compose.runtime.MutableState scale, androidx.compose.runtime.MutableState firstToggle, androidx.compose.runtime.MutableState secondToggle, androidx.compose.runtime.MutableState thirdToggle) {
		this.onSave = onSave;
		this.onDone = onDone;
		this.text = text;
		this.title = title;
		this.items = items;
		this.count = count;
		this.scale = scale;
		this.firstToggle = firstToggle;
		this.secondToggle = secondToggle;
		this.thirdToggle = thirdToggle;
	}

	@Override public final Object invoke() {
		// The casts are unchecked. Each holder must contain the matching type (List, Integer,
		// Float or Boolean), or a ClassCastException is thrown. Argument order must follow the
		// SearchFilters constructor.
		SearchFilters filters = new SearchFilters(((List)this.text.getValue()), ((List)this.title.getValue()), ((List)this.items.getValue()), ((Integer)this.count.getValue()), ((Float)this.scale.getValue()), ((Boolean)this.firstToggle.getValue()), ((Boolean)this.secondToggle.getValue()), ((Boolean)this.thirdToggle.getValue()));
		this.onSave.invoke(filters);
		// This runs only if onSave returned without throwing.
		this.onDone.invoke();
		return ie.a0_2.a;
	}
}
