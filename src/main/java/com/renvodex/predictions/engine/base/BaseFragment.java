/*
 * A Fragment subclass that declares no members, so it behaves exactly like Fragment.
 */
package com.renvodex.predictions.engine.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
