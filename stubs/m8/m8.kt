// Stand-in for voice-id values, plus device checks under the same short name.
package m8

/** Voice id as sent on the wire; voices this side does not know are kept as they are. */
data class VoiceId(val a: String)

object d_2 {
    fun q(value: String) = VoiceId(value)

    /** UniSoc-chipset device: a Spreadtrum SoC (API 31+), "ums" hardware, or an itel device on "sp" hardware. */
    fun v(): Boolean {
        val hw = android.os.Build.HARDWARE.lowercase()
        return (android.os.Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(android.os.Build.SOC_MANUFACTURER, true)) ||
            hw.startsWith("ums") || ("itel".equals(android.os.Build.BRAND, true) && hw.startsWith("sp"))
    }
}
