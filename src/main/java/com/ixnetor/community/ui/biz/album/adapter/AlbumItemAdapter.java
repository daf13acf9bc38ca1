/*
 * List adapter for the folder picker. It keeps its own copy of the folders, so later changes to
 * the caller's list show only after setData is called again. Each row reuses the recycled view
 * when one is given, and fills in the folder name and the number of items in that folder.
 */
package com.ixnetor.community.ui.biz.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The folder list of the album picker: one row per local folder with its name and media count.
 */
public class AlbumItemAdapter extends BaseAdapter {

    private final List<LocalAlbumFolderEntity> mFolders = new ArrayList<>();

    public void setData(List<LocalAlbumFolderEntity> folders) {
        // Clearing before copying replaces the old rows instead of appending to them; passing null
        // leaves the list empty.
        mFolders.clear();
        if (folders != null) {
            mFolders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFolders.size();
    }

    @Override
    public LocalAlbumFolderEntity getItem(int position) {
        return mFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_folder_account, parent, false);
        // A folder whose image list is null shows a count of 0 in the row below instead of
        // failing.
        LocalAlbumFolderEntity folder = getItem(position);
        ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folder.name);
        ((TextView) view.findViewById(R.id.tv_folder_count)).setText(String.valueOf(folder.getImages() == null ? 0 : folder.getImages().size()));
        return view;
    }
}
