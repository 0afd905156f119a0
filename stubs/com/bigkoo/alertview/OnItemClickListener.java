// Stand-in for AlertView's OnItemClickListener: position of the chosen item, -1 for cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
