/*
 * Runs an embedded on-screen keyboard inside a list row and gates parts of the row on a purchase
 * check. The constructor looks up the row's views and builds the keyboard state holder, its event
 * handler and an InputHandler on the constructing thread's looper, then registers them with
 * KeyboardLifecycle. bindKeyboard later supplies the view model, transcriptor and bottom panel,
 * creates the KeyboardController that holds the typed text, and shows either the unlocked or the
 * locked controls. Key events enter KeyboardEventHandler.onInputEvent, are wrapped in a
 * ProcessedInputEvent and walked through processEventChain to function-key, character or
 * consumed-event handling. release stops the handler and drops the controller and view model, so
 * later edits skip the controller and gated actions stop passing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.Set;

import net.lorbetix.simplekeyboard.inputmethod.keyboard.internal.DrawingPreviewPlacerView;
import net.lorbetix.write.R;
import net.lorbetix.write.characterdetail.viewholders.EmbeddedKeyboardView;
import net.lorbetix.write.keyboard.KeyboardHelpActivity;

/**
 * Implements several callback interfaces itself, so the helpers it passes itself to
 * (KeyboardLifecycle, AdRecyclerManager, InputLogic, SettingsLogic, TextCommitHelper) call
 * straight back into these methods.
 */
public class KeyboardViewHolder extends OutputViewHolder implements CompoundButton.OnCheckedChangeListener, ViewHost, SettingsHolder, KeyboardCallback, PanelHost, EventListener, KeyHandler {
    /**
     * Set only by bindKeyboard; while it is null, handleBack, dismissKeyboard, the help button and
     * the picker switch do nothing.
     */
    public BottomPanel bottomPanel;
    /**
     * Comes from KeyboardLifecycle.getImeInfo during binding and is handed to ImeSettingsLauncher
     * by pickerCheckListener.
     */
    public InputMethodInfo currentImeInfo;
    public KeyboardLayoutHolder keyboardLayoutHolder;
    /**
     * Only written and read through setPendingRefresh and isPendingRefresh in this class.
     */
    public boolean pendingRefresh;
    /**
     * Passed with defaultStateValue to every keyboardState.update and onEvent call.
     */
    public int cursorPosition;
    /**
     * Set by bindKeyboard and cleared by release; isUnlockValid reads billing state from it, so it
     * returns false before binding and after release.
     */
    public TtsViewModel viewModel;
    public Map<String, ? extends Set<String>> layoutMap;
    public Transcriptor transcriptor;
    /**
     * Holds the typed text; null before bindKeyboard and after release, which is why every use
     * checks for null first.
     */
    public KeyboardController keyboardController;
    /**
     * Last text passed to commitText; cleared by deletions and by release.
     */
    public CharSequence pendingText;
    public final View parentView;
    public final View.OnClickListener openImePickerListener;
    public EmbeddedKeyboardView embeddedKeyboard;
    public final DefaultInputPolicy defaultPolicy;
    /**
     * Starts at -1 until a caller stores a time through setLastEventTime.
     */
    public long lastEventTime;
    public final KeyboardLayoutLabel previewController;
    public final ImageButton unlockOrOverflowButton;
    public final ViewGroup constraintLayout;
    public final DrawingPreviewPlacerView previewPlacer;
    public final TextView srcOverText;
    public final TextView subtitleText;
    public final TextView moreText;
    public final Button playButton;
    public final SwitchCompat enableKeyboardSwitch;
    public final SwitchCompat enableSubtypesSwitch;
    public final View moreHelp;
    public final SwitchCompat hideAdSwitch;
    /**
     * Subclass whose KeyboardStateHandler is built in its own field initializer, so the handler
     * receives the holder itself.
     */
    public final KeyboardHolder keyboardState;
    public final KeyboardEventHandler keyboardEventHandler;
    public final CompoundButton.OnCheckedChangeListener pickerCheckListener;
    public final EventUtils eventUtils;
    /**
     * Same object as defaultPolicy, exposed through getDefaultInput.
     */
    public final DefaultInputPolicy defaultInput;
    public final RecyclerView adRecycler;
    public final AdController adController;
    public final Group enableKbGroup;
    public final InputHandler inputHandler;
    /**
     * Fixed at -1 and returned by getDefaultState for every state update.
     */
    public final int defaultStateValue;
    public final CompoundButton.OnCheckedChangeListener hideAdListener;
    public final KeyboardSettings settings;
    /**
     * Same object as keyboardEventHandler, exposed through the KeyboardInputController interface.
     */
    public final KeyboardInputController keyboardEventController;

