// Stand-in for the session state-cell factory.
package cells

import atomic.StateCell
import session.SessionState

object StateCells {
    fun create(initial: SessionState) = StateCell(initial)
}
