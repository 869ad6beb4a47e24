/*
 * A keyboard view that can show its key preview popups in a ViewGroup the caller chooses, such as
 * a screen layout that embeds it, rather than the container the base view would pick.
 */
package net.lorbetix.write.characterdetail.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import net.lorbetix.simplekeyboard.inputmethod.keyboard.internal.DrawingPreviewPlacerView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.KeyboardView;

public final class EmbeddedKeyboardView extends KeyboardView {
    /**
     * Null until a caller sets it. findPreviewContainer reads it on each call, so a new value is
     * used at the next lookup.
     */
    public ViewGroup rootViewOverride;

    public EmbeddedKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewGroup findPreviewContainer(DrawingPreviewPlacerView drawingPreviewPlacerView) {
        Intrinsics.checkNotNullParameter(drawingPreviewPlacerView, "previewPlacer");
        // A null override falls back to the superclass's container lookup. A non-null one is
        // returned without asking the superclass.
        ViewGroup viewGroup = this.rootViewOverride;
        return viewGroup == null ? super.findPreviewContainer(drawingPreviewPlacerView) : viewGroup;
    }

    public final ViewGroup getRootViewOverride() {
        return this.rootViewOverride;
    }

    public final void setRootViewOverride(ViewGroup viewGroup) {
        this.rootViewOverride = viewGroup;
    }
}