    public final ViewGroup getConstraintLayout() {
        return this.constraintLayout;
    }

    public final DefaultInputPolicy getDefaultInput() {
        return this.defaultInput;
    }

    /**
     * Uses the parent view's context. Only the first startActivity is guarded; if the fallback
     * intent also cannot be started, that exception reaches the caller.
     */
    public final void openImeSettings() {
        Context c = this.parentView.getContext();

        try {
            c.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
        } catch (Exception e) {
            // Fall back to another settings screen when the input method settings can't be opened
            Intent intent = ColorApplier.getSettingsIntent();
            ToastUtils.showToast(c, R.string.no_activity_for_action, 0, 2, null);
            c.startActivity(intent);
        }

    }

    public final void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Binds data to the row and returns whether the purchase check passed. The check is the same
     * inline routine as isUnlockValid, but it reads bp's billing status rather than the stored
     * view model. The result decides which controls are visible and is passed to
     * AdRecyclerManager.bind.
     */
    public boolean bindKeyboard(WriteViewModel vm, KeyboardLayoutSource keyboardLayoutProvider, Transcriptor transcriptor, View.OnClickListener onClose, BottomPanel bp, short mode, short subMode, int index, int count, boolean unusedFlag, boolean otherUnusedFlag, Map<String, ? extends Set<String>> layoutMap) {
        this.viewModel = vm;
        Context context = this.embeddedKeyboard.getContext();
        // A new layout holder is built on every bind from the keyboard view's context.
        this.keyboardLayoutHolder = new KeyboardLayoutHolder(context, keyboardLayoutProvider, null, 4, null);
        this.layoutMap = layoutMap;
        this.transcriptor = transcriptor;
        // Either the purchase value or the expiry value being null leaves the row locked without
        // any decoding.
        BillingStatus status = bp.getBillingStatus();
        PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
        ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
        BillingSession session = status.getSession();
        boolean unlocked;
        if (premiumCar != null && expiryInfo != null) {
            // The last decimal digit of the expiry code must equal HashUtils.checkDigit of the
            // current id; for code 1234 the digit 4 is compared. Java keeps the sign of a
            // remainder, so a negative code yields a negative digit.
            if (expiryInfo.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                // Decode the stored model with the expiry code and check it and its timestamp
                int key = expiryInfo.getCode();
                String model = premiumCar.getEvsa();
                StringBuilder decoded = new StringBuilder(model.length());
                for (int pos = 0; pos < model.length(); pos++) {
                    char ch = model.charAt(pos);
                    if ('\b' <= ch && ch <= '\ud7fb') {
                        int length = decoded.length();
                        // length % 7 + 2 lies in 2..8, so with 0 characters kept the divisor is
                        // 55284 / 2 = 27642 and with 5 kept it is 55284 / 7 = 7897.
                        int divisor = 55284 / (length % 7 + 2);
                        if (divisor < 0) {
                            throw new IllegalStateException(divisor + "?");
                        }
                        // When the kept count is a multiple of 3 the offset is key - length +
                        // divisor, otherwise key / (length + 1) + length + divisor, each taken
                        // modulo 55284; for key 1000 and length 0 the offset is 28642, so char
                        // 28650 becomes 8.
                        int shifted = ch
                                - (length % 3 == 0 ? key - length + divisor : key / (length + 1) + length + divisor) % 55284;
                        // Results below 8 wrap up by 55284 (5 gives overflow 3, then 55291 - 2 =
                        // 55289), keeping output in the same 8..55291 range the input filter
                        // accepts.
                        int overflow = 8 - shifted;
                        char out;
                        if (overflow <= 0) {
                            out = (char) shifted;
                        } else {
                            overflow--;
                            out = (char) (55291 - overflow);
                        }
                        decoded.append(out);
                    }
                }
                CharSequence sequence = decoded.toString();
                int matches = 0;
                // Only decoded characters from 'r' to 'z' are counted, and the check passes on
                // exactly three of them.
                for (int pos = 0; pos < sequence.length(); pos++) {
                    char ch = sequence.charAt(pos);
                    if (ch >= 'r' && ch <= 'z') {
                        matches++;
                    }
                }
                unlocked = matches == 3;
                if (unlocked) {
                    // Whole minutes elapsed since the fixed 1590750000000 ms reference.
                    long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                    int power = premiumCar.getPst();
                    // The expected minute count is rebuilt from getPst as (power % 65536) << 15
                    // plus (power >> 16) << 2; power 3 * 65536 + 2 gives 65536 + 12 = 65548. A gap
                    // above 14400 minutes deletes the entitlement, requeries it and locks the row.
                    if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                        BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                        unlocked = false;
                    }
                }
            } else {
                unlocked = false;
            }
        } else {
            unlocked = false;
        }

