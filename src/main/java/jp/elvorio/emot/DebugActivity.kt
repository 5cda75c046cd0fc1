/*
 * Debug screen that shows the version and build, mirrors the "info" and "ticket" flags from the
 * "Emot" preferences into two switches, and opens the token viewer from the account line.
 */
package jp.elvorio.emot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActivityDebugBinding
import debug.CheckedChangeListener

class DebugActivity : AppCompatActivity(R.layout.activity_debug) {

    companion object {
        const val NONE = 0
    }

    lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with a null parent and calling setContentView replaces the layout the
        // constructor argument already set, so the binding's views are the ones on screen.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_debug, null, false)
        setContentView(binding.root)

        binding.toolbar.title = "デバッグ"
        val version = String.format("Version:%s Build:%s", "2.8.10", 619)
        binding.versionText.text = version

        // When the key is absent the flag defaults to false, so on a fresh install both switches
        // start off.
        val info = getSharedPreferences("Emot", Context.MODE_PRIVATE).getBoolean("info", false)
        binding.infoSwitch.isChecked = info
        // The listener is attached only after isChecked is set, so restoring the saved state does
        // not fire it. Index 0 tells CheckedChangeListener this is the info switch, and index 1 is
        // used for the ticket switch.
        binding.infoSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        val ticket = getSharedPreferences("Emot", Context.MODE_PRIVATE).getBoolean("ticket", false)
        binding.ticketSwitch.isChecked = ticket
        binding.ticketSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // The account line opens the token screen.
        binding.accountText.setOnClickListener { startActivity(Intent(this, DebugTokenViewActivity::class.java)) }
    }
}
