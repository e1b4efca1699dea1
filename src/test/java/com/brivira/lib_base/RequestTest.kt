/*
 * Checks that request routes both a server-side refusal and a thrown exception to parseState's
 * error branch, with the message intact. errorOf runs the block through a fresh BaseViewModel,
 * waits for the result state, and returns its error message; if the success branch runs, the test
 * fails instead.
 */
package com.brivira.lib_base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.brivira.android.app.network.ApiResponse
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.ext.parseState
import com.brivira.lib_base.ext.request
import com.brivira.lib_base.network.BaseResponse
import com.brivira.lib_base.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** request runs the call and hands its outcome to parseState: a refused call or a thrown one ends in onError */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    private fun errorOf(block: suspend () -> BaseResponse<String>): String? {
        val state = MutableLiveData<ResultState<String>>()
        BaseViewModel().request(block, state)
        // The result may come only after other threads and main-looper posts have run, so this
        // polls up to 200 rounds, each sleeping 10 ms and running queued main-looper work, until
        // the LiveData holds a value; later rounds do nothing.
        repeat(200) { if (state.value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        var error: String? = null
        state.value!!.parseState({ fail("success on a failed call: $it") }, { error = it.errorMsg })
        return error
    }

    @Test
    fun aRefusedCallEndsInErrorWithTheServersMessage() {
        // An ApiResponse with code 1 and this message must end as an error carrying that same
        // message.
        assertEquals("verification code error", errorOf { ApiResponse("verification code error", 1, "") })
    }

    @Test
    fun aThrownExceptionEndsInError() {
        assertEquals("timeout", errorOf { throw IOException("timeout") })
    }
}
