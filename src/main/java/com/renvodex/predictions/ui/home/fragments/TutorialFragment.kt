/*
 * Displays one tutorial image chosen by the caller through the "imgResId" argument. Tapping the
 * image closes the host activity, but only on position 0.
 */
package com.renvodex.predictions.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvodex.predictions.databinding.FragmentTutorialBinding

class TutorialFragment : Fragment() {

    private lateinit var binding: FragmentTutorialBinding

    /**
     * Page position read from the "pos" argument; it stays 0 until onActivityCreated sets it.
     */
    private var pos = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle. A missing key
        // reads as 0.
        this.pos = requireArguments().getInt("pos")
        binding.tutorialImage.setImageResource(requireArguments().getInt("imgResId"))
        binding.tutorialImage.setOnClickListener {
            // Taps on any other position are ignored.
            if (pos == 0) {
                requireActivity().finish()
            }
        }
    }
}
