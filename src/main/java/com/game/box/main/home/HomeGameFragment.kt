/*
 * Shows one tab of the home screen as a refreshable list whose content depends on an integer type
 * argument. Type 0 shows category sections through HomeAdapter in a vertical list. Any other type
 * shows a paged three-column game grid through HomeListAdapter. initView picks the layout and
 * wires pull-to-refresh and load-more to the fragment's LegendViewModel. initData issues the first
 * request, and initViewModel routes each LiveData result into the matching adapter and ends the
 * refresh animation.
 */
package com.game.box.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.game.base.BaseApplication
import com.game.base.app.fraTransitionStatusE
import com.game.base.custom.RecycleGridDivider
import com.game.base.http.HttpResponseDataE
import com.game.base.http.HttpResponseDataT
import com.game.base.http.Status
import com.game.base.http.getMsg
import com.game.base.jetpack.vm.LegendViewModel
import com.game.base.owner.OwnerViewBindingFragment
import com.game.box.R
import com.game.box.databinding.IncludeAppRefreshBinding
import com.game.box.main.home.adapter.HomeAdapter
import com.game.box.main.home.adapter.HomeListAdapter

class HomeGameFragment : OwnerViewBindingFragment<IncludeAppRefreshBinding>() {
    companion object {
        private const val KEY_GAME_LIST_TYPE = "KEY_GAME_LIST_TYPE"

        /**
         * Stores the type in the arguments bundle, so it survives fragment recreation and is read
         * lazily by mType.
         */
        fun newInstance(type: Int): HomeGameFragment {
            val bundle = Bundle().apply {
                putInt(KEY_GAME_LIST_TYPE, type)
            }
            return HomeGameFragment().apply {
                arguments = bundle
            }
        }
    }

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> IncludeAppRefreshBinding
        get() = IncludeAppRefreshBinding::inflate

    /**
     * Missing arguments fall back to 0, so a fragment built without newInstance shows the category
     * sections.
     */
    private val mType by lazy { arguments?.getInt(KEY_GAME_LIST_TYPE) ?: 0 }
    private val mHomeAdapter by lazy { HomeAdapter() }
    private val mHomeListAdapter by lazy { HomeListAdapter() }
    /**
     * Built with the application-wide AndroidViewModelFactory and scoped to this fragment, so each
     * tab instance gets its own LegendViewModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.application)
        )[LegendViewModel::class.java]
    }

    override fun initView() {
        mViewBinding.rvAppRefreshBody.setBackgroundResource(R.drawable.bg_radius_50dp_white_top)
        mViewBinding.rvAppRefreshBody.apply {
            if (mType == 0) {
                layoutManager = LinearLayoutManager(requireContext())
            } else {
                // Grid mode adds 15dp side padding and a three-column divider, and replaces the
                // layout params with match-parent in both directions.
                layoutManager = GridLayoutManager(requireContext(), 3)
                setPadding(ConvertUtils.dp2px(15f), 0, ConvertUtils.dp2px(15f), 0)
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                addItemDecoration(RecycleGridDivider(3))
            }
            adapter = if (mType == 0) mHomeAdapter else mHomeListAdapter
        }
        // Pull-to-refresh repeats the first-page request for whichever type this tab holds.
        mViewBinding.mSmartRefreshLayout.setOnRefreshListener { initData() }
        mViewBinding.mSmartRefreshLayout.apply {
            // Only the category view disables load-more; list types page by passing true as the
            // second argument to homeLegList.
            if (mType == 0) setEnableLoadMore(false)
            setOnLoadMoreListener { mViewModel.homeLegList(mType - 1, true) }
        }
    }

    override fun initData() {
        // List types map to a request index one lower, so newInstance(2) requests homeLegList(1).
        if (mType == 0) mViewModel.homeLegHome() else mViewModel.homeLegList(mType - 1)
    }

    override fun initViewModel() {
        mViewModel.gameHomeLegLiveData.observe(viewLifecycleOwner) {
            // A failure shows the error message and stops the refresh spinner; any status other
            // than success then returns without changing the data.
            if (it.status == Status.FAILURE) {
                toast(it.error?.getMsg())
                mViewBinding.mSmartRefreshLayout.finishRefresh()
            }
            if (it.status != Status.SUCCESS) return@observe
            mViewBinding.mSmartRefreshLayout.finishRefresh()
            // Only a HttpResponseDataT payload with non-null data is applied; anything else leaves
            // the current sections in place.
            val mData = (it.data as? HttpResponseDataT)?.data ?: return@observe
            mHomeAdapter.setNewInstance(mData.feilei)
        }
        mViewModel.gameHomeLegListLiveData.observe(viewLifecycleOwner) {
            // Hands the result, the adapter and the refresh layout to fraTransitionStatusE before
            // this observer applies any data itself.
            fraTransitionStatusE(
                httpResponseData = it,
                baseQuickAdapter = mHomeListAdapter,
                smartR = mViewBinding.mSmartRefreshLayout
            )
            if (it.status != Status.SUCCESS) return@observe
            val mData = (it.data as? HttpResponseDataE)?.data ?: return@observe
            // A load-more page is appended after the existing games, while a first page or a
            // refresh replaces them.
            if ((it.data as? HttpResponseDataE)?.isLoadMore ?: false) {
                mHomeListAdapter.addData(mData)
            } else {
                mHomeListAdapter.setNewInstance(mData)
            }
        }
    }
}
