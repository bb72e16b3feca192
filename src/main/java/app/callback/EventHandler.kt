/*
 * Feeds callback input into a LongSink, with kind choosing the path: 0 reads a long from a
 * ByteReader and reports a change, and any other value forwards a TimedRecord's value.
 */
package app.callback

import functions.Callback
import input.ByteReader
import input.LongReader
import kotlin.jvm.internal.Lambda
import record.TimedRecord
import sink.LongSink

// One class serves two handlers; kind picks which body runs.
class EventHandler(
    val target: LongSink,
    val kind: Int
) : Lambda<Any?>(1), Callback {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val reader = input as ByteReader
                val longValue = LongReader.readLong(reader, false)
                target.onChange(longValue)
                reader.consume()

                return Unit
            }
            else -> {
                // Every nonzero kind comes here, and input that is not a TimedRecord makes the
                // cast throw.
                val value = (input as TimedRecord).value
                target.onValue(value)

                return Unit
            }
        }
    }
}
