// Stand-in for a value factory (provider) interface.
package provision

interface ValueFactory {
    fun get(): Any?
}
