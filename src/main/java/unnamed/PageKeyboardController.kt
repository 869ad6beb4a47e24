/*
 * Drives a keyboard shown inside a help card. bind wires up the card's views, builds the script's
 * pages through KeyboardLayoutProvider into a KeyboardState and shows the main page. After that,
 * key events from MyKeyboardView come in through onKey and are routed to page switching, shift and
 * caps, the symbols toggle or character commits, and all text goes out through the
 * KeyboardCallback. The two set-up switches mirror the system's input method state through
 * checkInputMethodEnabled, which re-runs on a main-looper handler. bind must come before any other
 * call, because the view, state and handler are lateinit, and destroy then drops the callback and
 * disposes the state.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.preference.PreferenceManager
import java.util.Locale
import net.lorbetix.write.R
import net.lorbetix.write.keyboard.legacy.MyKeyboardView

/**
 * This one object is the key listener for the keyboard view, the click listener for the set-up
 * views, and the source of the set-up views that the base controller asks for.
 */
class PageKeyboardController() : BaseKeyboardController(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    KeyActionListener, KeyboardSetupViews {


    /**
     * Every call goes through ?., so key events after destroy are ignored.
     */
    private var _callback: KeyboardCallback? = null

    /**
     * Assigned in bind, and reading it before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var keyboardView: MyKeyboardView

    /**
     * Pages kept by name: outside code can read the map but not replace it, and clearKeyboards
     * empties it.
     */
    var keyboardsByName = HashMap<String, PageKeyboard>()
        private set

    /**
     * Flipped only by toggleCaps, and passed to updateCapsState after every commit.
     */
    private var capsLocked: Boolean = false

    /**
     * Time in ms of the last shift press that did not toggle caps, or 0 after a toggle; toggleCaps
     * compares the next press against it.
     */
    private var lastShiftTime: Long = 0

    /**
     * Set in bind from getKeyboardByMode and disposed in destroy. Page switching casts it to
     * AlphabetKeyboardState and is skipped when it is any other kind.
     */
    override lateinit var state: KeyboardState

    /**
     * Created on the main looper in bind, so the retries of checkInputMethodEnabled run on the UI
     * thread.
     */
    private lateinit var handler: Handler
    private lateinit var button: Button
    private lateinit var enabledToggle: SwitchCompat
    private lateinit var group: Group

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    override fun checkedChangeListener(): CompoundButton.OnCheckedChangeListener? {
        return checkedListener
    }

    /**
     * Read-only from outside; onClick and onCheckedChanged take its context to open the set-up
     * screen.
     */
    lateinit var card: CardView
        private set

    private lateinit var selectedToggle: SwitchCompat


    override fun setupGroup(): Group {
        return group
    }

    /**
     * Updates both switches from the system input method state; while the enabled state
     * differs from the switch, it checks again every 300 ms up to [retries] times.
     */
    fun checkInputMethodEnabled(activity: Activity, retries: Int) {
        // When no input method info is found, the method counts as not enabled.
        val inputMethodEnabled =
            findInputMethodInfo(activity)?.isEnabled(activity) ?: false
        val inputMethodSelected = findCurrentInputMethod(activity) != null
        // The chosen switch is set at once, while the enabled switch may wait for the retries
        // below.
        if (selectedSwitch().isChecked != inputMethodSelected) {
            selectedSwitch().isChecked = inputMethodSelected
        }
        // Example: with retries 3 and a lagging system state, the check repeats at 300, 600 and
        // 900 ms, and the last run sets the switch to whatever it reads; with retries 0, or once
        // the states match, the switch is set straight away.
        if (enabledSwitch().isChecked != inputMethodEnabled && retries > 0) {
            handler.postDelayed({ checkInputMethodEnabled(activity, retries - 1) }, 300)
        } else {
            // Drops every pending retry and any other message on this controller's handler before
            // the switch is set.
            handler.removeCallbacksAndMessages(null)
            enabledSwitch().isChecked = inputMethodEnabled
        }
    }

    /**
     * Takes the views of [card] (the help screen's: the enabled and chosen switches, the set-up
     * button and its group, the page keyboard) and shows on its keyboard the pages of [model]
     * (51 Cherokee, 52 Cree), starting with the letters; the keys write through [callback].
     */
    fun bind(card: CardView, callback: KeyboardCallback, model: Short) {
        this.card = card
        _callback = callback
        handler = Handler(Looper.getMainLooper())
        keyboardView = card.findViewById(R.id.kbd_help_keyboard)
        button = card.findViewById(R.id.kbd_help_setup)
        group = card.findViewById(R.id.kbd_help_setup_group)
        enabledToggle = card.findViewById(R.id.kbd_help_enabled)
        selectedToggle = card.findViewById(R.id.kbd_help_selected)
        // A tap leads to the set-up; the switches are set from the system's state alone, read again
        // when the window has the focus back (the picker closed).
        for (view in arrayOf<View>(button, enabledToggle, selectedToggle)) {
            view.setOnClickListener(this)
        }
        // Each time the window regains focus, one check runs with no retries; the card's context
        // must itself be an Activity, or the cast throws.
        card.viewTreeObserver.addOnWindowFocusChangeListener { if (it) checkInputMethodEnabled(card.context as Activity, 0) }
        val context = card.context
        val layouts = KeyboardLayoutProvider.instance
        // The typeface loaded for model is shared by the pages below and by both key styles.
        val typeface = layouts.loadTypeface(context, model)
        val pages = layouts.buildKeyboardPages(
            this, model, context.resources, PreferenceManager.getDefaultSharedPreferences(context), typeface,
            R.dimen.key_height, null, null, false, true, false, false
        )
        // The KeyboardHost lambda lets the state show a page by calling back into showKeyboard.
        state = layouts.getKeyboardByMode(
            context, model, KeyboardHost { showKeyboard(it) }, ScriptKeyboardLayouts.INSTANCE.keyStyle(context, model, typeface),
            ScriptKeyboardLayouts.INSTANCE.altKeyStyle(context, model, typeface), pages
        )
        keyboardView.setOnKeyboardActionListener(this)
        // mainKeyboard() must return a page at this point, or the !! throws NullPointerException.
        showKeyboard(mainKeyboard()!!)
    }

    /**
     * Empties only the name map; the keyboard on show and the state stay as they are.
     */
    fun clearKeyboards() {
        keyboardsByName.clear()
    }

    /**
     * Must follow bind, since handler and state are lateinit and both are read here.
     */
    override fun destroy() {
        // Pending retries are removed first so that none runs after the callback and state are
        // released.
        handler.removeCallbacksAndMessages(null)
        _callback = null
        state.dispose()
    }

    /**
     * Key text goes through commitText, so the composing reset, caps update and refresh apply to
     * it too.
     */
    override fun onText(txt: CharSequence) {
        commitText(txt)
    }

    override fun onStartInput(info: EditorInfo?) {
    }

    override fun swipeLeft() {
    }

    override fun swipeRight() {
    }

    override fun swipeUp() {
    }

    override fun swipeDown() {
    }

    override fun setupButton(): Button {
        return button
    }

    override fun selectedSwitch(): SwitchCompat {
        return selectedToggle
    }

    override fun enabledSwitch(): SwitchCompat {
        return enabledToggle
    }

    override fun inputView(): MyKeyboardView {
        return keyboardView
    }

    /**
     * When a shifted page exists, it is shown, and the main page it replaces is refreshed first;
     * with no shifted page, the press falls back to toggling shift and caps on the view.
     */
    fun cycleKeyboard(kbd: MyKeyboardView) {
        val shifted = shiftedKeyboard()
        if (shifted != null) {
            val main = mainKeyboard()
            if (main != null) {
                refreshKeyboard(main)
            }
            showKeyboard(shifted)
            refreshKeyboard(shifted)
        } else {
            shiftOnly(kbd)
        }
    }

    /**
     * Moves from the symbols page to the shifted symbols page, preparing both with false, the
     * second one after it is shown.
     */
    fun cycleToSymbols() {
        val mainKbd = symbolsKeyboard()
        if (mainKbd != null) {
            prepareKeyboard(mainKbd, false)
        }
        // The !! requires a shifted symbols keyboard to exist and throws otherwise.
        showKeyboard(shiftedSymbolsKeyboard()!!)
        val symbolMoreKbd = shiftedSymbolsKeyboard()
        if (symbolMoreKbd != null) {
            prepareKeyboard(symbolMoreKbd, false)
        }
    }

    /**
     * Moves from shifted symbols back to symbols, refreshing the page it leaves and then the page
     * it shows; symbolsKeyboard() must return a page, or the !! throws.
     */
    fun cycleToPrevKeyboard() {
        val prev = shiftedSymbolsKeyboard()
        if (prev != null) {
            refreshKeyboard(prev)
        }
        showKeyboard(symbolsKeyboard()!!)
        val symbolKbd = symbolsKeyboard()
        if (symbolKbd != null) {
            refreshKeyboard(symbolKbd)
        }
    }

    /**
     * Moves from the shifted page back to the main page; the local named symbols holds
     * mainKeyboard(), and the main and shifted pages are both refreshed around the switch.
     */
    fun cycleToNextKeyboard() {
        val symbols = mainKeyboard()
        if (symbols != null) {
            refreshKeyboard(symbols)
        }
        showKeyboard(mainKeyboard()!!)
        val shifted = shiftedKeyboard()
        if (shifted != null) {
            refreshKeyboard(shifted)
        }
    }


    override fun onPress(code: Int) {
    }

    override fun onRelease(code: Int) {
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        onKeyCode(primaryCode, keyCodes, false)
    }

    /**
     * Handles a key press.
     * @param primaryCode The code of the primary key being pressed
     * @param keyCodes All possible keycodes of overlapping keys
     * @param mayDeactivateShift whether a space press is passed to the space handler
     */
    override fun onKeyCode(
        primaryCode: Int,
        keyCodes: IntArray?,
        mayDeactivateShift: Boolean
    ): Boolean {
        // Only with mayDeactivateShift does a space go to handleSpace. onKey passes false, so a
        // plain space is committed through handleCharacter.
        if (mayDeactivateShift && primaryCode.toChar() == ' ') {
            handleSpace(true)
            return true
        }
        // A consonant key (12120 and up) shows the page of its syllables.
        if (primaryCode >= KeyboardViewController.FIRST_PAGE_CODE && (state as? AlphabetKeyboardState)?.switchKeyboard(primaryCode) == true) {
            return true
        }

        // Any other code not listed here is treated as a character. Every code except the space
        // case reaches a return of true.
        when (primaryCode) {
            -5 -> {

                _callback?.deleteChar()
            }
            -3 -> {
                // Do nothing
                return true
            }
            // SWITCH_ABC shows the abc page when state is an AlphabetKeyboardState and does
            // nothing otherwise.
            KeyCodes.SWITCH_ABC -> (state as? AlphabetKeyboardState)?.switchKeyboard(KeyCodes.ABC_PAGE)
            -2 -> {
                // -2 switches between the main and symbols pages; see handleModeKey.
                handleModeKey(primaryCode, keyCodes)
            }
            -1 ->
                 handleShiftKey()
            -101 ->
                 handleCapsKey(mayDeactivateShift)
            -100 -> {
            }

            else -> {
                // Example: code 97 on a shifted view commits 'A'.
                handleCharacter(primaryCode, keyCodes)
            }
        }
        return true
    }

    /**
     * Sends text through sendText alone, with no composing reset, caps update or refresh, unlike
     * commitText.
     */
    fun sendSequence(it: CharSequence) {
        _callback?.sendText(it)
    }

    override fun commitText(text: CharSequence) {
        // After each commit, composing is cleared and the caps state is applied again before the
        // refresh.
        _callback?.commit(text)
        _callback?.let {
            it.setComposing(null)
            updateCapsState(capsLocked)
            it.refresh()
        }
    }

    override fun onKeyText(key: KeyboardKey, text: CharSequence) {
        // Any extra text for the key is sent before the key text is committed.
        extraTextFor(key)?.let {
            sendSequence(
                it            )
        }

        // Caps are applied only to the key text; the extra text above is sent as it is.
        commitText(applyCaps(
            text,
            inputView()
        )
        )
    }

    /**
     * Each layout goes to its partner: main shows shifted, shifted shows main, symbols shows
     * shifted symbols, and shifted symbols shows symbols. Any other layout only toggles shift.
     */
    fun handleShiftKey() {
        val currentKeyboard = inputView().keyboard
        if (currentKeyboard == mainKeyboard()) {
            cycleKeyboard(inputView())
        } else if (currentKeyboard == shiftedKeyboard()) {
            cycleToNextKeyboard()
        } else if (currentKeyboard == symbolsKeyboard()) {
            cycleToSymbols()
        } else if (currentKeyboard == shiftedSymbolsKeyboard()) {
            cycleToPrevKeyboard()
        } else {
            shiftOnly(inputView())
        }
    }

    // Caps lock toggles when it is on or on a second shift press within 800 ms.
    fun toggleCaps(kbd: MyKeyboardView) {
        // This local shadows the field, which is read as this.lastShiftTime. Example: a press at
        // t=1000 stores 1000; a press at 1500 passes 1000 + 800 > 1500, so caps toggles and the
        // time resets to 0. A press at 2000 instead only stores 2000.
        var lastShiftTime = 0L
        val ts = System.currentTimeMillis()
        // While caps is locked, any shift press unlocks it, whatever the timing.
        if (capsLocked || this.lastShiftTime + 800 > ts) {
            capsLocked = !capsLocked
            kbd.setCapsLocked(capsLocked)
            lastShiftTime = 0
        } else {
            lastShiftTime = ts
        }
        this.lastShiftTime = lastShiftTime
    }

    /**
     * Example: with caps off and the view unshifted, a first press turns shift on; a second press
     * within 800 ms locks caps and shift stays on; a third press unlocks caps and, since the view
     * is shifted, turns shift off.
     */
    fun shiftOnly(keyboard: MyKeyboardView) {
        toggleCaps(keyboard)
        // While caps is locked, shift stays on; otherwise each call flips it.
        if (capsLocked || !keyboard.isShifted()) {
            keyboard.setShifted(true)
        } else {
            keyboard.setShifted(false)

        }
    }

    /**
     * A null view or an unshifted view gets the text back unchanged; a shifted view gets the whole
     * text in upper case.
     */
    fun applyCaps(text: CharSequence, keyboard: MyKeyboardView?): CharSequence {
        return if (keyboard != null && keyboard.isShifted()) {
            // Locale.ENGLISH keeps the uppercasing independent of the device locale.
            text.toString().uppercase(Locale.ENGLISH)
        } else {
            text
        }


    }

    fun handleCapsKey(mayDeactivateShift: Boolean) {
    }

    fun handleModeKey(primaryCode: Int, keyCodes: IntArray?) {
        val current: PageKeyboard? = inputView().keyboard
        val symbolsKbd: PageKeyboard? = symbolsKeyboard()
        val symbolMoreKbd: PageKeyboard? = shiftedSymbolsKeyboard()
        // Identity comparison: from either symbols layout or the abc page the main layout is shown;
        // from any other layout the symbols layout is shown.
        if (current === symbolsKbd || current === symbolMoreKbd || current === (state as? AlphabetKeyboardState)?.page(KeyCodes.ABC_PAGE)) {
            val symbols = mainKeyboard()
            showKeyboard(symbols!!)
        } else {
            val symbols: PageKeyboard? = symbolsKeyboard()
            showKeyboard(symbols!!)
            // Only the symbols page is passed to updateKeyboard after it is shown; the main page
            // is shown as it is, and either lookup must return a page, or its !! throws.
            updateKeyboard(symbols, false)
        }
    }

    /**
     * Uppercases the code by the view's shift state and commits it as a single char through
     * commitChar; unlike commitText, it does not reapply the caps state.
     */
    fun handleCharacter(code: Int, keyCodes: IntArray?) {
        val newChar = if ( inputView().isShifted()) {
            Character.toUpperCase(code).toChar()
        } else {
            code.toChar()
        }
        _callback?.commitChar(newChar)
        _callback?.setComposing(null)
        _callback?.refresh()
    }

    fun handleSpace(mayDeactivateShift: Boolean) {
    }

    /**
     * A tap on the button or on either switch opens the set-up screen, and the state is then read
     * once with no retries.
     */
    override fun onClick(v: View) {
        card.context.let {
            showKeyboardSetup(it)
        }
        checkInputMethodEnabled(card.context as Activity, 0)
    }

    /**
     * Opens the same set-up screen that a click does.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        card.context.let {
            showKeyboardSetup(it)
        }
    }


}
