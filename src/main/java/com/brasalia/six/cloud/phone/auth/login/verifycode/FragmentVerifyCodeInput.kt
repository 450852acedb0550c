/*
 * Drives the screen where the user enters a code sent to viewModel.phone, using a LoginViewModel
 * scoped to the hosting activity. Entered codes go to verifyCode, whose flow shows loading while
 * it runs; a non-null result finishes the activity and a null one clears the input. Resend calls
 * sendVerifyCode and, on true, restarts a 60-second countdown. The countdown writes seconds into
 * UIInfo, an observable holder bound to the layout, so views update without explicit calls.
 */
package com.brasalia.six.cloud.phone.auth.login.verifycode

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.FragmentBase
import com.brasalia.six.cloud.phone.ui.customview.VerifyEditText

import events.PageEvent
import e8.runOnUIThread
import e8.show
import viewmodel.LoginViewModel
import jf.hideLoading
import jf.showLoading
import analytics.Analytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import me.FragmentVerifyCodeInputBinding

class FragmentVerifyCodeInput : FragmentBase() {
    private val binding by lazy { FragmentVerifyCodeInputBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        // Scoped to the activity, so phone, countDownTime and sendTimes are shared with other
        // fragments hosted there.
        ViewModelProvider(requireActivity()) [LoginViewModel::class.java]
    }
    private var timer: CountDownTimer?=null
    private val uiInfo=UIInfo()

    override fun getPageName(): String {
        return "codeverify"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing into uiInfo once the fragment is destroyed.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.track(PageEvent("codeverify"))
        binding.setUiInfo(uiInfo)
        uiInfo.subTitle.set(getString(R.string.fragment_input_verify_code_sub_title, viewModel.phone))

        binding.codeInput.inputCompleteListener = (object :
            VerifyEditText.InputCompleteListener {
            override fun onInputComplete(editText: VerifyEditText?, inputContent: String?) {
                // Null or empty input only shows an error message, and no verification request is
                // made.
                if (inputContent.isNullOrEmpty()) {
                    getString(R.string.account_message_verify_code_error).show(requireActivity())
                    return
                }
                //验证code
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.verifyCode(activityWrapper,inputContent)
                        .onStart {
                            runOnUIThread {
                                showLoading(activityWrapper)
                            }
                        }
                        .onCompletion {
                            runOnUIThread {
                                hideLoading()
                            }
                        }
                        .collect {
                            runOnUIThread{
                                // A non-null result ends the whole hosting activity; null clears
                                // the boxes so the user can retry.
                                if(it != null){
                                    activityWrapper.finish()
                                }else{
                                    binding.codeInput.clearAll()
                                }
                            }
                        }
                }
            }
        })

        binding.btnBack.setOnClickListener {
            // runCatching discards the exception thrown when no NavController or back entry is
            // available.
            runCatching {
                findNavController().popBackStack()
            }
        }

        binding.resendButton.setOnClickListener {
            viewModel.viewModelScope.launch {
                viewModel.sendVerifyCode(viewModel.phone,requireActivity()).collect {
                    // A true result restarts a full countdown, which also records the send time.
                    if(it){
                        startCountDown(60)
                    }
                }
            }
        }
        // Resumes from the remaining seconds held in the view model rather than a fixed value.
        startCountDown(viewModel.countDownTime)
    }

    private fun startCountDown(sec:Int){
        // a full countdown means a code was just sent; remember when
        if(sec==60){
            // Stored per phone number, so each number keeps its own last-send time.
            viewModel.sendTimes[viewModel.phone]=System.currentTimeMillis()
        }
        // The extra second offsets the truncating division in onTick: for sec=60 the first tick
        // arrives just under 61000 ms and shows 60, then counts down to 0.
        timer=object : CountDownTimer(1000L*(sec+1),1000L){
            override fun onFinish() {
                // -1, the same value UIInfo starts with, marks that no countdown is running.
                uiInfo.verifyCodeCountDownTime.set(-1)
            }

            override fun onTick(millisUntilFinished: Long) {
                val showSec=(millisUntilFinished/1000).toInt()
                uiInfo.verifyCodeCountDownTime.set(showSec)
            }

        }
        timer?.start()
    }

    data class UIInfo(val subTitle: ObservableField<String> = ObservableField(),
                      val verifyCodeCountDownTime: ObservableInt = ObservableInt(-1)
    )
}
