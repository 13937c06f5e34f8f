/*
 * Delegate that matches LuckyBox items whose type is KEY_OPEN_EMPTY and shows a fixed opened-empty
 * layout. convert binds nothing, so the row shows only what the layout itself contains.
 */
package com.valmetix.live.adapter;

import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.LuckyBox;

public class DrawBoxEmptyItem<T> implements ItemViewDelegate<T> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_live_user_draw_box_list_open_empty;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Non-LuckyBox items and other box types fall through to false.
        if (item instanceof LuckyBox){
            if(((LuckyBox) item).getType() == LuckyBox.KEY_OPEN_EMPTY){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, int position) {

    }
}
