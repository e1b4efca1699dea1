/*
 * Exercises the EQ community pages in two flows. A Bluetooth MINO applies, likes, favourites,
 * uploads and deletes EQs against the test server. A USB DSP S cable receives two community EQs in
 * a row, each in full. Results are checked against the server's eqs and likes, the devices' EQ and
 * registers, and the drawn screen.
 */
package com.brivira.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.brivira.android.R
import com.brivira.host.DspStandIn
import com.brivira.host.Host
import com.brivira.host.MinoStandIn
import com.brivira.host.le
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Job08CommunityTest {
    @After fun stop() = Host.stop()

    @Test fun likeFavouriteUploadDelete() {
        val server = Host.startServer()
        val me = Host.login(server)
        val mino = Host.attachBt("BRIVIRA-MINO") as MinoStandIn
        val page = Host.openDevice("BRIVIRA-MINO")
        Host.idle(3000)
        Host.tap(page, "EQ community")
        val community = Host.next()!!
        Host.idle(2000)
        // 精选: 使用一条 (写入耳机), 点赞 → 服务器计数, 出现在收藏里
        val eq0 = mino.eq
        Host.tap(community, "Apply", 2000)
        assertTrue(!eq0.contentEquals(mino.eq))
        Host.tap(community, R.id.tv_like, 1500)
        // single() requires exactly one EQ liked by this user; its likeCnt must then be 1.
        val liked = server.eqs.single { (me.id to it.get("id").asString) in server.likes }
        assertEquals(1, liked.get("likeCnt").asInt)
        Host.tap(community, R.id.rb_history, 2000)
        assertTrue(Host.texts(community.window.decorView).contains(liked.get("eqNameEn").asString))
        community.finish()
        // 自定义音效编辑页 → 提交到社区 → 我的 → 删除
        Host.tap(page, R.id.tv_customize_sound_effects)
        val editor = Host.next()!!
        Host.idle(2000)
        Host.tap(editor, R.id.gcv_effect_submit)
        editor.findViewById<android.widget.EditText>(R.id.et_effect_name).setText("My Warm")
        editor.findViewById<android.widget.EditText>(R.id.et_effect_desc).setText("warm mids")
        Host.tap(editor, R.id.tv_confirm, 1500)
        // The safe call lets EQs without a userId pass through as null, so only this user's upload
        // can match.
        val mine = server.eqs.single { it.get("userId")?.asString == me.id }
        assertEquals("My Warm", mine.get("eqName").asString)
        Host.tap(editor, R.id.tv_effect_community)
        val my = Host.next()!!
        Host.idle(2000)
        assertTrue(Host.texts(my.window.decorView).contains("My Warm"))
        Host.tap(my, R.id.tv_delete); Host.tap(my, R.id.tv_confirm, 1500)
        assertTrue(server.eqs.none { it.get("userId")?.asString == me.id })
    }

    @Test fun twoEqsInARowEachReachTheCableWhole() {
        val server = Host.startServer()
        val cable = Host.attachUsb("BRIVIRA-DSP S") as DspStandIn
        val page = Host.openDevice("BRIVIRA-DSP S")
        Host.idle(5000)
        Host.tap(page, "Select headphones")
        Host.tap(page, "HP ONE")
        Host.tap(page, "HP ONE EQ community", 900)
        val community = Host.next()!!
        Host.idle(2000)
        // Reads five registers at 0x26, 0x28, 0x2A, 0x2C and 0x2E. toShort makes each value signed
        // before the division by 10, so 65486 becomes -50 and then -5.0. !! fails if a register
        // was never written.
        fun gains() = (0 until 5).map { cable.regs[0x26 + 2 * it]!!.le(0, 2).toShort() / 10.0 }
        // Takes the first field of each of the first five space-separated triples, the same five
        // values gains reads.
        fun of(name: String) = server.eqs.first { it.get("deviceName").asString == "HP ONE" && it.get("eqName").asString == name }
            .get("eqData").asString.split(" ").chunked(3).take(5).map { it[0].toDouble() }
        // 官方 "Vocal", 接着精选的第一条 "Balanced": 5 段都写到线材
        Host.tap(community, "Vocal", 6000)
        assertEquals(of("Vocal"), gains())
        // 用着的那张卡片画出选中边框 (列表画到画布上, 有一个描边圆角框)
        val list = community.findViewById<View>(R.id.cl_root).parent.parent as View
        val drawn = shadowOf(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)).also { list.draw(it) })
        assertTrue((0 until drawn.roundRectPaintHistoryCount).any { drawn.getDrawnRoundRect(it).paint.style == Paint.Style.STROKE })
        Host.tap(community, R.id.rb_choice, 2000)
        Host.tap(community, "Apply", 6000)
        assertEquals(of("Balanced"), gains())
    }
}
