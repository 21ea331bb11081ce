/*
 * Turns driver-app actions (account binding, wallet and withdrawals, orders, courses and exams,
 * messages, profile edits, login) into calls on the inherited `service`, and passes each resulting
 * stream through the inherited `observe` before returning it as an RxJava Observable of a Results
 * wrapper. Each method assembles its arguments fresh per call, often as a key/value map or a
 * multipart form, so methods share no mutable state and may be called in any order. The only field
 * is a media type parsed once per instance. Paged lists mostly ask for ten items per page, though
 * the key names for page number and size differ between endpoints.
 */
package app.api

import android.app.Application
import android.text.TextUtils
import android.util.ArrayMap

import app.net.api.TaxiApi
import app.trip.api.BaseRepository
import app.util2.CryptoHelper

import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CarInfoEntity
import cn.seldenor.lpublic.data.entry.data.cert.UpdateImageBean
import cn.seldenor.lpublic.data.entry.data.main.Message
import cn.seldenor.lpublic.data.entry.data.main.MessageBalance
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.AwardDetailedEntity
import cn.seldenor.lpublic.data.entry.data.person.AwardItemEntity
import cn.seldenor.lpublic.data.entry.data.person.BalanceBean
import cn.seldenor.lpublic.data.entry.data.person.BankCardItemEntity
import cn.seldenor.lpublic.data.entry.data.person.BankItemEntity
import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean
import cn.seldenor.lpublic.data.entry.data.person.CarItemEntity
import cn.seldenor.lpublic.data.entry.data.person.CoDriverItemEntity
import cn.seldenor.lpublic.data.entry.data.person.DerectionBean
import cn.seldenor.lpublic.data.entry.data.person.ExamSubmitBean
import cn.seldenor.lpublic.data.entry.data.person.ExaminationItemEntity
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import cn.seldenor.lpublic.data.entry.data.person.LearnItemEntity
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.lpublic.data.entry.data.person.RechargeListHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RechargePaymentHttpBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentBean
import cn.seldenor.lpublic.data.entry.data.person.RecommentListBean
import cn.seldenor.lpublic.data.entry.data.person.TransactionRecordItemEntity
import cn.seldenor.lpublic.data.entry.data.person.TransactionRecordItemEntityData
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.person.VideoEntity
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
import cn.seldenor.lpublic.data.entry.data.person.passengersEvaluateBean
import cn.seldenor.lpublic.data.entry.data.person.updateAvator

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

class ServiceRepository(application: Application): BaseRepository(application) {

    @JvmField
    val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * Sends the third-party credentials as a body map with three keys: accessToken, openid, and
     * the account kind under "type". The session token travels separately as the first service
     * argument.
     */
    fun bindThirdParty(token:String, accessToken:String, openid:String,type:Int): Observable<Results<Any>> {
        val bindData: MutableMap<String, Any> = HashMap()
        bindData["accessToken"]=accessToken
        bindData["type"]=type
        bindData["openid"]=openid
        return observe(service.bindAccount(token,bindData))
    }

    fun getServiceFee(token:String,orderItemId:Int): Observable<Results<Any>>{
        return observe(service.getServiceFee(token,orderItemId))
    }

    fun getExaminationList(token: String,courseId:String): Observable<Results<List<ExaminationItemEntity>>>{
        return observe(service.getExamTopic(token,courseId) as Observable<Results<List<ExaminationItemEntity>>>)
    }

    fun getAppSetting(token: String):Observable<Results<String>>{
        return observe(service.getAuthInfo(token))
    }
    fun getMessageDetail(token: String,id:Int): Observable<Results<Any>> {
        return observe(service.unBindNumber(token,id))
    }

    /**
     * The amount is forwarded as the caller's String without parsing or validation. The account
     * kind goes under the key "type", and serviceType is sent unchanged.
     */
    fun transferAmount(token: String, amount: String, accountType: Int, serviceType:Int): Observable<Results<Any>> {
        val bindData: MutableMap<String, Any> = HashMap()
        bindData["amount"]=amount
        bindData["type"]=accountType
        bindData["serviceType"]=serviceType
        return observe(service.addWithdraw(token,bindData))
    }

