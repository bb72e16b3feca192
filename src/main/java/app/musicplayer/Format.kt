package app.musicplayer

/** "03:07", or "1:02:05" from an hour up; negative times show as "00:00". */
fun formatDuration(ms: Long): String {
    val s = ms.coerceAtLeast(0L) / 1000L
    val h = s / 3600L
    return if (h > 0) "%d:%02d:%02d".format(h, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
}
