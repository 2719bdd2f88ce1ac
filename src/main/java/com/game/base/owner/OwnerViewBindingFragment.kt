/*
 * Base fragment that inflates its view binding through a factory supplied by the subclass, then
 * runs the subclass setup hooks. mViewBinding is set in onCreateView, so reading it earlier
 * throws.
 */
package com.game.base.owner

import android.os.Bundle
import android.view.*
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class OwnerViewBindingFragment<VB : ViewBinding> : Fragment() {
    abstract val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
    lateinit var mViewBinding: VB

    abstract fun initView()
    abstract fun initData()
    abstract fun initViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflate(inflater, container, false).also { mViewBinding = it }.root

    /**
     * Views are set up and observers attached before initData starts any request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initViewModel()
        initData()
    }

    fun toast(msg: String?) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
