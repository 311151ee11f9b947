/*
 * Builds the tab pages of a champion screen from a list of Bundles, one per tab. getItem reads
 * each Bundle's "tag", and getFragmentByTag turns it into a results, rank or in-app browser
 * fragment that uses that Bundle as its arguments. The tab count comes from mNumOfTabs alone, and
 * positions without a Bundle get an EmptyFragment. Pages that are currently attached are kept in
 * registeredFragments, which instantiateItem fills and destroyItem empties.
 */
package com.renvodex.predictions.ui.champprediction.adapters

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renvodex.predictions.GApplication
import com.renvodex.predictions.ui.champprediction.matchresults.MatchesResultsFragment
import com.renvodex.predictions.ui.champprediction.rank.RankFragment
import com.renvodex.predictions.ui.champprediction.webview.InAppBrowserFragment
import com.renvodex.predictions.ui.home.fragments.EmptyFragment

import java.util.ArrayList

/**
 * fm must not be null, because the !! that passes it to FragmentPagerAdapter throws a
 * NullPointerException otherwise.
 */
class ChampionFragmentPagerAdapter(
    fm: FragmentManager?,
    var mNumOfTabs: Int,
    private val mActivity: FragmentActivity,
    private val bundleArrayList: ArrayList<Bundle>
) :
    FragmentPagerAdapter(fm!!) {

    /**
     * Holds the live fragments keyed by page position. An entry exists only between
     * instantiateItem and destroyItem for that position.
     */
    var registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        return if (bundleArrayList.size > position) {
            // A Bundle without a "tag" string throws here through the !!. Tags other than "1" to
            // "6" end up as an EmptyFragment.
            val tag = bundleArrayList[position].getString("tag")!!
            getFragmentByTag(tag, position)
        } else {
            EmptyFragment()
        }
    }

    override fun getCount(): Int {
        // The count comes from mNumOfTabs, not from bundleArrayList. With 4 tabs and 3 Bundles,
        // position 3 gets an EmptyFragment and an empty title.
        return mNumOfTabs
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position < bundleArrayList.size) bundleArrayList[position].getString("name") else ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super can return a fragment the FragmentManager already holds instead of calling
        // getItem, so registering here covers both new and restored pages.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Each case first reuses a fragment that the activity's FragmentManager holds under the same
     * tag, and builds a new one only when none is found. A new fragment takes the list's own
     * Bundle as its arguments, so the keys added below are also written into bundleArrayList.
     */
    fun getFragmentByTag(tag: String, position: Int): Fragment {
        var f: Fragment? = null
        when (tag) {
            "1" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = MatchesResultsFragment()
                    val fragmentArgs = bundleArrayList[position]
                    // Tags "1" and "2" both open MatchesResultsFragment and differ only in
                    // matches_type, which is 1 or 2.
                    fragmentArgs.putInt("matches_type", 1)
                    f.arguments = fragmentArgs
                }
            }
            "2" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = MatchesResultsFragment()
                    val fragmentArgs = bundleArrayList[position]
                    fragmentArgs.putInt("matches_type", 2)
                    f.arguments = fragmentArgs
                }
            }
            "3" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = InAppBrowserFragment()
                    val fragmentArgs = bundleArrayList[position]
                    fragmentArgs.putString("id", "3")
                    // The URL is read from GApplication when the fragment is created, and a null
                    // value throws through the !!.
                    fragmentArgs.putString(
                        "url",
                        GApplication.predictPrizesPerChampBaseUrl!!
                    )
                    f.arguments = fragmentArgs
                }
            }
            "4" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = RankFragment()
                    val fragmentArgs = bundleArrayList[position]
                    f.arguments = fragmentArgs
                }
            }
            "5" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = InAppBrowserFragment()
                    val fragmentArgs = bundleArrayList[position]
                    fragmentArgs.putString("id", "5")
                    fragmentArgs.putString(
                        "url",
                        GApplication.predictTermsPerChampBaseUrl!!
                    )
                    f.arguments = fragmentArgs
                }
            }
            "6" -> {
                f = mActivity.supportFragmentManager.findFragmentByTag(tag)
                if (null == f) {
                    f = InAppBrowserFragment()
                    val fragmentArgs = bundleArrayList[position]
                    // Unlike "3" and "5", no url is added here, so the fragment gets only this id
                    // and the keys the Bundle already had.
                    fragmentArgs.putString("id", "6")
                    f.arguments = fragmentArgs
                }
            }
        }
        return f ?: EmptyFragment()
    }
}
