/*
 * Fills a bottom sheet list with stock phrases. Each tap builds a text message from the tapped
 * phrase, hands it to the item listener and dismisses the sheet. The list can be swapped with
 * setList. setOnAdapterItemListener must be called before any row is tapped, because the click
 * handler calls the listener unconditionally.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

public class CommonsAdapter extends RecyclerView.Adapter<CommonsAdapter.CommonViewHolder> {
    /**
     * The phrases shown; a row's position indexes this list, and getItemCount returns its size.
     */
    List<String> list;
    Context context;
    ChatView chatView;
    /**
     * The bottom sheet that holds this list; each item click closes it.
     */
    BottomSheetDialog dialog;

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    private OnAdapterItemListener onAdapterItemListener;

    /**
     * Receives the text message built from a tapped phrase.
     */
    public interface OnAdapterItemListener{
        void onItem(TUIMessageBean messageBean);
    }
    public CommonsAdapter(Context context, List<String> list, BottomSheetDialog dialog){
        this.list = list;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Replaces the whole list and redraws every row; it does not compute per-item changes.
     */
    public void setList(List<String> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The row shows the phrase exactly as stored, and the click below sends that same string.
        holder.nameTv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, so a list swapped without a
                // rebind would be read at the old index.
                TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(list.get(position));
                onAdapterItemListener.onItem(textMessageBean);
                // The sheet closes after the message is handed on, so one tap sends one phrase.
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class CommonViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;


        public CommonViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain R.id.tv_tx, or nameTv stays null and onBindViewHolder
            // throws.
            nameTv = itemView.findViewById(R.id.tv_tx);

        }
    }
}
