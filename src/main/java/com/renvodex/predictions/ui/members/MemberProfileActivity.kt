/*
 * Hosts the member profile screen by placing a new MemberProfileFragment in the main container
 * when the activity is created.
 */
package com.renvodex.predictions.ui.members

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityMemberProfileBinding
import com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileFragment
import com.renvodex.predictions.ui.utilities.FragmentUtils

@AndroidEntryPoint
class MemberProfileActivity : Hilt_MemberProfileActivity() {
    private lateinit var binding: ActivityMemberProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment: Fragment = MemberProfileFragment()
        val bundle = Bundle()
        // Copies the id extra into the fragment's arguments under the same key; a missing extra
        // passes on -1.
        bundle.putInt("id", intent.getIntExtra("id", -1))
        fragment.arguments = bundle
        FragmentUtils.replaceFragment(
            this,
            fragment,
            R.id.main_container,
            false,
            ""
        )
    }
}
