// Replaces XPopup's DragOrientation (com.lxj.xpopup, not on Maven Central): the direction a PositionPopupView is swiped away.
package com.lxj.xpopup.enums;

public enum DragOrientation { DragToUp, DragToBottom, DragToLeft, DragToRight }
