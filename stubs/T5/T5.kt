// Stand-in for a telemetry context.
package T5

interface d_2
