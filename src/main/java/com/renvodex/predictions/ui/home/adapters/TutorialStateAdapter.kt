/*
 * Pages through tutorial screens. Each page is a new TutorialFragment whose arguments carry the
 * page's image resource id and its index, and the page count equals the number of images returned
 * by UIUtilities.
 */
package com.renvodex.predictions.ui.home.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renvodex.predictions.ui.home.fragments.TutorialFragment
import com.renvodex.predictions.ui.utilities.UIUtilities

/**
 * A FragmentManager is required, since the !! throws during construction when null is passed.
 */
class TutorialStateAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    private val tutorialScreenImgsResIds = UIUtilities.getTutorialScreens()

    override fun getItem(position: Int): Fragment {
        val tutorialFragment = TutorialFragment()
        val bundle = Bundle()
        // The position indexes tutorialScreenImgsResIds directly, so it stays within getCount.
        bundle.putInt("imgResId", tutorialScreenImgsResIds[position])
        bundle.putInt("pos", position)
        tutorialFragment.arguments = bundle
        return tutorialFragment
    }

    override fun getCount(): Int {
        return tutorialScreenImgsResIds.size
    }
}
