/*
 * Groups callback interfaces for item clicks, product item clicks carrying product fields and a
 * buy count, and item long clicks.
 */
package cn.eltalin.amj.base;

import android.view.View;

public class ItemClickHelper {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ProductOnClickListener {
        void onItmeClick(View v, int position, String productId, String productName, String SalePrice, String MarketPrice, String SalesQty,int buyCount);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }
}
