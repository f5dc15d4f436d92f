// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: a point in time kept as
// seconds since the epoch plus nanoseconds of that second.
package io.realm.kotlin.types

import java.time.Instant

class RealmInstant private constructor(
    val epochSeconds: Long,
    val nanosecondsOfSecond: Int
) : Comparable<RealmInstant> {

    override fun compareTo(other: RealmInstant): Int {
        val bySeconds = epochSeconds.compareTo(other.epochSeconds)
        return if (bySeconds != 0) bySeconds else nanosecondsOfSecond.compareTo(other.nanosecondsOfSecond)
    }

    override fun equals(other: Any?): Boolean =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode(): Int = 31 * epochSeconds.hashCode() + nanosecondsOfSecond

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"

    companion object {
        /** Nanoseconds outside 0..999,999,999 carry into the seconds. */
        fun from(epochSeconds: Long, nanosecondAdjustment: Int): RealmInstant {
            val seconds = Math.addExact(epochSeconds, Math.floorDiv(nanosecondAdjustment.toLong(), 1_000_000_000L))
            val nanos = Math.floorMod(nanosecondAdjustment.toLong(), 1_000_000_000L).toInt()
            return RealmInstant(seconds, nanos)
        }

        fun now(): RealmInstant {
            val now = Instant.now()
            return RealmInstant(now.epochSecond, now.nano)
        }
    }
}
