/*
 * Adds debounced click handling and visibility shorthands to View. Every debounced listener
 * funnels into handleClick, so all such views share ClickGate's single last-click hash and time.
 */
package extensions

import android.view.View

// Runs the action when another view was clicked, or when the delay since the last click has passed.
private fun handleClick(
    clickedView: View,
    clickAction: () -> Unit,
    view: View
) {
    // A different view always runs at once, even within another view's delay.
    if (clickedView.hashCode() != ClickGate.lastClickHash) {
        ClickGate.lastClickHash = clickedView.hashCode()
        ClickGate.lastClickTime = System.currentTimeMillis()
        clickAction()
    } else if (System.currentTimeMillis() - ClickGate.lastClickTime > ClickGate.clickDelay) {
        // Strictly greater, so a click exactly clickDelay later is ignored; time resets only when
        // the action runs.
        ClickGate.lastClickTime = System.currentTimeMillis()
        clickAction()
    }
}

/**
 * The receiver, not the lambda's view argument, is passed as the clicked view, so the gate tracks
 * the view the listener was set on. Views with equal hashCode values are treated as the same view.
 */
fun View.setDebouncedClickListener(clickAction: () -> Unit) {
    setOnClickListener { view ->
        handleClick(this, clickAction, view)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}
