package com.renvodex.predictions.ui.home.fragments

import androidx.fragment.app.Fragment

/**
 * Blank page for pager positions that have no tab of their own.
 */
class EmptyFragment : Fragment()
