/*
 * A single function object whose `switch` value picks a branch; each branch casts `first`,
 * `second` and the argument to the types it needs and returns Unit. Cases 14 to 18 write entities
 * through a given SQLite connection. Cases 24 and 25 run callbacks depending on a float state or a
 * permission result map. Case 28 toggles an ad id in a view model's rules. Any other value throws
 * IllegalStateException.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.io.IconCatalog
import androidx.compose.runtime.MutableFloatState as AnimationState
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.State as StateHolder
import androidx.sqlite.SQLiteConnection as DbConnection
import app.storage.DatabaseTransaction
import app.storage.DeviceDao
import app.storage.LocationDao
import app.storage.ProfileCacheDao
import app.storage.SearchHistoryDao
import app.ui2.AdRulesUi
import app.ui2.FirestoreViewModel
import com.evletia.annuairepro242.data.local.entity.DeviceEntity
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity
import java.io.File

class SwitchLambda(
    val `switch`: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

  override operator fun invoke(p1: Any?): Any? {
    when (`switch`) {
      14 -> {
        val transaction = first as DatabaseTransaction
        val fres = second as List<*>?
        val `$db` = p1 as DbConnection
        val adapter = transaction.adapter
        // A null list writes nothing, and null entries inside it are skipped.
        if (fres != null) {
          // One prepared statement is reused for every row: step runs the insert and reset readies
          // it for the next bind, and a row that conflicts with an existing one replaces it.
          val statement =
              `$db`.prepare(
                  "INSERT OR REPLACE INTO `category_cache` (`id`,`sectorId`,`name`,`keywordsJson`,`count`,`order`,`cachedAt`) VALUES (?,?,?,?,?,?,?)"
              )
          try {
            for (entity in fres) {
              if (entity != null) {
                adapter.bind(statement, entity)
                statement.step()
                statement.reset()
              }
            }
          } catch (throwable: Throwable) {
            // On any failure the statement is closed with the throwable and the throwable is
            // rethrown, so the closing call below is reached only after every row is written.
            try {
              throw throwable
            } finally {
              IconCatalog.closeStatement(statement, throwable)
            }
          }
          IconCatalog.closeStatement(statement, null)
        }
        return Unit
      }

      15 -> {
        val info = first as DeviceDao
        val deviceInfo = second as DeviceEntity
        val `$db` = p1 as DbConnection
        // Cases 15 to 18 each insert one entity through the DAO's insert adapter on the supplied
        // connection.
        info.insertAdapter.insert(`$db`, deviceInfo)
        return Unit
      }

      16 -> {
        val dao = first as LocationDao
        val entity = second as LocationPrefsEntity
        val `$db` = p1 as DbConnection
        dao.insertAdapter.insert(`$db`, entity)
        return Unit
      }

      17 -> {
        val host = first as ProfileCacheDao
        val entity = second as ProfileCacheEntity
        val `$db` = p1 as DbConnection
        host.insertAdapter.insert(`$db`, entity)
        return Unit
      }

      18 -> {
        val dao = first as SearchHistoryDao
        val entity = second as SearchHistoryEntity
        val `$db` = p1 as DbConnection
        dao.insertAdapter.insert(`$db`, entity)
        return Unit
      }

      24 -> {
        val t = first as () -> Any?
        val a = second as AnimationState
        // The comparison is exact, so the callback runs only when the state holds exactly 1.0f.
        if (a.floatValue == 1.0f) t()
        return Unit
      }

      25 -> {
        val t = first as () -> Any?
        val `$autoMessage`: StateHolder<*> = second as MutableState2<*>
        val results = p1 as Map<String, Boolean>
        // A missing key counts as denied because only a stored true passes. With either location
        // grant the first callback runs; otherwise the lambda held in the state runs.
        if (results["android.permission.ACCESS_FINE_LOCATION"] == true ||
            results["android.permission.ACCESS_COARSE_LOCATION"] == true) {
          t()
        } else {
          (`$autoMessage`.value as () -> Any?).invoke()
        }
        return Unit
      }

      28 -> {
        val viewModel = first as FirestoreViewModel
        val adId = second as String
        val `current` = viewModel.stateFlow
        // Toggles the id in the disabled set until the compare-and-set succeeds.
        while (true) {
          val oldVal = `current`.value
          val rules = oldVal as AdRulesUi
          val disabledIds = rules.disabled
          val updated =
              if (disabledIds.contains(adId)) {
                disabledIds - adId
              } else {
                disabledIds + adId
              }
          // A failed compare-and-set means another writer changed the value, so the loop rereads
          // it; the copy also sets dirty to true.
          if (`current`.compareAndSet(oldVal, rules.copy(disabled = updated, dirty = true))) {
            return Unit
          }
        }
      }

      // Cases 0-13, 19-23, 26, 27 and 29 are library internals kept in SwitchLambdaLibraryCases.kt.
      else -> throw IllegalStateException("SwitchLambda case " + `switch` + " is not built")
    }
  }
}
