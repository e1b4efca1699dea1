/*
 * A side-positioned popup that shows a permission explanation text. setPermissionDescription only
 * stores the text, and onCreate copies it into the view, so the text must be set before the popup
 * is created for it to appear.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.DragOrientation
import com.brivira.android.R

class PermissionDescriptionDialog(context: Context) : PositionPopupView(context) {

    private var permissionDescription: String = ""

    private var tvPermissionDescription: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_description
    }

    override fun onCreate() {
        super.onCreate()
        tvPermissionDescription = findViewById(R.id.tv_permission_description)
        tvPermissionDescription?.text = permissionDescription

    }

    /**
     * Lets the user drag the popup toward the left to close it.
     */
    override fun getDragOrientation(): DragOrientation {
        return DragOrientation.DragToLeft
    }

    /**
     * Returns this so that calls can be chained.
     */
    fun setPermissionDescription(permissionDescription: String): PermissionDescriptionDialog {
        this.permissionDescription = permissionDescription
        return this
    }
}
