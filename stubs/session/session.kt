// Stand-in for a session sequencer and its states.
package session

/** Orders session creation; the holder keeps its state. */
class Sequencer

enum class SessionState { PENDING, CREATING, CREATED }
