package cn.seldenor.lpublic.data.entry.data.cert

/**
 * State of each certification step as CertifyObserver reads it (0 not started, 1 passed, 3 to redo).
 */
class CertifyInfo(
        val driving: Int,
        val travel: Int,
        val manage: Int,
        val job: Int,
        val certifyId: Int?,
        val drivingLicenseNumber: String?,
        val licencePlate: String?)
