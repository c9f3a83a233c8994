// Stand-in for the client runtime's business metrics.
package metrics

class MetricFlag(val id: String) {
    override fun toString() = id

    companion object {
        @JvmField val SERVICE_ENDPOINT_OVERRIDE = MetricFlag("SERVICE_ENDPOINT_OVERRIDE")
        @JvmField val ACCOUNT_ID_BASED_ENDPOINT = MetricFlag("ACCOUNT_ID_BASED_ENDPOINT")
        @JvmField val RESOLVED_ACCOUNT_ID = MetricFlag("RESOLVED_ACCOUNT_ID")
    }
}

object BusinessMetrics {
    const val ENDPOINT_OVERRIDE = "EndpointOverride"
    const val ACCOUNT_ID_ENDPOINT = "AccountIdEndpoint"
    const val KEY = "BusinessMetrics"

    /** Adds [metric] to the metric set kept in [context] under [KEY]. */
    @Suppress("UNCHECKED_CAST")
    fun emit(context: MutableMap<String, Any?>, metric: MetricFlag) {
        (context.getOrPut(KEY) { LinkedHashSet<MetricFlag>() } as MutableSet<MetricFlag>).add(metric)
    }
}
