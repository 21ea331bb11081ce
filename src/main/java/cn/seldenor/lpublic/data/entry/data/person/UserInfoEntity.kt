package cn.seldenor.lpublic.data.entry.data.person

/**
 * The driver's profile as the home and login screens read it.
 */
class UserInfoEntity(
        val serviceType: Int,
        var carStatus: Int,
        val certifyStatus: Int,
        val drivingLicenseNumber: String?,
        val isSet: Any?,
        val licensePlate: String?,
        val mobile: String?,
        val realName: String?)
