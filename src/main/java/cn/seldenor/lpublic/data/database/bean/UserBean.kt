package cn.seldenor.lpublic.data.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The logged-in driver and the token that authorises every request ("$tokenType $accessToken").
 */
@Entity(tableName = "user")
class UserBean(
        @PrimaryKey val uid: Long,
        val tokenType: String,
        val accessToken: String,
        val userName: String)
