/*
 * Shared tag strings naming the homepage's live, share, date and mine fragments.
 */
package com.ixtevo.main.homepage.fragment

const val TAG_LIVE = "liveFragment"
const val TAG_SHARE = "shareFragment"
const val TAG_DATE = "dateFragment"
const val TAG_MINE = "mineFragment"
