/*
 * Supplies the chat-list fragment's conversation pages to a paged list component and builds its
 * adapter. createAdapter appends a blank Conversation to the given list, puts the adapter on the
 * fragment with the fragment as listener, and then calls initHeader. loadPage reads the fragment's
 * priMsgEnabled, mode and liveUid, and builds a comma-separated uid string from ImManager, adding
 * the live uid when needed. It then fetches those conversations, marks the live uid's item as the
 * anchor and moves it first. Last, it puts a blank Conversation at index 0.
 */
package com.valmetix.im.chat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.valmetix.common.UserManager;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.im.R;
import com.valmetix.im.adapter.ConversationAdapter;
import com.valmetix.im.data.ConversationRepository;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.model.Conversation;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChatListGroupCallback implements ListDataProvider<Conversation> {

    final ChatListFragment fragment;

    ChatListGroupCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter(List<Conversation> list) {
        //add empty item
        list.add(new Conversation());
        fragment.adapter = new ConversationAdapter(fragment.requireContext(), list);
        fragment.adapter.setListener(fragment);
        fragment.initHeader();
        return fragment.adapter;
    }

    @Override
    public Observable<List<Conversation>> loadPage(final int page) {
        // With private messages off, the page is just one blank Conversation and the repository is
        // never queried.
        if (!fragment.priMsgEnabled) {
            return Observable.just(Collections.singletonList(new Conversation()));
        }
        // showAnchor holds only in mode 1 with a non-empty live uid that differs from the
        // signed-in user's uid.
        boolean showAnchor = fragment.mode == 1 && !TextUtils.isEmpty(fragment.liveUid)
                && !fragment.liveUid.equals(UserManager.getInstance().getUid());
        String ids = ImManager.getInstance().getConversationUids();
        if (TextUtils.isEmpty(ids)) {
            if (!showAnchor) {
                // No stored conversations and no anchor to show gives the same single blank entry
                // as the disabled case.
                return Observable.just(Collections.singletonList(new Conversation()));
            }
            ids = fragment.liveUid;
        } else {
            // Commas on both sides make this a whole-uid match. For example, ids "12,345" becomes
            // ",12,345,". liveUid "34" (",34,") is not found, so ids becomes "34,12,345".
            if (showAnchor && !("," + ids + ",").contains("," + fragment.liveUid + ",")) {
                ids = fragment.liveUid + "," + ids;
            }
        }
        // The lambdas below need an effectively final copy of showAnchor.
        final boolean anchorFirst = showAnchor;
        return ConversationRepository.getConversationsByUids(ids)
                .observeOn(Schedulers.io())
                .map(data -> {
                    List<Conversation> list = ImManager.getInstance().getConversationList(data);
                    // A null result becomes an empty list so the header insert below still works.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (anchorFirst) {
                        //find anchor item index
                        int itemIndex = -1;
                        Conversation item;
                        for (int i = 0, count = list.size(); i < count; i++) {
                            item = list.get(i);
                            // Null entries and entries for other uids are skipped; only the first
                            // match is marked.
                            if (item == null || !fragment.liveUid.equals(item.getId())) {
                                continue;
                            }
                            itemIndex = i;
                            item.setAnchorItem(true);
                            // An anchor with no existing conversation shows a fixed resource
                            // string as its last message.
                            if (!item.isHasConversation()) {
                                item.setLastMessage(StringUtils.getString(R.string.im_live_anchor_msg));
                            }
                            break;
                        }
                        //move anchor item to first
                        if (itemIndex > 0) {
                            // The comparator ranks entries with the live uid ahead of all others
                            // and ties the rest. Collections.sort is stable, so the other items
                            // keep their order.
                            Collections.sort(list, (o1, o2) -> {
                                if (fragment.liveUid.equals(o1.getId())) {
                                    return -1;
                                }
                                if (fragment.liveUid.equals(o2.getId())) {
                                    return 1;
                                }
                                return 0;
                            });
                        }
                        return list;
                    }
                    return list;
                })
                .map(list -> {
                    //add header item
                    list.add(0, new Conversation());
                    // Every page from this path starts with the blank entry, followed by the
                    // anchor when it is present.
                    return list;
                });
    }

}
