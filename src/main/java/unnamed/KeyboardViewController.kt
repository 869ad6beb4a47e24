/*
 * Loading the keyboard happens on a new field or a layout change. It builds the switcher's
 * keyboard from the current subtype, and rebuilds the syllable pages only when the subtype differs
 * from the last one. Key codes arrive in onCodeInput: page codes switch pages, letters grow the
 * composing word kept in layoutHelper, and every code that is handled then reaches the switcher's
 * state machine. Each change of layoutHelper's layout data restarts a delayed coroutine. It
 * fetches suggestions, stores them in the service's suggestion state and fills the strip; picking
 * one commits it and clears the composing word.
 */
package unnamed

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lorbetix.write.R

/**
 * The system keyboard's keys: it loads the layout set of the current subtype into the switcher,
 * types what the keys send into the editor and shows the suggestion strip. Letters are composed
 * (the strip shows the composing word's spellings, [KeyboardServiceBase.getTextSuggestions]);
 * anything else first commits the composing word. A consonant key (codes 12120 and up) shows its
 * page of syllables ([KeyboardLayoutProvider.buildKeyboardPages]); after a syllable the switcher's
 * keyboard shows again.
 *
 * @param ime whose editor decides whether words are composed (not in password fields)
 * @param adController whose theme the strip's suggestions take
 * @param host where the pages show
 * @param owner while it is started the strip follows the composing text
 * @param optionEnabled the layouts may offer the voice key
 */
