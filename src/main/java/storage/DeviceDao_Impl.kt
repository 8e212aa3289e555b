package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.capture.SwitchFunction
import app.core.SwitchLambda
import app.storage.CacheInsertAdapter
import app.storage.DeviceDao
import com.evletia.annuairepro242.data.local.entity.DeviceEntity

/**
 * DeviceDao as Room 2.7.0 generates it. The statement bodies are the lambdas that R8 inlined at the
 * call sites: SwitchFunction(16) reads the row, SwitchLambda(15) inserts through insertAdapter.
 */
class DeviceDao_Impl(__db: RoomDatabase) : DeviceDao(__db) {
    private val __db: RoomDatabase = __db

    override val insertAdapter: CacheInsertAdapter = CacheInsertAdapter(1)

    override suspend fun get(): DeviceEntity? =
        performSuspending(__db, true, false, SwitchFunction(16)) as DeviceEntity?

    override suspend fun insert(device: DeviceEntity) {
        performSuspending(__db, false, true, SwitchLambda(15, first = this, second = device))
    }
}
