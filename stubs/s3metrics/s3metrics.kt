// Stand-in for the storage client's business metrics.
package s3metrics

import metrics.MetricFlag

object S3Metric {
    @JvmField
    val S3_EXPRESS_BUCKET = MetricFlag("S3_EXPRESS_BUCKET")
}
