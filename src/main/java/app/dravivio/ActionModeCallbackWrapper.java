/*
 * Bridges Android's floating action mode to an ActionModeHost. Creating and preparing the mode
 * both let the host fill the menu, and destroying the mode closes the host's session. The content
 * rectangle comes from the host's rect supplier, and item clicks are never consumed, because the
 * click handler always returns false.
 */
package app.dravivio;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import geometry.RectF2;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 implements ActionMode.Callback {
    public final ActionModeHost host;

    public ActionModeCallbackWrapper(ActionModeHost actionModeHost) {
        this.host = actionModeHost;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        this.host.getClass();
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.host.updateMenu(menu);
        // An empty menu returns false, which makes Android abort starting the mode.
        return menu.size() > 0;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.host.session.close();
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        RectF2 bounds = (RectF2) this.host.contentRect.invoke();
        // Each float edge is rounded to a whole pixel, so a left of 10.5 becomes 11 and a bottom
        // of 20.4 becomes 20.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.host.updateMenu(menu);
    }
}
