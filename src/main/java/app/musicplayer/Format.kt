package app.musicplayer

/** "03:07", or "1:02:05" from an hour up; negative times show as "00:00". */
fun formatDuration(ms: Long): String {
    val s = ms.coerceAtLeast(0L) / 1000L
    val h = s / 3600L
    return if (h > 0) "%d:%02d:%02d".format(h, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
}

/** The preset playback speeds that the speed dialog offers. */
val playSpeeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/** 1.25f gives "1.25" and 2f gives "2". */
fun speedLabel(speed: Float): String = speed.toString().removeSuffix(".0")

/** The speed as the bar and the dialog show it, e.g. "1.5×". */
fun formatSpeed(speed: Float): String = "${speedLabel(speed)}×"
