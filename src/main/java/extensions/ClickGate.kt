package extensions

// Shared state used to ignore repeated clicks on the same view within clickDelay milliseconds.
object ClickGate {
    /**
     * Both fields start at zero, so the first click always passes.
     */
    var lastClickTime: Long = 0
    var lastClickHash: Int = 0
    val clickDelay: Long = 700L
}
