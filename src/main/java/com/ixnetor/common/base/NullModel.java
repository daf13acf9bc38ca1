package com.ixnetor.common.base;

/**
 * The model of a page that has none.
 */
public class NullModel implements BaseModel {
}
