/*
 * Shows the tutorial pages in a ViewPager linked to a tab indicator, and marks the tutorials as
 * shown as soon as the screen opens. The pager starts on the last page. The activity listens to
 * its own page changes to relabel its single button: predict_now on page 0 and skip on every other
 * page. Pressing the button finishes the activity whatever its label.
 */
package com.renvodex.predictions.ui.home

import android.os.Bundle
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityTutorialBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.ui.home.adapters.TutorialStateAdapter
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities

class TutorialActivity : BaseActivity(), OnPageChangeListener {
    private lateinit var binding: ActivityTutorialBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is saved before any page is seen, so leaving at once still counts as shown.
        GApplication.setTutorialsShowed(this)
        GoogleAnalyticsUtilities.setTracker(this, "Android-Tutorials Screen")
        binding.vpTutorials.adapter = TutorialStateAdapter(supportFragmentManager)
        binding.tlTutorials.setupWithViewPager(binding.vpTutorials, true)
        // For example, with 4 screens the pager opens at index 3. This runs before the listener is
        // added, so the first label comes from the layout.
        binding.vpTutorials.currentItem = UIUtilities.getTutorialScreens().size - 1
        binding.vpTutorials.addOnPageChangeListener(this)
        binding.btnPredictNow.setOnClickListener { finish() }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            binding.btnPredictNow.setText(R.string.predict_now)
        } else {
            binding.btnPredictNow.setText(R.string.skip)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
