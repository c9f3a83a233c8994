// Stand-in for a keyset handle over a built keyset.
package handles

import keyset.Keyset

class KeysetHandleView(val keyset: Keyset, val kind: Int)
