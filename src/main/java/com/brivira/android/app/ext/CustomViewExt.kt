/*
 * Extension helpers for list screens and title bars: SwipeRecyclerView setup with a load-more
 * footer, pull-to-refresh, several Toolbar layouts that look up tv_title, iv_left, iv_right and
 * iv_title inside the toolbar, and LoadSir wrappers that cover a view with an empty or error page.
 * loadListData ties these together. A successful ListDataUiState replaces or appends adapter rows
 * and then reports the paging state to the footer. A failure shows the error page when the adapter
 * is empty, and the footer error otherwise. The footer states it reports are drawn by the
 * LoadMoreView that initFooter installs.
 */
package com.brivira.android.app.ext

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.brivira.android.R
import com.brivira.android.app.loadCallBack.EmptyCallback
import com.brivira.android.app.loadCallBack.ErrorCallback
import com.brivira.android.app.network.stateCallback.ListDataUiState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 初始化 SwipeRecyclerView
 */
fun SwipeRecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): SwipeRecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // Passing false turns off nested scrolling, so the list stops dispatching nested scroll events
    // to a scrolling parent.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 下拉刷新
 */
fun SwipeRefreshLayout.init(onRefresh: () -> Unit) {
    setOnRefreshListener { onRefresh() }
}

/**
 * 加载更多的底部布局
 */
fun SwipeRecyclerView.initFooter(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
    // attachToRoot is false because addFooterView attaches the footer itself; the recycler only
    // supplies layout params.
    val footer = LayoutInflater.from(context).inflate(R.layout.layout_fotter_loadmore, this, false)
    val loadingView = footer.findViewById<View>(R.id.loading_view)
    val tvMessage = footer.findViewById<TextView>(R.id.tv_message)
    // The footer starts hidden so nothing shows until the first load-more callback arrives.
    footer.visibility = View.INVISIBLE
    addFooterView(footer)
    setLoadMoreView(object : SwipeRecyclerView.LoadMoreView {
        override fun onLoading() {
            footer.visibility = View.VISIBLE
            loadingView.visibility = View.VISIBLE
            tvMessage.setText(R.string.loading)
        }

        // The footer is hidden whatever dataEmpty and hasMore are, so reaching the end of the list
        // shows no message.
        override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
            footer.visibility = View.INVISIBLE
        }

        // While the list waits for a manual load, tapping the footer triggers the listener passed
        // in here.
        override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
            footer.setOnClickListener { loadMoreListener.onLoadMore() }
        }

        // Hides the spinner and shows the error text in its place; loadListData passes errMessage
        // here with code 0.
        override fun onLoadError(errorCode: Int, errorMessage: String?) {
            footer.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            tvMessage.text = errorMessage
        }
    })
    // Registered after the LoadMoreView so that paging callbacks drive the footer states above.
    setLoadMoreListener(loadMoreListener)
}

/**
 * 标题栏：粗体标题 + 返回键，右侧可选图标（rightImg 或 title_tips_backgroud）
 */
fun Toolbar.initBoldClose(
    titleStr: String,
    backImg: Int = 0,
    onBack: () -> Unit = {},
    title_tips_backgroud: Int = 0,
    title_tips_click: () -> Unit = {},
    rightImg: Int = 0,
    onRight: () -> Unit = {},
    onLeftClick: () -> Unit = {}
): Toolbar {
    findViewById<TextView>(R.id.tv_title).apply {
        text = titleStr
        setBold(true)
    }
    findViewById<ImageView>(R.id.iv_left).apply {
        // 0 keeps the icon defined in the layout.
        if (backImg != 0) setImageResource(backImg)
        // Both callbacks run on each tap, onBack first, so a caller may pass either one.
        setOnClickListener {
            onBack()
            onLeftClick()
        }
    }
    // rightImg wins when both are set; for example, rightImg = 0 and title_tips_backgroud = a
    // drawable shows that drawable. When both are 0, iv_right gets no image and no listener.
    val rightRes = if (rightImg != 0) rightImg else title_tips_backgroud
    if (rightRes != 0) {
        findViewById<ImageView>(R.id.iv_right).apply {
            setImageResource(rightRes)
            contentDescription = context.getString(R.string.default_settings)
            // Both right-side callbacks run whichever resource was chosen.
            setOnClickListener {
                onRight()
                title_tips_click()
            }
        }
    }
    return this
}

