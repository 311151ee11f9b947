/*
 * Shows a fragment in a container through the support FragmentManager, reusing the instance
 * already on the back stack when an entry with the same tag exists. Both methods resolve the tag,
 * pop back to that entry, and then use either the fragment found by tag or the given one.
 */
package com.renvodex.predictions.ui.utilities;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {
    public static void replaceFragment(AppCompatActivity activity, Fragment fragment, int resId, boolean backStackEnable, @Nullable String tag) {
        tag = getFragmentTag(fragment, tag);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // With flags 0 this pops down to the latest entry named tag and keeps that entry; it
        // returns false and pops nothing when no entry has that name.
        boolean isFragmentInStack = fragmentManager.popBackStackImmediate(tag, 0);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When the pop succeeded, the passed fragment is ignored and the one registered under tag
        // is used instead.
        fragment = isFragmentInStack ? fragmentManager.findFragmentByTag(tag) : fragment;
        transaction.replace(resId, fragment, tag);
        // Only a fresh fragment gets a back-stack entry; a popped-to fragment already has one, so
        // it is not recorded twice.
        if (!isFragmentInStack) {
            if (backStackEnable) {
                transaction.addToBackStack(tag);
            }
        }
        transaction.commit();
    }

    public static void addFragment(AppCompatActivity activity, Fragment fragment, int resId, boolean backStackEnable, @Nullable String tag) {
        tag = getFragmentTag(fragment, tag);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        boolean isFragmentInStack = fragmentManager.popBackStackImmediate(tag, 0);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = isFragmentInStack ? fragmentManager.findFragmentByTag(tag) : fragment;
        if (!isFragmentInStack) {
            // A fragment found under the tag is already added, and the pop shows it again.
            transaction.add(resId, fragment, tag);
            if (backStackEnable) {
                transaction.addToBackStack(tag);
            }
        }
        transaction.commit();
    }

    /**
     * A null tag becomes the fragment's fully qualified class name, so all instances of one class
     * share a tag unless callers pass their own.
     */
    private static String getFragmentTag(Fragment fragmentTransactionExtended, @Nullable String tag) {
        if (tag == null) {
            tag = fragmentTransactionExtended.getClass().getName();
        }

        return tag;
    }
}
