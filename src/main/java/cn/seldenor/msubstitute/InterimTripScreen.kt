package cn.seldenor.msubstitute

import androidx.appcompat.app.AppCompatActivity

// Interim form of the designated-driving trip screen, so that the designated-driving home (which hands a
// grabbed or running order on to it, extras "orderId" and "location") compiles: its first-commit file
// (SubstituteOrderDetailActivity.kt) is not in the build yet (the trip piece brings it in and deletes this
// file). Until then it opens as an empty screen (README).

/** The trip screen (SubstituteOrderDetailActivity.kt). */
class SubstituteOrderDetailActivity : AppCompatActivity()
