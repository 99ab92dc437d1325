/*
 * A function object returning the same wrapped fragment on each call.
 */
package com.tallenex.digitoon.tv.presentation.product

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() =  fragment
}
