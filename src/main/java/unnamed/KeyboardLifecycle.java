/*
 * Static glue between a KeyboardViewHolder, its keyboard view and the system's input-method state.
 * attach must run first: it installs the key listener, the timer handler and the switch and button
 * listeners. It also registers a window-focus listener only while the view is attached; on detach
 * that listener is removed and pending key timers are cancelled. onAttached rereads whether the
 * app's keyboard is enabled, has enabled subtypes and is chosen, then updates the switches and the
 * enable group. The click, focus and attach callbacks from attach all reach it. bindPanel points
 * the holder's layout holder at a mode's layout set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodInfo;
import android.widget.CompoundButton;

/** Wires the keyboard card's keyboard and its enable-keyboard views. */
public final class KeyboardLifecycle {
    private KeyboardLifecycle() {
    }

    /**
     * The card's keyboard sends its keys to {@code handler} and its timers run on
     * {@code inputHandler}; the holder's switcher shows its keyboards there. The enable switch
     * opens the input method settings, the subtypes switch the layout settings, the set-up
     * button the settings or the keyboard picker (see showKeyboardSetup). Each time the
     * keyboard is attached, a switch is tapped or the window has the focus back, the enable views
     * are brought up to date.
     */
    public static void attach(KeyboardViewHolder holder, KeyboardActionHandler handler, InputHandler inputHandler) {
        KeyboardView view = handler.getKeyboardDisplay();
        view.setKeyboardActionListener(handler);
        view.setInputHandler(inputHandler);
        // The keyboard state gets the same view so the keyboards it switches to show there.
        holder.getKeyboardState().setKeyboardView(view);
        // onAttached reinstalls exactly these two checked listeners after its quiet updates, so
        // both places must name the same listeners.
        holder.getEnableKeyboardSwitch().setOnCheckedChangeListener(holder);
        holder.getSecondaryToggle().setOnCheckedChangeListener(holder.getCheckedListener());
        holder.getPlayButton().setOnClickListener(v -> InputMethodSetupKt.showKeyboardSetup(v.getContext()));
        // A click reaches this listener after the switch has already toggled, so the reread puts
        // it back to the system's state until that state really changes.
        View.OnClickListener reread = v -> onAttached(holder);
        holder.getEnableKeyboardSwitch().setOnClickListener(reread);
        holder.getSecondaryToggle().setOnClickListener(reread);
        // Regaining window focus, for instance back from a settings screen, rereads the state.
        ViewTreeObserver.OnWindowFocusChangeListener focus = hasFocus -> {
            if (hasFocus) {
                onAttached(holder);
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Added on each attach and removed on detach, so repeated attach and detach cycles
                // do not pile up listeners on the tree observer.
                v.getViewTreeObserver().addOnWindowFocusChangeListener(focus);
                holder.onInputViewAttached(v.getContext());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(focus);
                // Pending key timers are cancelled so none fire for a view that is no longer in a
                // window.
                inputHandler.cancelKeyTimers();
            }
        });
    }

    /**
     * Sets the switches from the system's state without firing their listeners: enabled, and
     * layouts enabled; the enable views show until the keyboard is enabled and chosen.
     */
    public static void onAttached(KeyboardViewHolder holder) {
        Context context = holder.getKeyboardView().getContext();
        InputMethodInfo info = InputMethodSetupKt.findInputMethodInfo(context);
        // Without info the keyboard counts as neither enabled nor having subtypes.
        boolean enabled = info != null && InputMethodSetupKt.isEnabled(info, context);
        boolean subtypes = info != null && InputMethodSetupKt.hasEnabledSubtypes(info, context);
        boolean chosen = InputMethodSetupKt.findCurrentInputMethod(context) != null;
        setQuietly(holder.getEnableKeyboardSwitch(), enabled, holder);
        setQuietly(holder.getSecondaryToggle(), subtypes, holder.getCheckedListener());
        // The group hides only when the keyboard is enabled and findCurrentInputMethod returns
        // non-null; if either is missing it stays visible.
        holder.getEnableKbGroup().setVisibility(enabled && chosen ? View.GONE : View.VISIBLE);
    }

    private static void setQuietly(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // With the listener detached, setChecked changes the view without calling back into it,
        // and the given listener is restored afterwards.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /** A newly bound controller lists the suggestions of the text it holds. */
    public static void bindController(KeyboardController controller) {
        controller.refresh();
    }

    /** The app's system keyboard, or null when the system does not list it. */
    public static InputMethodInfo getImeInfo(Activity activity) {
        return InputMethodSetupKt.findInputMethodInfo(activity);
    }

    /**
     * Shows on the card the keyboards of the layout set of {@code mode} (qwertycherokee,
     * qwertycree...), starting with the letters (LetterFormatter.bindPanel).
     */
    public static void bindPanel(KeyboardViewHolder holder, BottomPanel<?> panel, short mode) {
        KeyboardLayoutHolder layouts = holder.getKeyboardLayoutHolder();
        // With no layout holder the panel is left as it is. Setting the name first means the
        // state's next load keys its cache by the new layout set.
        if (layouts != null) {
            layouts.setLayoutName(ScriptKeyboardLayouts.INSTANCE.layoutName(mode));
            holder.getKeyboardState().setLayouts(layouts);
        }
    }
}
