/*
 * Builds an observable that loads local album folders through LocalAlbumHelper and emits the
 * folder list from inside the helper's completion callback. Type 0 chains two loads, with helper
 * types 1 and 2. It moves the second result's first-folder items into the first result's first
 * folder and sorts them newest first. Any other type runs a single load with that type. The isGif
 * flag and the activity are passed unchanged to every helper.
 */
package com.ixnetor.community.ui.biz.album.model;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.helper.LocalAlbumHelper;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class AlbumSelectModel implements AlbumSelectContract.Model {
    
    @Override
    public ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(AppCompatActivity activity, int type, boolean isGif) {
        // Final copy of type, captured by the single-load subscriber below.
        final int mType = type;
        return (type==0)
                ? ObservableWrapper.create(new ObservableOnSubscribe<List<LocalAlbumFolderEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<LocalAlbumFolderEntity>> e) throws Exception {
                        new LocalAlbumHelper(1, isGif, activity).loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                            @Override
                            public void loadComplete(final List<LocalAlbumFolderEntity> list) {
                                // The second load starts only inside the first load's callback, so
                                // both lists are available together and nothing is emitted until
                                // both have reported.
                                new LocalAlbumHelper(2, isGif, activity).loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                                    @Override
                                    public void loadComplete(final List<LocalAlbumFolderEntity> list2) {
                                        if (CollectionUtils.isNotEmpty(list)) {
                                            // imageList is the first folder's own list, so adding
                                            // to it and sorting it change the folder inside list,
                                            // which is what gets emitted.
                                            List<AlbumMediaEntity> imageList = list.get(0).getImages();
                                            if (CollectionUtils.isNotEmpty(list2)) {
                                                imageList.addAll(list2.get(0).getImages());
                                                //从大到小排列
                                                Collections.sort(imageList, new Comparator<AlbumMediaEntity>() {
                                                    @Override
                                                    public int compare(AlbumMediaEntity o1, AlbumMediaEntity o2) {
                                                        // Returns only the sign of the long difference
                                                        // instead of casting it to int. Example: o1 at 100
                                                        // and o2 at 200 give 100, so 1 is returned and o1
                                                        // sorts after the newer o2.
                                                        long value = o2.getAddTime() - o1.getAddTime();
                                                        return value > 0 ? 1 : (value == 0 ? 0 : -1);
                                                    }
                                                });
                                                // list, not list2, is emitted; list2's items reach
                                                // the subscriber only through the merged first
                                                // folder.
                                                e.onNext(list);
                                            } else {
                                                // With an empty second load, list is emitted with
                                                // its first folder unsorted.
                                                e.onNext(list);
                                            }
                                        } else {
                                            // When the first load is empty, the second result is
                                            // emitted if it has any folders, otherwise list is.
                                            e.onNext(CollectionUtils.isNotEmpty(list2) ? list2 : list);
                                        }
                                        
                                        
                                    }
                                });
                                
                                
                            }
                        });
                    }
                    
                })
                : ObservableWrapper.create(new ObservableOnSubscribe<List<LocalAlbumFolderEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<List<LocalAlbumFolderEntity>> e) throws Exception {
                        // For any non-zero type the helper's result is emitted as it is.
                        new LocalAlbumHelper(mType, isGif, activity).loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                            @Override
                            public void loadComplete(List<LocalAlbumFolderEntity> list) {
                                e.onNext(list);
                            }
                        });
                    }
                });
    }

    
}