class KeyboardViewController(
    private val service: KeyboardServiceBase,
    private val context: Context,
    private val ime: InputMethodService,
    private val layoutHelper: LayoutHelper,
    private val adController: AdController,
    private val host: KeyboardHost,
    private val owner: LifecycleOwner,
    private var optionEnabled: Boolean,
) : BaseKeyboardListener(service.getKeyboardController()), PanelOwner {

    /** The Java form of the default argument: bit 7 of [mask] makes [optionEnabled] true. */
    constructor(
        service: KeyboardServiceBase, context: Context, ime: InputMethodService, layoutHelper: LayoutHelper,
        adController: AdController, host: KeyboardHost, owner: LifecycleOwner, optionEnabled: Boolean, mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(service, context, ime, layoutHelper, adController, host, owner, mask and 128 != 0 || optionEnabled)

    /**
     * The syllable pages for pagesModel, or null; they are disposed before being replaced and on
     * destroy.
     */
    private var pages: AlphabetKeyboardState? = null
    /**
     * -1 marks that no pages are built yet, so the first load builds them for any subtype other
     * than -1.
     */
    private var pagesModel: Short = -1
    /**
     * True while a syllable page, not the switcher's keyboard, is showing; every load clears it.
     */
    private var pageShown = false
    /**
     * Remembered because onReleaseKey receives no code.
     */
    private var lastPressed = 0
    /**
     * The pending suggestion fetch; it is cancelled before a new one starts, on finish and on
     * destroy.
     */
    private var suggestionsJob: Job? = null

    fun setOptionEnabled(enabled: Boolean) {
        optionEnabled = enabled
    }

    override fun getKeyboardId(): Int = keyboardSwitcher.getKeyboardId()

    override fun getModeId(): Int = service.getKeyboardType()

    /** The strip follows the composing text once the input view is started. */
    fun onCreate() {
        // Every change of the layout data restarts the suggestion wait; LiveData delivers only
        // while owner is at least started.
        layoutHelper.currentLayoutData.observe(owner) { scheduleSuggestions() }
    }

    /** A new input view: the current layout's keys go in it. */
    fun onInputViewCreated() {
        loadLayout()
    }

    /** A new field loads the layout; the same field again starts on the letters. */
    fun onStartInputView(restarting: Boolean) {
        // A restart with a keyboard already loaded only returns to the letters with the editor's
        // capitals mode. A new field, or a missing keyboard, clears the composing word without
        // committing it and reloads.
        if (!restarting || keyboardSwitcher.getKeyboard() == null) {
            layoutHelper.clear()
            loadLayout()
        } else {
            keyboardSwitcher.resetToAlphabet(service.getInputHelper().capsMode(), -1)
        }
    }

    /** The user chose another layout (subtype). */
    fun onLayoutChanged() {
        // The word is committed first so it is written before the layout is replaced.
        commitComposing()
        loadLayout()
    }

    /**
     * Loads the current layout set into the switcher, and the pages of its script. Without a
     * layout named by the system, the layout of the script [KeyboardServiceBase.getCurrentSubtype]
     * gives ([ScriptKeyboardLayouts.layoutName]).
     */
    private fun loadLayout() {
        val switcher = keyboardSwitcher
        // Without a view nothing loads and pages and pageShown stay as they were;
        // onInputViewCreated loads again once a view exists.
        if (switcher.getCurrentKeyboardView() == null) {
            return
        }
        val model = service.currentSubtype
        // The system's layout name wins; otherwise the script's layout for this subtype is used.
        val name = service.currentLayoutName ?: ScriptKeyboardLayouts.INSTANCE.layoutName(model)
        val typeface = KeyboardLayoutProvider.instance.loadTypeface(context, model)
        val builder = KeyboardLayoutSetBuilder(context, switcher.getLayoutProvider(), DefaultInputPolicy.INSTANCE, name, typeface)
        ScriptKeyboardLayouts.INSTANCE.configureBuilder(
            name, builder, context, service.getSettings().current, service.getWidth(), service.computeHeight(),
            service.getSubtypeHelper() ?: SubtypeHelper(context), optionEnabled
        )
        switcher.setKeyboardLayoutSet(KeyboardLayoutLabel(context, model.toInt(), context.getString(service.getLayoutResId())))
        // The built layout set goes in with the editor's current capitals mode.
        switcher.setKeyboardLoader(builder.build(), service.getInputHelper().capsMode(), -1)
        // Pages are rebuilt only when the subtype changes, and the old ones are disposed first.
        if (model != pagesModel) {
            pagesModel = model
            pages?.dispose()
            pages = buildPages(model, typeface)
        }
        pageShown = false
    }

    private fun buildPages(model: Short, typeface: android.graphics.Typeface?): AlphabetKeyboardState? {
        val layouts = KeyboardLayoutProvider.instance
        val res = context.resources
        val pageList = layouts.buildKeyboardPages(
            this, model, res, PreferenceManager.getDefaultSharedPreferences(context), typeface, R.dimen.key_height,
            null, null, false, true, false, false
        )
        val letters = ScriptKeyboardLayouts.INSTANCE.keyStyle(context, model, typeface)
        val alternate = ScriptKeyboardLayouts.INSTANCE.altKeyStyle(context, model, typeface)
        // A result of another type becomes null; page codes then fall through to normal typing.
        return layouts.getKeyboardByMode(context, model, host, letters, alternate, pageList) as? AlphabetKeyboardState
    }

    override fun onKeyPressed(primaryCode: Int) {
        lastPressed = primaryCode
        onUpdateKeyState(primaryCode, 0, true)
    }

    override fun onReleaseKey() {
        // Reports the remembered pressed code as released.
        onUpdateKeyState(lastPressed, 0, false)
    }

    override fun onCodeInput(primaryCode: Int, x: Int, y: Int, isKeyRepeat: Boolean) {
        // A code from 12120 up that the pages accept switches to its page and types nothing. A
        // code the pages refuse, or any code when there are no pages, is handled like any other.
        if (primaryCode >= FIRST_PAGE_CODE && pages?.switchKeyboard(primaryCode) == true) {
            pageShown = true
            return
        }
        when {
            primaryCode == KeyCodes.DELETE -> deleteBackward()
            // Dismiss commits the word, closes the keyboard and skips the state machine.
            primaryCode == KeyCodes.DISMISS -> {
                commitComposing()
                service.onCloseKeyboard()
                return
            }
            // Codes of 0 or below other than delete and dismiss type nothing, but still reach the
            // state machine below.
            primaryCode > 0 -> type(primaryCode)
        }
        val switcher = keyboardSwitcher
        // The state machine sees every handled code with its position and repeat flag, after the
        // text has changed.
        switcher.onEventApplied(KeyboardInputEvent.createSoftwareKeypressEvent(primaryCode, x, y, isKeyRepeat),
            service.getInputHelper().capsMode(), -1)
        // The first positive code typed while a page shows, such as a syllable, returns to the
        // switcher's keyboard.
        if (pageShown && primaryCode > 0) {
            pageShown = false
            switcher.handler.show()
        }
    }

    override fun onTextInput(text: String) {
        commitComposing()
        service.getInputHelper().commit(text)
    }

    /** The cursor moved: a composing word left behind is committed; shift follows the editor. */
    fun onSelectionChanged(selStart: Int, selEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        // The word is kept only while a candidate span exists and the cursor sits at its end with
        // nothing selected. Example: candidates 3 to 5 with the cursor at 5,5 keep the word; a tap
        // to 2, or a selection from 3 to 5, finishes it.
        if (layoutHelper.composing.isNotEmpty() && (candidatesStart < 0 || selStart != candidatesEnd || selEnd != candidatesEnd)) {
            layoutHelper.clear()
            service.getInputHelper().finishComposing()
        }
        // Runs on every cursor move, with the editor's capitals mode.
        updateShiftState(service.getInputHelper().capsMode(), false)
    }

    override fun onFinishInput() {
        commitComposing()
        // Cancelled so a fetch begun for the old field does not fill the strip.
        suggestionsJob?.cancel()
    }

    override fun onDestroy() {
        suggestionsJob?.cancel()
        pages?.dispose()
        pages = null
    }

    /** Puts suggestion [index] of the strip in place of the composing word. */
    fun pick(index: Int) {
        // Without a result, or with an index outside it, nothing happens.
        val suggestions = service.getSuggestionState().result?.suggestions ?: return
        if (index < 0 || index >= suggestions.size) {
            return
        }
        service.getInputHelper().commit(suggestions[index])
        // Clearing the word makes the next letter start a new one.
        layoutHelper.clear()
    }

    private fun type(code: Int) {
        // code is a code point; letters grow the composing word unless the field forbids
        // composing.
        if (Character.isLetter(code) && composes()) {
            layoutHelper.append(code)
            service.getInputHelper().setComposing(layoutHelper.composing)
            return
        }
        // Anything else writes the word first, so the word lands before this character.
        commitComposing()
        if (code == KeyCodes.ENTER) {
            service.getInputHelper().enter()
        } else {
            // Character.toChars gives two chars for code points above 0xFFFF, so such characters
            // are committed whole.
            service.getInputHelper().commit(String(Character.toChars(code)))
        }
    }

    private fun deleteBackward() {
        // true from deleteLast means the composing word lost its last letter and the shorter word
        // is set again; otherwise the editor deletes before the cursor.
        if (layoutHelper.deleteLast()) {
            service.getInputHelper().setComposing(layoutHelper.composing)
        } else {
            service.getInputHelper().deleteBefore()
        }
    }

    private fun commitComposing() {
        // An empty word commits nothing.
        if (layoutHelper.composing.isNotEmpty()) {
            service.getInputHelper().commit(layoutHelper.composing.toString())
            layoutHelper.clear()
        }
    }

    /** Words are composed unless the editor is a password field or asks for no suggestions. */
    private fun composes(): Boolean {
        // No editor info counts as composing.
        val type = ime.currentInputEditorInfo?.inputType ?: return true
        val variation = type and InputType.TYPE_MASK_VARIATION
        // The no-suggestions flag or any of the three password variations turns composing off; in
        // a password field each letter is committed at once.
        return type and InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS == 0 &&
            variation != InputType.TYPE_TEXT_VARIATION_PASSWORD &&
            variation != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD &&
            variation != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
    }

    /** The strip shows the suggestions once the composing text has rested for the service's delay. */
    private fun scheduleSuggestions() {
        // Cancelling the last job restarts the wait. With a 300 ms delay and letters 100 ms apart,
        // only the rest after the last letter fetches.
        suggestionsJob?.cancel()
        suggestionsJob = service.serviceScope.launch {
            delay(service.suggestionDelay)
            val result = service.getTextSuggestions()
            // The result is stored before it is shown, so pick reads it even when no strip is
            // found.
            service.getSuggestionState().result = result
            showSuggestions(result)
        }
    }

    private fun showSuggestions(result: SuggestionsResult) {
        // No view, or no strip under its root, shows nothing.
        val strip = keyboardSwitcher.getCurrentKeyboardView()?.rootView
            ?.findViewById<ViewGroup>(R.id.suggestion_strip) ?: return
        strip.removeAllViews()
        // The keyboard theme is laid over the strip's context, so the items take its style.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(strip.context, adController.readKeyboardTheme(context).themeResId)
        )
        result.suggestions.forEachIndexed { index, suggestion ->
            val item = inflater.inflate(R.layout.keyboard_suggestion_item, strip, false)
            item.findViewById<TextView>(R.id.kbd_suggestion).apply {
                text = suggestion
                // Only the highlighted index is bold; the TextView's own typeface is kept and only
                // its weight changes.
                setTypeface(typeface, if (index == result.highlighted) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            }
            // Each item picks the suggestion at its own index.
            item.setOnClickListener { pick(index) }
            strip.addView(item)
        }
    }

    companion object {
        /** The code of the first page of syllables; consonant keys send 12120 and up. */
        const val FIRST_PAGE_CODE = 12120
    }
}
