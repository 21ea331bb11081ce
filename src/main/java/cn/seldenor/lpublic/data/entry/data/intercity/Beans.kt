package cn.seldenor.lpublic.data.entry.data.intercity

// Answers of TaxiApi whose fields no code here reads.

class AccountedSeatBean

class DriverSchedulingInfoListBean

class FenceAreaHttpBean

class InterCityOrderDetailsListBean

class RouteBean
