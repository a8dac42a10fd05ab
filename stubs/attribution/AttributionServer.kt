// Stand-in for the ad attribution service, which tells whether this install came from an ad
// campaign and by what method (the service can't be reached here): every query answers
// "not attributed", a natural install.
package attribution

object AttributionServer {

    class Answer(val attributed: Boolean, val method: String)

    fun query(appId: String, callback: (Answer) -> Unit) {
        callback(Answer(false, "natural"))
    }
}
