/*
 * Opens any fragment page by its class. start puts a Serializable SimpleClazzEntity into the
 * intent, and onCreate reads it back and builds the fragment by reflection. The hosted page can
 * then change the title bar through setTitle and showTitleBar.
 */
package com.bellano.module_person.ui.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bellano.module_person.R
import java.io.Serializable

/** The page a SimpleFragmentActivity shows: its fragment class. */
class SimpleClazzEntity(val clazz: Class<out Fragment>) : Serializable

/**
 * The screen that hosts one page of the personal centre (the fragment that SimpleClazzEntity names) under a
 * title bar with a back button, and hands it the results of what it started.
 */
class SimpleFragmentActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(ctx: Context, entity: SimpleClazzEntity) {
            val intent = Intent(ctx, SimpleFragmentActivity::class.java).putExtra("entity", entity)
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.person_activity_fragment)
        findViewById<View>(R.id.person_back).setOnClickListener { finish() }
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            val entity = intent.getSerializableExtra("entity") as SimpleClazzEntity
            // The fragment class needs a no-argument constructor, or newInstance throws and the
            // screen fails to open.
            supportFragmentManager.beginTransaction()
                .add(R.id.person_container, entity.clazz.getDeclaredConstructor().newInstance()).commitNow()
        }
    }

    fun setTitle(title: String, showBack: Boolean) {
        findViewById<TextView>(R.id.person_title).text = title
        findViewById<View>(R.id.person_back).visibility = if (showBack) View.VISIBLE else View.GONE
    }

    fun showTitleBar(show: Boolean) {
        findViewById<View>(R.id.person_title_bar).visibility = if (show) View.VISIBLE else View.GONE
    }

    @Deprecated("the pages start the picker from this screen")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment in the container gets every result this activity receives, whatever its
        // request code. Nothing happens when the container is empty.
        supportFragmentManager.findFragmentById(R.id.person_container)?.onActivityResult(requestCode, resultCode, data)
    }
}
