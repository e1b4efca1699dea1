/*
 * Runs a suspend request in the view model's scope and turns its outcome into either callbacks or
 * a ResultState set on LiveData, which the parseState overloads later dispatch to success or error
 * handlers. The request runs block on the IO dispatcher and then resumes on the scope's main
 * dispatcher for the callbacks. A response whose isSucces() is false and any thrown exception both
 * end as an AppException.
 */
package com.brivira.lib_base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.network.AppException
import com.brivira.lib_base.network.BaseResponse
import com.brivira.lib_base.state.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 解析请求结果（Activity 中使用）
 */
fun <T> AppCompatActivity.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = resultState.parseState(onSuccess, onError)

/**
 * 解析请求结果（Fragment 中使用）
 */
fun <T> Fragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = resultState.parseState(onSuccess, onError)

/**
 * 解析请求结果
 */
fun <T> ResultState<T>.parseState(onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null) {
    // If no onError is given, an Error is ignored without any effect.
    when (this) {
        is ResultState.Success -> onSuccess(data)
        is ResultState.Error -> onError?.invoke(error)
    }
}

/**
 * 网络请求：block 在 IO 线程执行，结果以 ResultState 发到 resultState
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>
): Job = request(block, { resultState.value = ResultState.Success(it) }, { resultState.value = ResultState.Error(it) })

/**
 * 网络请求：block 在 IO 线程执行，成功回调 success，失败回调 error（均在主线程）
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    // withContext hands the response back to the launching coroutine, so success and error run on
    // the view model scope's dispatcher rather than on IO.
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess {
            // A response whose isSucces() is false becomes an AppException carrying the server
            // message, and its data is never read.
            if (it.isSucces()) success(it.getResponseData()) else error(AppException(it.getResponseMsg()))
        }
        .onFailure { error(it as? AppException ?: AppException(it)) }
}
