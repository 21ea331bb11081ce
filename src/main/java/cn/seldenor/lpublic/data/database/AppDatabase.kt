package cn.seldenor.lpublic.data.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import cn.seldenor.lpublic.data.database.bean.ServerConfig
import cn.seldenor.lpublic.data.database.bean.UserBean

/**
 * The app's database: the users who logged in on this device, and the server settings row (id 1314).
 */
@Database(entities = [UserBean::class, ServerConfig::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun configDao(): ConfigDao
}

@Dao
interface UserDao {
    @Query("SELECT * FROM user ORDER BY rowid DESC LIMIT 1")
    suspend fun queryLastUser(): UserBean?

    /** The user who logged in (called off the main thread). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserBean)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}

@Dao
interface ConfigDao {
    @Query("SELECT * FROM server_config WHERE id = :id")
    suspend fun query(id: Long): ServerConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(config: ServerConfig)

    @Update
    suspend fun update(config: ServerConfig)
}
