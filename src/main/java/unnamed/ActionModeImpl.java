/*
 * Backs an appcompat ActionMode with an ActionBarContextView and a MenuBuilder. Title, subtitle,
 * title-optional flag and custom view are pushed into or read from the context view, so it is the
 * single store for them. The menu reports back to this object as its MenuBuilder.Callback, which
 * forwards item clicks and re-preparation to the client's ActionMode.Callback. finish() reaches
 * the client's destroy hook at most once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    /**
     * Held weakly, so getCustomView returns null both when no view was set and when the view has
     * since been collected.
     */
    public WeakReference<View> customView;
    public boolean finished;
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public MenuBuilder menu;

    public ActionModeImpl(Context context, ActionBarContextView contextView, ActionMode.Callback callback, boolean partialStartDone) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        // Items added without an explicit showAsAction go into the bar when there is room, and
        // into the overflow otherwise.
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menu;
        // Registering this object as the callback routes onMenuItemSelected and onMenuModeChange
        // below to the client callback.
        menu.setCallback(this);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu is re-prepared through the client callback before the overflow is opened, so
        // the overflow shows the updated items.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void finish() {
        // The flag makes repeated finish calls no-ops, so onDestroyActionMode runs once per
        // instance.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on every call, using the context view's context rather than the
        // constructor's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource ids are resolved through the constructor's context, then passed to the
        // CharSequence overload.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // The superclass keeps its own copy of the hint, and the context view is updated as well.
        super.setTitleOptionalHint(titleOptional);
        this.contextView.setTitleOptional(titleOptional);
    }
}