    /**
     * Builds the same four keys as getPassengersEvaluate (dateType, startTime, endTime,
     * serviceType), but calls getDriverAssessInfo instead. The start and end times are Longs
     * passed through as given.
     */
    fun getPassengersEvaluateList(token: String, dateType: Int,startTime:Long,endTime:Long,serviceType: Int):Observable<Results<passengersEvaluateBean>>{
        val bindData: MutableMap<String, Any> = HashMap()
        bindData["dateType"]=dateType
        bindData["startTime"]=startTime
        bindData["endTime"]=endTime
        bindData["serviceType"]=serviceType
        return observe(service.getDriverAssessInfo(token,bindData))
    }

    fun verifySms(token: String,verifyCode: String, mobile: String): Observable<Results<Any>> {
        return observe(service.modifyMobile(token,verifyCode,mobile))
    }

    //检查更新
    fun getUpdateInfo(versionCode:Int): Observable<Results<UpdateInfoBean>> {
        // The map is typed String to Int, so every value sent is an integer. Only versionCode
        // varies. clientType and hireType are fixed at 1, and tenantId is 18, the same literal
        // passed to sendSmsCode and sendModifyMobileCode. No token is needed, so this can run
        // before login.
        val bindData= ArrayMap<String, Int>()
        bindData["clientType"]=1
        bindData["hireType"]=1
        bindData["versionCode"]=versionCode
        bindData["tenantId"]= 18
        return observe(service.getVersion(bindData))
    }


    fun recharge(token: String,
                 tradeActionType: Int,
                 tradeWay: Int,
                 rechargePrice: String): Observable<Results<RechargePaymentHttpBean>> {
        // Named arguments route tradeWay into the service's payCode parameter. rechargePrice stays
        // a String.
        return observe(service.pay(token, tradeActionType, payCode = tradeWay, rechargePrice = rechargePrice))
    }

