package cn.seldenor.lpublic.callback

import android.content.Intent

/**
 * A screen that acts on the intent that opened it: the base screen hands provideIntent() to
 * onIntentData() once the screen is set up.
 */
interface IntentCallback {
    fun provideIntent(): Intent

    fun onIntentData(data: Intent)
}
