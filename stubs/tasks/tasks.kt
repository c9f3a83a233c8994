// Stand-in for a task run when a future succeeds.
package tasks

interface PendingTask : Runnable
