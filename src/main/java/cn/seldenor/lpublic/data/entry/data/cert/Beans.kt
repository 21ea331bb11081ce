package cn.seldenor.lpublic.data.entry.data.cert

// Answers of TaxiApi whose fields no code here reads.

class CarInfoEntity

class CarModel

class CertInfo

class CertifyCityBean

class CertifyOne

class CertifyPay

class CertifyResult

class CertifyThree

class CertifyTwo

class CityCode

class CoDriverInfo

class CompanyBean

class LicensePlate

class Traffic

/** An uploaded photo (user/photoOss): its address. */
class UpdateImageBean(val url: String?)

class VehicleModel
