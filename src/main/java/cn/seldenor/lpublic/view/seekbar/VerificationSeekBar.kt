package cn.seldenor.lpublic.view.seekbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** 滑动确认的滑块（拖到右端才算确认，判断由使用它的页面做） */
class VerificationSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs)
