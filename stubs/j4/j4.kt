// Stand-in for the platform settings provider and language-code values.
package j4

/** Platform settings: the system property [name], else the environment variable [envName]. */
class n_2 {
    fun a(name: String, envName: String?): String? = System.getProperty(name) ?: envName?.let { System.getenv(it) }
}

/** Language code as sent on the wire; codes this side does not know are kept as they are. */
data class LanguageCode(val a: String)

object z_2 {
    fun u(value: String) = LanguageCode(value)

    /** Samsung Galaxy F55/M55 (device m55xq): abnormal stream when ImageAnalysis joins a record-template stream. */
    fun E(): Boolean = "samsung".equals(android.os.Build.BRAND, true) && "m55xq".equals(android.os.Build.DEVICE, true)
}
