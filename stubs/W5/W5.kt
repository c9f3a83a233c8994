// Stand-in for a telemetry histogram.
package W5

interface b_2
