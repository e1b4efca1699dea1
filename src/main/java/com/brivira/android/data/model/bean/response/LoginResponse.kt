/*
 * Holds the authorization string Gson reads from a login response.
 */
package com.brivira.android.data.model.bean.response

data class LoginResponse(
    @com.google.gson.annotations.SerializedName("Authorization") val authorization: String
)