/**
 * 沉浸式页面的标题栏
 */
fun Toolbar.initImmersiveClose(titleStr: String, leftIconRes: Int, onBack: () -> Unit): Toolbar {
    findViewById<TextView>(R.id.tv_title).text = titleStr
    findViewById<ImageView>(R.id.iv_left).apply {
        setImageResource(leftIconRes)
        setOnClickListener { onBack() }
    }
    return this
}

/**
 * 首页标题栏：左侧打开侧边栏，右侧菜单
 */
fun Toolbar.initMainToolBar(onNavigationClick: () -> Unit, onMenuItemClick: () -> Unit): Toolbar {
    findViewById<ImageView>(R.id.iv_left).apply {
        setImageResource(R.drawable.ic_main_left)
        contentDescription = context.getString(R.string.my_setting)
        setOnClickListener { onNavigationClick() }
    }
    findViewById<ImageView>(R.id.iv_title).apply {
        setImageResource(R.drawable.ic_main_title)
        visibility = View.VISIBLE
    }
    inflateMenu(R.menu.menu_main)
    setOnMenuItemClickListener {
        // Returns true for every item, so clicks on items other than main_more are consumed with
        // no action.
        if (it.itemId == R.id.main_more) onMenuItemClick()
        true
    }
    return this
}

/**
 * 虚拟声道页面的标题栏
 */
fun initVirtualChannelToolbar(toolbar: Toolbar, title: String, backIconRes: Int, titleColorRes: Int, onBack: () -> Unit) {
    toolbar.findViewById<TextView>(R.id.tv_title).apply {
        text = title
        // titleColorRes is a color resource id, resolved to a color int through ColorUtils.
        setTextColor(ColorUtils.getColor(titleColorRes))
    }
    toolbar.findViewById<ImageView>(R.id.iv_left).apply {
        setImageResource(backIconRes)
        setOnClickListener { onBack() }
    }
}

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    // A null activity does nothing.
    activity?.let { KeyboardUtils.hideSoftInput(it) }
}

/**
 * 给列表套上空数据/错误页，callback 为点击重试
 */
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(view) { callback() }

/**
 * Covers the registered view with EmptyCallback's layout_empty.
 */
fun showEmpty(loadService: LoadService<*>) {
    loadService.showCallback(EmptyCallback::class.java)
}

/**
 * 显示错误页，message 为空时用布局里的默认文字
 */
fun LoadService<*>.showError(message: String = "") {
    // setCallBack runs before showCallback, so the custom text is already in error_text when the
    // page appears.
    if (message.isNotEmpty()) {
        setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<TextView>(R.id.error_text).text = message }
    }
    showCallback(ErrorCallback::class.java)
}

/**
 * 分页列表数据加载：成功时刷新或追加，首页无数据显示空页；失败时首页显示错误页，否则底部显示加载失败
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView
) {
    if (data.isSuccess) {
        when {
            // isFirstEmpty is tested before isRefresh, so an empty first page shows the empty page
            // and leaves the adapter rows untouched.
            data.isFirstEmpty -> showEmpty(loadService)
            data.isRefresh -> {
                // A refresh replaces all rows; the else branch appends the next page with addData.
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()
            }
            else -> {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }
        // Runs on every success, including an empty first page, so the footer always learns
        // whether more pages exist.
        recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    } else {
        // The branch depends on the adapter, not on the data flags. With no rows shown, the whole
        // list becomes the error page. With rows already shown, they stay and the footer shows
        // errMessage.
        if (baseQuickAdapter.data.isEmpty()) loadService.showError(data.errMessage)
        else recyclerView.loadMoreError(0, data.errMessage)
    }
}
