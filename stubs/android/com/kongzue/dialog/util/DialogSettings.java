// Stand-in for the unserved Kongzue DialogV3 3.1.x: its style choice. Every dialog here is a
// platform AlertDialog, whatever the style.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_IOS
    }
}
