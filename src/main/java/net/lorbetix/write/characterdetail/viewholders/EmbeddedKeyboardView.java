package net.lorbetix.write.characterdetail.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import net.lorbetix.simplekeyboard.inputmethod.keyboard.internal.DrawingPreviewPlacerView;

import unnamed.KeyboardView;
import unnamed.i82;

/**
 * Keyboard view whose key previews can be drawn in a container set by the caller instead of the
 * one the base class would find.
 */
public final class EmbeddedKeyboardView extends KeyboardView {
    public ViewGroup rootViewOverride;

    public EmbeddedKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        i82.e(context, "context");
    }

    @Override
    public ViewGroup findPreviewContainer(DrawingPreviewPlacerView drawingPreviewPlacerView) {
        i82.e(drawingPreviewPlacerView, "previewPlacer");
        ViewGroup viewGroup = this.rootViewOverride;
        // A null override falls back to the base lookup, so clearing the field restores default
        // placement.
        return viewGroup == null ? super.findPreviewContainer(drawingPreviewPlacerView) : viewGroup;
    }

    public final ViewGroup getRootViewOverride() {
        return this.rootViewOverride;
    }

    public final void setRootViewOverride(ViewGroup viewGroup) {
        this.rootViewOverride = viewGroup;
    }
}
