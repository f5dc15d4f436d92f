/*
 * Groups history entries under a per-day key and offers helpers that prune entries older than 30
 * days, wipe all history, or find or create today's group. The two deleting helpers open their own
 * blocking write, while getTodayHistory needs a MutableRealm and so must run inside a write.
 */
package com.zy.app.model.realm

import com.dq.base.App
import com.dq.base.utils.toRealmInstant
import com.zy.app.R
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.Date

open class RlmMyHistory : RealmObject {
	@PrimaryKey
	var date: Long = 0//数据存储
	var list: RealmList<RlmHistory> = realmListOf()

	constructor() {}
	private constructor(date: Long) {
		this.date = date
	}

	//格式化date日期
	fun toShowDate(): String? {
		return try {
			val today = LocalDate()
			val dateTime = LocalDate(date)
			// Compares calendar days in the default zone; any failure shows "--".
			if (today == dateTime) {
				App.getString(R.string.date_today)
			} else if (today.minusDays(1) == dateTime) {
				App.getString(R.string.date_yesterday)
			} else {
				dateTime.toString(App.getString(R.string.date_short_format))
			}
		} catch (e: Exception) {
			"--"
		}
	}

	companion object {
		private fun delLongTimeHistoryBlock(it: MutableRealm) {
			// The same cutoff is matched as Long millis for days and as RealmInstant for
			// RlmHistory's date field.
			val last30 = DateTime().plusDays(-30).millis
			val lastTime = Date(last30).toRealmInstant()
			it.delete(
				it.query<RlmMyHistory>(
					"date < $0", last30
				).find()
			)
			it.delete(
				it.query<RlmHistory>("date < $0", lastTime).find()
			)
		}

		private fun cleanHistoryBlock(it: MutableRealm) {
			it.delete(
				it.query<RlmMyHistory>("TRUEPREDICATE").find()
			)
			it.delete(
				it.query<RlmHistory>("TRUEPREDICATE").find()
			)
		}

		fun delLongTimeHistory(realm: Realm) {
			realm.writeBlocking {
				delLongTimeHistoryBlock(this)
			}
		}

		fun cleanHistory(realm: Realm) {
			realm.writeBlocking {
				cleanHistoryBlock(this)
			}
		}

		fun getTodayHistory(realm: MutableRealm): RlmMyHistory {
			// Today's key is 01:01:01.001 local time, so lookups match only records stored with
			// this exact normalisation.
			val date: Long = DateTime.now().withHourOfDay(1).withMinuteOfHour(1).withSecondOfMinute(1)
				.withMillisOfSecond(1).millis
			val history: RlmMyHistory? = realm.query<RlmMyHistory>("date == $0", date)
				.first().find()
			// A newly built object is unmanaged; the caller has to copy it to the realm.
			return history ?: RlmMyHistory(date)
		}
	}
}
