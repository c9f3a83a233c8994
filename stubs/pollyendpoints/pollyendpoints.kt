// Stand-in for the speech client's partition table (public partition facts).
package pollyendpoints

import lookup.Partition

object PollyPartitions {
    /**
     * Each partition lists only its "<id>-global" name, so named regions are found through the
     * regex.
     */
    private fun p(id: String, regex: String, dns: String, dual: String, dualStack: Boolean) =
        Partition(id, setOf("$id-global"), Regex(regex), dns, dual, true, dualStack)

    @JvmField
    val ALL = listOf(
        p("aws", "^(us|eu|ap|sa|ca|me|af|il|mx)-\\w+-\\d+$", "amazonaws.com", "api.aws", true),
        p("aws-cn", "^cn-\\w+-\\d+$", "amazonaws.com.cn", "api.amazonwebservices.com.cn", true),
        p("aws-us-gov", "^us-gov-\\w+-\\d+$", "amazonaws.com", "api.aws", true),
        p("aws-iso", "^us-iso-\\w+-\\d+$", "c2s.ic.gov", "c2s.ic.gov", false),
        p("aws-iso-b", "^us-isob-\\w+-\\d+$", "sc2s.sgov.gov", "sc2s.sgov.gov", false),
        p("aws-iso-e", "^eu-isoe-\\w+-\\d+$", "cloud.adc-e.uk", "cloud.adc-e.uk", false),
        p("aws-iso-f", "^us-isof-\\w+-\\d+$", "csp.hci.ic.gov", "csp.hci.ic.gov", false)
    )
}
