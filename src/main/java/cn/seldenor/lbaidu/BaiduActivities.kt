package cn.seldenor.lbaidu

import androidx.appcompat.app.AppCompatActivity

// The map module's screens that BaiduLocationService opens. This source does not hold that module (its
// pages draw on the Baidu map and navigation SDKs): the smallest forms, so that the location service
// compiles; each is a target the source lacks (README).

/** 热力图（extra AppConstants.ORDER_CANCEL_REASON_KEY：城市编码） */
class BaiduHotActivity : AppCompatActivity()

/** 导航 */
class BaiduNavActivity : AppCompatActivity()

/** 选择地址（extra "location"；返回 address/lat/lon/adcode） */
class BaiduSelectAddressActivity : AppCompatActivity()
