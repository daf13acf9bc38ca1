/*
 * Orders album media newest first: compare returns 1 when o2 was added after o1, so o1 sorts after
 * it. Example: o1 added at 100 and o2 at 200 gives 100, which returns 1.
 */
package com.ixnetor.community.ui.biz.album.model;

import com.ixtevo.entity.common.AlbumMediaEntity;

import java.util.Comparator;

/**
 * Sorts media by add time, newest first.
 */
class AlbumMediaAddTimeComparator implements Comparator<AlbumMediaEntity> {
    final Object outer;

    AlbumMediaAddTimeComparator(Object outer) {
        this.outer = outer;
    }

    @Override
    public int compare(AlbumMediaEntity o1, AlbumMediaEntity o2) {
        long time = o2.getAddTime() - o1.getAddTime();
        if (time > 0) {
            return 1;
        } else if (time == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
