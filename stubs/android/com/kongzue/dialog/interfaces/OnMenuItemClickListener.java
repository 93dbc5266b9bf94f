// Stand-in for the unserved Kongzue DialogV3 3.1.x: a bottom menu entry callback.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
