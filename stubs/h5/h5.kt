// Stand-in for the SDK's business-metric entries.
package h5

/** A business metric sent under its short identifier. */
class a_2(val identifier: String)
