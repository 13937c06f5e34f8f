/*
 * Shows a placeholder row in a followed-hosts list when no live stream can be shown. The item's
 * state picks the message. A logged-out user gets a prompt and a login button, a user with no
 * follows gets a hint, and any other state says nobody is live. A tap on the button goes back to
 * the listener.
 */
package com.valmetix.main.adapter;

import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.main.R;
import com.valmetix.main.model.FollowStateItem;

public class FollowLivingStateDelegate<T> implements ItemViewDelegate<T> {

    private OnItemClickListener<T> listener;

    public FollowLivingStateDelegate(OnItemClickListener<T> listener){
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_main_follow_living_state;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Only FollowStateItem entries use this row, so it can share a list with other item types.
        return item instanceof FollowStateItem;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, int position) {
        FollowStateItem followStateItem = (FollowStateItem) item;
        // Keeps this holder out of the recycle pool, so a row whose button was hidden in one state
        // is never reused to show another state.
        holder.setIsRecyclable(false);
        if(followStateItem.getState() == FollowStateItem.TYPE_NO_LOGIN){
            holder.setText(R.id.tv_state,"登录后可查看关注主播");
            holder.setText(R.id.tv_btn,"去登录");
        }else if(followStateItem.getState() == FollowStateItem.TYPE_NO_FOLLOW){
            holder.setText(R.id.tv_state,"您还没有关注任何主播\n赶紧去关注自己喜欢的主播吧～");
            holder.setVisible(R.id.tv_btn,false);
        }else{
            holder.setVisible(R.id.tv_btn,false);
            holder.setText(R.id.tv_state,"当前没有主播开播哦~");
        }
        holder.getView(R.id.tv_btn).setOnClickListener(v->{
            // Passes the adapter position, not an action code, as the second argument.
            listener.onItemClick(item,position);
        });
    }
}
