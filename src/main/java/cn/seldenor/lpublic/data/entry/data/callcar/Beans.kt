package cn.seldenor.lpublic.data.entry.data.callcar

// Answers of TaxiApi whose fields no code here reads.

class CallCarDiverInfo

class CallCarOrderCounts

class CallCarOrdersPoolListBean
