/*
 * Declares only empty classes, each a separate type with no fields or methods, so an answer parsed
 * into one keeps none of its values.
 */
package cn.seldenor.lpublic.data.entry.data.person

// Answers of TaxiApi whose fields no code here reads.

class AwardDetailedEntity

class BalanceBean

class BankCardItemEntity

class BankItemEntity

class CarItemEntity

class CoDriverItemEntity

class DerectionBean

class DriverBalancePay

class ExamSubmitBean

class ExaminationItemEntity

class IsBindBean

class RechargeListHttpBean

class RechargePaymentHttpBean

class RechargeWXPaymentHttpBean

class TransactionRecordItemEntity

/**
 * Unrelated in code to TransactionRecordItemEntity; neither declares any field.
 */
class TransactionRecordItemEntityData

class VideoEntity

class WithdrawItemEntity

class passengersEvaluateBean

class updateAvator
