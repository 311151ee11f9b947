/*
 * Supplies ViewPager2 with the win-more step pages, using a page count fixed at construction. Each
 * position's Bundle carries a "tag" string that selects one of four step fragments. createFragment
 * hands off to getFragmentByTag, which first asks the activity's supportFragmentManager for a
 * fragment with that tag. A new step, with the position's Bundle as its arguments, is built only
 * when none is found. Positions without a Bundle, or with an unrecognised tag, get an
 * EmptyFragment.
 */
package com.renvodex.predictions.ui.winmore.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvodex.predictions.ui.home.fragments.EmptyFragment
import com.renvodex.predictions.ui.winmore.steps.Step1Fragment
import com.renvodex.predictions.ui.winmore.steps.Step2Fragment
import com.renvodex.predictions.ui.winmore.steps.Step3Fragment
import com.renvodex.predictions.ui.winmore.steps.Step4Fragment

class WinMoreFragmentPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    mNumOfTabs: Int,
    mActivity: FragmentActivity,
    bundleArrayList: ArrayList<Bundle>
) :
    FragmentStateAdapter(fm, lifecycle) {

    private var mNumOfTabs: Int = mNumOfTabs
    private val mActivity = mActivity
    private val bundleArrayList = bundleArrayList

    /**
     * The count is independent of how many bundles were supplied.
     */
    override fun getItemCount(): Int {
        return mNumOfTabs
    }

    override fun createFragment(position: Int): Fragment {
        // Extra positions become empty pages, so 4 tabs with 3 bundles gives an EmptyFragment at
        // position 3.
        return if (bundleArrayList.size > position) {
            // A bundle without a "tag" string throws at the !!.
            val tag = bundleArrayList[position].getString("tag")
            getFragmentByTag(tag!!, position)
        } else {
            EmptyFragment()
        }
    }

    private fun getFragmentByTag(tag: String, position: Int): Fragment {
        return when (tag) {
            "1" -> {
                // A fragment found by tag is returned as it is, keeping its own arguments rather
                // than this position's Bundle.
                var firstFragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)

                if (firstFragment == null) {
                    firstFragment = Step1Fragment()
                    val bundle = bundleArrayList[position]
                    firstFragment.arguments = bundle
                }
                firstFragment
            }
            "2" -> {
                var secondFragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (secondFragment == null) {
                    secondFragment = Step2Fragment()
                    val bundle = bundleArrayList[position]
                    secondFragment.arguments = bundle
                }
                secondFragment
            }
            "3" -> {
                var thirdFragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)

                if (thirdFragment == null) {
                    thirdFragment = Step3Fragment()
                    val bundle = bundleArrayList[position]
                    thirdFragment.arguments = bundle
                }
                thirdFragment

            }
            "4" -> {
                var fourthFragment =
                    mActivity.supportFragmentManager.findFragmentByTag(tag)

                if (fourthFragment == null) {
                    fourthFragment = Step4Fragment()
                    val bundle = bundleArrayList[position]
                    fourthFragment.arguments = bundle
                }
                fourthFragment

            }
            else -> EmptyFragment()
        }
    }
}
