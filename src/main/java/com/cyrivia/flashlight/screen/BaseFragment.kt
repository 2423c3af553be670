/*
 * Base for fragments built on a view binding. onCreateView inflates the binding through the
 * constructor's lambda. onViewCreated then runs initControl, initData, initView and handleEvents
 * in that order. onResume logs a screen-view analytics event named after the concrete subclass.
 */
package com.cyrivia.flashlight.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView has set _binding; nothing here clears it afterwards.
     */
    val binding get() = _binding!!

    lateinit var mContext: Context

    abstract fun initView()

    open fun initData() {}

    open fun initControl() {}

    abstract fun handleEvents()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        // The lambda gets only the inflater, not container, so the view is inflated without a
        // parent.
        _binding = bindingInflater.invoke(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControl()
        initData()
        initView()
        handleEvents()
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle().apply {
            // The runtime class's simple name fills both fields, so each subclass reports under
            // its own name.
            putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseFragment::class.java.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment::class.java.simpleName)
        }

        // Gửi sự kiện
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