        LetterFormatter layouts = KeyboardLayoutProvider.instance;
        // Mode and submode are set before the controller is stored, so everything that later reads
        // keyboardController sees them.
        KeyboardController controller = layouts.createSuggestionAdapter(this.embeddedKeyboard, this.adRecycler, transcriptor, vm);
        controller.setMode(mode);
        controller.setSubMode(subMode);
        this.keyboardController = controller;
        // 0 and 8 are View.VISIBLE and View.GONE; the more text appears only when locked and the
        // layouts allow swiping in this mode.
        this.getMoreText().setVisibility(!unlocked && layouts.allowsSwipe(mode) ? 0 : 8);
        this.currentImeInfo = KeyboardLifecycle.getImeInfo(bp);
        this.bottomPanel = bp;
        KeyboardLifecycle.bindController(controller);
        this.getUnlockOrOverflowButton().setOnClickListener(onClose);
        // Locked rows show the source text, subtitle and unlock button; unlocked rows instead show
        // the help view and the hide-ad switch.
        this.getSrcOverText().setVisibility(!unlocked ? 0 : 8);
        this.getSubtitleText().setVisibility(!unlocked ? 0 : 8);
        this.getUnlockOrOverflowButton().setVisibility(!unlocked ? 0 : 8);
        View helpView = this.moreHelp;
        helpView.setVisibility(unlocked ? 0 : 8);
        this.hideAdSwitch.setVisibility(unlocked ? 0 : 8);
        // The listener is detached before setChecked so restoring the saved value does not call
        // pleaseHideKeyboardAdvertisement; it is reattached only when unlocked, so a locked row's
        // switch has no listener.
        this.hideAdSwitch.setOnCheckedChangeListener(null);
        if (unlocked) {
            this.hideAdSwitch.setChecked(vm.isKeyboardAdHidden());
            this.hideAdSwitch.setOnCheckedChangeListener(this.hideAdListener);
        }

