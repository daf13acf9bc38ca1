/*
 * RecyclerView adapter over a folder list that it holds by reference, so the caller must notify it
 * after changing that list. Each bind fills in the name and media count and sets a click listener.
 * That listener reports the row's position at the moment of the tap, not the position it was bound
 * at. The outer listener is looked up when the tap happens, so it can be set or replaced at any
 * time.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

/**
 * Rows of local album folders (name and media count); a tap on a row goes to the listener with
 * its position.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    private final List<LocalAlbumFolderEntity> mFolders;
    /**
     * A null listener makes taps on rows do nothing.
     */
    private OnRecyclerItemClickListener mListener;

    public FolderAdapter(List<LocalAlbumFolderEntity> folders) {
        mFolders = folders;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_folder_account, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        LocalAlbumFolderEntity folder = mFolders.get(position);
        holder.name.setText(folder.name);
        // A null image list counts as 0.
        holder.count.setText(String.valueOf(folder.getImages() == null ? 0 : folder.getImages().size()));
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // getAdapterPosition stays right after rows move without a rebind. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed, and the listener
                // receives that value as it is.
                mListener.itemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since it is read here and in
        // onBindViewHolder without a check.
        return mFolders.size();
    }

    /**
     * Finds the two text views once, when the row is created, so each bind does not search the
     * layout again.
     */
    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        FolderHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_folder_name);
            count = itemView.findViewById(R.id.tv_folder_count);
        }
    }

    public interface OnRecyclerItemClickListener {
        void itemClick(View view, int position);
    }
}
