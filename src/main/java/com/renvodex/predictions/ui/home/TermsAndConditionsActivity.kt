/*
 * Shows the bundled terms page and records acceptance. Intent extras pick one of two modes. With
 * is_from_settings true, the acceptance row is hidden and the page is read-only. Otherwise, both
 * onCreate and onResume finish the activity at once if GApplication reports the terms as already
 * accepted. Accepting needs the checkbox ticked. On press, a TermsAndConditions with isAccept true
 * is saved through SavePrefs and RESULT_OK is returned. Back without the settings flag leads to
 * closeApp.
 */
package com.renvodex.predictions.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityTermsConditionsBinding
import com.renvodex.predictions.engine.entities.TermsAndConditions
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.ui.utilities.UIUtilities
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class TermsAndConditionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTermsConditionsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // EXIT true arrives when closeApp relaunches this activity into a cleared task. finish()
        // does not return, so the rest of onCreate still runs before the activity closes.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
        if (intent.hasExtra("is_from_settings") && intent.getBooleanExtra("is_from_settings", false)) {
            binding.lvCondition.visibility = View.GONE
        } else {
            checkIfAcceptTerms()
        }
        binding.wvTerms.loadUrl("file:///android_asset/predict.html")
        binding.btnAccept.setOnClickListener {
            // The button is only visible while the box is ticked, and this check still guards the
            // save.
            if (binding.cbAcceptTerms.isChecked) {
                //Save In preference
                val mSavePrefs = SavePrefs(this, TermsAndConditions::class.java)
                val termsAndConditions = TermsAndConditions()
                termsAndConditions.isAccept = true
                mSavePrefs.save(termsAndConditions)
                // The result intent is empty, so the caller can only read the result code.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                UIUtilities.showToast(this@TermsAndConditionsActivity, R.string.please_accept_terms)
            }
        }
        // This listener is the only code that changes the button's visibility; until the first
        // change, it keeps whatever the layout sets.
        binding.cbAcceptTerms.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.btnAccept.visibility = View.VISIBLE
            } else {
                binding.btnAccept.visibility = View.GONE
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    /*
     *  Method to check Terms and Conditions flag
     */
    private fun checkIfAcceptTerms() {
        if (GApplication.isTermsAccepted(this@TermsAndConditionsActivity)) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling above has already run, so both branches act on an activity
        // that is already finishing.
        if (intent.hasExtra("is_from_settings") && intent.getBooleanExtra("is_from_settings", false)) {
            binding.lvCondition.visibility = View.GONE
        } else {
            closeApp()
        }
    }

    /**
     * Rechecking here closes the screen when the user comes back after the terms were accepted
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (intent.hasExtra("is_from_settings") && intent.getBooleanExtra("is_from_settings", false)) {
            binding.lvCondition.visibility = View.GONE
        } else {
            checkIfAcceptTerms()
        }
    }

    /*
      * close app
      * */
    private fun closeApp() {
        // When started from the splash flow, RESULT_CANCELED tells the caller that the terms were
        // declined.
        if (intent.hasExtra("isFromSplash") && intent.getBooleanExtra("isFromSplash", false)) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        } else {
            // Otherwise the activity relaunches itself into a new, cleared task with EXIT set.
            // That copy finishes in its own onCreate, so no activity from the old task remains.
            val intent = Intent(applicationContext, TermsAndConditionsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("EXIT", true)
            startActivity(intent)
            finish()
        }
    }
}
