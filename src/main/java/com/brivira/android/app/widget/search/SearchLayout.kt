/*
 * Compound search bar that inflates layout_search into itself and styles it from SearchLayout
 * attributes. Text edits, focus changes and button taps all end in switchButton, which shows the
 * delete button while there is text and the cancel button while the field has focus. Text changes
 * and searches reach callers only after setOnTextSearchListener; before that they are ignored.
 * clearText goes through setText, so it also fires the text watcher and the text-change callback
 * with "".
 */
package com.brivira.android.app.widget.search

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.brivira.android.R

/**
 * 搜索栏（layout_search）：输入变化和点击键盘搜索分别回调，有内容时显示删除按钮，获得焦点时显示取消按钮
 */
class SearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the EditText directly.
     */
    val searchEdit: EditText
    private val ivSearch: ImageView
    private val ivDelete: ImageView
    private val tvClear: TextView

    private var onTextChanged: ((String) -> Unit)? = null
    private var onSearch: ((String) -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns this FrameLayout, so getChildAt(0) below is the
        // layout's root view.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true)
        // The !! checks fail at construction if the layout lacks one of these ids.
        searchEdit = root.findViewById<EditText>(R.id.view_et_content)!!
        ivSearch = root.findViewById<ImageView>(R.id.view_iv_search)!!
        ivDelete = root.findViewById<ImageView>(R.id.view_iv_delete)!!
        tvClear = root.findViewById<TextView>(R.id.tv_clear)!!

        // The typed array is recycled in finally, even if reading an attribute throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout, defStyleAttr, 0)
        try {
            // Falls back to shape_search_layout when search_bg is absent.
            getChildAt(0).setBackgroundResource(a.getResourceId(R.styleable.SearchLayout_search_bg, R.drawable.shape_search_layout))
            // The hasValue checks keep the layout's own colors when an attribute is absent,
            // instead of applying the 0 default.
            if (a.hasValue(R.styleable.SearchLayout_search_color)) {
                searchEdit.setTextColor(a.getColor(R.styleable.SearchLayout_search_color, 0))
            }
            a.getString(R.styleable.SearchLayout_search_hint)?.let { searchEdit.hint = it }
            if (a.hasValue(R.styleable.SearchLayout_search_hint_color)) {
                searchEdit.setHintTextColor(a.getColor(R.styleable.SearchLayout_search_hint_color, 0))
            }
            if (a.hasValue(R.styleable.SearchLayout_search_size)) {
                // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size
                // twice.
                searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SearchLayout_search_size, 0f))
            }
            val cursor = a.getResourceId(R.styleable.SearchLayout_search_text_cursor, 0)
            // setTextCursorDrawable(int) exists from API 29 (Q); on older versions the attribute
            // is ignored.
            if (cursor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                searchEdit.setTextCursorDrawable(cursor)
            }
            a.getDrawable(R.styleable.SearchLayout_search_icon)?.let { ivSearch.setImageDrawable(it) }
            // -1 marks an absent attribute, and applySize leaves that side unchanged.
            applySize(
                ivSearch,
                a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_width, -1),
                a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_height, -1)
            )
            (ivSearch.layoutParams as? LinearLayout.LayoutParams)?.let {
                // The margin is applied only when the icon's parent uses LinearLayout params; when
                // the attribute is absent, the current margin is kept.
                it.marginStart = a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_left, it.marginStart)
            }
            a.getDrawable(R.styleable.SearchLayout_search_icon_delete)?.let { ivDelete.setImageDrawable(it) }
            applySize(
                ivDelete,
                a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_delete_width, -1),
                a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_delete_height, -1)
            )
            (ivDelete.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.marginEnd = a.getDimensionPixelSize(R.styleable.SearchLayout_search_icon_delete_right, it.marginEnd)
            }
        } finally {
            a.recycle()
        }

        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs for every change, including setText("") from clearText, so the buttons and the
            // callback stay in step.
            override fun afterTextChanged(s: Editable?) {
                switchButton()
                onTextChanged?.invoke(s?.toString() ?: "")
            }
        })
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(searchEdit)
                // Searches the current text even when it is empty.
                onSearch?.invoke(searchEdit.text.toString())
                true
            } else {
                false
            }
        }
        searchEdit.setOnFocusChangeListener { _, _ -> switchButton() }
        ivDelete.setOnClickListener { clearText() }
        // 取消：清空并退出输入
        tvClear.setOnClickListener {
            clearText()
            // clearFocus fires the focus listener, which hides the cancel button through
            // switchButton.
            searchEdit.clearFocus()
            KeyboardUtils.hideSoftInput(searchEdit)
        }
    }

    /**
     * A negative width or height leaves that dimension unchanged; reassigning layoutParams makes
     * the view lay out again.
     */
    private fun applySize(view: ImageView, width: Int, height: Int) {
        val lp = view.layoutParams
        if (width >= 0) lp.width = width
        if (height >= 0) lp.height = height
        view.layoutParams = lp
    }

    /**
     * Each call replaces both callbacks, so only the latest pair is kept.
     */
    fun setOnTextSearchListener(onTextChanged: (String) -> Unit, onSearch: (String) -> Unit) {
        this.onTextChanged = onTextChanged
        this.onSearch = onSearch
    }

    fun clearText() {
        searchEdit.setText("")
    }

    // 按当前输入状态切换按钮：有内容显示删除，输入中显示取消
    fun switchButton() {
        ivDelete.visibility = if (searchEdit.text.isNotEmpty()) VISIBLE else GONE
        tvClear.visibility = if (searchEdit.isFocused) VISIBLE else GONE
    }
}
