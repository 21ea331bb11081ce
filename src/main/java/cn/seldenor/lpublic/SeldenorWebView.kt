/*
 * Opens the page from code with no layout file. start builds the intent, and onCreate builds a
 * vertical column, with the stored title above a WebView that takes the rest of the screen, then
 * loads the stored address. BaseViewModel.openAgreementPage stores both values before it posts
 * 12336.
 */
package cn.seldenor.lpublic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.constants.AppConstants
import app.util2.SpUtils

/**
 * The in-app web page: shows the page whose address and title the caller stored under
 * AppConstants.typeUrl and typeTitle before starting it.
 */
class SeldenorWebView : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(ctx: Context, type: Int) {
            val intent = Intent(ctx, SeldenorWebView::class.java).putExtra("type", type)
            // An activity started from a context that is not an Activity, such as a service or the
            // Application, needs FLAG_ACTIVITY_NEW_TASK, or the platform refuses to start it.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun open(ctx: Context, type: Int) = start(ctx, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = SpUtils.getString(context, AppConstants.typeTitle, "") })
            // MATCH_PARENT in a vertical column gives the WebView the space left under the title.
            addView(web, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        web.loadUrl(SpUtils.getString(this, AppConstants.typeUrl, "")!!)
    }
}