    fun getAwardList(token: String,
                     current: Int,
                     type: Int,position: Int): Observable<Results<BaseListEntity<AwardItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()
        // Translates the caller's tab index into the server's state value. It swaps 0 and 1, keeps
        // 2, and sends anything else as 0. For example, type 0 sends state 1, type 1 sends state
        // 0, and type 5 also sends state 0, the same as type 1.
        val queryType = when (type) {
            0 -> 1
            1 -> 0
            2 -> 2
            else -> 0
        }
        // The page size is fixed at 10 and current is the page number as given. position is sent
        // as serviceType.
        map.put("size",10)
        map.put("current",current)
        map.put("state",queryType)
        map.put("serviceType",position)
        return observe(service.getRewardPage(token, map))
    }

    fun getLearnList(token: String, current: Int, status: Int): Observable<Results<BaseListEntity<LearnItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("size",10)
        map.put("current",current)
        // A status of 2 leaves courseStats out of the query entirely, so the request carries only
        // paging. Any other value is sent as-is; for example, status 0 sends courseStats=0.
        if (status != 2) {
            map.put("courseStats",status)
        }
        return observe(service.getCourse(token, map))
    }

    fun saveLearnProgress(token: String, courseId: String, position: Int, moduleId: Int,videoId: String): Observable<Results<Any>> {
        return observe(service.progress(token, courseId, position, moduleId,videoId))
    }

    /**
     * The path is only wrapped in a File here. asRequestBody reads the file when the request body
     * is written, so a missing or unreadable file surfaces as an error on the returned stream
     * rather than as an exception from this method.
     */
    fun uploadDrivingPhoto(token: String,drivingPhoto:String): Observable<Results<UpdateImageBean>> {
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imgFile = File(drivingPhoto)
        requestBodyBuilder.addFormDataPart(
            "file",
            imgFile.name,
            imgFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return observe(service.getImageOss(token, requestBodyBuilder.build()))
    }

    fun getVideo(token: String, courseId: String): Observable<Results<VideoEntity>> {
        return observe(service.getVideoUrl(token, courseId))
    }

    fun submitExam(token: String, submit: String): Observable<Results<ExamSubmitBean>> {
        return observe(service.submitExamResult(token, submit))
    }

    fun getUserInfo(userId: Long, role:Int, type: Int, token: String): Observable<Results<UserInfoEntity>> {
        return observe(service.getUsersInfo(token, userId,role,type))
    }

    fun getOrderList(token: String, current: Int, type: Int): Observable<Results<BaseListEntity<OrderItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()

        // Type 6 goes to a separate intercity endpoint whose paging keys are current and size, and
        // no serviceType is sent.
        if (type == 6) {
            map.put("current",current)
            map.put("size",10)
            return observe(service.getIntercityDriverOrders(token, map) as Observable<Results<BaseListEntity<OrderItemEntity>>>)
        }else{
            // All other types send the type as serviceType with paging under pageCode and
            // pageSize. For example, type 2 on page 3 sends serviceType=2, pageCode=3,
            // pageSize=10.
            map.put("serviceType",type)
            map.put("pageCode",current)
            map.put("pageSize",10)
            return observe(service.getDriverOrderList(token, map) as Observable<Results<BaseListEntity<OrderItemEntity>>>)
        }
    }

    fun getCarInfo(uid: String, token: String, serviceType:Int): Observable<Results<CarInfoEntity>> {
        return observe(service.getCarInfo(token, serviceType))
    }

    //重置密码
    fun resetPassword(token: String, mobile: String, newPassword: String): Observable<Results<Any>> {
        // The trailing "1" is the same fixed flag that changePassword passes to modifyPassword.
        return observe(service.forgetPassword(token, mobile, newPassword,"1"))
    }

    //发送短信验证码
    fun sendVerificationCode(mobile: String): Observable<Results<Boolean>> {
        // A new nonce is made per call. If generateNonce or sign returns null, the `!!` throws a
        // NullPointerException before any request is built. The signed text joins the mobile,
        // digits matching the literal 18 and "210003" arguments, and the nonce. Changing either
        // literal argument alone makes the sent values differ from what was signed.
        val ts = CryptoHelper.generateNonce()
        // signature over the mobile, the fixed codes and the nonce
        return observe(service.sendSmsCode(mobile, 18, ts!!, CryptoHelper.sign(mobile + "18210003" + ts)!!,"210003"))
    }

    //检查短信验证码
    fun checkVerificationCode(token: String,verificationCode: String,mobile: String): Observable<Results<Any>> {
        return observe(service.checkCode(token,verificationCode,mobile))
    }

    //更换手机号码
    fun changeMobile(token: String, newMobile: String): Observable<Results<Boolean>> {
        // Sends the verification code to the new number, with the same fixed 18 used by
        // sendVerificationCode and getUpdateInfo.
        return observe(service.sendModifyMobileCode(token, newMobile,18))
    }

    fun getBalance(token: String): Observable<Results<BalanceBean>> {
        // The second argument is fixed at 1 for every caller.
        return observe(service.getBalance(token,1))
    }

    fun getWithdrawList(token: String, current: Int): Observable<Results<BaseListEntity<WithdrawItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("current",current)
        map.put("size",10)
        return observe(service.getwithdrawList(token, map) as Observable<Results<BaseListEntity<WithdrawItemEntity>>>)
    }

    fun getCallCarHistoryOrders(token: String, current: Int): Observable<Results<BaseListEntity<CallCarHistoryOrderBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("current",current)
        // This endpoint takes its page size under pageSize, while most list calls in this class
        // use size.
        map.put("pageSize",10)
        return observe(service.getMyCallOrders(token, map) as Observable<Results<BaseListEntity<CallCarHistoryOrderBean>>>)
    }

    /**
     * uid.toInt() throws NumberFormatException on non-numeric or out-of-range text, and it does so
     * synchronously before any stream exists. size defaults to 10 and is the only paging value the
     * caller can widen.
     */
    fun getTransactionRecords(uid: String, token: String, current: Int, size: Int=10): Observable<Results<BaseListEntity<TransactionRecordItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("isDriver",1)
        map.put("current",current)
        map.put("size",size)
        return observe(service.getRechargeRecords(token, uid.toInt(), map))
    }

    fun bindBankCard(token: String, bankCard: String, checkCode: String): Observable<Results<Any>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("bankCard",bankCard)
        map.put("checkCode",checkCode)
        return observe(service.addWithdrawCard(token, map))
    }

    fun withdraw(token: String, amount: String, takeCashAcctNo: String): Observable<Results<Any>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("cashAmt",amount)
        map.put("takeCashAcctNo",takeCashAcctNo)
        return observe(service.withdrawCash(token, map))
    }

    /**
     * Optional filters are added only when meaningful. A null or 0 date is left out, and so is a
     * null type. For example, date=0L and type=3 sends uid, isDriver=1, type=3, current and size,
     * with no date key. Unlike getTransactionRecords, uid goes in the map as a String rather than
     * as a parsed Int.
     */
    fun getTransactionRecordList(uid: String, token: String, current: Int,type:Int? = null, date: Long? = 0L, size: Int=10): Observable<Results<BaseListEntity<TransactionRecordItemEntity>>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("uid",uid)
        map.put("isDriver",1)
        date?.takeIf{it!=0L}?.let{
            map.put("date",it)
        }
        type?.let {
            map.put("type",it)
        }

        map.put("current",current)
        map.put("size",size)
        return observe(service.getAccountDetail(token, map))
    }

    /**
     * Builds exactly the same map as getTransactionRecordList but calls getAccountDetails. It
     * yields one TransactionRecordItemEntityData instead of a paged list, so both calls accept the
     * same filters.
     */
    fun getTransactionRecordData(uid: String, token: String, current: Int,type:Int? = null, date: Long? = 0L, size: Int=10): Observable<Results<TransactionRecordItemEntityData>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("uid",uid)
        map.put("isDriver",1)
        date?.takeIf{it!=0L}?.let{
            map.put("date",it)
        }
        type?.let {
            map.put("type",it)
        }

        map.put("current",current)
        map.put("size",size)
        return observe(service.getAccountDetails(token, map))
    }


    fun getCarList(token: String, userId: Int): Observable<Results<List<CarItemEntity>>> {
        return observe(service.getMyCarList(token, userId))
    }

    fun getCoDriverList(token: String, uid: Int): Observable<Results<List<CoDriverItemEntity>>> {
        return observe(service.getViceDriverList(token, uid))
    }

    fun sendMessage(title: String, content: String, token: String): Observable<Results<Any>> {
        // The fixed 1 sits between content and title in the service call's argument order.
        return observe(service.feedback(token, content, 1, title))
    }

    fun getCertificationStatus(token: String,userId: Int): Observable<Results<Any>> {
        return observe(service.getCertify(token,userId) as Observable<Results<Any>>)
    }

    fun updateServiceState(serviceId: Int, token: String, vehicleId:Int): Observable<Results<Any>> {
        return observe(service.chooseCar(token,serviceId,vehicleId))
    }

    fun confirmTransfer(uid: String, token: String, billId: Int): Observable<Results<Any>> {
        // uid must parse as an Int, or toInt() throws before the call is made. The order to the
        // service is token, billId, then the parsed uid.
        return observe(service.confirmTransfer(token, billId, uid.toInt()))
    }

    fun getBankList(uid: String, token: String, page: Int): Observable<Results<BaseListEntity<BankItemEntity>>> {
        return observe(service.getBankCardLists(token, uid.toInt(), page) as Observable<Results<BaseListEntity<BankItemEntity>>>)
    }

    /**
     * All seven values are sent as Strings, including userId, which is not converted to Int as
     * getBankList does.
     */
    fun addBankCard(userId: String, token: String, bankCard: String, bankCardType: String, city: String, lineNumber: String, mobile: String, name: String): Observable<Results<Any>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("userId",userId)
        map.put("bankCard",bankCard)
        map.put("bankCardType",bankCardType)
        map.put("city",city)
        map.put("lineNumber",lineNumber)
        map.put("mobile",mobile)
        map.put("name",name)
        return observe(service.addBankCard(token, map))

    }

    fun getAwardDetail(token: String, type: Int): Observable<Results<AwardDetailedEntity>> {
        return observe(service.getRewardDetail(token,type))
    }

    fun getMessageRecords(token: String, current: Int, size: Int): Observable<Results<BaseListEntity<Message.Record>>> {
        // The second argument is fixed at 1. current and size are passed through positionally.
        return observe(service.getMessageList(token,1, current, size) as Observable<Results<BaseListEntity<Message.Record>>>)
    }

    fun getRechargeList(token: String): Observable<Results<RechargeListHttpBean>> {
        return observe(service.getRechargeList(token))
    }

    fun getMessageBalanceRecords(uid: String, token: String, current: Int, size: Int): Observable<Results<BaseListEntity<MessageBalance.Record>>> {

        // uid is forwarded as a String here, with current as the page.
        return observe(service.getMessageBalanceRecords(token, uid, current) as Observable<Results<BaseListEntity<MessageBalance.Record>>>)
    }

    fun getBankCardList(token: String, detailName: String): Observable<Results<BaseListEntity<BankCardItemEntity>>> {

        return observe(service.getescroworangebankunionpay(token, detailName) as Observable<Results<BaseListEntity<BankCardItemEntity>>>)
    }

    fun getDirection(
        token: String,
        longContractOrder: Int
    ): Observable<Results<DerectionBean>> {
        return observe(service.getDetection(token,longContractOrder))
    }

    fun getRideStatus(token: String,state:Int): Observable<Results<Any>> {
        return observe(service.receiveReward(token,state))
    }

    fun getRecommend(token: String): Observable<Results<RecommentBean>> {
        return observe(service.goInvitation(token,1,1))
    }

    /**
     * A serviceType of 0 omits the key so the server applies no service filter. isDriver=1 is
     * always present. For example, serviceType 0 sends only isDriver=1.
     */
    fun getRecommendList(token: String, serviceType: Int): Observable<Results<RecommentListBean>> {
        val map = ArrayMap<String, Int>()
        if (serviceType != 0) {
            map["serviceType"] = serviceType
        }
        map["isDriver"] = 1
        return observe(service.getInvitationNotice(token, map))
    }

    fun updateUserInfo(
        portrait: String = "",
        name: String = "",
        uid: String,
        token: String
    ): Observable<Results<UserInfoEntity>> {
        // uid is always sent. The nickname and avatar parts are added only when their strings are
        // non-empty, and both default to "". For example, passing only portrait yields a form with
        // uid and avatar, and passing neither sends uid alone.
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBodyBuilder.addFormDataPart("uid", uid)
        if(!TextUtils.isEmpty(name)){
            requestBodyBuilder.addFormDataPart("nickname", name)
        }

        if(!TextUtils.isEmpty(portrait)){
            val imgFile = File(portrait)
            // The avatar part is labelled image/png whatever the file's actual format, and the
            // file is read only when the request body is written.
            requestBodyBuilder.addFormDataPart(
                "avatar",
                imgFile.name,
                imgFile.asRequestBody("image/png".toMediaTypeOrNull())
            )
        }
        return observe(service.editProfile(token, requestBodyBuilder.build()))
    }

    fun updateAvatar(token: String, avatar: String): Observable<Results<updateAvator>> {
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Both File objects refer to the same path: one supplies the part's filename, the other
        // the streamed content.
        requestBodyBuilder.addFormDataPart(
            "avatar",
            File(avatar).name,
            File(avatar).asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return observe(service.updateAvatar(token, requestBodyBuilder.build()))
    }

    fun getBindStatus(token: String): Observable<Results<IsBindBean>> {
        return observe(service.isBindAccount(token))
    }

    //添加或修改报备
    fun submitHealthReport(
        token: String,
        uid: String,
        temperature: String,
        item: Int,
        symptomaticDescribe: String,
        circulation: Int,
        contactDescribe: String,
        picture: String,
        state: Int
    ): Observable<Results<Any>> {
        // Caller parameters map to differently named keys: state goes to isConsent, circulation to
        // isContact, and item to isSymptomatic. temperature and picture stay Strings as given.
        val map: MutableMap<String, Any> = HashMap()
        map.put("contactDescribe",contactDescribe)
        map.put("isConsent",state)
        map.put("isContact",circulation)
        map.put("isSymptomatic",item)
        map.put("picture",picture)
        map.put("symptomaticDescribe",symptomaticDescribe)
        map.put("temperature",temperature)
        map.put("uid",uid)
        return observe(service.saveDriverDeclare(token, map))
    }

    /**
     * Same body as getPassengersEvaluateList, with period sent as dateType. The request goes to
     * getPassengersEvaluate instead.
     */
    fun getPassengersEvaluate(token: String, period: Int,startTime:Long,endTime:Long,serviceType: Int):Observable<Results<passengersEvaluateBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("dateType",period)
        map.put("startTime",startTime)
        map.put("endTime",endTime)
        map.put("serviceType",serviceType)

        return observe(service.getPassengersEvaluate(token, map))
    }

    //user login
    fun login(
        token_type: String,
        access_token: String,
        mobile: String,
        password: String
    ): Observable<Results<Any>> {
        // Every value put here is a String, including isDriver as "1" rather than the integer 1
        // used elsewhere. That is why the map can be passed where a Map of String to String is
        // expected. The map is the androidx ArrayMap rather than the android.util one used in
        // getUpdateInfo and getRecommendList.
        val bindData= androidx.collection.ArrayMap<String, Any>()
        bindData["mobile"]=mobile
        bindData["password"]=password
        bindData["isDriver"]="1"
        return observe(service.login(bindData as Map<String, String>))
    }

    fun changePassword(
        token: String,
        newPassword: String,
        password: String
    ): Observable<Results<Any>> {
        // newPassword precedes password in the service call, followed by the same fixed "1" that
        // resetPassword passes.
        return observe(service.modifyPassword(token,newPassword, password,"1"))
    }

}
