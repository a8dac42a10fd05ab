// Stand-in for the online-config service, which hands the app its feature switches (the service
// can't be reached here): every fetch answers "no config" (null).
package onlineconfig

object OnlineConfigServer {

    fun fetch(callback: (Map<String, Boolean>?) -> Unit) {
        callback(null)
    }
}
