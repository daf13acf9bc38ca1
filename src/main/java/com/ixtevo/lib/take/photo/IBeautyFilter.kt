package com.ixtevo.lib.take.photo

/**
 * A beauty filter a camera source can be given at init (T: the filter's settings type). The
 * camera sources of this library take none yet, so it asks for nothing.
 */
interface IBeautyFilter<T>