        layouts.bindPanel(this, bp, mode);
        AdRecyclerManager.bind(this, unlocked, bp, this);
        return unlocked;
    }

    public final void refreshKeyboard() {
        this.updateSuggestionState();
    }

    /**
     * Recomputes keyboard state from cursorPosition and the fixed default state of -1.
     */
    public final void updateSuggestionState() {
        this.keyboardState.update(this.getCursorPosition(), this.getDefaultState());
    }

    public final void handleResult(ProcessedInputEvent processed) {
    }

    /**
     * Applies the processed event to settings first, then commits the code point through
     * InputLogic's default-argument helper.
     */
    public final void commitEvent(ProcessedInputEvent processed, SettingsValues settingsValues, int code) {
        SettingsLogic.applyEvent(this, processed);
        InputLogic.commitCodePointDefault(this, settingsValues, code, false, 4, null);
    }

    /**
     * Does nothing while no controller is bound.
     */
    public final void clearComposing() {
        KeyboardController controller = this.keyboardController;
        if (controller != null) {
            controller.clear();
        }

    }

    @Override
    public void onInputViewAttached(Context context) {
        KeyboardLifecycle.onAttached(this);
    }

    /**
     * Returns -1 when no controller is bound.
     */
    public final short getSelectedIndex() {
        KeyboardController controller = this.keyboardController;
        return controller != null ? controller.getSelectedIndex() : (short) -1;
    }

    @Override
    public void setPendingText(CharSequence value) {
        this.pendingText = value;
    }

    /** Deletes as the delete key (-5) does. */
    @Override
    public void deleteChar() {
        KeyboardController controller = this.keyboardController;
        if (controller != null) {
            controller.deleteBackward();
        }
        // pendingText is cleared even when no controller is bound.
        this.setPendingText(null);
    }

    /**
     * Runs the whole chain beginning at event before returning, so the caller receives the event
     * already finished or consumed; the timestamp is uptime, not wall-clock time.
     */
    public ProcessedInputEvent createProcessedEvent(SettingsValues settingsValues,
                                                    KeyboardInputEvent event, int index,
                                                    int count) {
        ProcessedInputEvent pe = new ProcessedInputEvent(settingsValues, event, SystemClock.uptimeMillis(), 0, 0, false, false, false, 248, null);
        this.processEventChain(event, pe, count);
        return pe;
    }

    /**
     * Expects the row layout to hold every id looked up here with the matching view type; a
     * missing id leaves a null field or fails where a listener is set, and a wrong type fails its
     * cast.
     */
    public KeyboardViewHolder(View parent) {
        super(parent);
        this.parentView = parent;
        this.openImePickerListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InputMethodSetupKt.showInputMethodPicker(view.getContext());
            }
        };
        View view = parent.findViewById(R.id.keyboard_view);
        // embeddedKeyboard must be assigned this early because KeyboardEventHandler's field
        // initializer reads it through getKeyboardView.
        EmbeddedKeyboardView kv = this.embeddedKeyboard = (EmbeddedKeyboardView) view;
        this.defaultPolicy = DefaultInputPolicy.INSTANCE;
        this.lastEventTime = -1L;
        Context context = kv.getContext();
        KeyboardRegistry registry = KeyboardRegistry.INSTANCE;
        // The preview label starts with the registry's invalid id.
        this.previewController = new KeyboardLayoutLabel(context, registry.getInvalidId(), null, 4, null);
        view = parent.findViewById(R.id.unlock_or_overflow);
        this.unlockOrOverflowButton = (ImageButton) view;
        view = parent.findViewById(R.id.constraint_layout);
        this.constraintLayout = (ViewGroup) view;
        view = parent.findViewById(R.id.preview_placer);
        this.previewPlacer = (DrawingPreviewPlacerView) view;
        view = parent.findViewById(R.id.src_over);
        this.srcOverText = (TextView) view;
        view = parent.findViewById(R.id.dropdown_text_subtitle);
        this.subtitleText = (TextView) view;
        view = parent.findViewById(R.id.btn_more);
        this.moreText = (TextView) view;
        view = parent.findViewById(R.id.btn_play);
        this.playButton = (Button) view;
        view = parent.findViewById(R.id.btnEnableKeyboard);
        this.enableKeyboardSwitch = (SwitchCompat) view;
        view = parent.findViewById(R.id.btnEnableSubtypes);
        this.enableSubtypesSwitch = (SwitchCompat) view;
        view = parent.findViewById(R.id.more_help);
        // Help opens KeyboardHelpActivity only once bindKeyboard has supplied the panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Activity activity = KeyboardViewHolder.access$getPanel$p(KeyboardViewHolder.this);
                if (activity != null) {
                    activity.startActivity(new Intent(activity, KeyboardHelpActivity.class));
                }
            }
        });
        this.moreHelp = view;
        view = parent.findViewById(R.id.switch_hide_kb_ad);
        this.hideAdSwitch = (SwitchCompat) view;
        KeyboardLayoutSource layoutProvider = registry.getLayoutProvider();
        KeyboardStateConfig stateConfig = KeyboardStateConfig.DEFAULT;
        KeyboardSettings defaultSettings = KeyboardSettings.INSTANCE;
        this.keyboardState = new KeyboardHolder(layoutProvider, this.defaultPolicy, stateConfig, defaultSettings, null, null, 48, null) {
            public KeyboardStateHandler handler = new KeyboardStateHandler(this);

            @Override
            public KeyboardStateHandler getHandler() {
                return handler;
            }
        };
        // Created after keyboardState, which it wraps, and after embeddedKeyboard, which its
        // keyboardView field captures.
        this.keyboardEventHandler = new KeyboardEventHandler(this.keyboardState);
        // Ignores the new checked value; any change launches the input method settings for the
        // bound panel.
        this.pickerCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                BottomPanel panel = KeyboardViewHolder.access$getPanel$p(KeyboardViewHolder.this);
                if (panel != null) {
                    ImeSettingsLauncher.launch(panel, KeyboardViewHolder.access$getImeInfo$p(KeyboardViewHolder.this));
                }
            }
        };
        this.eventUtils = new EventUtils();
        this.defaultInput = this.defaultPolicy;
        view = parent.findViewById(R.id.adRecyclerView);
        RecyclerView recycler = (RecyclerView) view;
        // The recycler is configured before being stored, so bindKeyboard later receives a
        // prepared view.
        AdRecyclerManager.setupKeyboardAdRecyclerView(recycler);
        this.adRecycler = recycler;
        this.adController = new KeyboardDecoration(this.embeddedKeyboard);
        view = parent.findViewById(R.id.enableKbButtons);
        this.enableKbGroup = (Group) view;
        view = parent.findViewById(R.id.openImePicker);
        ((Button) view).setOnClickListener(this.openImePickerListener);
        // Root override and preview placer are attached before the InputHandler is built from the
        // same view's timing values.
        this.embeddedKeyboard.setRootViewOverride(this.constraintLayout);
        this.embeddedKeyboard.attachPreviewPlacer(this.previewPlacer);
        // Ties the input handler to the constructing thread's looper; Looper.myLooper returns null
        // on a thread without one.
        Looper looper = Looper.myLooper();
        KeyboardView display = this.embeddedKeyboard;
        int ignoreAltCodeKeyTimeout = display.getIgnoreAltCodeKeyTimeout();
        int gestureRecognitionUpdateTime = this.embeddedKeyboard.getGestureRecognitionUpdateTime();
        this.inputHandler = new InputHandler(looper, display, ignoreAltCodeKeyTimeout, gestureRecognitionUpdateTime);
        // Registration happens only after both the event handler and input handler exist.
        KeyboardLifecycle.attach(this, this.keyboardEventHandler, this.inputHandler);
        this.defaultStateValue = -1;
        // Does nothing after release, since the view model is then null.
        this.hideAdListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                TtsViewModel model = KeyboardViewHolder.access$getPanelSettings$p(KeyboardViewHolder.this);
                if (model != null) {
                    model.pleaseHideKeyboardAdvertisement(isChecked, true);
                }
            }
        };
        this.settings = defaultSettings;
        this.keyboardEventController = this.keyboardEventHandler;
    }

    /**
     * Static accessors that the listeners and inner class use to reach the private-state fields.
     */
    public static final TtsViewModel access$getPanelSettings$p(KeyboardViewHolder $this) {
        return $this.viewModel;
    }

    public static final InputMethodInfo access$getImeInfo$p(KeyboardViewHolder $this) {
        return $this.currentImeInfo;
    }

    public static final BottomPanel access$getPanel$p(KeyboardViewHolder $this) {
        return $this.bottomPanel;
    }

    public static final void access$handleResult(KeyboardViewHolder $this, ProcessedInputEvent processed) {
        $this.handleResult(processed);
    }

    public final EmbeddedKeyboardView getKeyboardView() {
        return this.embeddedKeyboard;
    }

    @Override
    public SwitchCompat getEnableKeyboardSwitch() {
        return this.enableKeyboardSwitch;
    }

    @Override
    public void setLastEventTime(long time) {
        this.lastEventTime = time;
    }

    @Override
    public long getLastEventTime() {
        return this.lastEventTime;
    }

    @Override
    public EventUtils getEventUtils() {
        return this.eventUtils;
    }

    @Override
    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return this.pickerCheckListener;
    }

    @Override
    public int getCursorPosition() {
        return this.cursorPosition;
    }

    @Override
    public int getDefaultState() {
        return this.defaultStateValue;
    }

    @Override
    public KeyboardSettings getSettings() {
        return this.settings;
    }

    public final InputHandler getInputHandler() {
        return this.inputHandler;
    }

    public final KeyboardLayoutHolder getKeyboardLayoutHolder() {
        return this.keyboardLayoutHolder;
    }

    public final KeyboardHolder getKeyboardState() {
        return this.keyboardState;
    }

    public final KeyboardLayoutLabel getPreviewController() {
        return this.previewController;
    }

    /**
     * Only actions 1 and 2 refresh the keyboard; every other action is ignored.
     */
    @Override
    public void onPanelStateChanged(int action) {
        if (action == 1 || action == 2) {
            this.refreshKeyboard();
        }

    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onKeyboardModeChanged(int mode) {
    }

    /**
     * Null or empty text leaves processed untouched; otherwise the text is shown as a toast and
     * the event is marked consumed.
     */
    public final void handleConsumedEventComposing(KeyboardInputEvent event, ProcessedInputEvent processed, CharSequence text) {
        if (text != null && text.length() > 0) {
            Context context = this.parentView.getContext();
            ToastUtils.showTextToastDefault(context, text.toString(), 0, 2, null);
            processed.markConsumed();
        }

    }

    /**
     * Follows the getNextEvent links until null, checking consumed events first, then function
     * keys, then everything else; index only reaches handleFunctionKey.
     */
    public final void processEventChain(KeyboardInputEvent event, ProcessedInputEvent processed, int index) {
        while (event != null) {
            if (event.isConsumed()) {
                // Mask 4 makes the helper take the text from event.getTextToCommit.
                handleConsumedEventComposingDefault(this, event, processed, null, 4, null);
            } else if (event.isFunctionalKeyEvent()) {
                handleFunctionKey(event, processed, index, this);
            } else {
                handleEvent(event, processed);
            }
            event = event.getNextEvent();
        }
    }

    /**
     * Every function code must be listed here, because any other code throws
     * IllegalArgumentException. -1 finishes with update type 1, -10 and -6 go through the handler
     * where they are gated by isUnlockValid, and -5 deletes like deleteChar.
     */
    public final void handleFunctionKey(KeyboardInputEvent event, ProcessedInputEvent processed, int index, KeyHandler handler) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case -24:
            case -23:
            case -3:
            case -2:
                break;

            case -1:
                processed.setUpdateType(1);
                processed.finish();
                break;

            case -10:
                handler.dismissKeyboard();
                break;

            case -9:
            case -8:
            case -7:
            case -12:
            case -11:
                break;

            case -6:
                handler.onSettingsRequested();
                break;

            case -5:
                KeyboardController controller = this.keyboardController;
                if (controller != null) {
                    controller.deleteBackward();
                }
                this.setPendingText(null);
                break;

            default:
                throw new IllegalArgumentException("Unknown key code : " + event.getKeyCode());
        }

    }

    /**
     * Code point 10 (newline) is dropped here and never reaches handleCharacter.
     */
    public final void handleEvent(KeyboardInputEvent event, ProcessedInputEvent processed) {
        if (event.getCodePoint() != 10) {
            handleCharacter(event, processed);
        }

    }

    /**
     * Commits the raw code point with the current settings values.
     */
    public final void handleGesture(KeyboardInputEvent event, ProcessedInputEvent processed) {
        int originalCode = event.getCodePoint();
        commitEvent(processed, getSettings().getCurrent(), originalCode);
    }

    /**
     * Characters that commit directly or are Character.OTHER_SYMBOL (type 28) go to handleGesture;
     * others pass through the space-insertion and space-swap rules before being sent.
     */
    public final void handleCharacter(KeyboardInputEvent event, ProcessedInputEvent processed) {
        int originalCode = event.getCodePoint();
        onKeyboardModeChanged(0);
        boolean direct = CodeUtils.shouldCommitDirectly(processed.getSettingsValues(), originalCode);
        int type = Character.getType(originalCode);
        boolean swapped = true;
        if (!direct && type != 28) {
            SettingsValues settingsValues = processed.getSettingsValues();
            int code = event.getCodePoint();
            SpacingRules rules = settingsValues.getSpacingRules();
            // In space state 4, a space (32) is sent first when the character is not a separator,
            // spaces are inserted and the spacing rules are active.
            if (4 == processed.getSpaceState() && !rules.isSeparator(code) && settingsValues.insertsSpaces()
                    && settingsValues.getSpacingRules().isActive()) {
                InputLogic.sendCodePoint(this, processed.getSettingsValues(), 32, false);
            }

            int currentCode = event.getCodePoint();
            boolean swapEvent = event.isSwapSpaceEvent();
            int spaceState = processed.getSpaceState();
            boolean trySwap;
            if (10 == currentCode && 2 == spaceState) {
                if (32 == getCodePointBeforeCursor()) {
                    clearComposing();
                }
                trySwap = false;
            } else if (spaceState != 3 && spaceState != 2 || !swapEvent || processed.getSettingsValues().keepsSpaceBefore(currentCode)) {
                trySwap = false;
            } else if (processed.getSettingsValues().swapsSpaceBefore(currentCode)) {
                trySwap = true;
            } else {
                if (32 == getCodePointBeforeCursor()) {
                    clearComposing();
                }
                trySwap = false;
            }

            if (trySwap) {
                // Move the space that precedes the cursor behind the typed character
                if (getCodePointBeforeCursor() != 32) {
                    // Without a space before the cursor, the character is sent normally instead.
                    swapped = false;
                } else {
                    // Clears the controller text and commits the character followed by a space,
                    // then marks update type 1.
                    String text = new StringBuilder().append(event.getTextToCommit()).append(' ').toString();
                    clearComposing();
                    commitText(text);
                    processed.setUpdateType(1);
                }

                if (swapped) {
                    onKeyboardModeChanged(3);
                } else {
                    InputLogic.sendCodePoint(this, processed.getSettingsValues(), code, false);
                }
            } else {
                InputLogic.sendCodePoint(this, processed.getSettingsValues(), code, false);
            }

            // Runs for both the swap and the plain send paths.
            processed.finish();
        } else {
            handleGesture(event, processed);
        }
    }

    /**
     * Bit 4 of mask replaces text with the event's text to commit; a non-null marker throws.
     */
    public static void handleConsumedEventComposingDefault(KeyboardViewHolder holder, KeyboardInputEvent event, ProcessedInputEvent processed, CharSequence text, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleConsumedEventComposing");
        } else {
            if ((mask & 4) != 0) {
                text = event.getTextToCommit();
            }

            holder.handleConsumedEventComposing(event, processed, text);
        }
    }

    /**
     * Always returns true, consuming back even when the panel is missing or the purchase check
     * fails.
     */
    @Override
    public boolean handleBack() {
        BottomPanel panel = this.bottomPanel;
        if (panel != null && this.isUnlockValid()) {
            KeyboardDismisser.dismiss(panel);
        }

        return true;
    }

    @Override
    public void dismissKeyboard() {
        BottomPanel panel = this.bottomPanel;
        if (panel != null && this.isUnlockValid()) {
            KeyboardDismisser.dismiss(panel);
        }
    }

    /**
     * Same check as in bindKeyboard, but read from the stored view model; false before binding and
     * after release. Failing the time check deletes the entitlement as a side effect, and this
     * runs on every back, dismiss and settings request.
     */
    public final boolean isUnlockValid() {
        BillingStatus status = this.viewModel;
        if (status != null) {
            PremiumCar premiumCar = (PremiumCar) status.getPurchase().getValue();
            ExpiryInfo expiryInfo = (ExpiryInfo) status.getExpiry().getValue();
            BillingSession session = status.getSession();
            boolean unlocked;
            if (premiumCar != null && expiryInfo != null) {
                if (expiryInfo.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())) {
                    // Decode the stored model with the expiry code and check it and its timestamp
                    int key = expiryInfo.getCode();
                    String model = premiumCar.getEvsa();
                    StringBuilder decoded = new StringBuilder(model.length());
                    for (int pos = 0; pos < model.length(); pos++) {
                        char ch = model.charAt(pos);
                        if ('\b' <= ch && ch <= '\ud7fb') {
                            int length = decoded.length();
                            int divisor = 55284 / (length % 7 + 2);
                            if (divisor < 0) {
                                throw new IllegalStateException(divisor + "?");
                            }
                            int shifted = ch
                                    - (length % 3 == 0 ? key - length + divisor : key / (length + 1) + length + divisor) % 55284;
                            int overflow = 8 - shifted;
                            char out;
                            if (overflow <= 0) {
                                out = (char) shifted;
                            } else {
                                overflow--;
                                out = (char) (55291 - overflow);
                            }
                            decoded.append(out);
                        }
                    }
                    CharSequence sequence = decoded.toString();
                    int matches = 0;
                    for (int pos = 0; pos < sequence.length(); pos++) {
                        char ch = sequence.charAt(pos);
                        if (ch >= 'r' && ch <= 'z') {
                            matches++;
                        }
                    }
                    unlocked = matches == 3;
                    if (unlocked) {
                        long minutes = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;
                        int power = premiumCar.getPst();
                        if (Math.abs(minutes - ((power % 65536 << 15) + (power >> 16 << 2))) > 14400) {
                            BillingHelpersKt.deleteCurrentEntitlementAndRequery(session);
                            unlocked = false;
                        }
                    }
                } else {
                    unlocked = false;
                }
            } else {
                unlocked = false;
            }
            if (unlocked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public KeyboardInputController getKeyboardController() {
        return this.keyboardEventController;
    }

    public final AdController getAdController() {
        return this.adController;
    }

    @Override
    public SwitchCompat getSecondaryToggle() {
        return this.enableSubtypesSwitch;
    }

    /**
     * Opens the input method settings on any change, whatever isChecked is.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.openImeSettings();
    }

    @Override
    public Button getPlayButton() {
        return this.playButton;
    }

    /**
     * pendingText is stored before appending; afterwards the transliteration listener is cleared,
     * keyboard state recomputed and the controller refreshed, each only when a controller is
     * bound.
     */
    @Override
    public void commitText(CharSequence txt) {
        this.setPendingText(txt);
        KeyboardController controller = this.keyboardController;
        if (controller != null) {
            controller.appendText(txt);
        }

        KeyboardController current = this.keyboardController;
        if (current != null) {
            current.setTransliterationListener(null);
            this.keyboardState.update(this.getCursorPosition(), this.getDefaultState());
            current.refresh();
        }

    }

    public TextView getMoreText() {
        return this.moreText;
    }

    /**
     * Stops input handling first, then drops the view model and controller, so gated actions and
     * text edits stop working after this call.
     */
    @Override
    public void release() {
        this.inputHandler.stop();
        this.viewModel = null;
        this.keyboardController = null;
        this.setPendingText(null);
        this.getEventUtils().clear();
    }

    public ImageButton getUnlockOrOverflowButton() {
        return this.unlockOrOverflowButton;
    }

    public TextView getSrcOverText() {
        return this.srcOverText;
    }

    public final boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    public TextView getSubtitleText() {
        return this.subtitleText;
    }

    /**
     * Character.codePointBefore joins a trailing surrogate pair into one code point; for "ab " it
     * returns 32. Returns -1 when no controller is bound or its text is null or empty.
     */
    public final int getCodePointBeforeCursor() {
        TextCarrier carrier = this.keyboardController;
        CharSequence text;
        if (carrier != null) {
            text = carrier.getText();
        } else {
            text = null;
        }
        return text != null && text.length() > 0
                ? Character.codePointBefore(text, text.length()) : -1;
    }

    /**
     * Settings open only while the purchase check passes.
     */
    @Override
    public void onSettingsRequested() {
        if (this.isUnlockValid()) {
            this.openImeSettings();
        }

    }

    @Override
    public Group getEnableKbGroup() {
        return this.enableKbGroup;
    }

    /**
     * Routes keyboard actions from the state holder back into the outer holder; keyboardView is
     * captured once, at construction.
     */
    public final class KeyboardEventHandler extends KeyboardActionHandler {
        public final KeyboardView keyboardView = KeyboardViewHolder.this.getKeyboardView();

        public KeyboardEventHandler(KeyboardHolder state) {
            super(state);
        }

        @Override
        public KeyboardView getKeyboardDisplay() {
            return keyboardView;
        }

        @Override
        public void onInputEvent(KeyboardInputEvent event) {
            KeyboardViewHolder holder = KeyboardViewHolder.this;
            // Index and count come from the current keyboard state and the settings from their
            // current values.
            ProcessedInputEvent processed = holder.createProcessedEvent(holder.getSettings().getCurrent(), event,
                    KeyboardViewHolder.this.getKeyboardState().getIndex(), KeyboardViewHolder.this.getKeyboardState().getCount());
            KeyboardViewHolder.access$handleResult(KeyboardViewHolder.this, processed);
            // The state holder sees the event only after the whole chain has been processed.
            KeyboardViewHolder.this.getKeyboardState().onEvent(event, getCursorPosition(), getDefaultState());
        }

        @Override
        public int getCursorPosition() {
            return KeyboardViewHolder.this.getCursorPosition();
        }

        @Override
        public int getDefaultState() {
            return KeyboardViewHolder.this.getDefaultState();
        }

        @Override
        public KeyboardModel getKeyboard() {
            return KeyboardViewHolder.this.getKeyboardView().getKeyboard();
        }

        @Override
        public void onTextInput(String rawText) {
            KeyboardViewHolder.this.commitText(rawText);
        }

        @Override
        public boolean onCustomRequest(int requestCode) {
            // Request 1 runs the back handling, and the superclass still processes every request
            // afterwards.
            if (requestCode == 1) {
                KeyboardViewHolder.this.handleBack();
            }
            return super.onCustomRequest(requestCode);
        }

        @Override
        public void onTextCommit(String text, SettingsValues settingsValues) {
            TextCommitHelper.commitText(KeyboardViewHolder.this, text, settingsValues);
        }
    }
}
