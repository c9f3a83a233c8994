// Stand-in for the client runtime's operation attribute keys.
package opattrs

object OperationAttributes {
    const val OPERATION_NAME = "OperationName"
}
