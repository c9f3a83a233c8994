// Stand-in for serialization descriptors and the endpoint partition lookup.
package lookup

interface Descriptor

interface FieldReader

class Partition(
    val id: String,
    val regions: Set<String>,
    val regionRegex: Regex,
    val dnsSuffix: String,
    val dualStackDnsSuffix: String,
    val supportsFips: Boolean,
    val supportsDualStack: Boolean
)

object Partitions {
    /** The partition listing [region], else the first whose region pattern matches it, else null. */
    fun find(region: String, partitions: List<Partition>): Partition? =
        partitions.find { region in it.regions } ?: partitions.find { it.regionRegex.matches(region) }
}
