/*
 * Compose content lambda that stores the arguments of one of two calls in shared Object fields and
 * replays them later with the saved flags. Mode 0 rebuilds a list-screen call to
 * AuthScreensKt.renderList, and mode 1 rebuilds a call to w0.p2_2.g with date picker state. invoke
 * casts each field back to the type its mode's constructor stored, so the same field holds a
 * different kind of value in each mode.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import androidx.compose.material3.SelectableDates;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
	public final int flags;
	public final Object header;
	public final Object list;
	public final int mode;
	public final kotlin.jvm.functions.Function1 onLongPress;
	public final Object onRefresh;
	public final Object onDismiss;
	public final Object title;
	public final kotlin.jvm.functions.Function1 onSelect;
	public final Object map;
	public final Object footer;

	/**
	 * Field names do not follow the arguments: key goes to onRefresh, selected to onSelect,
	 * longPresent to onLongPress and key0 to onDismiss.
	 */
	public ScreenContentLambda(List list0, Map map0, String title, kotlin.jvm.functions.Function0 key, kotlin.jvm.functions.Function1 selected, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function1 longPresent, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function1 key0, int flags) {
		super();
		this.mode = 0;
		this.list = list0;
		this.map = map0;
		this.title = title;
		this.onRefresh = key;
		this.onSelect = selected;
		this.header = header;
		this.onLongPress = longPresent;
		this.footer = footer;
		this.onDismiss = key0;
		this.flags = flags;
	}

	/**
	 * Here list holds the LazyListState, map the selection, title the x0.w_2 value, onRefresh the
	 * IntRange, onDismiss the formatter, header the SelectableDates and footer the colours.
	 */
	public ScreenContentLambda(androidx.compose.foundation.lazy.LazyListState state, Long selection, kotlin.jvm.functions.Function1 blocks, kotlin.jvm.functions.Function1 key, x0.w_2 titleContent, kotlin.ranges.IntRange range, androidx.compose.material3.DatePickerFormatter dismissContent, SelectableDates headerContent, androidx.compose.material3.DatePickerColors footerContent, int flags) {
		super();
		this.mode = 1;
		this.list = state;
		this.map = selection;
		this.onSelect = blocks;
		this.onLongPress = key;
		this.title = titleContent;
		this.onRefresh = range;
		this.onDismiss = dismissContent;
		this.header = headerContent;
		this.footer = footerContent;
		this.flags = flags;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		androidx.compose.runtime.Composer composer2;
		switch (this.mode) {
		case 0:
			composer2 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			// In both modes the stored flags are ORed with 1 before going through z0.p_2.J.
			int i = z0.p_2.J(this.flags | 1);
			AuthScreensKt.renderList(((List)this.list), ((Map)this.map), ((String)this.title), ((kotlin.jvm.functions.Function0)this.onRefresh), this.onSelect, ((kotlin.jvm.functions.Function2)this.header), this.onLongPress, ((kotlin.jvm.functions.Function2)this.footer), ((kotlin.jvm.functions.Function1)this.onDismiss), composer2, i);
			return ie.a0_2.a;
		default:
			composer2 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			int j5 = z0.p_2.J(this.flags | 1);
			w0.p2_2.g(((androidx.compose.foundation.lazy.LazyListState)this.list), ((Long)this.map), this.onSelect, this.onLongPress, ((x0.w_2)this.title), ((kotlin.ranges.IntRange)this.onRefresh), ((androidx.compose.material3.DatePickerFormatter)this.onDismiss), ((SelectableDates)this.header), ((androidx.compose.material3.DatePickerColors)this.footer), composer2, j5);
			return ie.a0_2.a;
		}
	}
}
