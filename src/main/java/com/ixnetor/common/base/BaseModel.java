package com.ixnetor.common.base;

/**
 * The M of the MVP screens: a contract's Model extends it, and a page's model type parameter is
 * bound by it.
 */
public interface BaseModel {
}
