// Stand-in for a future callback interface.
package callbacks

interface ResultCallback {
    fun onSuccess(input: Any?)
    fun onFailure(throwable: Throwable)
}
