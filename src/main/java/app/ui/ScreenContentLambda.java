package app.ui;

import java.util.List;
import java.util.Map;

import app.pipeline.s5_2;

/**
 * The same fields hold differently typed values depending on mode, and field names do not describe
 * both uses. The casts in invoke must match the constructor that built the instance.
 */
public final class ScreenContentLambda implements we.e_2 {
	public final int flags;
	public final Object header;
	public final Object list;
	public final int mode;
	public final we.c_2 onLongPress;
	public final Object onRefresh;
	public final Object onDismiss;
	public final Object title;
	public final we.c_2 onSelect;
	public final Object map;
	public final Object footer;

	/**
	 * In mode 0, key is stored in onRefresh, key0 in onDismiss, and longPresent in onLongPress.
	 */
	public ScreenContentLambda(List list0, Map map0, String title, we.a_2 key, we.c_2 selected, we.e_2 header, we.c_2 longPresent, we.e_2 footer, we.c_2 key0, int flags) {
		this.mode = 0;
		super();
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
	 * In mode 1, state goes into list and selection into map. range is stored in onRefresh,
	 * titleContent in title, and dismissContent in onDismiss.
	 */
	public ScreenContentLambda(y.t_2 state, Long selection, we.c_2 blocks, we.c_2 key, x0.w_2 titleContent, bf.h_2 range, w0.m1_2 dismissContent, s5_2 headerContent, w0.f1_2 footerContent, int flags) {
		this.mode = 1;
		super();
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
		z0.f0_2 composer2;
		switch (this.mode) {
		case 0:
			composer2 = (z0.f0_2)composer;
			((Integer)changed).intValue();
			int i = z0.p_2.J(this.flags | 1);
			AuthScreensKt.renderList(((List)this.list), ((Map)this.map), ((String)this.title), ((we.a_2)this.onRefresh), this.onSelect, ((we.e_2)this.header), this.onLongPress, ((we.e_2)this.footer), ((we.c_2)this.onDismiss), composer2, i);
			return ie.a0_2.a;
		default:
			composer2 = (z0.f0_2)composer;
			((Integer)changed).intValue();
			int j5 = z0.p_2.J(this.flags | 1);
			// The arguments are read back in the same slots the mode-1 constructor filled. Change
			// both together.
			w0.p2_2.g(((y.t_2)this.list), ((Long)this.map), this.onSelect, this.onLongPress, ((x0.w_2)this.title), ((bf.h_2)this.onRefresh), ((w0.m1_2)this.onDismiss), ((s5_2)this.header), ((w0.f1_2)this.footer), composer2, j5);
			return ie.a0_2.a;
		}
	}
}
