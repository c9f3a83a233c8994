// Stand-in for the client configuration exception.
package B3

class c_2(message: String, cause: Throwable? = null) : Exception(message, cause)
