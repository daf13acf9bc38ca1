package com.ixnetor.common.entity.medal.entity;

/**
 * The data of a medal notice: the kind of medal the medal wall opens at.
 */
public class RespMedalTypeJsonBean {
    public String medalType;
}
