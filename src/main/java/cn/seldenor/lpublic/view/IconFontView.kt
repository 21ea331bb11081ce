package cn.seldenor.lpublic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows an icon as a character of the app's icon font (the font is not in the
 * sources: the character shows in the default typeface).
 */
class IconFontView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
