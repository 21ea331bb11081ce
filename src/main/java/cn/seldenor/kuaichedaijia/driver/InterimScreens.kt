package cn.seldenor.kuaichedaijia.driver

import androidx.appcompat.app.AppCompatActivity

// Interim forms of three screens the home screen opens, so that it compiles: their first-commit
// files (MessageMainActivity.kt, ModelSettingActivity.kt, QCodeActivity.kt) are not in the build
// yet (the messages, mode-settings and QR-code piece brings them in and deletes this file). Until
// then each opens as an empty screen (README).

/** The messages home (MessageMainActivity.kt). */
class MessageMainActivity : AppCompatActivity()

/** The order-receiving mode settings (ModelSettingActivity.kt), opened with the "location" extra. */
class ModelSettingActivity : AppCompatActivity()

/** The driver's QR code (QCodeActivity.kt). */
class QCodeActivity : AppCompatActivity()
