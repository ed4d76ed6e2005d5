// Stand-in for the elnenia base library's item-click callback (not served on Maven Central).
package com.elnenia.base.itemclick;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
