package app.musicplayer

import n4.o_2

/**
 * Process-wide holder of the player state and of the queue waiting to be played.
 */
object PlayerHub {
  /**
   * Volatile, so a queue replaced on one thread is seen by other threads.
   */
  @Volatile
  var pendingQueue: List<Track> = emptyList()
  val state: o_2<PlayerState> = n4.t_2.b(PlayerState())
}
