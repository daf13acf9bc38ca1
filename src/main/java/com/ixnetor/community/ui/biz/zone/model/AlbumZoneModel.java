package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.AlbumZoneContract;

/**
 * The album's requests are the shared zone photo requests of HttpUtils.
 */
public class AlbumZoneModel implements AlbumZoneContract.Model {
}
