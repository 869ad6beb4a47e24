/*
 * Binds one transcription row: bind stores the view model and listeners, then runs bindOptions,
 * bindCheckBox and bindData in that order, and subclasses supply the layout through these and the
 * two view getters. The shared job field holds a delayed favorites lookup started in the view
 * model's scope. A new bind, unbind and a user toggle of the checkbox all cancel that job, so a
 * late result cannot overwrite the box. The text size buttons go through updateTextSize.
 */
package unnamed

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorbetix.write.R

abstract class AbstractTranscriptionViewHolder(private val parent: View) : OutputViewHolder(parent),
    Unbindable {

    /**
     * Gets the size in sp from the view model for this item view. setTextSize returns Unit, so the
     * elvis branch runs only when the item view is not a TextView, and it then applies
     * vm.getTextSizeSp() to the secondary view rather than newValue.
     */
    open fun updateTextSize(fontSize: Int) {
        val vm = viewModel ?: return
        val newValue = vm.computeTextSize(fontSize, getItemView())
        (getItemView() as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, newValue) ?: applyTextSize(vm.getTextSizeSp())
    }

    /**
     * Returns false for every event, so the touch is never reported as handled.
     */
    fun handleTouch(e: MotionEvent): Boolean {
        return false
    }

    abstract fun getItemView(): View

    /**
     * Set by bind and cleared by unbind; the listeners below do nothing while it is null.
     */
    var viewModel: WriteViewModel? = null
    var onExplore: OnExploreListener? = null
    var onMore: MoreMenu.Listener? = null
    private val titleView: AppCompatTextView = parent.findViewById(R.id.title)
    /**
     * Nullable because the layout may lack the checkbox; with no checkbox, no favorite state is
     * shown or looked up.
     */
    private val checkBox: AppCompatCheckBox? = parent.findViewById(R.id.checkbox)

    /**
     * bindCheckBox sets the box through setCheckedSilently, which detaches this listener, so it
     * reacts to other changes such as user taps. It first cancels the pending lookup so a stale
     * result cannot flip the box back, then adds or removes the favorite.
     */
    val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val vm = viewModel ?: return@OnCheckedChangeListener
        job?.cancel()
        if (isChecked) {
            vm.addFavorite(getItemView().context.resources)
        } else {
            vm.removeFavorite(vm.currentOutput())
        }
    }

    init {
        checkBox?.let {
            it.setOnCheckedChangeListener(checkedListener)
            it.alpha
        }
        // Both size buttons are optional, hence the safe calls on findViewById.
        parent.findViewById<ImageButton>(R.id.text_size_decrease)?.setOnClickListener {
            viewModel?.let {
                updateTextSize(it.decreasedTextSize())
            }
        }
        parent.findViewById<ImageButton>(R.id.text_size_increase)?.setOnClickListener {
            viewModel?.let {
                updateTextSize(it.increasedTextSize())
        }
        }
    }

    /**
     * Cancels the lookup and drops every reference so a recycled row keeps no view model or
     * listeners.
     */
    override fun unbind() {
        job?.cancel()
        job = null
        viewModel = null
        onExplore = null
        onMore = null
    }


    fun bind(
        vm: WriteViewModel,
        onExplore: OnExploreListener,
        onMore: MoreMenu.Listener,
        item: TranscriptionItem,
        position: Int,
        textColor: Int,
        showDivider: Boolean,
        onLeftEdge: Boolean
    ) {

        // A lookup still running for the previous item would otherwise set this row's box.
        job?.cancel()
        this.viewModel = vm
        this.onExplore = onExplore
        this.onMore = onMore
        bindOptions(item, position, textColor, showDivider, onLeftEdge)
        bindCheckBox(vm, item)
        bindData(item)
    }

    abstract fun bindOptions(
        item: TranscriptionItem,
        position: Int,
        textColor: Int,
        showDivider: Boolean,
        onLeftEdge: Boolean
    )

    abstract fun bindData(item: TranscriptionItem)

    fun setTitle(
        title: CharSequence?,
        hasTitle: Boolean,
        onTouchListener: View.OnTouchListener?
    ) {
        titleView.text = title
        titleView.visibility = when (hasTitle) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        if (hasTitle) {
            titleView.setOnTouchListener(onTouchListener)
            titleView.isClickable = onTouchListener != null
        }
    }

    abstract fun getSecondaryView(): View

    var job: Job? = null

    /**
     * Shows the favorite state; when it is not known at once, the stored favorites
     * are looked up after a short delay.
     */
    fun bindCheckBox(vm: WriteViewModel, item: TranscriptionItem) {
        val filter = vm.isFavorite(item.id())
        checkBox?.let {
            setCheckedSilently(
                it,
                filter,
                checkedListener
            )
            // Key parts and input are read now, on the calling thread, so the lookup uses the
            // output current at bind time.
            if (!filter) {
                val output = vm.currentOutput()
                val first = output.key().first
                val second = output.key().second
                val input = output.input().toString()
                // After 300 ms the query runs on Default and the result is applied on Main. The
                // isActive checks around each switch stop a job cancelled in between from touching
                // the box. An empty result leaves it unchecked.
                job = vm.viewModelScope.launch {
                    delay(300)
                    if (isActive) {
                        withContext(Dispatchers.Default) {
                            if (isActive) {
                                val words = vm.favoritesDao().findFavorites(
                                    first,
                                    second,
                                    input
                                )
                                if (isActive) {
                                    withContext(Dispatchers.Main) {
                                        if (isActive) {
                                            setCheckedSilently(
                                                it,
                                                words.isNotEmpty(),
                                                checkedListener
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /** Shows [textSize] (sp) on the row's text when the item view is not a TextView itself. */
    open fun applyTextSize(textSize: Float) {
        (getSecondaryView() as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
}

/** Sets [checkBox] to [checked] without telling [listener], which stays attached. */
fun setCheckedSilently(checkBox: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    // Removing the listener first keeps the change from adding or removing a favorite; it is
    // reattached after.
    checkBox.setOnCheckedChangeListener(null)
    checkBox.isChecked = checked
    checkBox.setOnCheckedChangeListener(listener)
}
