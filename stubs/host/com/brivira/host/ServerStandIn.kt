/*
 * Stand-in for the BRIVIRA backend server (the app's ApiService), which can't be had here.
 * A small HTTP server on 127.0.0.1 (the JDK's HttpServer) that answers every endpoint of
 * app/network/ApiService.kt in the ApiResponse envelope {msg, code (0 = success), data}, from the state
 * it holds: members, verification codes, tokens, EQs, likes, uses, uploads, tactics, firmware files,
 * articles and the app version, seeded from stubs/host/server-data.json (with the members who uploaded its
 * community EQs). Files live under /files/.
 */
package com.brivira.host

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Random

class ServerStandIn(seed: JsonObject = JsonParser.parseString(
    java.io.File("stubs/host/server-data.json").readText()).asJsonObject) {

    class Member(val id: String, val phone: String, var password: String, var name: String, var avatar: String = "")

    val members: MutableList<Member> = seed.getAsJsonArray("members").map { it.asJsonObject }
        .map { Member(it.get("id").asString, it.get("phone").asString, it.get("password").asString, it.get("name").asString) }.toMutableList()
    val codes = mutableMapOf<String, String>()
    val tokens = mutableMapOf<String, Member>()
    val files = mutableMapOf<String, ByteArray>()
    val eqs: MutableList<JsonObject> = seed.getAsJsonArray("eqs").map { it.asJsonObject }.toMutableList()
    val games: MutableList<JsonObject> = seed.getAsJsonArray("games").map { it.asJsonObject }.toMutableList()
    val feedbacks = mutableListOf<JsonObject>()
    val likes = mutableSetOf<Pair<String, String>>()
    val uses = mutableSetOf<Pair<String, String>>()
    private val headphones = seed.getAsJsonObject("headphones")
    private val articles = seed.getAsJsonObject("articles")
    private val appVersion = seed.getAsJsonObject("appVersion")
    val firmware: List<JsonObject> = seed.getAsJsonArray("firmware").map { it.asJsonObject }
    private var nextId = 1000
    private val random = Random()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        // 固件文件: 由大小和种子生成, fileKey 为其真实 MD5
        for (fw in firmware) {
            // Firmware content here is seeded pseudo-random bytes of the listed size, not a real
            // image. For TTGK devices it is also wrapped as an SPV image and encrypted. Because
            // fileKey is taken from these exact final bytes, a downloaded file still matches its
            // uppercase MD5.
            var bytes = ByteArray(fw.get("size").asInt).also { Random(fw.get("seed").asLong).nextBytes(it) }
            // TTGK 固件: SPV 镜像, 用 verificationCode 派生的密钥加密
            if (fw.get("deviceName").asString in TTGK) bytes = encrypt(spv(bytes), fw.get("verificationCode").asString)
            files[fw.get("url").asString] = bytes
            fw.addProperty("fileKey", md5(bytes).uppercase())
        }
        server.createContext("/") { ex ->
            val reply = try { handle(ex) } catch (e: Exception) { fail(e.toString()) }
            val bytes = if (reply is ByteArray) reply else Gson().toJson(reply).toByteArray()
            ex.responseHeaders.add("Content-Type", if (reply is ByteArray) "application/octet-stream" else "application/json;charset=UTF-8")
            ex.sendResponseHeaders(if (reply == null) 404 else 200, if (reply == null) -1 else bytes.size.toLong())
            if (reply != null) ex.responseBody.use { it.write(bytes) } else ex.close()
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /** 把文件放到文件服务下 (上传、固件), 返回其路径 */
    fun putFile(path: String, bytes: ByteArray): String { files[path] = bytes; return path }

    private fun ok(data: Any? = JsonObject()) = JsonObject().apply {
        addProperty("code", 0); addProperty("msg", "success"); add("data", Gson().toJsonTree(data))
    }

    private fun fail(msg: String, code: Int = 1) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", msg); add("data", null)
    }

    private fun handle(ex: HttpExchange): Any? {
        val path = ex.requestURI.path
        if (path.startsWith("/files/")) return files[path.removePrefix("/files/")]
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val raw = ex.requestBody.readBytes()
        if (path == "/api/v1/upload/uploadImgToCos") return upload(ex, raw)
        val body = if (raw.isNotEmpty()) JsonParser.parseString(String(raw)).asJsonObject else JsonObject()
        val token = ex.requestHeaders.getFirst("Authorization") ?: ex.requestHeaders.getFirst("token")
        val me = tokens[token]
        fun s(k: String) = body.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
        fun i(k: String, d: Int = 0) = body.get(k)?.takeIf { !it.isJsonNull }?.asInt ?: d
        val p = path.removePrefix("/api/v1")
        val needLogin = p.startsWith("/members/info") || p.startsWith("/members/edit-info") ||
            p.startsWith("/members/log-off") || p == "/recommend" || p == "/eqManage" ||
            p.startsWith("/eqManage/delete") || p == "/eqManage/getMyEqList" || p == "/eqManage/getCollectEq" ||
            p == "/eqManage/insertTacticalAwareness" || (p == "/eqManage/setCntById" && query["eqType"] == "2")
        if (needLogin && me == null) return fail("token invalid", 401)
        return when {
            p == "/members/get-code" || p == "/members/get-mailcode" -> {
                val account = query["phone"] ?: query["email"] ?: ""
                // The six-digit code is not sent to any phone or mailbox. It is only kept in codes
                // under the account and printed to the console. Register, type-1 login and forget
                // compare against it, and only register removes it afterwards.
                val code = (100000 + random.nextInt(900000)).toString()
                codes[account] = code
                println("[server] verification code for $account: $code")
                ok()
            }
            p == "/members/register" -> when {
                codes[s("phone")] != s("code") -> fail("verification code error")
                members.any { it.phone == s("phone") } -> fail("account already registered")
                else -> {
                    codes.remove(s("phone"))
                    val m = Member((nextId++).toString(), s("phone"), s("password"), "user" + s("phone").takeLast(4))
                    members += m
                    ok(newToken(m))
                }
            }
            p == "/members/login" -> {
                val m = members.firstOrNull { it.phone == s("phone") } ?: return fail("account not registered")
                if (if (i("type") == 1) codes[m.phone] != s("code") else m.password != s("password"))
                    return fail(if (i("type") == 1) "verification code error" else "wrong password")
                ok(mapOf("Authorization" to newToken(m)))
            }
            p == "/members/forget" -> {
                val m = members.firstOrNull { it.phone == s("phone") } ?: return fail("account not registered")
                if (codes[m.phone] != s("code")) return fail("verification code error")
                m.password = s("password"); ok()
            }
            p == "/members/info" -> ok(memberJson(me!!))
            p == "/members/edit-info" -> {
                if (body.has("name")) me!!.name = s("name")
                if (body.has("avatar")) me!!.avatar = s("avatar")
                ok()
            }
            p == "/members/log-off" -> {
                members.remove(me); tokens.values.removeAll { it == me }; ok()
            }
            p == "/recommend" -> { feedbacks += body.apply { addProperty("memberId", me!!.id) }; ok() }
            p == "/eqManage/getSupportDeviceListByDeviceName" ->
                ok(mapOf("content" to (headphones.getAsJsonArray(s("deviceName")) ?: JsonArray())))
            p == "/eqManage/getEqGameListByType" -> {
                val type = i("deviceType").toString()
                page(games.filter { it.get("deviceType").asString == type && (type != "4" || it.get("userId")?.asString == me?.id) },
                    i("page", 1), i("pageSize", 25))
            }
            p == "/eqManage/getTanchjimEqList" -> eqList(body, me) { it.get("official")?.asBoolean == true }
            p == "/eqManage/getExcellentEqList" -> eqList(body, me) { it.get("status")?.asString == "1" }
            p == "/eqManage/getCollectEq" -> eqList(body, me) { (me!!.id to it.get("id").asString) in likes }
            // 我的: sortType 为审核状态筛选 (0 全部, 1 已精选, 2 审核中, 3 未通过), 不是排序
            p == "/eqManage/getMyEqList" -> listOf(null, "1", "0", "3")[i("sortType")].let { st -> body.remove("sortType")
                eqList(body, me) { it.get("userId")?.asString == me!!.id && (st == null || it.get("status")?.asString == st) } }
            p == "/eqManage/searchEqList" -> eqList(body, me) {
                val inList = when (i("currentIndex")) {
                    0 -> it.get("official")?.asBoolean == true
                    1 -> it.get("status")?.asString == "1"
                    2 -> it.get("userId")?.asString == me?.id
                    else -> (me?.id to it.get("id").asString) in uses
                }
                inList && listOf("eqName", "eqNameEn").any { k -> it.get(k)?.asString?.contains(s("searchValue"), true) == true }
            }
            p == "/eqManage/setCntById" -> {
                val eq = eqs.firstOrNull { it.get("id").asString == query["eqId"] } ?: return fail("find null")
                val key = (me?.id ?: "") to eq.get("id").asString
                if (query["eqType"] == "1") {
                    uses += key
                    eq.addProperty("downloadCnt", eq.get("downloadCnt").asInt + 1)
                } else {
                    val liked = !likes.remove(key).also { if (!it) likes += key }
                    eq.addProperty("likeCnt", eq.get("likeCnt").asInt + if (liked) 1 else -1)
                }
                ok(mapOf("content" to view(eq, me)))
            }
            p == "/eqManage" -> {
                eqs += JsonObject().apply {
                    addProperty("id", (nextId++).toString()); addProperty("userId", me!!.id)
                    for (k in listOf("deviceName", "eqName", "eqData", "eqDetail")) addProperty(k, s(k))
                    addProperty("eqPointNum", i("eqPointNum")); addProperty("status", "0")
                    addProperty("likeCnt", 0); addProperty("downloadCnt", 0)
                    addProperty("createTime", System.currentTimeMillis().toString())
                }
                ok()
            }
            p.startsWith("/eqManage/deleteById/") ->
                if (eqs.removeIf { it.get("id").asString == p.substringAfterLast("/") && it.get("userId")?.asString == me!!.id }) ok()
                else fail("find null")
            p == "/eqManage/insertTacticalAwareness" -> {
                games += JsonObject().apply {
                    addProperty("id", (nextId++).toString()); addProperty("userId", me!!.id); addProperty("deviceType", "4")
                    addProperty("deviceName", s("deviceName")); addProperty("gameEqData", s("eqData"))
                    for (k in listOf("gameNameZh", "gameNameEn", "gameNameJa", "gameNameZhHant")) addProperty(k, s("eqName"))
                    addProperty("gameImage", ""); addProperty("createTime", System.currentTimeMillis().toString())
                }
                ok()
            }
            p.startsWith("/eqManage/deleteTacticalAwarenessById/") ->
                if (games.removeIf { it.get("id").asString == p.substringAfterLast("/") && it.get("userId")?.asString == me?.id }) ok()
                else fail("find null")
            p == "/eqManage/getEqInfoByEqStr" -> findEq(s("eqStr"), s("connectDevice"), me)
            p == "/version/getOTAListByDeviceName" -> ok(firmware.filter { it.get("deviceName").asString == s("deviceName") })
            p.startsWith("/article/getQuickGuideByDeviceName") ->
                articles.get("guide:" + s("deviceName"))?.let { ok(it) } ?: fail("find null")
            p.startsWith("/article/") -> articles.get(p.substringAfterLast("/"))?.let { ok(it) } ?: fail("find null")
            p == "/version/getAppVersion" -> ok(appVersion)
            else -> null
        }
    }

    private fun newToken(m: Member) = java.util.UUID.randomUUID().toString().also { tokens[it] = m }

    private fun memberJson(m: Member) = mapOf("id" to m.id, "phone" to m.phone, "name" to m.name, "avatar" to m.avatar,
        "createTime" to "", "isOff" to "0", "language" to "en", "status" to "1", "type" to "1", "updateTime" to "")

    /** 列表项: 加上当前用户的点赞/使用状态与作者 */
    private fun view(eq: JsonObject, me: Member?) = eq.deepCopy().apply {
        addProperty("liked", if ((me?.id to get("id").asString) in likes) "1" else "0")
        addProperty("downloaded", if ((me?.id to get("id").asString) in uses) "1" else "0")
        members.firstOrNull { it.id == get("userId")?.asString }?.let { add("member", Gson().toJsonTree(memberJson(it))) }
    }

    private fun eqList(body: JsonObject, me: Member?, filter: (JsonObject) -> Boolean): JsonObject {
        val device = body.get("deviceName")?.asString
        val points = body.get("eqPointNum")?.asInt
        val list = eqs.filter { (device == null || it.get("deviceName").asString == device) &&
            (points == null || it.get("eqPointNum").asInt == points) && filter(it) }
        val sorted = when (body.get("sortType")?.asInt ?: 0) {
            1 -> list.sortedByDescending { it.get("downloadCnt").asInt }
            2 -> list.sortedByDescending { it.get("likeCnt").asInt }
            3 -> list.sortedByDescending { it.get("createTime")?.asString ?: "" }
            else -> list
        }
        return page(sorted.map { view(it, me) }, body.get("page")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 25)
    }

    private fun page(list: List<JsonElement>, page: Int, size: Int) = ok(mapOf(
        "content" to list.drop((page - 1) * size).take(size),
        "pagination" to mapOf("currentPage" to page, "page" to (list.size + size - 1) / size, "pageSize" to size, "total" to list.size)))

    /** 在设备 (及其可选耳机) 的音效与游戏音效中按 EQ 数据找到对应音效; 找不到时回答 "find null" */
    private fun findEq(eqStr: String, device: String, me: Member?): JsonObject {
        fun nums(s: String) = s.trim().split(Regex("[\\s,]+")).mapNotNull { it.toDoubleOrNull() }
        fun same(a: String) = nums(a).let { n -> n.isNotEmpty() && nums(eqStr).let { m -> m.size >= n.size && n.indices.all { Math.abs(n[it] - m[it]) < 0.01 } } }
        val names = listOf(device) + (headphones.getAsJsonArray(device)?.map { it.asJsonObject.get("deviceName").asString.removePrefix("BRIVIRA-") } ?: emptyList())
        // 游戏音效按平台, 不属于某台设备 (deviceName 为空); 战术预设属于保存它的设备
        games.firstOrNull { it.get("deviceName").asString.let { d -> d.isEmpty() || d == device } && same(it.get("gameEqData").asString) }?.let {
            val group = if (it.get("deviceType").asString == "4") "tacticalReserve" else "gameEq"
            return ok(mapOf("eqGroup" to group, "content" to it))
        }
        eqs.firstOrNull { it.get("deviceName").asString in names && same(it.get("eqData").asString) }?.let {
            val group = when {
                it.get("official")?.asBoolean == true -> "presetsEq"
                it.get("userId")?.asString == me?.id -> "myEq"
                else -> "forumEq"
            }
            return ok(mapOf("eqGroup" to group, "content" to view(it, me)))
        }
        return fail("find null")
    }

    private fun upload(ex: HttpExchange, raw: ByteArray): JsonObject {
        val boundary = ("--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=")).toByteArray()
        val text = String(raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n") + 4
        val end = text.indexOf(String(boundary, Charsets.ISO_8859_1), start) - 2
        val name = Regex("filename=\"([^\"]*)\"").find(text)?.groupValues?.get(1) ?: "file"
        // The upload stays in this server's memory and is served back under /files/ rather than
        // going to remote object storage. Only the first multipart part is kept: the bytes after
        // its first blank line, up to the CRLF before the next boundary.
        return ok(mapOf("imgUrl" to putFile("upload/${nextId++}-$name", raw.copyOfRange(start, end))))
    }

    companion object {
        fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

        private val TTGK = setOf("STARGATE II", "DSP M", "OLA II", "SPACE II", "SPACE PRO", "SPACE PRO AT")

        /** SPV 镜像 (小端): 0x04 "SPV@", 0x0C 用户标志 "MAO", 0x14/0x18 编译日期/时间的地址, 0x1C 文件数 1, 0x20 文件表 (名, 地址, 大小, 校验), 0x100 起为数据 */
        fun spv(data: ByteArray): ByteArray {
            val b = java.nio.ByteBuffer.wrap(data.copyOf()).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            b.putInt(0, 0).putInt(4, 0x40565053).putInt(8, 0).putInt(12, 0x4F414D01).putInt(0x10, 0)
                .putInt(0x14, 0x40).putInt(0x18, 0x50).putInt(0x1C, 1)
                .put(0x20, "APP\u0000".toByteArray()).putInt(0x24, 0x100).putInt(0x28, data.size - 0x100).putInt(0x2C, data.drop(0x100).sumOf { it.toInt() and 0xFF })
                .put(0x30, ByteArray(0xD0)).put(0x40, "2026-01-01\u0000".toByteArray()).put(0x50, "12:00:00\u0000".toByteArray())
            return b.array()
        }

        /** AES/ECB/PKCS5Padding, 密钥为 verificationCode 的 MD5 小写十六进制串第 9~24 个字符 */
        fun encrypt(data: ByteArray, code: String): ByteArray = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec(md5(code.toByteArray()).substring(8, 24).toByteArray(), "AES"))
            doFinal(data)
        }
    }
}
