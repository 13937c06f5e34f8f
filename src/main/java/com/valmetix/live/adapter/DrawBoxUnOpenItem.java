/*
 * Delegate that matches LuckyBox items whose type is KEY_UN_OPEN and shows a fixed unopened-box
 * layout. convert binds nothing, so each row shows only what the layout contains.
 */
package com.valmetix.live.adapter;

import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.LuckyBox;

public class DrawBoxUnOpenItem<T> implements ItemViewDelegate<T> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_live_user_draw_box_list_un_open;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Any other item class or box type returns false.
        if (item instanceof LuckyBox){
            if(((LuckyBox) item).getType() == LuckyBox.KEY_UN_OPEN){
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
