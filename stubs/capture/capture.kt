// Stand-in for the capture library's resource and config-source interfaces.
package capture

import config.MutableOptions

interface ClosableResource : AutoCloseable

interface MutableConfigSource {
    fun getMutableConfig(): MutableOptions
}
